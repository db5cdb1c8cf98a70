package unnamed;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import kotlin.coroutines.CoroutineContext;

public final class ImageLoader {

    private ImageLoader() {
    }

    /** The context holding the elements of both; those of added replace those of the same key in base. */
    public static CoroutineContext plus(CoroutineContext base, CoroutineContext added) {
        return base.plus(added);
    }

    /** Shows the image at model (a URL or a drawable id) in view; a null model clears it. */
    public static void load(ImageView view, Object model) {
        Glide.with(view).load(model).into(view);
    }

    /** Puts a state's text into an input only when it differs, keeping the cursor at its end. */
    public static void setText(EditText view, String text) {
        if (TextUtils.equals(view.getText(), text)) {
            return;
        }
        view.setText(text);
        view.setSelection(view.getText().length());
    }

    /** An int system property, or defaultValue when it is absent or not a number. */
    public static int systemProp(int defaultValue, int defaults, String name) {
        String value = System.getProperty(name);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Whether minuteOfDay lies within the meal's period (both ends included); a missing or bad time never does. */
    public static boolean isInPeriod(MealPeriodResp meal, int minuteOfDay) {
        Integer start = MealTimes.toMinute(meal.getStartTime());
        Integer end = MealTimes.toMinute(meal.getEndTime());
        return start != null && end != null && minuteOfDay >= start && minuteOfDay <= end;
    }
}
