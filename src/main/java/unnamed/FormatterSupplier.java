package unnamed;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import com.brivelix.user.impl.ui.activity.UserMineFeedbackDetailActivity;
import com.brivelix.user.impl.ui.activity.UserMineFeedbackListActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.function.Supplier;

/**
 * For kinds 0 to 7, every call returns a new SimpleDateFormat, because that class is not
 * thread-safe and instances should not be shared. Locale.CHINA keeps the output independent of the
 * device locale.
 */
public final class FormatterSupplier implements Supplier {
    public final int kind;

    public FormatterSupplier(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            case 1:
                // Kinds 1 to 5 share the seconds pattern, and kinds 6 and 7 stop at minutes.
                // Changing one kind does not affect the others.
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            case 2:
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            case 3:
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            case 4:
                DateFormatCache dateFormatCache = UserMineFeedbackDetailActivity.DATE_FORMAT;
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            case 5:
                DateFormatCache dateFormatCache2 = UserMineFeedbackListActivity.config;
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            case 6:
                return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            case 7:
                return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            case 8:
                // Kinds 8 and up delegate elsewhere. The default covers kind 29 and any other
                // value, including negative ones.
                return Utf8Old.a();
            case 9:
                return com.byazt.iav.qg.f0();
            case 10:
                return com.byazt.iav.qg.c0();
            case 11:
                return com.byazt.iav.qg.C();
            case 12:
                return com.byazt.iav.qg.J();
            case 13:
                return com.byazt.iav.qg.P();
            case 14:
                return com.byazt.iav.qg.E();
            case 15:
                return com.byazt.iav.qg.N();
            case 16:
                return com.byazt.iav.qg.g0();
            case 17:
                return com.byazt.iav.qg.L();
            case 18:
                return com.byazt.iav.qg.M();
            case 19:
                return com.byazt.iav.qg.a0();
            case 20:
                return com.byazt.iav.qg.j0();
            case 21:
                return com.byazt.iav.qg.e0();
            case 22:
                return com.byazt.iav.qg.b0();
            case 23:
                return com.byazt.iav.qg.W();
            case 24:
                return com.byazt.iav.qg.z();
            case 25:
                return com.byazt.iav.qg.G();
            case 26:
                return com.byazt.iav.qg.d0();
            case 27:
                return com.byazt.iav.qg.p();
            case 28:
                return com.byazt.iav.qg.Y();
            default:
                return com.byazt.iav.qg.K();
        }
    }
}
