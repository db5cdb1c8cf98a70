package unnamed;

import com.wh.yuyabo.R;

/** Attribute sets the scan ripple views read from their layout. */
public final class StyleableAttrs {
    public static final int[] SCAN_FAIL_RIPPLE = R.styleable.ScaleScanFailRippleView;
    public static final int[] SCAN_RIPPLE = R.styleable.ScaleScanRippleView;

    private StyleableAttrs() {
    }
}
