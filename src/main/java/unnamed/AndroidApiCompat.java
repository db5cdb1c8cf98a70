/*
 * Groups single Android framework calls into static helpers for text layout, WebView data
 * directories, job scheduling constraints and window display-cutout modes, so callers reach these
 * APIs through one class.
 */
package unnamed;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

public abstract class AndroidApiCompat {

    public static void setTextLineHeight(TextView textView) {
        // TextView.setLineHeight takes pixels, so every line gets a fixed height of 10 pixels.
        textView.setLineHeight(10);
    }

    public static PrecomputedText.Params.Builder createTextParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void setPrivacyDataDirectorySuffix() {
        // The platform requires this before any WebView is created in the process; it keeps this
        // process's WebView data in a separate suffixed directory.
        WebView.setDataDirectorySuffix("privacy");
    }

    public static void setJobRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void setImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    /**
     * The mode is passed through unchecked, so callers must supply a valid cutout mode constant.
     */
    public static void setCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }

    public static void setAlwaysCutoutMode(WindowManager.LayoutParams layoutParams) {
        // Value 1 is the platform's short-edges cutout mode, letting the window extend into the
        // cutout on the screen's short edges.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    public static void setDefaultCutoutMode(WindowManager.LayoutParams layoutParams) {
        // Value 0 is the platform's default cutout mode.
        layoutParams.layoutInDisplayCutoutMode = 0;
    }

    /**
     * Makes the same call as setJobRequiredNetwork.
     */
    public static void applyJobRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }
}
