package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Which surface of the withdraw screen EarnWithdrawSurfaceDrawable paints: the page backdrop or the submit button. */
public enum WithdrawSurface {
    PAGE,
    SUBMIT;

    /** The surfaces by the index a drawable's attribute gives. */
    public static final List<WithdrawSurface> byIndex = Collections.unmodifiableList(Arrays.asList(values()));
}
