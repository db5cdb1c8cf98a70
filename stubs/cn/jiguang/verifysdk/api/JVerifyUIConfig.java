// Stand-in for the one-click login SDK (JVerify): the look of the authorization page (CtLoginActivity).
package cn.jiguang.verifysdk.api;

import android.view.View;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {
    /** Every option set on the builder, by its name without "set" (e.g. "logBtnText"). */
    public final Map<String, Object> options;
    public final List<PrivacyBean> privacyBeans;
    public final List<View> bottomViews;
    public final List<CustomView> customViews;
    public final View loadingView;
    public final AuthPageEventListener loginActionListener;

    JVerifyUIConfig(Builder builder) {
        options = new HashMap<>(builder.options);
        privacyBeans = new ArrayList<>(builder.privacyBeans);
        bottomViews = new ArrayList<>(builder.bottomViews);
        customViews = new ArrayList<>(builder.customViews);
        loadingView = builder.loadingView;
        loginActionListener = builder.loginActionListener;
    }

    public Object option(String name, Object fallback) {
        Object value = options.get(name);
        return value != null ? value : fallback;
    }

    public static final class CustomView {
        public final View view;
        public final boolean finishFlag;
        public final JVerifyUIClickCallback callback;

        CustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            this.view = view;
            this.finishFlag = finishFlag;
            this.callback = callback;
        }
    }

    public static class Builder {
        final Map<String, Object> options = new HashMap<>();
        final List<PrivacyBean> privacyBeans = new ArrayList<>();
        final List<View> bottomViews = new ArrayList<>();
        final List<CustomView> customViews = new ArrayList<>();
        View loadingView;
        AuthPageEventListener loginActionListener;

        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> beans) {
            privacyBeans.clear();
            privacyBeans.addAll(beans);
            return this;
        }

        /**
         * The animation argument is dropped here, while JVerify plays the given Animation on the
         * loading view during login.
         */
        public Builder setLoadingView(View view, Object animation) {
            loadingView = view;
            return this;
        }

        public Builder setLoginActionListener(AuthPageEventListener listener) {
            loginActionListener = listener;
            return this;
        }

        public Builder addBottomView(View view, JVerifyUIClickCallback callback) {
            bottomViews.add(view);
            if (callback != null) {
                view.setOnClickListener(v -> callback.onClicked(v.getContext(), v));
            }
            return this;
        }

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            customViews.add(new CustomView(view, finishFlag, callback));
            return this;
        }

        public Builder setAppPrivacyColor(int v0, int v1) {
            options.put("appPrivacyColor", new Object[]{v0, v1});
            return this;
        }

        public Builder setCheckedImgPath(String v0) {
            options.put("checkedImgPath", v0);
            return this;
        }

        public Builder setIsPrivacyViewDarkMode(boolean v0) {
            options.put("isPrivacyViewDarkMode", v0);
            return this;
        }

        public Builder setLogBtnHeight(int v0) {
            options.put("logBtnHeight", v0);
            return this;
        }

        public Builder setLogBtnImgPath(String v0) {
            options.put("logBtnImgPath", v0);
            return this;
        }

        public Builder setLogBtnOffsetY(int v0) {
            options.put("logBtnOffsetY", v0);
            return this;
        }

        public Builder setLogBtnText(String v0) {
            options.put("logBtnText", v0);
            return this;
        }

        public Builder setLogBtnTextColor(int v0) {
            options.put("logBtnTextColor", v0);
            return this;
        }

        public Builder setLogBtnTextSize(int v0) {
            options.put("logBtnTextSize", v0);
            return this;
        }

        public Builder setLogBtnWidth(int v0) {
            options.put("logBtnWidth", v0);
            return this;
        }

        public Builder setLogoHeight(int v0) {
            options.put("logoHeight", v0);
            return this;
        }

        public Builder setLogoImgPath(String v0) {
            options.put("logoImgPath", v0);
            return this;
        }

        public Builder setLogoOffsetY(int v0) {
            options.put("logoOffsetY", v0);
            return this;
        }

        public Builder setLogoWidth(int v0) {
            options.put("logoWidth", v0);
            return this;
        }

        public Builder setNavBarDarkMode(boolean v0) {
            options.put("navBarDarkMode", v0);
            return this;
        }

        public Builder setNavReturnBtnHeight(int v0) {
            options.put("navReturnBtnHeight", v0);
            return this;
        }

        public Builder setNavReturnBtnOffsetX(int v0) {
            options.put("navReturnBtnOffsetX", v0);
            return this;
        }

        public Builder setNavReturnBtnOffsetY(int v0) {
            options.put("navReturnBtnOffsetY", v0);
            return this;
        }

        public Builder setNavReturnBtnWidth(int v0) {
            options.put("navReturnBtnWidth", v0);
            return this;
        }

        public Builder setNavReturnImgPath(String v0) {
            options.put("navReturnImgPath", v0);
            return this;
        }

        public Builder setNavText(String v0) {
            options.put("navText", v0);
            return this;
        }

        public Builder setNavTextColor(int v0) {
            options.put("navTextColor", v0);
            return this;
        }

        public Builder setNavTextSize(int v0) {
            options.put("navTextSize", v0);
            return this;
        }

        public Builder setNavTransparent(boolean v0) {
            options.put("navTransparent", v0);
            return this;
        }

        public Builder setNeedCloseAnim(boolean v0) {
            options.put("needCloseAnim", v0);
            return this;
        }

        public Builder setNumFieldOffsetY(int v0) {
            options.put("numFieldOffsetY", v0);
            return this;
        }

        public Builder setNumberColor(int v0) {
            options.put("numberColor", v0);
            return this;
        }

        public Builder setNumberFieldHeight(int v0) {
            options.put("numberFieldHeight", v0);
            return this;
        }

        public Builder setNumberSize(int v0) {
            options.put("numberSize", v0);
            return this;
        }

        public Builder setOpenPrivacyInBrowser(boolean v0) {
            options.put("openPrivacyInBrowser", v0);
            return this;
        }

        public Builder setPrivacyCheckboxInCenter(boolean v0) {
            options.put("privacyCheckboxInCenter", v0);
            return this;
        }

        public Builder setPrivacyCheckboxMargin(int v0, int v1, int v2, int v3) {
            options.put("privacyCheckboxMargin", new Object[]{v0, v1, v2, v3});
            return this;
        }

        public Builder setPrivacyCheckboxSize(int v0) {
            options.put("privacyCheckboxSize", v0);
            return this;
        }

        public Builder setPrivacyMarginB(int v0) {
            options.put("privacyMarginB", v0);
            return this;
        }

        public Builder setPrivacyMarginL(int v0) {
            options.put("privacyMarginL", v0);
            return this;
        }

        public Builder setPrivacyMarginR(int v0) {
            options.put("privacyMarginR", v0);
            return this;
        }

        public Builder setPrivacyNavColor(int v0) {
            options.put("privacyNavColor", v0);
            return this;
        }

        public Builder setPrivacyNavReturnBtnPath(String v0) {
            options.put("privacyNavReturnBtnPath", v0);
            return this;
        }

        public Builder setPrivacyNavTitleTextBold(boolean v0) {
            options.put("privacyNavTitleTextBold", v0);
            return this;
        }

        public Builder setPrivacyNavTitleTextColor(int v0) {
            options.put("privacyNavTitleTextColor", v0);
            return this;
        }

        public Builder setPrivacyNavTitleTextSize(int v0) {
            options.put("privacyNavTitleTextSize", v0);
            return this;
        }

        public Builder setPrivacyState(boolean v0) {
            options.put("privacyState", v0);
            return this;
        }

        public Builder setPrivacyStatusBarColorWithNav(boolean v0) {
            options.put("privacyStatusBarColorWithNav", v0);
            return this;
        }

        public Builder setPrivacyStatusBarDarkMode(boolean v0) {
            options.put("privacyStatusBarDarkMode", v0);
            return this;
        }

        public Builder setPrivacyStatusBarHidden(boolean v0) {
            options.put("privacyStatusBarHidden", v0);
            return this;
        }

        public Builder setPrivacyStatusBarTransparent(boolean v0) {
            options.put("privacyStatusBarTransparent", v0);
            return this;
        }

        public Builder setPrivacyText(String v0, String v1) {
            options.put("privacyText", new Object[]{v0, v1});
            return this;
        }

        public Builder setPrivacyTextCenterGravity(boolean v0) {
            options.put("privacyTextCenterGravity", v0);
            return this;
        }

        public Builder setPrivacyTextSize(int v0) {
            options.put("privacyTextSize", v0);
            return this;
        }

        public Builder setPrivacyTopOffsetY(int v0) {
            options.put("privacyTopOffsetY", v0);
            return this;
        }

        public Builder setPrivacyVirtualButtonColor(int v0) {
            options.put("privacyVirtualButtonColor", v0);
            return this;
        }

        public Builder setPrivacyVirtualButtonTransparent(boolean v0) {
            options.put("privacyVirtualButtonTransparent", v0);
            return this;
        }

        public Builder setPrivacyWithBookTitleMark(boolean v0) {
            options.put("privacyWithBookTitleMark", v0);
            return this;
        }

        public Builder setSloganHidden(boolean v0) {
            options.put("sloganHidden", v0);
            return this;
        }

        public Builder setStatusBarDarkMode(boolean v0) {
            options.put("statusBarDarkMode", v0);
            return this;
        }

        public Builder setStatusBarTransparent(boolean v0) {
            options.put("statusBarTransparent", v0);
            return this;
        }

        public Builder setUncheckedImgPath(String v0) {
            options.put("uncheckedImgPath", v0);
            return this;
        }

        public Builder setVirtualButtonColor(int v0) {
            options.put("virtualButtonColor", v0);
            return this;
        }

        public Builder setVirtualButtonTransparent(boolean v0) {
            options.put("virtualButtonTransparent", v0);
            return this;
        }

        public Builder enablePrivacyCheckDialog(boolean v0) {
            options.put("enablePrivacyCheckDialog", v0);
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
