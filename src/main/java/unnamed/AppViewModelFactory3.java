/*
 * Supplies a SmsLoginViewModel to ViewModelProvider. create checks that the requested class can
 * hold that model, then builds it through SmsLoginViewModelConstructor with the stored
 * Application, and reports any failure rather than returning a model.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class AppViewModelFactory3 implements ViewModelProvider.Factory {

    public final Application application;

    public AppViewModelFactory3(Application application) {
        SmsLoginViewModelConstructor creator = SmsLoginViewModelConstructor.INSTANCE;
        this.application = application;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // isAssignableFrom lets a request for SmsLoginViewModel or any of its supertypes through.
        // An unrelated class is reported through FullScreenLogMessage.fail and yields null.
        if (!modelClass.isAssignableFrom(SmsLoginViewModel.class)) {
            FullScreenLogMessage.fail(StringHelper.concat("Unsupported ViewModel class ", modelClass.getName(), "."));
            return null;
        }
        ViewModel viewModel =
                (ViewModel) modelClass.cast(
                        SmsLoginViewModelConstructor.INSTANCE.invoke(application));
        if (viewModel == null) {
            // A null from the constructor object is reported as a failed state instead of being
            // handed back to the provider.
            AdAdapterSupplier.failState("Create ViewModel failed.");
            return null;
        }
        return viewModel;
    }

}
