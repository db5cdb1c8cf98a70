/*
 * Supplies a new SimpleDateFormat on every get() call, with the pattern picked by kind and the
 * locale fixed to Locale.CHINA. Because each call builds a new instance, callers never share one
 * formatter object, which matters since SimpleDateFormat keeps mutable state while formatting and
 * parsing.
 */
package unnamed;


import com.brivelix.user.impl.ui.activity.UserMineFeedbackDetailActivity;
import com.brivelix.user.impl.ui.activity.UserMineFeedbackListActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.function.Supplier;

public final class FormatterSupplier implements Supplier {
    public final int kind;

    public FormatterSupplier(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kind 0 gives the date only, kinds 1 to 5 add time to the second, and kinds 6 and
                // 7 stop at minutes.
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            case 1:
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            case 2:
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            case 3:
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            case 4:
                // Reading this static field initializes UserMineFeedbackDetailActivity's class if
                // that has not yet happened; the formatter returned matches kinds 1 to 3.
                DateFormatCache dateFormatCache = UserMineFeedbackDetailActivity.DATE_FORMAT;
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            case 5:
                DateFormatCache dateFormatCache2 = UserMineFeedbackListActivity.config;
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            case 6:
                return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            case 7:
                return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            // kind 8: emoji2's own supplier (Utf8Old), kinds 9 to 28 and the default: the Pangle
            // SDK's own suppliers (com.byazt.iav), left out.
            default:
                // Every other kind throws, so a wrong kind shows up on the first get() rather than
                // as a wrong format.
                throw new IllegalStateException("FormatterSupplier kind " + this.kind);
        }
    }
}
