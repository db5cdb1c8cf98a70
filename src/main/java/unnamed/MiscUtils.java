/*
 * Static helpers with no shared state: a unit-name parser, hash-combining steps, builders for log
 * and error messages, logging wrappers, a Parcel writer and a resource releaser. Each method
 * stands alone. Several helpers append to a caller's StringBuilder and return its full text, so
 * anything already in the builder is part of the result and the builder stays changed.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.savedstate.SavedStateReaderKt;

import com.ft.sdk.garble.utils.TrackLog;
import com.ss.texturerender.TextureRenderLog;
import com.ss.ttvideoengine.configcenter.IEngineConfig;
import com.ss.ttvideoengine.log.IVideoEventLogger;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;
import com.velrilio.sdk.custom.WMCustomNativeAdDataEvent;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import org.xml.sax.Attributes;

public abstract class MiscUtils {
    /**
     * Maps an exact, case-sensitive unit name to a code from 1 to 9 in the order px, em, ex, in,
     * cm, mm, pt, pc, percent, so "mm" gives 6 and "PX" is unknown.
     */
    public static int parseUnit(String name) {
        if (name != null) {
            if (name.equals("px")) {
                return 1;
            } else if (name.equals("em")) {
                return 2;
            } else if (name.equals("ex")) {
                return 3;
            } else if (name.equals("in")) {
                return 4;
            } else if (name.equals("cm")) {
                return 5;
            } else if (name.equals("mm")) {
                return 6;
            } else if (name.equals("pt")) {
                return 7;
            } else if (name.equals("pc")) {
                return 8;
            } else if (name.equals("percent")) {
                return 9;
            } else {
                // An unknown name is logged and gives 0, the code reserved for no valid unit.
                Logger2.error("No enum constant com.caverock.androidsvg.SVG.Unit.".concat(name));
                return 0;
            }
        } else {
            // A null name goes to ErrorThrower.throwNull; 0 is returned only if that call comes
            // back.
            ErrorThrower.throwNull("Name is null");
            return 0;
        }
    }

    // Values 1 to 3 are not skippable, 4 and 5 are; anything else is invalid.
    public static boolean isSkippable(int value) {
        // Any other value reaches throw null, which raises a NullPointerException.
        switch (value) {
            case 1:
            case 2:
            case 3:
                return false;
            case 4:
            case 5:
                return true;
            default:
                throw null;
        }
    }

    /**
     * Adds one int to a running hash as (hash + seed) * multiplier; Integer.hashCode is the value
     * itself, so (5, 10, 31) gives (5 + 10) * 31 = 465, with int overflow wrapping.
     */
    public static int hashCombineInts(int value, int seed, int multiplier) {
        return (Integer.hashCode(value) + seed) * multiplier;
    }

    public static int hashCombineInt(int value, int seed, int multiplier) {
        return hashCombineInts(value, seed, multiplier);
    }

    /**
     * Boolean.hashCode is 1231 for true and 1237 for false, so (0, 31, true) gives 1231 * 31 =
     * 38161; here the seed and multiplier come before the value.
     */
    public static int hashCombineBoolean(int seed, int multiplier, boolean value) {
        return (Boolean.hashCode(value) + seed) * multiplier;
    }

    /**
     * Uses the list's content hash, so equal elements in the same order give the same step; a null
     * list throws NullPointerException.
     */
    public static int hashCombineList(List list, int seed, int multiplier) {
        return (list.hashCode() + seed) * multiplier;
    }

    public static int hashStepBoolean(int seed, int multiplier, boolean value) {
        return hashCombineBoolean(seed, multiplier, value);
    }

    /**
     * Takes a List and forwards to hashCombineList unchanged.
     */
    public static int hashCombineObject(List list, int seed, int multiplier) {
        return hashCombineList(list, seed, multiplier);
    }

    /**
     * Resolves the local name of the attribute at index through AttributeName.fromName and returns
     * that constant's ordinal, so the result follows AttributeName's declaration order.
     */
    public static int getAttributeOrdinal(Attributes attributes, int index) {
        return AttributeName.fromName(attributes.getLocalName(index)).ordinal();
    }

    /**
     * Reports the key through SavedStateReaderKt.keyOrValueNotFoundError, then returns a new
     * NoWhenBranchException that does not carry the key.
     */
    public static NoWhenBranchException notFound(String key) {
        SavedStateReaderKt.keyOrValueNotFoundError(key);
        return new NoWhenBranchException();
    }

    /**
     * joinInts(3, 4, "size ", " of ") gives "size 3 of 4".
     */
    public static String joinInts(int first, int second, String prefix, String separator) {
        return (new StringBuilder(prefix).append(first).append(separator)).append(second).toString();
    }

    /** joinIndex(2, "Illegal index ", ", ") gives "Illegal index 2, ". */
    public static String joinIndex(int index, String prefix, String suffix) {
        return newBuilderIntString(index, prefix, suffix).toString();
    }

    /**
     * joinWithInt(7, "item ", " of ", "list") gives "item 7 of list".
     */
    public static String joinWithInt(int value, String prefix, String middle, String suffix) {
        return (new StringBuilder(prefix).append(value).append(middle)).append(suffix).toString();
    }

    /**
     * Appends lowercase hex with no prefix, treating the int as unsigned: 255 adds "ff" and -1
     * adds "ffffffff".
     */
    public static String appendHex(int value, StringBuilder builder) {
        builder.append(Integer.toHexString(value));
        return builder.toString();
    }

    /**
     * The difference is taken in long arithmetic, so 1500 and 1200 add "300".
     */
    public static String appendDifference(long minuend, long subtrahend, StringBuilder builder) {
        builder.append(minuend - subtrahend);
        return builder.toString();
    }

    public static String appendExceptionLabel(RecyclerView view, StringBuilder builder) {
        builder.append(androidx.recyclerview.widget.RecyclerViewLabels.exceptionLabel(view));
        return builder.toString();
    }

    public static String appendPrfViewLabel(com.byazt.prf.RecyclerView view, StringBuilder builder) {
        builder.append(view.n());
        return builder.toString();
    }

    public static String describeEvent(WMCustomNativeAdDataEvent event, String suffix) {
        return com.velrilio.sdk.release.i0.a(event, new StringBuilder(), suffix);
    }

    public static String appendUri(String prefix, Uri uri) {
        return (new StringBuilder(prefix)).append(uri).toString();
    }

    /**
     * The char overload appends the character itself, so 42 and '%' add "42%" rather than a
     * numeric code.
     */
    public static String appendIntChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns the builder still open so callers such as joinIndex can append more before calling
     * toString.
     */
    public static StringBuilder newBuilderIntString(int value, String prefix, String suffix) {
        return (new StringBuilder(prefix)).append(value).append(suffix);
    }

    public static StringBuilder newBuilderPair(String first, String second) {
        return (new StringBuilder()).append(first).append(second);
    }

    /**
     * Arguments are not in View.layout order. left, layoutTop and right pass straight through.
     * bottom is top plus the measured height, so top 10 and height 50 give 60. bottom uses top,
     * not layoutTop.
     */
    public static void layoutView(int top, int left, int layoutTop, int right, View view) {
        view.layout(left, layoutTop, right, view.getMeasuredHeight() + top);
    }

    public static void logInt(int value, int level, String prefix, String tag) {
        TextureRenderLog.i(level, tag, (new StringBuilder(prefix)).append(value).toString());
    }

    public static void logEngine(int first, int second, String prefix, String separator, String tag) {
        TTVideoEngineLog.e(tag, (new StringBuilder(prefix)).append(first).append(separator).append(second).toString());
    }

    /**
     * The int is written before the double, so the reader must read them in that order; a null
     * number throws NullPointerException on unboxing.
     */
    public static void writeIntDouble(Parcel parcel, int value, Double number) {
        parcel.writeInt(value);
        parcel.writeDouble(number.doubleValue());
    }

    /**
     * Reads the int option from the config and records it in the logger under the feature name.
     */
    public static void addConfigFeature(IEngineConfig config, int option, IVideoEventLogger logger, String feature) {
        logger.addFeature(feature, config.getIntOption(option));
    }

    // Releases the resource in the way its type requires.
    public static void closeQuietly(AutoCloseable closeable) throws Exception {
        boolean interrupted;
        if (closeable instanceof AutoCloseable) {
            closeable.close();
        } else if (closeable instanceof ExecutorService) {
            // For an executor other than the common pool, it calls shutdown and waits in one-day
            // steps until terminated. The first interruption escalates to shutdownNow, and any
            // later one is swallowed while waiting continues.
            interrupted = false;
            ExecutorService service = (ExecutorService) closeable;
            if (service != ForkJoinPool.commonPool()) {
                boolean initiallyTerminated = service.isTerminated();
                boolean terminated = initiallyTerminated;
                if (!initiallyTerminated) {
                    service.shutdown();

                    terminated = initiallyTerminated;
                    while (!terminated) {
                        try {
                            terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (!interrupted) {
                                service.shutdownNow();
                                interrupted = true;
                                terminated = initiallyTerminated;
                            }
                        }
                    }

                    if (interrupted) {
                        // Restores the interrupt flag that the catch cleared, so callers still see
                        // the interruption.
                        Thread.currentThread().interrupt();
                    }
                }
            }
        } else if (closeable instanceof TypedArray) {
            ((TypedArray) closeable).recycle();
        } else if (closeable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) closeable).release();
        } else if (closeable instanceof MediaDrm) {
            ((MediaDrm) closeable).release();
        } else {
            AdAdapterSupplier.fail();
        }
    }

    /**
     * The caller's builder keeps the appended value after the log call.
     */
    public static void logBuilderInt(StringBuilder builder, int value, int level, String tag) {
        builder.append(value);
        TextureRenderLog.i(level, tag, builder.toString());
    }

    public static void logThrowable(Throwable error, StringBuilder builder, String tag, Throwable cause) {
        // A null message appends the text "null". error supplies the message, while cause is the
        // throwable handed to TrackLog.e.
        builder.append(error.getMessage());
        TrackLog.e(tag, builder.toString(), cause);
    }

    public static StackTraceElement[] currentStackTrace() {
        // The Throwable captures the stack where it is created, so the first element is this
        // method itself.
        return (new Throwable()).getStackTrace();
    }
}
