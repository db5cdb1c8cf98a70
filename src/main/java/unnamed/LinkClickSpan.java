package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function0;

/** A clickable stretch of text that runs action when tapped (the log-off agreement link). */
public final class LinkClickSpan extends ClickableSpan {
    public final Function0 action;

    public LinkClickSpan(Function0 action) {
        this.action = action;
    }

    @Override
    public void onClick(View widget) {
        action.invoke();
    }
}
