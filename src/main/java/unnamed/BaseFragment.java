package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A fragment driven by one view model.
 */
public abstract class BaseFragment<VM> extends Fragment {
    public abstract VM getViewModel();
}
