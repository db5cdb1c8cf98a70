package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Slides a view out of the way along one edge: how far (its size with the margin on that edge),
 * which direction, and the animation. getString reads one text field of a JSON config.
 */
public abstract class SampleSizeCalculator {
    public abstract int getSizeWithMargin(View view, ViewGroup.MarginLayoutParams params);

    public abstract int getDirection();

    public abstract ViewPropertyAnimator animateSlide(View view, int offset);

    /**
     * The field's text, or null when it is absent or not a JSON string.
     */
    public static String getString(JsonObject object, String key) {
        JsonElement element = object.get(key);
        if (element == null || !element.isJsonPrimitive() || !element.getAsJsonPrimitive().isString()) {
            return null;
        }
        return element.getAsString();
    }
}
