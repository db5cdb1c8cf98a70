package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

/**
 * A posted step, chosen by index: 3 runs a web bridge block on the main thread and hands its
 * result to the waiting caller, 4 puts the SMS code input in focus with the keyboard up, 5 puts
 * the treasure dialog's button back in its resting state.
 */
public final class IndexedRunnable implements Runnable {
    public final int index;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public IndexedRunnable(int index, AtomicReference resultRef, Function0 block, CountDownLatch latch) {
        this.index = index;
        this.target = resultRef;
        this.arg1 = block;
        this.arg2 = latch;
    }

    public IndexedRunnable(int index, SmsLoginFragment fragment, ScreenBinding binding) {
        this.index = index;
        this.target = fragment;
        this.arg1 = binding;
        this.arg2 = null;
    }

    public IndexedRunnable(EarnTreasureDialog dialog, int index) {
        this.index = index;
        this.target = dialog;
        this.arg1 = null;
        this.arg2 = null;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 3: {
                // The latch is released even when the block throws, so the caller stops waiting.
                try {
                    ((AtomicReference) this.target).set(((Function0) this.arg1).invoke());
                } finally {
                    ((CountDownLatch) this.arg2).countDown();
                }
                return;
            }
            case 4: {
                EditText input = (EditText) ((ScreenBinding) this.arg1).codeInput;
                input.requestFocus();
                input.setSelection(input.length());
                InputMethodManager manager = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    manager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
                }
                return;
            }
            default:
                ((EarnTreasureDialog) this.target).resetButtonTransform();
        }
    }
}
