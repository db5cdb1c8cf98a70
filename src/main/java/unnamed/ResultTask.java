/*
 * Pairs a run step with a way to read an outcome as an untyped Object.
 */
package unnamed;

public interface ResultTask {
    void execute();

    Object getResult();
}
