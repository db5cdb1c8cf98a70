// Stand-in for the Pangle/CSJ ad SDK's video ad activity (the SDK plays full-screen videos in one).
package com.byazt.df;

import android.app.Activity;

public class TTBaseVideoActivity extends Activity {
}
