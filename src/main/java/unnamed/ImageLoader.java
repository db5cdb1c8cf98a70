package unnamed;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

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

    /**
     * Checks one analytics event against the tracking limits (AnalyticsConfig: event name at most
     * 512 bytes, at most 256 properties, keys at most 512 and values at most 32768 bytes, the whole
     * event at most 114688 bytes, all in UTF-8): AcceptedSnapshot with the trimmed name, or
     * RejectedSnapshot with the reason.
     */
    public static StateEvent validate(String eventName, JsonObject properties, AnalyticsConfig config) {
        String name = eventName == null ? "" : eventName.trim();
        if (name.isEmpty()) {
            return new RejectedSnapshot(EventErrorCode.BLANK_EVENT_NAME);
        }
        if (utf8Size(name) > 512 || properties.size() > 256) {
            return new RejectedSnapshot(EventErrorCode.EVENT_TOO_LARGE);
        }
        for (Map.Entry<String, JsonElement> entry : properties.entrySet()) {
            if (utf8Size(entry.getKey()) > 512 || utf8Size(entry.getValue().toString()) > 32768) {
                return new RejectedSnapshot(EventErrorCode.EVENT_TOO_LARGE);
            }
        }
        if (utf8Size(name) + utf8Size(properties.toString()) > 114688) {
            return new RejectedSnapshot(EventErrorCode.EVENT_TOO_LARGE);
        }
        return new AcceptedSnapshot(new Snapshot(properties, name));
    }

    private static int utf8Size(String text) {
        return text.getBytes(StandardCharsets.UTF_8).length;
    }
}
