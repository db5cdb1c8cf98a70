/*
 * Checks under Robolectric that the main screen's binding, inflated with a bare activity's
 * LayoutInflater, fills every view field it exposes, and that its root is the same view as its
 * content root.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's binding inflates activity_main and finds the pager, the tabs and the earn entry. */
@RunWith(RobolectricTestRunner.class)
public class ActivityMainBindingTest {

    @Test
    public void inflatesMainLayoutWithItsViews() {
        // A plain Activity is enough here because inflate only takes a LayoutInflater, not the
        // activity the screen later runs in.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityMainBinding binding = ActivityMainBinding.inflate(activity.getLayoutInflater());

        // getRoot() must return the root field itself, and contentRoot must be that same object,
        // so the layout's top view is also the content root.
        assertSame(binding.root, binding.getRoot());
        assertSame(binding.root, binding.contentRoot);
        assertNotNull(binding.mainViewPager);
        assertNotNull(binding.mainBottomTabs);
        assertNotNull(binding.mainTabHome);
        assertNotNull(binding.mainTabLife);
        assertNotNull(binding.mainTabEarn);
        assertNotNull(binding.mainTabEarnIcon);
        assertNotNull(binding.mainTabStore);
        assertNotNull(binding.mainTabMine);
        assertNotNull(binding.mainEarnFloatingEntry);
    }
}
