// Stand-in for the one-click login SDK (JVerify): its internal error logger.
package cn.jiguang.verifysdk.i;

import android.util.Log;

public class q {
    public static void h(String tag, String message) {
        Log.e(tag, message);
    }
}
