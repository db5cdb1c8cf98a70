package unnamed

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/** The sign-in success dialog's views (earn_ref_dialog_net_earn_sign_success). */
class SignSuccessViews(
    @JvmField val root: FrameLayout,
    @JvmField val closeButton: FrameLayout,
    @JvmField val watchButton: View,
    @JvmField val card: FrameLayout,
    @JvmField val content: FrameLayout,
    @JvmField val leftGlow: ImageView,
    @JvmField val leftGlowSecond: ImageView,
    @JvmField val rightGlow: ImageView,
    @JvmField val rightGlowSecond: ImageView,
    @JvmField val brandView: TextView,
    @JvmField val coinView: TextView,
)
