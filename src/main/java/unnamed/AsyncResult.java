package unnamed;

/** A callback receiving the result of an asynchronous call. */
public interface AsyncResult {
}
