// Stand-in for the one-click login SDK (JVerify): its internal logger (l error, c warn, i info).
package cn.jiguang.ay;

import android.util.Log;

public class f {
    public static void l(String tag, String message) {
        Log.e(tag, message);
    }

    public static void c(String tag, String message) {
        Log.w(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
