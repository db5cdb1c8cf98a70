/*
 * Adds up the rendered width of successive text pieces, measured with the binding's fill paint.
 */
package unnamed;

public final class TextWidthMeasurer extends PhoneValidator {
    public float width;
    public final AgreementDetailBinding this$0;

    public TextWidthMeasurer(AgreementDetailBinding agreementDetailBinding) {
        this.this$0 = agreementDetailBinding;
        this.width = 0.0f;
    }

    @Override
    public final void processText(String text) {
        float previous = this.width;
        // Adds each piece to the running total; for example, widths 12.5 then 7.5 leave width at
        // 20.0. Nothing resets the total after construction.
        this.width = ((PaintHolder) this.this$0.paintHolder).fillPaint.measureText(text) + previous;
    }
}
