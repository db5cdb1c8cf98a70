package com.brivelix.yuehome

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.Aster
import unnamed.LocalStore
import unnamed.SdkInitCoroutine

/**
 * The application: the local store and the router come first (the consent read and every
 * capability lookup need them); the SDK init stages and the ad SDK start only once the user has
 * agreed (SdkInitCoroutine reads the consent).
 */
class YueApplication : Application() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    override fun onCreate() {
        super.onCreate()
        LocalStore.initialize(this)
        Aster.initialize(this)
        scope.launch { SdkInitCoroutine(this@YueApplication, 0).invokeSuspend() }
        scope.launch { SdkInitCoroutine(this@YueApplication, 1).invokeSuspend() }
    }
}
