package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Shows a short toast with a text or a string resource. The level (info, warning, error) is what
 * the callers report; a warning or error stays on screen longer.
 */
object ToastHelper {

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    val handler = mainHandler

    @JvmField
    val HANDLER = mainHandler

    /** The one toast the styled form (JobInvoker 2) reuses, and the level its layout is for. */
    @JvmField
    var cachedToast: Toast? = null

    @JvmField
    var currentLevel: StatusLevel? = null

    @JvmStatic
    fun show(context: Context, message: CharSequence, level: StatusLevel) {
        val duration = if (level == StatusLevel.WARNING || level == StatusLevel.ERROR) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
        Toast.makeText(context.applicationContext ?: context, message, duration).show()
    }

    @JvmStatic
    fun show(context: Context, @StringRes resId: Int, level: StatusLevel) = show(context, context.getText(resId), level)

    @JvmStatic
    fun showToast(context: Context, text: CharSequence, level: StatusLevel) = show(context, text, level)

    @JvmStatic
    fun showToast(context: Context, @StringRes resId: Int, level: StatusLevel) = show(context, resId, level)

    @JvmStatic
    fun showToast(context: Context, text: CharSequence) = show(context, text, StatusLevel.INFO)

    @JvmStatic
    fun showText(context: Context, text: CharSequence, level: StatusLevel) = show(context, text, level)

    @JvmStatic
    fun showMessage(context: Context, text: CharSequence, level: StatusLevel) = show(context, text, level)

    @JvmStatic
    fun showWarning(context: Context, text: CharSequence, level: StatusLevel) = show(context, text, level)

    @JvmStatic
    fun showError(context: Context, text: CharSequence) = show(context, text, StatusLevel.ERROR)

    @JvmStatic
    fun showResource(context: Context, @StringRes resId: Int, level: StatusLevel) = show(context, resId, level)

    @JvmStatic
    fun showRes(context: Context, @StringRes resId: Int, level: StatusLevel) = show(context, resId, level)

    @JvmStatic
    fun showToastRes(context: Context, @StringRes resId: Int, level: StatusLevel) = show(context, resId, level)
}
