// Stand-in for the one-click login SDK (JVerify): the carrier authorization page.
package cn.jiguang.verifysdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jiguang.verifysdk.api.PrivacyBean;

public class CtLoginActivity extends Activity {
    private boolean answered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JVerificationInterface.attachPage(this);
        JVerifyUIConfig config = JVerificationInterface.uiConfig();
        if (config == null) {
            config = new JVerifyUIConfig.Builder().build();
        }
        RelativeLayout root = new RelativeLayout(this);
        for (View view : config.bottomViews) {
            detach(view);
            root.addView(view);
        }
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView title = new TextView(this);
        title.setText(String.valueOf(config.option("navText", "")));
        content.addView(title);
        TextView number = new TextView(this);
        number.setText(JVerificationInterface.number());
        number.setTextColor((Integer) config.option("numberColor", 0xFF000000));
        content.addView(number);
        Button login = new Button(this);
        login.setText(String.valueOf(config.option("logBtnText", "")));
        content.addView(login);
        CheckBox privacy = new CheckBox(this);
        privacy.setChecked((Boolean) config.option("privacyState", false));
        StringBuilder privacyText = new StringBuilder();
        Object prefix = config.option("privacyText", null);
        if (prefix instanceof Object[]) {
            privacyText.append(((Object[]) prefix)[0]);
        }
        for (PrivacyBean bean : config.privacyBeans) {
            privacyText.append(bean.getSeparator()).append('《').append(bean.getName()).append('》');
        }
        privacy.setText(privacyText);
        content.addView(privacy);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(content, contentParams);
        for (JVerifyUIConfig.CustomView custom : config.customViews) {
            detach(custom.view);
            root.addView(custom.view);
            if (custom.callback != null) {
                custom.view.setOnClickListener(v -> {
                    custom.callback.onClicked(this, v);
                    if (custom.finishFlag) {
                        finish();
                    }
                });
            }
        }
        JVerifyUIConfig shown = config;
        login.setOnClickListener(v -> {
            if (!privacy.isChecked()) {
                Toast.makeText(this, privacyText, Toast.LENGTH_SHORT).show();
                return;
            }
            if (shown.loginActionListener != null) {
                shown.loginActionListener.onEvent(8, "login button clicked");
            }
            answer(6000, JVerificationInterface.token(), JVerificationInterface.operator(this));
            LoginSettings settings = JVerificationInterface.pendingSettings();
            if (settings == null || settings.isAutoFinish()) {
                finish();
            }
        });
        setContentView(root);
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private void answer(int code, String content, String operator) {
        if (!answered) {
            answered = true;
            JVerificationInterface.deliver(code, content, operator);
        }
    }

    @Override
    protected void onDestroy() {
        answer(6002, "user cancelled", null);
        super.onDestroy();
    }
}
