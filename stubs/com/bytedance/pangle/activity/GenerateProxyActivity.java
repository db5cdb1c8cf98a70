// Stand-in for the Pangle plugin host's proxy activity (the SDK shows its ads in one).
package com.bytedance.pangle.activity;

import android.app.Activity;

public class GenerateProxyActivity extends Activity {
}
