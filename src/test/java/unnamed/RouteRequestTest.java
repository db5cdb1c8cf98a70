/*
 * Fills a fresh RouteRegistry through a RouteInstaller, installs its routes as
 * AsterRuntime.instance, and checks RouteRequest.navigate. A known path starts its activity with
 * the request's extras and flags. An unknown path returns false and starts nothing. A null runtime
 * makes navigate throw an IllegalStateException that names Aster.initialize(). Because each test
 * replaces that shared static, the field keeps the process's own runtime and tearDown puts it back
 * for later tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A route path registered by a module opens its activity with the request's extras and flags. */
@RunWith(RobolectricTestRunner.class)
public class RouteRequestTest {

    /**
     * Empty on purpose: the test only reads the component of the intent that is started, so the
     * activity never needs to run.
     */
    public static class TargetActivity extends Activity {
    }

    /** The application's own runtime (Aster.initialize runs once per process), put back after each test. */
    private final AsterRuntime programRuntime = AsterRuntime.instance;

    @After
    public void tearDown() {
        // Runs even when a test fails, so a test's replaced or nulled runtime never leaks into the
        // next test.
        AsterRuntime.instance = programRuntime;
    }

    private static void install(RouteInstaller module) {
        RouteRegistry registry = new RouteRegistry();
        module.install(registry);
        // The runtime is built from registry.routes only after the module has installed into the
        // registry, so it sees every route registered there.
        AsterRuntime.instance = new AsterRuntime(RuntimeEnvironment.getApplication(), registry.routes, null);
    }

    @Test
    public void registeredRouteOpensItsActivity() {
        install(registry -> ((RouteRegistry) registry).registerActivity("/app/main", TargetActivity.class));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        RouteRequest request = new RouteRequest("/app/main", true);
        ((Bundle) request.extras).putString("home_tab_name", "MINE");
        // The flag is ORed in so any flags the request already holds are kept, and the check below
        // masks only this bit.
        request.flags |= Intent.FLAG_ACTIVITY_CLEAR_TOP;

        assertTrue(request.navigate(from));

        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("MINE", started.getStringExtra("home_tab_name"));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void unknownPathOpensNothingAndNavigationBeforeInitializeFails() {
        install(registry -> { });
        Application app = RuntimeEnvironment.getApplication();
        // Navigating from the Application with an empty registry must return false rather than
        // throw, and must leave no started intent behind.
        assertFalse(new RouteRequest("/life/search", true).navigate(app));
        assertNull(shadowOf(app).getNextStartedActivity());

        AsterRuntime.instance = null;
        try {
            new RouteRequest("/app/main", true).navigate(app);
            // An AssertionError is not an IllegalStateException, so the catch below lets it
            // through whenever navigate returns normally.
            throw new AssertionError("navigate before Aster.initialize() must fail");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("Aster.initialize()"));
        }
    }
}
