package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The shared empty list (Kotlin's emptyList()).
 */
public final class KotlinEmptyList {
    public static final List b = CollectionsKt.emptyList();
    public static final List INSTANCE = b;
}
