package com.brivelix.web.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/** The app's web view (the X5 one), with the main-thread handler that scripts from other threads are posted to. */
public class BrivelixWebView extends WebView {

    public static final int STATE_MARKER = 0;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BrivelixWebView(Context context) {
        super(context);
    }

    public BrivelixWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrivelixWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
