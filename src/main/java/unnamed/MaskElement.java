/*
 * Mask element named "mask" with linked and inverted flags and start and end path lengths, each
 * null until set.
 */
package unnamed;

/**
 * 遮罩
 */
public final class MaskElement extends AbstractResultCollector implements MaskAware {

    public Boolean linked;
    public Boolean inverted;
    public Length startPath;
    public Length endPath;

    @Override
    public String getName() {
        return "mask";
    }
}
