// Stand-in for the GDT ad SDK's full-screen ad activity.
package com.qq.e.ads;

import android.app.Activity;

public class ADActivity extends Activity {
}
