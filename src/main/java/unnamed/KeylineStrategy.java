/*
 * Places carousel items for a CarouselLayoutManager along the vertical axis. Views are laid out
 * from the left padding with caller-given top and bottom bounds. The rectangle helpers clip and
 * nudge RectF edges only along y, and j shifts views up or down. The c, d and e overrides report
 * the layout's height, left padding and right limit.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class KeylineStrategy extends zw {
    public final CarouselLayoutManager layoutManager;

    public KeylineStrategy(CarouselLayoutManager carouselLayoutManager) {
        super(1);
        this.layoutManager = carouselLayoutManager;
    }

    @Override // unnamed.zw
    public final RectF b(float f, float f2, float f3, float f4) {
        // Full-width rectangle inset by f3 at top and bottom; e.g. f=100, f2=50, f3=10 gives (0,
        // 10, 50, 90).
        return new RectF(0.0f, f3, f2, f - f3);
    }

    @Override // unnamed.zw
    public final void a(RectF rectF, RectF rectF2, RectF rectF3) {
        float f = rectF2.top;
        float f2 = rectF3.top;
        // If rectF2 straddles rectF3's top edge, the overhang is added to the tops of rectF and
        // rectF3; e.g. rectF2.top=5 and rectF3.top=20 move both tops down by 15.
        if (f < f2 && rectF2.bottom > f2) {
            float f3 = f2 - f;
            rectF.top += f3;
            rectF3.top += f3;
        }
        float f4 = rectF2.bottom;
        float f5 = rectF3.bottom;
        // Overhang past rectF3's bottom is trimmed from rectF and rectF2, and each bottom is
        // clamped so it never rises above its own top.
        if (f4 > f5 && rectF2.top < f5) {
            float f6 = f4 - f5;
            rectF.bottom -= f6;
            rectF2.bottom -= f6;
            rectF.bottom = Math.max(rectF.bottom, rectF.top);
            rectF2.bottom = Math.max(rectF2.bottom, rectF2.top);
        }
    }

    @Override // unnamed.zw
    public final void h(View view, int i, int i2) {
        int paddingLeft = this.layoutManager.getPaddingLeft();
        RecyclerView.LayoutManager layoutManager2 = this.layoutManager;
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The right edge is the left padding plus the decorated width plus both horizontal
        // margins; the vertical bounds come straight from i and i2.
        layoutManager2.layoutDecoratedWithMargins(view, paddingLeft, i, paddingLeft + layoutManager2.getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin, i2);
    }

    @Override // unnamed.zw
    public final int c() {
        return this.layoutManager.getHeight();
    }

    @Override // unnamed.zw
    public final int e() {
        return this.layoutManager.getWidth() - this.layoutManager.getPaddingRight();
    }

    @Override // unnamed.zw
    public final int f() {
        return 0;
    }

    @Override // unnamed.zw
    public final int g() {
        return 0;
    }

    @Override // unnamed.zw
    public final int d() {
        return this.layoutManager.getPaddingLeft();
    }

    @Override // unnamed.zw
    public final void i(RectF rectF, RectF rectF2, RectF rectF3) {
        // When rectF2 lies wholly above rectF3, rectF's bottom is floored and raised one more
        // pixel (40.6 becomes 39), and the top is clamped so that top <= bottom still holds.
        if (rectF2.bottom <= rectF3.top) {
            rectF.bottom = ((float) Math.floor(rectF.bottom)) - 1.0f;
            rectF.top = Math.min(rectF.top, rectF.bottom);
        }
        // When rectF2 lies wholly below rectF3, the top is ceiled and lowered one more pixel (12.2
        // becomes 14).
        if (rectF2.top >= rectF3.bottom) {
            rectF.top = ((float) Math.ceil(rectF.top)) + 1.0f;
            rectF.bottom = Math.max(rectF.top, rectF.bottom);
        }
    }

    @Override // unnamed.zw
    public final void j(View view, Rect rect, float f, float f2) {
        // The shift is f2 - (rect.top + f), truncated to int; e.g. rect.top=10, f=5, f2=30 moves
        // the view down by 15.
        view.offsetTopAndBottom((int) (f2 - (((float) rect.top) + f)));
    }
}
