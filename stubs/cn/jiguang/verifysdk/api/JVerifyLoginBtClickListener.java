// Stand-in for the one-click login SDK (JVerify): asked when the login button is clicked with the privacy box unchecked.
package cn.jiguang.verifysdk.api;

import android.app.Activity;
import android.content.Context;
import java.util.List;

public interface JVerifyLoginBtClickListener {
    void onClicked(Context context, Activity activity, List<PrivacyBean> privacyList, JVerifyLoginBtClickCallback callback);
}
