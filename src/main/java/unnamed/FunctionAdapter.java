package unnamed;

/**
 * A collector or listener made from a function reference; equal when their functions are.
 */
public interface FunctionAdapter extends kotlin.jvm.internal.FunctionAdapter {
}
