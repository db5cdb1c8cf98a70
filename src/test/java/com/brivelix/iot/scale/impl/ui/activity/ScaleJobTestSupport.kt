package com.brivelix.iot.scale.impl.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import unnamed.LocalStore

/** What the scale job tests share: waiting on the main looper, and the network as the program checks it. */
object ScaleJobTestSupport {
    @JvmStatic
    fun awaitStarted(activity: Activity): Intent {
        repeat(150) {
            settle()
            shadowOf(activity).nextStartedActivity?.let { return it }
        }
        throw AssertionError("nothing started; toast: " + ShadowToast.getTextOfLatestToast())
    }

    fun await(condition: () -> Boolean) {
        repeat(150) {
            if (condition()) return
            settle()
        }
        throw AssertionError("not reached; toast: " + ShadowToast.getTextOfLatestToast())
    }

    /** The network as the program checks it (through the first application's context): up or down. */
    fun online(up: Boolean) {
        val connectivity = LocalStore.appContext!!.getSystemService(ConnectivityManager::class.java)
        val capabilities = if (up) ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else null
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @JvmStatic
    fun settle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
