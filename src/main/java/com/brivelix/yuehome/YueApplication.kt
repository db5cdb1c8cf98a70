package com.brivelix.yuehome

import android.app.Application

/**
 * The application: starts what the startup code needs once per process.
 */
class YueApplication : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
