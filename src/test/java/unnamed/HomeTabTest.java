package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivelix.auth.impl.ui.activity.AuthSmsLoginActivity;
import com.brivelix.content.detail.impl.ui.article.ArticleDetailActivity;
import com.brivelix.kit.view.refresh.KitRefreshLoadLayout;
import com.brivelix.yuehome.database.AppDataBase;
import com.wh.yuyabo.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 4: the home tab as the program opens it after the splash. Its sync writes the backend's
 * banners and operation config into Room and the header shows the banners and shortcut icons, a
 * banner opening its content; the feed (the home's one tab, its products) shows
 * the guest list or, for a signed-in user, the backend's product pages; a tap on a product goes on
 * as the user's state allows; a pull on the page refreshes the feed.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    @Rule
    public final ConsentedStart start = new ConsentedStart();

    /** The backend's first product page (pages of 10); its last product comes on the second. */
    private static final List<String> FIRST_PAGE =
            List.of("血压计", "体脂秤", "血糖仪", "额温枪", "制氧机", "按摩椅", "足浴盆", "助行器", "老花镜", "电动牙刷");

    @Test
    public void homeShowsTheBackendsBannersWhichOpenTheirContentAndAGuestsProductTapAsksForALogin() throws Exception {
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
        for (int i = 0; i < 10; i++) {
            ConsentedStart.settle();
        }
        // The same sync keeps the operation config: its shortcut icons (king-kong) show under the
        // banners, its feature floors (no view shows them) stay in Room.
        RecyclerView shortcuts = ((RecyclerView) home.binding.headerList).getChildAt(0).findViewById(R.id.home_king_kong_list);
        List<String> shortcutTitles = new ArrayList<>();
        for (int i = 0; i < shortcuts.getChildCount(); i++) {
            shortcutTitles.add(((TextView) shortcuts.getChildAt(i).findViewById(R.id.home_king_kong_title)).getText().toString());
        }
        assertEquals(List.of("健康文章", "养生视频", "签到领金币", "生活服务"), shortcutTitles);
        List<String> floorTitles = new ArrayList<>();
        try (Cursor floors = AppDataBase.instance.getOpenHelper().getReadableDatabase().query("SELECT title FROM home_feature_floor ORDER BY sort_index")) {
            while (floors.moveToNext()) {
                floorTitles.add(floors.getString(0));
            }
        }
        assertEquals(List.of("春季养生", "广场舞教学"), floorTitles);
        // The first banner (jump type 2, an article, target 101) opens its content page.
        clickable(((RecyclerView) home.binding.headerList).getChildAt(0).findViewById(R.id.home_banner_list)).performClick();
        for (int i = 0; i < 20; i++) {
            ConsentedStart.settle();
        }
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(101L, opened.getLongExtra("article_id", 0L));

        TabFeedFragment feed = awaitFeed(home, List.of("电子血压计", "智能体脂秤", "颈部按摩仪", "家用血糖仪"));
        tapFirst(feed);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AuthSmsLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aSignedInUsersFeedPagesTheBackendsProductsAndAPullRefreshesIt() throws Exception {
        HomeFragment home = ConsentedStart.fragment(start.openMain("home-user"), HomeFragment.class);
        TabFeedFragment feed = awaitFeed(home, FIRST_PAGE);

        tapFirst(feed);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.home_product_bind_store_required),
                ShadowToast.getTextOfLatestToast());

        KitRefreshLoadLayout layout = (KitRefreshLoadLayout) home.binding.refreshLayout;
        long down = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 140; y <= 700; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 800, MotionEvent.ACTION_UP, 100, 700, 0));
        assertEquals(RefreshState.Refreshing, layout.state);
        // The pull reloads the feed from its start: the feed tracks it as an initial load until the reload is done.
        assertTrue(feed.initialLoad);
        for (int i = 0; i < 50 && (layout.state != RefreshState.Idle || feed.initialLoad); i++) {
            ConsentedStart.settle();
        }
        assertEquals(RefreshState.Idle, layout.state);
        assertFalse(feed.initialLoad);
        assertEquals(FIRST_PAGE, titles(feed));

        // Scrolling to the end of the first page loads the next.
        RecyclerView list = (RecyclerView) feed.binding.recyclerView;
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        List<String> all = new ArrayList<>(FIRST_PAGE);
        all.add("护膝");
        awaitFeed(home, all);
    }

    private static TabFeedFragment awaitFeed(HomeFragment home, List<String> expected) throws InterruptedException {
        TabFeedFragment feed = null;
        for (int i = 0; i < 150 && (feed == null || !titles(feed).equals(expected)); i++) {
            ConsentedStart.settle();
            feed = home.tabStates.isEmpty() ? null : (TabFeedFragment) home.tabStates.values().iterator().next();
        }
        assertEquals(expected, titles(feed));
        return feed;
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> titles(TabFeedFragment feed) {
        List<String> titles = new ArrayList<>();
        for (Object item : feed.adapter.snapshot().getItems()) {
            titles.add(((HomeItem) item).title);
        }
        return titles;
    }

    private static void tapFirst(TabFeedFragment feed) throws InterruptedException {
        RecyclerView list = (RecyclerView) feed.binding.recyclerView;
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        for (int i = 0; i < 20; i++) {
            ConsentedStart.settle();
        }
    }
}
