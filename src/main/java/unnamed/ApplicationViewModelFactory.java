/*
 * ViewModelProvider factory that builds a ViewModel by passing the stored Application to creator.
 * It serves only classes assignable from HomeViewModel; any other requested class is logged by
 * name and gets null back.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

public final class ApplicationViewModelFactory implements ViewModelProvider.Factory {
    public final Function1 creator;
    public final Application application;

    public ApplicationViewModelFactory(Function1 creator, Application application) {
        this.creator = creator;
        this.application = application;
    }

    @Override
    public final ViewModel create(final Class modelClass) {
        modelClass.getClass();

        if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            // cast checks the creator's result against the requested class, so a creator that
            // returns an unrelated type throws ClassCastException here rather than later at the
            // caller.
            ViewModel viewModel = (ViewModel) modelClass.cast(creator.invoke(application));
            if (viewModel != null) {
                return viewModel;
            }
            // A null from the creator is reported through failState before null is returned.
            AdAdapterSupplier.failState("Create ViewModel failed.");
            return null;
        } else {
            FullScreenLogMessage.log(StringHelper.concatThree(
                    "Unsupported ViewModel class ",
                    modelClass.getName(),
                    "."));
            return null;
        }
    }
}
