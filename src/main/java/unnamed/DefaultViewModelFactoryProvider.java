/*
 * Supplier that returns the course detail activity's default ViewModel factory, reading it from
 * the activity each time it is invoked rather than once at construction.
 */
package unnamed;

import com.brivelix.content.detail.impl.ui.course.CourseDetailActivity;

import kotlin.jvm.functions.Function0;

public final class DefaultViewModelFactoryProvider implements Function0 {
    public final CourseDetailActivity activity;

    public DefaultViewModelFactoryProvider(CourseDetailActivity courseDetailActivity) {
        this.activity = courseDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
