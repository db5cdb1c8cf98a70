/*
 * Draws text runs one after another on the Canvas held in paintState.host, keeping the x position
 * of the next run in anchorXPosition.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 文本绘制器：依次绘制文本片段，并按文字宽度推进横坐标。
 */
public class TextRunPainter extends PhoneValidator {

    /**
     * 共享的绘制状态与画布。
     */
    public final AgreementDetailBinding paintState;

    /**
     * 下一段文字绘制的横坐标。
     */
    public float anchorXPosition;

    /**
     * 文字基线 Y 坐标。
     */
    public float textY;

    public TextRunPainter(AgreementDetailBinding paintState, float anchorXPosition, float textY) {
        this.paintState = paintState;
        this.anchorXPosition = anchorXPosition;
        this.textY = textY;
    }

    /**
     * 绘制文本并根据实际宽度推进光标。
     *
     * @param text 当前需要绘制的文本片段。
     */
    @Override
    public void processText(String text) {
        AgreementDetailBinding state = this.paintState;
        Canvas canvas = (Canvas) state.host;
        // Drawing happens only when the state is ready, fill before stroke so the outline lies on
        // top of the fill.
        if (state.isReady()) {
            // 先绘制填充
            PaintHolder paintHolder = (PaintHolder) state.paintHolder;
            if (paintHolder.showFill) {
                Paint fillPaint = paintHolder.fillPaint;
                canvas.drawText(text, this.anchorXPosition, this.textY, fillPaint);
            }
            // 再绘制描边
            PaintHolder paintHolder2 = (PaintHolder) state.paintHolder;
            if (paintHolder2.showStroke) {
                Paint strokePaint = paintHolder2.strokePaint;
                canvas.drawText(text, this.anchorXPosition, this.textY, strokePaint);
            }
        }
        // The cursor advances by the fill paint's width even when nothing was drawn, so later runs
        // keep their places. For example, x 10 and a measured width of 24 leave x at 34.
        PaintHolder paintHolder = (PaintHolder) state.paintHolder;
        Paint fillPaintMeasure = paintHolder.fillPaint;
        this.anchorXPosition = this.anchorXPosition + fillPaintMeasure.measureText(text);
    }
}
