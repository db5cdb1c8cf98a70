// Stand-in for the Pangle plugin host's AppCompat proxy activity (the SDK shows its ads in one).
package com.bytedance.pangle.activity;

import androidx.appcompat.app.AppCompatActivity;

public class GenerateProxyAppCompatActivity extends AppCompatActivity {
}
