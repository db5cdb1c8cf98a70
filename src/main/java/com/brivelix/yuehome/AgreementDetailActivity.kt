/*
 * Shows the user agreement or the privacy policy in a WebView inside this activity. onCreate binds
 * and checks the layout, applies window insets, configures the WebView, and picks the title and
 * URL from the "detail_type" extra before loading. The header back button and the system back
 * gesture both call goBackOrFinish, which walks back through WebView history before closing. The
 * companion starts the screen with the type's name as that extra, and decides for each link
 * whether the WebView keeps it or hands it to another app.
 */
package com.brivelix.yuehome

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBindings
import com.wh.yuyabo.R
import unnamed.AgreementDetailBinding
import unnamed.AgreementType
import unnamed.AgreementWebChromeClient
import unnamed.AgreementWebViewClient
import unnamed.ErrorThrower
import unnamed.PaddingInsetsListener

class AgreementDetailActivity : AppCompatActivity() {
    lateinit var binding: AgreementDetailBinding
@SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val view = layoutInflater.inflate(R.layout.activity_agreement_detail, null, false)
        // 逐个查找布局中的必需控件，缺失时报告对应的资源名
        binding = run {
            // missingId always holds the ID being checked, so the error names the first missing
            // view; for example, if back and empty exist but loading is absent, the message names
            // agreement_detail_loading.
            var missingId = R.id.agreement_detail_back
            val back = ViewBindings.findChildViewById<ImageButton>(view, R.id.agreement_detail_back)
            if (back != null) {
                missingId = R.id.agreement_detail_empty
                val empty = ViewBindings.findChildViewById<TextView>(view, R.id.agreement_detail_empty)
                if (empty != null) {
                    missingId = R.id.agreement_detail_loading
                    val loading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.agreement_detail_loading)
                    if (loading != null) {
                        val root = view as LinearLayout
                        missingId = R.id.agreement_detail_title
                        val title = ViewBindings.findChildViewById<TextView>(view, R.id.agreement_detail_title)
                        if (title != null) {
                            missingId = R.id.agreement_detail_web_view
                            val webView = ViewBindings.findChildViewById<WebView>(view, R.id.agreement_detail_web_view)
                            if (webView != null) {
                                return@run AgreementDetailBinding(root, back, empty, loading, title, webView, 1)
                            }
                        }
                    }
                }
            }
            // The return after fail leaves onCreate before any code below reads binding.
            ErrorThrower.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            return
        }
        setContentView(binding.root as LinearLayout)

        // 统一设置状态栏和导航栏图标颜色
        val windowInsetsController = WindowInsetsControllerCompat(window, binding.root as LinearLayout)
        windowInsetsController.isAppearanceLightStatusBars = true
        windowInsetsController.isAppearanceLightNavigationBars = true

        // The layout's own padding is read once here, before any insets are applied, and passed to
        // the listener as its base values.
        val initialPaddingLeft = (binding.root as LinearLayout).paddingLeft
        val initialPaddingTop = (binding.root as LinearLayout).paddingTop
        val initialPaddingRight = (binding.root as LinearLayout).paddingRight
        val initialPaddingBottom = (binding.root as LinearLayout).paddingBottom

        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root as LinearLayout,
                PaddingInsetsListener(initialPaddingLeft, initialPaddingTop, initialPaddingRight, initialPaddingBottom, 0
            )
        )
        // Asks for an inset dispatch now, so the listener runs for the current insets instead of
        // waiting for the next change.
        ViewCompat.requestApplyInsets(binding.root as LinearLayout)

        // 配置 WebView
        (binding.agreementDetailWebView as WebView).settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            setSupportZoom(false) // 关闭系统缩放
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
                        allowFileAccess = false
                allowContentAccess = true
                javaScriptCanOpenWindowsAutomatically = true
        }

        (binding.agreementDetailWebView as WebView).webViewClient = AgreementWebViewClient(this)
        (binding.agreementDetailWebView as WebView).webChromeClient = AgreementWebChromeClient(this, 0)
        (binding.agreementDetailWebView as WebView).setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // This is a static, process-wide WebView setting, not one for this view only.
        WebView.setWebContentsDebuggingEnabled(false)

        (binding.agreementDetailBack as ImageButton).setOnClickListener {
            goBackOrFinish()
        }
                // Registered with this activity as lifecycle owner, so the callback is removed
                // when the activity is destroyed; it starts enabled.
                onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                        goBackOrFinish()
                }
            })

        // The extra is matched against enum entry names; a missing or unknown value falls back to
        // USER_AGREEMENT, and "PRIVACY_POLICY" selects the privacy title and privacy.html.
        val type = intent.getStringExtra("detail_type")
        val detailType = AgreementType.entries.firstOrNull {
            it.name == type
        } ?: AgreementType.USER_AGREEMENT
        // title has no initializer; every branch of the when below assigns it, which the compiler
        // checks before setText.
        val title: Int
        val url: String = when (detailType) {
            AgreementType.USER_AGREEMENT -> {
                title = R.string.agreement_detail_user_title
                "https://www.agreement-host.example/protocol/client.html"
            }
            AgreementType.PRIVACY_POLICY -> {
                title = R.string.agreement_detail_privacy_title
                "https://www.agreement-host.example/protocol/privacy.html"
            }
        }
        (binding.agreementDetailTitle as TextView).setText(title)
        // A blank URL shows the empty text and hides the loader and the WebView; otherwise the
        // loader is shown together with the WebView before the load starts.
        if (url.isBlank()) {
            (binding.agreementDetailLoading as ProgressBar).visibility = View.GONE
            (binding.agreementDetailWebView as WebView).visibility = View.GONE
            (binding.agreementDetailEmpty as TextView).visibility = View.VISIBLE
        } else {
            (binding.agreementDetailEmpty as TextView).visibility = View.GONE
            (binding.agreementDetailLoading as ProgressBar).visibility = View.VISIBLE
            (binding.agreementDetailWebView as WebView).visibility = View.VISIBLE
            (binding.agreementDetailWebView as WebView).loadUrl(url)
        }
    }

    /**
     * The chrome client is cleared and the view client replaced with a plain WebViewClient, so
     * late callbacks no longer reach this activity's clients; destroy runs before super.onDestroy.
     */
    override fun onDestroy() {
        (binding.agreementDetailWebView as WebView).apply {
            stopLoading()
            webChromeClient = null
            webViewClient = WebViewClient()
                removeAllViews()
                destroy()
        }
        super.onDestroy()
    }

    /**
     * Steps back through the page history first; the return inside with leaves the whole method,
     * so finish runs only when there is no history.
     */
    fun goBackOrFinish() {
        with(binding.agreementDetailWebView as WebView) {
            if (canGoBack()) {
                goBack()
                return
            }
        }
        finish()
    }

    companion object {
        const val FLAG_NONE = 0

        @JvmStatic
        fun startWebViewForUrl(context: Context, type: AgreementType) {
            // The enum name put here is what onCreate matches against AgreementType.entries.
            context.startActivity(Intent(context, AgreementDetailActivity::class.java).putExtra("detail_type", type.name))
        }

                /**
                 * http and https links return false, so the WebView loads them itself; any other
                 * scheme, such as "tel:" or "mailto:", is offered to other apps as ACTION_VIEW,
                 * and true keeps the WebView from loading it.
                 */
                @JvmStatic
                fun shouldOverrideUrl(
            activity: AgreementDetailActivity,
            view: WebView?,
            uri: Uri
        ): Boolean {
            val url = uri.toString()
            if (url.startsWith("http://") || url.startsWith("https://")) {
                return false
            }
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // A null result means no installed app handles the URI; nothing is started and the page
            // stays.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
            return true
        }
    }
}
