package unnamed;

import kotlin.reflect.KClass;

/**
 * A Kotlin class reference as the class-keyed maps and serializer registries take it;
 * ClassReference is the implementation.
 */
public interface CoroutineKey extends KClass {
}
