package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {
    public final ActionTarget host;

    public BackKeyListener(ActionTarget actionTarget) {
        this.host = actionTarget;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Back key released
        if (keyCode != 4 || keyEvent.getAction() != 1) {
            return false;
        }
        this.host.handleBack();
        return true;
    }
}
