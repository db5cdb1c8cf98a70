package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 4: the home tab as the program opens it after the splash. Its sync writes the backend's
 * banners into Room and the header shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @Rule
    public final ConsentedStart start = new ConsentedStart();

    @Test
    public void homeShowsTheBackendsBanners() throws Exception {
        HomeFragment home = ConsentedStart.fragment(start.openMain(), HomeFragment.class);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 150 && titles.isEmpty(); i++) {
            ConsentedStart.settle();
            List<?> header = home.feedAdapter.getCurrentList();
            if (!header.isEmpty()) {
                for (Object banner : ((HomeHeaderState) header.get(0)).banners) {
                    titles.add(((HomeBanner) banner).title);
                }
            }
        }
        assertEquals(List.of("春季健康讲座", "太极入门课程"), titles);
        assertTrue(home.binding.blockingError.getVisibility() != android.view.View.VISIBLE);
    }
}
