/*
 * A Paint whose mode field, fixed at construction, changes two setters. With mode 0, set by the
 * first two constructors, setAlpha clamps its value and setTextLocales does nothing. Any other
 * mode, possible only through the two-int constructor, passes both calls to Paint.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class CompatPaint extends Paint {
    // Selects the setAlpha/setTextLocales behaviour
    public final int mode;

    public CompatPaint() {
        super();
        this.mode = 0;
    }

    public CompatPaint(PorterDuff.Mode mode) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        super(1);
        this.mode = 0;
        setXfermode(new PorterDuffXfermode(mode));
    }

    public CompatPaint(int flags, int mode) {
        super(flags);
        this.mode = mode;
    }

    @Override
    public void setAlpha(int i) {
        switch (mode) {
            case 0:
                if (Build.VERSION.SDK_INT < 30) {
                    // Keeps the low 24 RGB bits and puts the clamped alpha in bits 24-31. For
                    // example, colour 0xFF112233 with a clamped alpha of 0x80 becomes 0x80112233.
                    setColor((getColor() & 16777215) | (ColorAlpha.clamp(i) << 24));
                    return;
                } else {
                    super.setAlpha(ColorAlpha.clamp(i));
                    return;
                }
            default:
                super.setAlpha(i);
                return;
        }
    }

    @Override
    public void setTextLocales(LocaleList localeList) {
        switch (mode) {
            case 0:
                // Mode 0 drops the locale list without calling Paint.
                break;
            default:
                super.setTextLocales(localeList);
                return;
        }
    }
}
