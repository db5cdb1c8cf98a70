package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The one-click login page's layout pass before its next draw: the SDK lays out its login button
 * (the view showing buttonText) itself, so the bottom login entry is moved down when it would sit
 * closer than 16 dp below that button.
 */
public final class PreDrawTask implements Runnable {
    public final View view;
    public final View background;
    public final View target;
    public final Activity activity;
    public final String buttonText;
    public final float density;

    public PreDrawTask(View view, View background, View target, Activity activity, String buttonText, float density) {
        this.view = view;
        this.background = background;
        this.target = target;
        this.activity = activity;
        this.buttonText = buttonText;
        this.density = density;
    }

    @Override
    public void run() {
        View button = findByText(this.activity.getWindow().getDecorView(), this.buttonText);
        if (button == null || this.target.getHeight() == 0) {
            return;
        }
        int[] location = new int[2];
        button.getLocationInWindow(location);
        float minTop = location[1] + button.getHeight() + 16.0f * this.density;
        this.target.getLocationInWindow(location);
        if (location[1] < minTop) {
            this.target.setTranslationY(this.target.getTranslationY() + (minTop - location[1]));
        }
    }

    private static View findByText(View view, String text) {
        if (view instanceof TextView && text != null && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
