/*
 * Implements three callback interfaces with one class, picking its behaviour from the kind fixed
 * at construction. Its static helpers never return: each one builds a message and throws. As a
 * lazy log value, get_2 maps kind to the log builder of one ad adapter. As the Sigmob extra
 * callback, onAddExtra passes the object straight to Sigmob.g.
 */
package unnamed;

import com.sigmob.sdk.Sigmob;
import com.velrilio.csj.RewardAdAdapter;
import com.velrilio.gdt.SplashAdAdapter;
import com.velrilio.sdk.common.logger.LogFactory;

public final class AdAdapterSupplier implements LogFactory.ILazyValue, com.sigmob.sdk.base.common.ad.a_2, AdLoader {
    /**
     * Chooses the branch in get_2. Only 0 and 8 through 27 have their own case; every other value
     * falls to the default.
     */
    public final int kind;

    public AdAdapterSupplier(int kind) {
        this.kind = kind;
    }

    /**
     * Never returns. It appends the four values to message in order and throws the result as
     * IllegalArgumentException; for example, message "w=" with 1, 2, 3, 4 gives "w=1234".
     */
    public static void accumulateWidth(Object first, Object second, Object third, Object fourth, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).append(third).append(fourth).toString());
    }

    /**
     * Always throws, with no message.
     */
    public static void fail() {
        throw new IllegalArgumentException();
    }

    /**
     * Throws IllegalArgumentException with message, value and suffix joined; for example, "x=",
     * 1.5f and "px" give "x=1.5px".
     */
    public static void failFloat(String message, float value, Object suffix) {
        throw new IllegalArgumentException(new StringBuilder(message).append(value).append(suffix).toString());
    }

    /**
     * Throws the checked ParseException2, so callers must declare or catch it.
     */
    public static void failParse(String message) throws ParseException2 {
        throw new ParseException2(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Throws IllegalArgumentException with message followed by first and then second.
     */
    public static void failWith2(Object first, Object second, String message) {
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).toString());
    }

    @Override // com.velrilio.sdk.common.logger.LogFactory.ILazyValue
    public Object get_2() {
        switch (this.kind) {
            case 0:
                return RewardAdAdapter.playAgainInteractionSetLog();
            case 8:
                return SplashAdAdapter.n();
            case 9:
                return com.velrilio.meishu.SplashAdAdapter.closedLogMessage();
            case 10:
                return com.velrilio.csj.SplashAdAdapter.showLog();
            case 11:
                return com.velrilio.meishu.SplashAdAdapter.clickedLogMessage();
            case 12:
                return com.velrilio.csj.SplashAdAdapter.closeLog();
            case 13:
                return SplashAdAdapter.o();
            case 14:
                return com.velrilio.gromore.SplashAdAdapter.buildRenderSuccessLog();
            case 15:
                return com.velrilio.sigmob.SplashAdAdapter.h();
            case 16:
                return com.velrilio.csj.SplashAdAdapter.clickLog();
            case 17:
                return com.velrilio.gromore.SplashAdAdapter.buildAdCloseLog();
            case 18:
                return com.velrilio.csj.SplashAdAdapter.loadSuccessLog();
            case 19:
                return SplashAdAdapter.t();
            case 20:
                return com.velrilio.gromore.SplashAdAdapter.buildLoadSuccessLog();
            case 21:
                return com.velrilio.csj.SplashAdAdapter.destroyLog();
            case 22:
                return SplashAdAdapter.p();
            case 23:
                return com.velrilio.gromore.SplashAdAdapter.buildAdClickLog();
            case 24:
                return com.velrilio.csj.SplashAdAdapter.renderSuccessLog();
            case 25:
                return SplashAdAdapter.l();
            case 26:
                return com.velrilio.meishu.SplashAdAdapter.exposureLogMessage();
            case 27:
                return SplashAdAdapter.m();
            // Kinds 1 to 7, and any value outside 0..27, return this adapter's show log.
            default:
                return com.velrilio.gromore.SplashAdAdapter.buildAdShowLog();
        }
    }

    @Override // com.sigmob.sdk.base.common.ad.a_2
    public void onAddExtra(Object obj) {
        Sigmob.g(obj);
    }
}
