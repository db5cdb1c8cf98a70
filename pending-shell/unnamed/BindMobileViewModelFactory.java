package unnamed;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Creates the bind-mobile page's view model for the login session id the page was opened with. */
public final class BindMobileViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final String sessionId;

    public BindMobileViewModelFactory(Application application, String sessionId) {
        this.application = application;
        this.sessionId = sessionId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new BindMobileViewModel(application, sessionId);
    }
}
