package unnamed;

import kotlin.reflect.KCallable;

/** A Kotlin callable seen through reflection (kotlin.reflect.KCallable). */
public interface ReflectCallable extends KCallable {
}
