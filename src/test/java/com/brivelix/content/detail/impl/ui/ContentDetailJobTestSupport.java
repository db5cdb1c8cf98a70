package com.brivelix.content.detail.impl.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.brivelix.content.detail.impl.ui.video.VideoFullscreenPlayActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.wh.yuyabo.BackendRule;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import unnamed.AsterManager;
import unnamed.OpsRouteRequest;
import unnamed.OpsRouter;

/** What the content job tests share: a page opened as the home feed opens it, waiting on the main looper, the backend's answers. */
public final class ContentDetailJobTestSupport {
    private ContentDetailJobTestSupport() {
    }

    /** Routes the request through the program's ops router and gives the intent of the page it starts. */
    public static Intent openThroughOpsRouter(OpsRouteRequest request) {
        Application app = RuntimeEnvironment.getApplication();
        OpsRouter router = (OpsRouter) AsterManager.typeImage.getCapability(OpsRouter.class);
        assertTrue(OpsRouter.route(router, app, request));
        return shadowOf(app).getNextStartedActivity();
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        await(condition, 100);
        assertTrue(condition.getAsBoolean());
    }

    public static void await(BooleanSupplier condition, int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The user drags the seek bar to the position (ms): touch, move, release. */
    public static void drag(SeekBar bar, int positionMs) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(positionMs);
        listener.onStopTrackingTouch(bar);
    }

    /**
     * The page's fullscreen button opens the fullscreen player on the title; the user seeks there to the position
     * (ms) and goes back, and the page gets the player's result.
     */
    public static void seekInFullscreen(Activity page, View fullscreen, String title, int positionMs) {
        fullscreen.performClick();
        Intent request = shadowOf(page).getNextStartedActivityForResult().intent;
        VideoFullscreenPlayActivity full = Robolectric.buildActivity(VideoFullscreenPlayActivity.class, request).setup().get();
        assertEquals(title, full.binding.title.getText().toString());
        SeekBar bar = full.binding.progress;
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, positionMs, true);
        full.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(full.isFinishing());
        shadowOf(page).receiveResult(request, Activity.RESULT_OK, shadowOf(full).getResultIntent());
    }

    /** The data of the backend's answer to a GET of the path. */
    public static JsonElement backendData(BackendRule backend, String path) {
        try (InputStream in = new URL(backend.server().baseUrl() + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("data");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
