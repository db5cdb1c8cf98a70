package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;

public final class TextOnPathLayer extends TextRunPainter {
    public final AgreementDetailBinding owner;
    public final Path path;

    public TextOnPathLayer(final AgreementDetailBinding owner, final Path path, final float startX) {
        // Text starts at startX with a vertical offset of 0 along the path.
        super(owner, startX, 0f);
        this.owner = owner;
        this.path = path;
    }

    @Override
    public final void renderText(final String text) {
        final AgreementDetailBinding target = owner;
        if (target.isVisible()) {
            final PaintHolder holder = (PaintHolder) target.holder;

            // Fill is drawn before stroke, so the whole outline lies on top of the fill.
            if (holder.showFill) {
                final Canvas canvas = (Canvas) target.canvas;
                canvas.drawTextOnPath(
                    text,
                    path,
                    cursorX,
                    baseline,
                    holder.fillPaint
                );
            }

            // The holder is read again before the stroke pass instead of reusing the one read above.
            final PaintHolder current = (PaintHolder) target.holder;
            if (current.showStroke) {
                final Canvas canvas = (Canvas) target.canvas;
                canvas.drawTextOnPath(
                    text,
                    path,
                    cursorX,
                    baseline,
                    current.strokePaint
                );
            }
        }

        // The cursor advances even when nothing is drawn, so later runs keep their positions.
        // Width always comes from strokePaint.
        final float textWidth = ((PaintHolder) target.holder).strokePaint.measureText(text);
        cursorX += textWidth;
    }
}
