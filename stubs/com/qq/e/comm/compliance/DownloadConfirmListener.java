// Stand-in for the GDT ad SDK: asks the app to confirm an app download.
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    void onDownloadConfirm(Activity activity, int flags, String infoUrl, DownloadConfirmCallBack callBack);
}
