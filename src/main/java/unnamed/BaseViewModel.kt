package unnamed

import androidx.lifecycle.ViewModel

/** The AndroidX view model, as the Kotlin view models here name their base. */
typealias BaseViewModel = ViewModel
