/*
 * ViewModelProvider factory that builds only SmsLoginViewModel, from the application it holds. Any
 * other class is reported and yields null.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;

    public ViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public final ViewModel create(Class cls) {
        // isAssignableFrom means a request for SmsLoginViewModel or for any of its supertypes
        // matches.
        if (cls.isAssignableFrom(SmsLoginViewModel.class)) {
            ViewModel viewModel = (ViewModel) cls.cast(SmsLoginViewModelConstructor.INSTANCE.invoke(this.application));
            if (viewModel != null) {
                return viewModel;
            }
            // Reached only when the constructor function returns null.
            Logger2.fail("Create ViewModel failed.");
            return null;
        }
        FullScreenLogMessage.report("Unsupported ViewModel class " + cls.getName() + ".");
        return null;
    }
}
