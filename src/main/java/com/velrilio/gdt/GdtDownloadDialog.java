/*
 * Shows the download confirmation built in code: the info address, a hidden install tip, and two
 * buttons. Both buttons and cancelling the dialog all go through answer. answer reports to the
 * callback at most once, confirm or cancel, and then dismisses. The owner calls setInstallTip to
 * reveal the tip. The static a and b build log lines about loading the info address.
 */
package com.velrilio.gdt;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;

/**
 * The confirmation GDT asks for before it downloads an app: the app's info address, an optional
 * install tip, and confirm / cancel, which answer the SDK's callback. Closing the dialog any other
 * way counts as cancel.
 */
public class GdtDownloadDialog extends Dialog {
    public final String infoUrl;
    public final DownloadConfirmCallBack callBack;
    public final TextView installTip;
    /**
     * Set by the first answer, so later clicks or a cancel after that report nothing more.
     */
    public boolean answered;

    public GdtDownloadDialog(Activity activity, String infoUrl, DownloadConfirmCallBack callBack) {
        super(activity);
        this.infoUrl = infoUrl;
        this.callBack = callBack;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView info = new TextView(activity);
        info.setText(infoUrl);
        root.addView(info);
        installTip = new TextView(activity);
        installTip.setText("\u4e0b\u8f7d\u5b8c\u6210\u540e\u5c06\u81ea\u52a8\u5b89\u88c5");
        // GONE keeps the tip out of the layout entirely until setInstallTip shows it.
        installTip.setVisibility(TextView.GONE);
        root.addView(installTip);
        Button confirm = new Button(activity);
        confirm.setText("\u7acb\u5373\u4e0b\u8f7d");
        confirm.setOnClickListener(v -> answer(true));
        root.addView(confirm);
        Button cancel = new Button(activity);
        cancel.setText("\u53d6\u6d88");
        cancel.setOnClickListener(v -> answer(false));
        root.addView(cancel);
        // The content spans the dialog's width and takes the height of its contents.
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Cancelling the dialog, for example with the back key, counts as declining the download.
        setOnCancelListener(d -> answer(false));
    }

    public void setInstallTip() {
        installTip.setVisibility(TextView.VISIBLE);
    }

    public final void answer(boolean confirmed) {
        if (answered) {
            return;
        }
        answered = true;
        // With a null callback the dialog still closes, but nothing is reported.
        if (callBack != null) {
            if (confirmed) {
                callBack.onConfirm();
            } else {
                callBack.onCancel();
            }
        }
        // dismiss does not fire the cancel listener, so closing here cannot trigger a second
        // answer.
        dismiss();
    }

    public static String a(GdtDownloadDialog dialog, Exception e) {
        // Builds text such as "load download info fail: " followed by the address, "; " and the
        // exception's string.
        return "load download info fail: " + dialog.infoUrl + "; " + e;
    }

    public static String b(String infoUrl) {
        return "download info url: " + infoUrl;
    }
}
