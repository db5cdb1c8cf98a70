/*
 * Makes each activity built on this class draw edge to edge with dark icons on light status and
 * navigation bars, and pads its content view for window insets. onCreate turns on edge-to-edge
 * before super.onCreate runs. setContentView then attaches an inset listener, seeded with the
 * view's own left, right and bottom padding, and asks for insets at once.
 */
package unnamed

import android.os.Bundle
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.ft.sdk.FTAutoTrack

abstract class BaseEdgeToEdgeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        CommonUtils2.setLightStatusBars(this, true)
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        insetsController.isAppearanceLightNavigationBars = true
    }

    override fun setContentView(contentView: View?) {
        FTAutoTrack.trackViewOnClick(javaClass, contentView)
        super.setContentView(contentView)
        if (contentView == null) {
            return
        }
        val left = contentView.paddingLeft
        val right = contentView.paddingRight
        val bottom = contentView.paddingBottom
        val windowInsetsPadding = WindowInsetsPadding(left, right, bottom, 1)
        ViewCompat.setOnApplyWindowInsetsListener(contentView, windowInsetsPadding)
        // Asks for a new inset pass, so the listener just attached runs even if insets were
        // already sent to the window.
        ViewCompat.requestApplyInsets(contentView)
    }
}
