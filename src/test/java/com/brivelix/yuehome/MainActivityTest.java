package com.brivelix.yuehome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.wh.yuyabo.BackendRule;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.MainTab2;

/**
 * Job 3 of the shell: a ydj://main/tab deep link that reaches the main screen goes through the ops
 * router to the main route with the tab's name, that intent opens the named tab, and back returns
 * to the home tab first.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The pages behind the tabs load from the backend stand-in, as the network init stage installs it. */


    @Test
    public void deepLinkOpensTheNamedTabAndBackReturnsHome() throws Exception {
        Intent routed = routedTabLink("LIFE");
        assertEquals(MainActivity.class.getName(), routed.getComponent().getClassName());
        assertEquals("LIFE", routed.getStringExtra("home_tab_name"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, routed).setup().get();
        assertEquals(MainTab2.LIFE.getIndex(), main.binding.mainViewPager.getCurrentItem());
        assertTrue(main.binding.mainTabLife.isSelected());

        main.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(MainTab2.HOME.getIndex(), main.binding.mainViewPager.getCurrentItem());
        assertTrue(main.binding.mainTabHome.isSelected());
    }

    @Test
    public void signedOutUserSeesNoEarnTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(android.view.View.GONE, main.binding.mainTabEarn.getVisibility());
    }

    @Test
    public void rotationAfterAHomeSubTabLinkKeepsTheTabTheUserPicked() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, routedTabLink(Uri.encode("热门"))).setup();
        assertEquals(MainTab2.HOME.getIndex(), controller.get().binding.mainViewPager.getCurrentItem());

        controller.get().binding.mainTabLife.performClick();
        MainActivity rotated = controller.recreate().get();
        assertEquals(MainTab2.LIFE.getIndex(), rotated.binding.mainViewPager.getCurrentItem());
        assertTrue(rotated.binding.mainTabLife.isSelected());
    }

    @Test
    public void anUpdateFoundWhileAwayShowsWhenTheUserReturns() throws Exception {
        backend.server().publishVersion(11, "1.0.8", new byte[1]);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The check starts on the return to the screen; the user leaves again before it answers.
        controller.pause().resume().pause();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("common_app_update_dialog"));
    }

    /** Opens the tab deep link and returns the intent the program routes it to. */
    private static Intent routedTabLink(String tab) {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setData(Uri.parse("ydj://main/tab?tab=" + tab));
        MainActivity first = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        Intent routed = null;
        for (int i = 0; i < 50 && routed == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            routed = shadowOf(first).getNextStartedActivity();
        }
        assertNotNull(routed);
        return routed;
    }
}
