/*
 * Opens the video page through the ops router as the home feed does, lets the player fail to
 * start, and moves the position by hand to check what the backend keeps. Every open waits until
 * the page's state stops loading. savedSeconds polls the backend's stored progress, so positions
 * set in milliseconds are compared as whole seconds: 65,500 ms is kept as 65 s and comes back as
 * 65,000 ms.
 */
package com.brivelix.content.detail.impl.ui.video;

import static com.brivelix.content.detail.impl.ui.ContentDetailJobTestSupport.await;
import static com.brivelix.content.detail.impl.ui.ContentDetailJobTestSupport.backendData;
import static com.brivelix.content.detail.impl.ui.ContentDetailJobTestSupport.drag;
import static com.brivelix.content.detail.impl.ui.ContentDetailJobTestSupport.openThroughOpsRouter;
import static com.brivelix.content.detail.impl.ui.ContentDetailJobTestSupport.seekInFullscreen;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.wh.yuyabo.R;
import com.wh.yuyabo.BackendRule;

import java.util.Collections;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import unnamed.OpsRouteRequest;
import unnamed.VideoPlayUiState;

/**
 * Job 8: videos opened as the home feed opens them (the ops router, jump type 3, the feed's video
 * ids) go to the player page by page; leaving a video uploads the position reached in it
 * (video-his/progress), so it opens again with that position; a collection opens at its first
 * video. A video the backend lacks shows the page's error.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void feedVideosGoToThePlayerAndTheLeftPositionIsKeptForTheNextVisit() throws Exception {
        VideoPlayActivity page = open("301", Collections.singletonMap("video_feed_ids", "301,302")).get();
        assertEquals("八段锦完整版", page.binding.title.getText().toString());
        // Before any drag, the player must have been given the first feed video's media.
        await(() -> page.playerController.mediaUrl.endsWith("/media/v301-720.mp4"));
        // The video SDK refuses its licence here: the page says the video failed, and the position comes from the
        // user's drag.
        assertEquals("视频加载失败", ShadowToast.getTextOfLatestToast());
        drag(page.binding.progress, 65_500);
        // The drag alone sets the position, and this wait confirms that the play state has taken
        // it before the video is left.
        await(() -> page.playState.playbackPositionMs == 65_500);

        // Swiping to the second page (302 in the feed list) leaves video 301; the wait below
        // expects the backend to show 301's 65 s after that.
        page.binding.pager.setCurrentItem(1);
        await(() -> page.playerController.mediaUrl.endsWith("/media/v302-720.mp4"));
        assertEquals("广场舞教学", page.binding.title.getText().toString());
        await(() -> savedSeconds(301) == 65);

        VideoPlayActivity again = open("301", Collections.emptyMap()).get();
        // Reopened without the feed list, the video starts from the kept position: 65 s back in
        // milliseconds, with the half second dropped.
        assertEquals(65_000, state(again).currentVideo().progressMs);
    }

    @Test
    public void fullscreenHandsBackThePositionItReached() throws Exception {
        VideoPlayActivity page = open("301", Collections.emptyMap()).get();
        await(() -> page.playerController.mediaUrl.endsWith("/media/v301-720.mp4"));
        seekInFullscreen(page, page.binding.fullscreen, "八段锦完整版", 90_500);
        await(() -> page.playState.playbackPositionMs == 90_500);
        // Here the backend gets 90 s without the test swiping away or pausing the page.
        await(() -> savedSeconds(301) == 90);
    }

    @Test
    public void aCollectionOpensAtItsFirstVideo() throws Exception {
        // Jump type 4 opens collection 601; the state marks it as a collection of two videos, and
        // playback starts on 301's media.
        VideoPlayActivity page = open(4, "601", Collections.emptyMap()).get();
        assertEquals("collection", state(page).entryMode);
        assertEquals(2, state(page).videos.size());
        assertEquals(View.VISIBLE, page.binding.collectionEntry.getVisibility());
        assertEquals(page.getString(R.string.content_detail_collection_entry_title, "养生操合集"),
                page.binding.collectionTitle.getText().toString());
        await(() -> page.playerController.mediaUrl.endsWith("/media/v301-720.mp4"));
    }

    @Test
    public void aVideoTheBackendLacksShowsTheError() throws Exception {
        VideoPlayActivity page = open("999", Collections.emptyMap()).get();
        await(() -> state(page).errorMessage != null);
        assertEquals(View.VISIBLE, page.binding.errorView.getVisibility());
        // The error view shows the state's message exactly as it is.
        assertEquals(state(page).errorMessage, page.binding.errorView.getText().toString());
    }

    private ActivityController<VideoPlayActivity> open(String id, Map<String, String> extras) throws InterruptedException {
        return open(3, id, extras);
    }

    private ActivityController<VideoPlayActivity> open(int jumpType, String id, Map<String, String> extras) throws InterruptedException {
        Intent intent = openThroughOpsRouter(new OpsRouteRequest(null, jumpType, id, null, extras, 57));
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup();
        // The single-argument await fails the test if loading has not ended within its 100 rounds.
        await(() -> !state(controller.get()).loading);
        return controller;
    }

    private static VideoPlayUiState state(VideoPlayActivity page) {
        // Reads the view model's current value on each call, so every poll sees the latest state.
        return (VideoPlayUiState) page.getViewModel().uiState.getValue();
    }

    /** The video's position as the backend keeps it (seconds; -1 when none). */
    private long savedSeconds(long videoId) {
        com.google.gson.JsonObject video = backendData(backend, "app-api/qilin/promotion/video/get?id=" + videoId).getAsJsonObject();
        // -1 never equals the expected seconds, so the waits keep polling until a progress value
        // appears.
        return video.has("progress") ? video.get("progress").getAsLong() : -1;
    }
}
