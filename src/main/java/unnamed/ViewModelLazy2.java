package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

/** A fragment with a view model of type VM whose UI components are bound through its binder. */
public abstract class ViewModelLazy2<VM extends ViewModel> extends Fragment {
    public abstract UiComponentBinder getBinder();
}
