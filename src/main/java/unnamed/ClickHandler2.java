package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on a video page. It keeps whether the page was the active one when it was bound; only the
 * active page runs its holder's primary action.
 */
public final class ClickHandler2 implements Function1 {
    public final boolean selected;
    public final VideoPageHolder holder;

    public ClickHandler2(boolean selected, VideoPageHolder holder) {
        this.selected = selected;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object view) {
        if (this.selected) {
            this.holder.primaryAction.invoke();
        }
        return Unit.INSTANCE;
    }
}
