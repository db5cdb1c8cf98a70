package unnamed

import android.app.Application

/** Creates the HomeViewModel for ApplicationViewModelFactory. */
object ViewModelCreator : (Application) -> HomeViewModel {
    override fun invoke(application: Application): HomeViewModel = HomeViewModel(application)
}
