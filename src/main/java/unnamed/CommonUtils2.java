/*
 * Gathers unrelated static helpers. They cover dialog and status bar styling, main-thread checks
 * with a lazily made main-looper Handler, bitmap byte accounting that feeds one memory log line,
 * null-safe equality and 31-based hash combining, and an FNV-style string hash chained to build
 * tab keys. They also map banner and weight data into display and result objects. The static cache
 * field supplies the OaidHelper that initOaidEarly starts; most other methods share no state and
 * can be called in any order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.ft.sdk.garble.utils.TrackLog;
import com.wh.yuyabo.R;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/**
 * Static helpers plus one abstract hook, apply, that the request parameter handlers implement.
 */
public abstract class CommonUtils2
{
  /**
   * Written once, under the class lock, by getMainHandler; volatile so the unlocked first check
   * sees a fully built Handler.
   */
  public static volatile Handler mainHandler;
  /**
   * Lowercase hex characters indexed by nibble value, 0 to 15.
   */
  public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
  public static final char[] charBuffer = new char[64];
  public static final Continuation[] EMPTY_ARRAY = new Continuation[0];
  public static final Unreachable arrayPool = new Unreachable(22);
  public static final SingletonHolder cache = new SingletonHolder(5);

  /**
   * A SupervisorJob with no parent, so a failing child does not cancel its siblings or the job
   * itself.
   */
  public static CompletableJob createDefault()
  {
    return SupervisorKt.SupervisorJob(null);
  }

  /**
   * Multiplies by the display density and rounds to the nearest int; e.g. 16 dp at density 2.75
   * gives 44 px.
   */
  public static final int dpToPx(int dp, Context context)
  {
    return Rounding.roundToInt(dp * context.getResources().getDisplayMetrics().density);
  }

  /**
   * Title and negative button get the secondary text color, while the content gets the muted color
   * with amount-colored links; any of the three views missing from the dialog is skipped.
   */
  public static final void applySecondaryColors(CenterAlertDialog dialog)
  {
    int color = ContextCompat.getColor(dialog.getContext(), R.color.earn_secondary_text);
    TextView title = (TextView) dialog.findViewById(R.id.common_action_dialog_title);
    if (title != null) {
      title.setTextColor(color);
    }
    TextView content = (TextView) dialog.findViewById(R.id.common_action_dialog_content);
    if (content != null) {
      content.setTextColor(ContextCompat.getColor(content.getContext(), R.color.earn_secondary_text_muted));
      content.setLinkTextColor(ContextCompat.getColor(content.getContext(), R.color.earn_secondary_amount));
    }
    TextView negative = (Button) dialog.findViewById(R.id.common_action_dialog_negative);
    if (negative != null) {
      negative.setTextColor(color);
    }
  }

  /**
   * Compares this thread's looper with the main looper; a thread with no looper also fails and
   * raises.
   */
  public static void assertMainThread()
  {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      return;
    }
    ThreadErrors.raise("You must call this method on the main thread");
  }

  /**
   * Logs the call through the shared LogDispatcher before starting the OaidHelper that cache
   * returns for this context.
   */
  public static void initOaidEarly(Context context)
  {
    LogSink sink = LogDispatcher.instance();
    Object[] args = new Object[0];
    ((LogDispatcher) sink).log(1, null, "Oaid#initOaidEarly", args);
    ((OaidHelper) cache.get(context)).init();
  }

  /**
   * Codes -8 through -2 each have a fixed message. Any other code, including 0 and positive ones,
   * goes to StringOutline.withNumber with a prefix text.
   */
  public static String errorMessage(int i)
  {
    switch (i) {
    case -8:
      return "\u9a8c\u8bc1\u7801\u9519\u8bef";
    case -7:
      return "\u6a21\u5f0f\u9519\u8bef";
    case -6:
      return "\u963b\u6297\u53c2\u6570\u65e0\u6548";
    case -5:
      return "\u6027\u522b\u53c2\u6570\u65e0\u6548";
    case -4:
      return "\u5e74\u9f84\u53c2\u6570\u65e0\u6548";
    case -3:
      return "\u8eab\u9ad8\u53c2\u6570\u65e0\u6548";
    case -2:
      return "\u4f53\u91cd\u53c2\u6570\u65e0\u6548";
    }
    return StringOutline.withNumber(i, "\u9519\u8bef\u7801 ");
  }

  /**
   * Prefers getAllocationByteCount and falls back to height times row bytes if that call throws
   * NullPointerException. A recycled bitmap throws IllegalStateException with its size and config.
   */
  public static int getBitmapSize(Bitmap bitmap)
  {
    if (!bitmap.isRecycled()) {
      try {
        return bitmap.getAllocationByteCount();
      } catch (NullPointerException unused) {
        return bitmap.getHeight() * bitmap.getRowBytes();
      }
    }
    StringBuilder sb = new StringBuilder("Cannot obtain size for recycled Bitmap: ");
    sb.append(bitmap);
    sb.append("[");
    sb.append(bitmap.getWidth());
    sb.append("x");
    sb.append(bitmap.getHeight());
    sb.append("] ");
    sb.append(bitmap.getConfig());
    throw new IllegalStateException(sb.toString());
  }

  /**
   * A null config counts as ARGB_8888. Configs not listed, such as HARDWARE, fall to 4; e.g.
   * RGB_565 gives 2, so 100x100 pixels take 20000 bytes.
   */
  public static int getBytesPerPixel(Bitmap.Config config)
  {
    Bitmap.Config resolved = config == null ? Bitmap.Config.ARGB_8888 : config;
    switch (resolved) {
    case ALPHA_8:
      return 1;
    case RGB_565:
    case ARGB_4444:
      return 2;
    case RGBA_F16:
      return 8;
    default:
      return 4;
    }
  }

  /**
   * Double-checked: the unlocked read skips the lock once the Handler exists, and the locked
   * recheck stops two threads from each creating one.
   */
  public static Handler getMainHandler()
  {
    if (mainHandler == null) {
      synchronized (CommonUtils2.class) {
        if (mainHandler == null) {
          mainHandler = new Handler(Looper.getMainLooper());
        }
      }
    }
    return mainHandler;
  }

  /**
   * Each side must be positive or exactly Integer.MIN_VALUE; e.g. (100, Integer.MIN_VALUE) passes,
   * while (0, 50) and (-1, 50) fail.
   */
  public static boolean isValidSize(int width, int height)
  {
    return (width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE);
  }

  /**
   * Both byte counts use the decoded bitmap's config. A 200x100 source decoded as ARGB_8888 to
   * 100x50 gives source 80000 bytes, decoded 20000 and true cost -60000. The pooled note appears
   * only when the allocation exceeds the decoded bytes.
   */
  public static void logBitmapDecode(String tag, Bitmap bitmap, String strategy, int sourceWidth, int sourceHeight)
  {
    Bitmap.Config config = bitmap.getConfig();
    int sourcePixels = sourceWidth * sourceHeight;
    int sourceBytes = getBytesPerPixel(config) * sourcePixels;
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int decodedBytes = getBytesPerPixel(bitmap.getConfig()) * (width * height);
    int allocatedBytes = getBitmapSize(bitmap);
    int trueCost = decodedBytes - sourceBytes;
    int poolOverhead = allocatedBytes - decodedBytes;
    int bitmapId = System.identityHashCode(bitmap);
    int decodedPixels = bitmap.getHeight() * bitmap.getWidth();
    // Compares pixel counts, not sides, so 100x400 decoded from 200x200 counts as no scaling.
    String scaling = decodedPixels > sourcePixels ? "upscaled" : decodedPixels < sourcePixels ? "downscaled" : "no scaling";
    String strategyText = strategy == null ? "" : StringOutline.concat(" (Strategy: ", strategy, ")");
    String pooledText = poolOverhead > 0 ? SharedOutline.wrapNumber(poolOverhead, " [Pooled: +", " bytes buffer overhead]") : "";
    StringBuilder builder = BitUtils.builderOf(tag, " [Device: ");
    builder.append(Build.DEVICE);
    builder.append("]: Decoded bitmap [ID: ");
    builder.append(bitmapId);
    builder.append("] ");
    builder.append(scaling);
    builder.append(strategyText);
    builder.append(" from [");
    builder.append(sourceWidth);
    builder.append("x");
    builder.append(sourceHeight);
    builder.append("] (");
    builder.append(sourceBytes);
    builder.append(" bytes) to [");
    builder.append(bitmap.getWidth());
    builder.append("x");
    builder.append(bitmap.getHeight());
    builder.append("] (");
    builder.append(decodedBytes);
    builder.append(" bytes). True cost: ");
    builder.append(trueCost);
    builder.append(" bytes");
    TrackLog.d("GlideMemoryTracking", builder.append(pooledText).toString());
  }

  /**
   * Two nulls are equal, and a null first argument never reaches equals.
   */
  public static boolean equalsNullSafe(Object first, Object second)
  {
    return first == null ? second == null : first.equals(second);
  }

  /**
   * Passing true asks for dark status bar icons suited to a light background.
   */
  public static final void setLightStatusBars(Activity activity, boolean light)
  {
    new WindowInsetsControllerCompat(activity.getWindow(), activity.getWindow().getDecorView())
        .setAppearanceLightStatusBars(light);
  }

  /**
   * Keeps order and duplicates in a new list sized to the input; the input itself is only read.
   */
  public static <T> ArrayList<T> removeNulls(Collection<T> collection)
  {
    ArrayList<T> arrayList = new ArrayList<>(collection.size());
    for (T t : collection) {
      if (t != null) {
        arrayList.add(t);
      }
    }
    return arrayList;
  }

  /**
   * The accumulated hash comes second; e.g. combineHash(5, 2) is 2 * 31 + 5 = 67.
   */
  public static int combineHash(int value, int hash)
  {
    return hash * 31 + value;
  }

  /**
   * A null object contributes 0, so the hash is still multiplied by 31.
   */
  public static int combineHashWith(int hash, Object obj)
  {
    if (obj == null) {
      return combineHash(0, hash);
    }
    return combineHash(obj.hashCode(), hash);
  }

  /**
   * A serializer whose descriptor already allows null is returned as is; any other is wrapped in
   * NullableSerializer.
   */
  public static final ReadWriteSerializer wrapIfNeeded(ReadWriteSerializer serializer) {
    if (serializer.getDescriptor().isNullable()) {
      return serializer;
    }
    return new NullableSerializer(serializer);
  }

  /**
   * XORs each UTF-16 char into the hash, then multiplies by the 64-bit FNV prime, with overflow
   * wrapping. The closing XOR with 31 and multiply mark the end of the field, so chained calls
   * keep field boundaries. An empty text gets only that closing step.
   */
  public static final long fnvHash(long seed, String text)
  {
    long hash = seed;
    for (int i = 0; i < text.length(); i++) {
      hash = (hash ^ text.charAt(i)) * 1099511628211L;
    }
    return (hash ^ 31L) * 1099511628211L;
  }

  /**
   * Chains fnvHash over the tab key's id, name and isProduct in that order, starting from a fixed
   * seed, then masks off the sign bit so the key is never negative.
   */
  public static final long hashKey(HomeTab requestConfig)
  {
    AsterManager asterManager = HomeTabKey.hashSeed;
    HomeTabKey homeTabKey = AsterManager.toTabKey(requestConfig);
    return CommonUtils2.fnvHash(CommonUtils2.fnvHash(CommonUtils2.fnvHash(-3750763034362895579L, String.valueOf(homeTabKey.id)), homeTabKey.name), String.valueOf(homeTabKey.isProduct)) & Long.MAX_VALUE;
  }

  public static final LivePopupSummary toDisplayEntry(BannerItem entry)
  {
    // Returns null unless there is an id, a non-blank url and a picture. The picture is the trimmed
    // picUrl, or else the trimmed posterUrl.
    Long id = entry.getId();
    if (id != null) {
      long idValue = id;
      String rawTitle = entry.getUrl();
      if (rawTitle != null) {
        String title = StringUtils.trim(rawTitle).toString();
        if (title.length() <= 0) {
          title = null;
        }
        if (title != null) {
          String primary = entry.getPicUrl();
          String value;
          if (primary == null || (value = StringUtils.trim(primary).toString()).length() <= 0) {
            value = null;
          }
          if (value == null) {
            String fallback = entry.getPosterUrl();
            if (fallback != null) {
              value = StringUtils.trim(fallback).toString();
              if (value.length() <= 0) {
                value = null;
              }
            }
          }
          if (value != null) {
            String rawExtra = entry.getTitle();
            String extra;
            // Unlike url and picture, a missing or blank title does not reject the entry; it is
            // passed on as null.
            if (rawExtra == null || (extra = StringUtils.trim(rawExtra).toString()).length() <= 0) {
              extra = null;
            }
            // The trimmed url fills two constructor slots.
            return new LivePopupSummary(idValue, extra, value, title, title);
          }
        }
      }
    }
    return null;
  }

  // Height is in centimetres; the BMI stays null without a positive weight and height.
  public static BodyCompositionResult createWeightResult(int heightCm, String source, double weight)
  {
    Double bmi;
    if (!(weight <= 0.0) && heightCm > 0) {
      // e.g. weight 70.0 at 175 cm gives 70 / (1.75 * 1.75), about 22.86.
      double meters = heightCm / 100.0;
      bmi = weight / (meters * meters);
    } else {
      bmi = null;
    }
    // Only weight, bmi and source vary between calls; every other argument is the same each time.
    return new BodyCompositionResult(weight, null, bmi, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null, false, "V235_CN_1", null, true,
        source, -262144, 2);
  }

  public abstract void apply(RequestBuilder builder, Object value);
}
