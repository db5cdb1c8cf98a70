package unnamed;

/** Loads the values a TimedCache2 keeps. */
public interface ValueLoader {
}
