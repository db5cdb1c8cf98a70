package unnamed;

import android.app.Activity;
import android.content.Intent;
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

    /**
     * Reads what ScanActivity hands back: RESULT_OK carries the content, RESULT_FIRST_USER a
     * permission denial, and a cancel with an error message a failure; anything else is a cancel.
     */
    public static ScanResult2 parse(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String content = data != null ? data.getStringExtra("com.brivelix.common.scan.extra.SCAN_RESULT") : null;
            return content == null ? CancelledResult.INSTANCE : new SuccessResult(content);
        }
        if (resultCode == Activity.RESULT_FIRST_USER) {
            return PermissionDeniedResult.INSTANCE;
        }
        String errorMessage = data != null ? data.getStringExtra("com.brivelix.common.scan.extra.ERROR_MESSAGE") : null;
        return errorMessage == null ? CancelledResult.INSTANCE : new FailureResult(errorMessage);
    }
}
