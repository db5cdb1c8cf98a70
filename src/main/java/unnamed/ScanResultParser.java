package unnamed;

import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/**
 * Static helpers that several parts share: click binding of list rows and screen buttons, and the
 * intercepted form of a continuation.
 */
public class ScanResultParser {

    /** Hands every click on view to action. */
    public static void setClickListener(View view, Function1 action) {
        view.setOnClickListener(clicked -> action.invoke(clicked));
    }

    public static void attachClickListener(View view, Function1 action) {
        setClickListener(view, action);
    }

    public static void attach(View view, Function1 action) {
        setClickListener(view, action);
    }

    /** The continuation wrapped by its context's dispatcher, so resuming it dispatches. */
    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
