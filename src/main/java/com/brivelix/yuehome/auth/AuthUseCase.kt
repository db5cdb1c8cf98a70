package com.brivelix.yuehome.auth

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppInitializer
import unnamed.StartupTask2
import unnamed.StartupTaskCoroutine

/**
 * The user's consent to the user agreement and privacy policy: a byte 1 in the file
 * noBackupFilesDir/user_agreement_consent.
 */
open class AuthUseCase : AppInitializer {
    override fun initialize(application: Application) = Unit

    open suspend fun readAgreedToAgreement(): Boolean = StartupTaskCoroutine(6).run() as Boolean

    @Suppress("UNCHECKED_CAST")
    open suspend fun saveAgreedToAgreement() {
        withContext(Dispatchers.IO, StartupTask2(2, null, 4) as suspend CoroutineScope.() -> Any?)
    }
}
