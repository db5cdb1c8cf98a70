package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Marks a Java collection or iterator that Kotlin code sees as a read-only one. */
public interface ElementIterable extends KMappedMarker {
}
