/*
 * Abstract base for drawable commands that carry an optional style, which is null until assigned.
 */
package unnamed;

public abstract class SvgStyledElement extends BaseCommand {
    public Size2D style;

    public SvgStyledElement() {
        this.style = null;
    }
}
