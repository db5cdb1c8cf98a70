/*
 * Static helpers for Java callers. launch and startAsync pass through contextOf and startOf to
 * resolve defaults, then forward to kotlinx's BuildersKt. The same class also holds a map copy and
 * layout-direction and activity-state checks.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * Coroutine builders as the Java callers use them: a null context or start (or a set bit of
 * defaults: 1 for the context, 2 for the start) stands for the default one.
 */
public final class CoroutineLauncher {

    private CoroutineLauncher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        // With defaults 1 a given context is replaced by EmptyCoroutineContext while start is
        // kept; with defaults 3 both fall back to their defaults.
        return BuildersKt.launch(scope, contextOf(context, defaults), startOf(start, defaults), block);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        // The null start makes startOf pick CoroutineStart.DEFAULT whatever bit 2 says.
        return launch(scope, context, null, block, defaults);
    }

    public static Deferred startAsync(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        // The start is always DEFAULT, so only bit 1 of defaults has an effect here.
        return BuildersKt.async(scope, contextOf(context, defaults), CoroutineStart.DEFAULT, block);
    }

    public static Object withContext(Function2 block, CoroutineContext context, Continuation completion) {
        // The caller's continuation is passed through, so the return is either the block's result
        // or the suspension marker that Java code must hand back up.
        return BuildersKt.withContext(context, block, completion);
    }

    /** The value a continuation is resumed with to throw cause at its suspension point. */
    public static Object failureOf(Throwable cause) {
        return ResultKt.createFailure(cause);
    }

    public static LinkedHashMap<Object, Object> toLinkedHashMap(Map<?, ?> map) {
        // The copy keeps the source map's iteration order.
        return new LinkedHashMap<>(map);
    }

    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean isActivityInvalid(Activity activity) {
        // A null activity counts as invalid, just like one that is finishing or already destroyed.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public static boolean isActivityAlive(Activity activity) {
        return !isActivityInvalid(activity);
    }

    private static CoroutineContext contextOf(CoroutineContext context, int defaults) {
        // For example, with defaults 2 and a non-null context the context is kept, since bit 1 is
        // clear.
        return (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
    }

    private static CoroutineStart startOf(CoroutineStart start, int defaults) {
        return (defaults & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start;
    }
}
