/*
 * Extends IntPair with a GradientConfig and a mutable current int that starts at 0.
 */
package unnamed;

public final class SizedHolder extends IntPair {

    public final GradientConfig config;

    public int current;

    public SizedHolder(int first, int second, GradientConfig gradientConfig) {
        super(first, second);
        this.config = gradientConfig;
    }
}
