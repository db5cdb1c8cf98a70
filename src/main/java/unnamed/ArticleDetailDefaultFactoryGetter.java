package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/** The article screen's default view model factory, for its lazy view model. */
public final class ArticleDetailDefaultFactoryGetter implements Function0 {
    public final ComponentActivity activity;

    public ArticleDetailDefaultFactoryGetter(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
