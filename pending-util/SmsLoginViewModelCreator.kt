package unnamed

import android.app.Application

/**
 * Builds the SMS login screen's view model for the view model factories.
 */
object SmsLoginViewModelCreator : (Application) -> SmsLoginViewModel {
    override fun invoke(application: Application): SmsLoginViewModel = SmsLoginViewModel(application)
}
