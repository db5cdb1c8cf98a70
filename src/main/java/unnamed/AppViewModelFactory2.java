/*
 * Creates view models for a ViewModelProvider from the stored Application. A class that
 * StateViewModel can be assigned to is built by ApplicationFactoryRef.FACTORY. Any other class is
 * reported as unsupported.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class AppViewModelFactory2 implements ViewModelProvider.Factory {
    public final Application application;

    public AppViewModelFactory2(Application application) {
        // static field read; the value is unused
        ApplicationFactoryRef factory = ApplicationFactoryRef.FACTORY;
        this.application = application;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls) {
        // Throws NullPointerException when cls is null.
        cls.getClass();
        // isAssignableFrom also accepts a requested supertype of StateViewModel, not only
        // StateViewModel itself.
        if (cls.isAssignableFrom(StateViewModel.class)) {
            ViewModel model = (ViewModel) cls.cast(ApplicationFactoryRef.FACTORY.invoke(this.application));
            if (model != null) {
                return model;
            }
            AdAdapterSupplier.failState("Create ViewModel failed.");
            return null;
        }
        FullScreenLogMessage.reportError("Unsupported ViewModel class " + cls.getName() + '.');
        return null;
    }
}
