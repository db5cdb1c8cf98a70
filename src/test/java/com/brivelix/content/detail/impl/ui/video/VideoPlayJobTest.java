package com.brivelix.content.detail.impl.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.google.gson.JsonParser;
import com.wh.yuyabo.stub.backend.BackendServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.ApiServiceFactory;
import unnamed.AsterManager;
import unnamed.NetworkConfig;
import unnamed.OpsRouteRequest;
import unnamed.OpsRouter;
import unnamed.VideoPlayUiState;

/**
 * Job 8: a video opened as the home feed opens it (the ops router, jump type 3) goes to the player
 * in the pager; leaving the page uploads the position reached (video-his/progress), so the video
 * opens again with that position. A video the backend lacks shows the page's error.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = BackendServer.start(0);
        ApiServiceFactory.install(new NetworkConfig(backend.baseUrl()));
    }

    @After
    public void stop() {
        ApiServiceFactory.factory.set(null);
        backend.stop();
    }

    @Test
    public void videoGoesToThePlayerAndItsPositionIsKeptForTheNextVisit() throws Exception {
        ActivityController<VideoPlayActivity> first = open("301");
        VideoPlayActivity page = first.get();
        assertEquals("八段锦完整版", page.binding.title.getText().toString());
        await(() -> page.playerController.mediaUrl.endsWith("/media/v301-720.mp4"));
        // The video SDK refuses its licence here, so the position comes from the user's drag.
        SeekBar bar = page.binding.progress;
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(65_500);
        drag.onStopTrackingTouch(bar);
        await(() -> page.playState.playbackPositionMs == 65_500);
        first.pause();
        await(() -> savedSeconds(301) == 65);

        VideoPlayActivity again = open("301").get();
        assertEquals(65_000, state(again).currentVideo().progressMs);
    }

    @Test
    public void aVideoTheBackendLacksShowsTheError() throws Exception {
        VideoPlayActivity page = open("999").get();
        await(() -> state(page).errorMessage != null);
        assertEquals(View.VISIBLE, page.binding.errorView.getVisibility());
        assertEquals(state(page).errorMessage, page.binding.errorView.getText().toString());
    }

    private ActivityController<VideoPlayActivity> open(String id) throws InterruptedException {
        OpsRouter router = (OpsRouter) AsterManager.typeImage.getCapability(OpsRouter.class);
        assertTrue(OpsRouter.route(router, app, new OpsRouteRequest(null, 3, id, null, null, 121)));
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        await(() -> !state(controller.get()).loading);
        return controller;
    }

    private static VideoPlayUiState state(VideoPlayActivity page) {
        return (VideoPlayUiState) page.getViewModel().uiState.getValue();
    }

    /** The video's position as the backend keeps it (seconds; -1 when none). */
    private long savedSeconds(long videoId) {
        try (InputStream in = new URL(backend.baseUrl() + "app-api/qilin/promotion/video/get?id=" + videoId).openStream()) {
            com.google.gson.JsonObject video = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data");
            return video.has("progress") ? video.get("progress").getAsLong() : -1;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
