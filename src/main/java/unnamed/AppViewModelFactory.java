/*
 * Builds the wallet view model for a ViewModelProvider. create accepts only WalletViewModel or one
 * of its supertypes, gets the instance from ApplicationFactory.INSTANCE using the stored
 * Application, and raises an error for a null instance or any other class.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class AppViewModelFactory implements ViewModelProvider.Factory {

    public final Application application;

    public AppViewModelFactory(Application application) {
        ApplicationFactory initializer = ApplicationFactory.INSTANCE;
        this.application = application;
    }

    @Override
    public final ViewModel create(Class cls) {
        if (cls.isAssignableFrom(WalletViewModel.class)) {
            ViewModel model = (ViewModel) cls.cast(ApplicationFactory.INSTANCE.invoke(this.application));
            if (model != null) {
                return model;
            }
            StateErrors.raise("Create ViewModel failed.");
            return null;
        }
        ArgumentErrors.raise("Unsupported ViewModel class " + cls.getName() + '.');
        return null;
    }
}
