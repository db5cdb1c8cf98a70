package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/** The video screen's default view model factory, for its lazy view model. */
public final class VideoPlayViewModelFactory implements Function0 {
    public final ComponentActivity activity;

    public VideoPlayViewModelFactory(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
