/*
 * Image span that draws its drawable vertically centred on the surrounding text and, when the
 * image is taller than the font, enlarges the line's font metrics to make room for it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public final class CenteredImageSpan extends ImageSpan {

   public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
      canvas.getClass();
      paint.getClass();
      Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
      fontMetrics.getClass();
      // ascent is negative, so this is the text's middle relative to the baseline; e.g. ascent -20
      // and descent 6 give -7, and a 30 px drawable at baseline y is drawn from y-22.
      float textCenter = (fontMetrics.ascent + fontMetrics.descent) / 2.0F;
      float drawableHeight = this.getDrawable().getBounds().height();
      int saveCount = canvas.save();
      canvas.translate(x, textCenter + (float)y - drawableHeight / 2.0F);

      try {
         this.getDrawable().draw(canvas);
      } finally {
         canvas.restoreToCount(saveCount);
      }

   }

   public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
      paint.getClass();
      Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
      fontMetrics.getClass();
      int height = this.getDrawable().getBounds().height();
      int descent = fontMetrics.descent;
      int ascent = fontMetrics.ascent;
      // Extra height is split with the odd pixel going below: a 31 px image on 26 px text adds 2
      // above and 3 below; images no taller than the text leave the metrics as they are.
      int diff = height - (descent - ascent);
      int extra = diff;
      if(diff < 0) {
         extra = 0;
      }

      if(fm != null) {
         int newAscent = ascent - extra / 2;
         fm.ascent = newAscent;
         fm.descent = descent + (extra + 1) / 2;
         fm.top = Math.min(fontMetrics.top, newAscent);
         fm.bottom = Math.max(fontMetrics.bottom, fm.descent);
      }

      return this.getDrawable().getBounds().width();
   }

   public CenteredImageSpan(Drawable drawable) {
      super(drawable);
   }
}
