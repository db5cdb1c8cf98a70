/*
 * Abstract ViewModelLazy2 base whose getBinder returns a UiComponentBinder created on first call
 * by DispatchFunction3(this, 13) and reused afterwards.
 */
package unnamed;


import androidx.lifecycle.ViewModel;

import kotlin.LazyThreadSafetyMode;
abstract public class ViewModelLazyHolder<VM extends ViewModel> extends ViewModelLazy2<VM> {

    public final LazyValue binderLazy;

    public ViewModelLazyHolder() {
        super();

        final DispatchFunction3 initializer = new DispatchFunction3(this, 13);
        // LazyThreadSafetyMode.NONE takes no lock, so the first access should come from a single
        // thread.
        this.binderLazy = DurationUtils.lazy(LazyThreadSafetyMode.NONE, initializer);
    }

    @Override
    public final UiComponentBinder getBinder() {
        return (UiComponentBinder) this.binderLazy.getValue();
    }
}
