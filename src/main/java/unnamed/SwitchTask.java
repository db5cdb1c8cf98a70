package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.CheckBox;


import com.brivelix.yuehome.ad.tobid.TobidNativeHelper;

import com.google.zxing.Binarizer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * One Function0 for many unrelated callbacks. The kind picks the branch and how first and second
 * are cast; a kind not listed throws.
 */
public final class SwitchTask implements Function0 {

    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds the kind 16 task from the web page asking to start an intent and the intent.
     */
    public SwitchTask(WebBridgePlugin router, ActivityWebViewPair navigation, Intent intent) {
        this.kind = 16;
        this.first = navigation;
        this.second = intent;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            // kind 0 (RetryCoordinator clears its pending retry and schedules the next at least 30 s on): created nowhere;
            // RetryCoordinator/LongValueRef/TriggerReason exist nowhere; left out
            case 1: {
                SmsLoginFragment owner = (SmsLoginFragment) this.first;
                Function0 action = (Function0) this.second;
                // Confirming the agreement dialog ticks the agreement (its listener records the
                // consent) before the action runs.
                ((CheckBox) owner.binding.agreement).setChecked(true);
                action.invoke();
                return Unit.INSTANCE;
            }
            // kinds 2-7: WorkManager's, paging's, DataStore's and OkHttp's HTTP/2 connection's own lambdas,
            // left out: nothing creates them.
            case 8: {
                ((Function1) this.first).invoke((Activity) this.second);
                return Unit.INSTANCE;
            }
            // kind 9 (one-click login page closed without an SDK result: reset state, answer code 6002): created nowhere;
            // AuthResultCallback/OneClickLoginState exist nowhere; left out
            // kinds 10, 11: paging's and DataStore's own lambdas, left out: nothing creates them.
            case 12: {
                Bitmap bitmap = (Bitmap) this.first;
                Function1 thresholderFactory = (Function1) this.second;
                QRCodeReader reader = new QRCodeReader();
                int width = bitmap.getWidth();
                // All pixels, row by row with a stride equal to width, go into one int array.
                int[] pixels = new int[bitmap.getHeight() * width];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
                // The thresholder comes from the supplied factory and is applied to this bitmap's
                // luminance. A decode failure is thrown on unchanged.
                try {
                    return reader.decode(new BinaryBitmap((Binarizer) thresholderFactory.invoke(source)), null).getText();
                } catch (ReaderException e) {
                    throw SwitchTask.<RuntimeException>rethrow(e);
                }
            }
            case 13: {
                Map hints = (Map) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                MultiFormatReader reader = new MultiFormatReader();
                // Null hints leave the reader's defaults in place.
                if (hints != null) {
                    reader.setHints(hints);
                }
                int width = bitmap.getWidth();
                int[] pixels = new int[bitmap.getHeight() * width];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
                BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(source));
                try {
                    return reader.decodeWithState(image).getText();
                } catch (ReaderException e) {
                    throw SwitchTask.<RuntimeException>rethrow(e);
                }
            }
            // kind 14: WorkManager's own lambda, left out: nothing creates it.
            case 15:
                return TobidNativeHelper.notifyCallback((TobidNativeHelper.Callback) this.first, (String) this.second);
            case 16: {
                ActivityWebViewPair navigation = (ActivityWebViewPair) this.first;
                Intent intent = (Intent) this.second;
                // Starts the intent from the web page's own activity.
                return WebBridgePlugin.startIntent(navigation.activity, intent);
            }
            default:
                // WorkManager's own lambda, left out: nothing creates it.
                throw new IllegalStateException("SwitchTask kind " + this.kind);
        }
    }

    /** Throws a decoder's checked failure on unchanged, as the Kotlin callers expect. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
