package com.brivelix.content.detail.impl.ui.course;

import static com.brivelix.content.detail.impl.ui.ContentDetailJobTestSupport.await;
import static com.brivelix.content.detail.impl.ui.ContentDetailJobTestSupport.backendData;
import static com.brivelix.content.detail.impl.ui.ContentDetailJobTestSupport.drag;
import static com.brivelix.content.detail.impl.ui.ContentDetailJobTestSupport.openThroughOpsRouter;
import static com.brivelix.content.detail.impl.ui.ContentDetailJobTestSupport.seekInFullscreen;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;


import com.wh.yuyabo.BackendRule;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.CourseUiState;
import unnamed.OpsRouteRequest;

/**
 * Job 7: a course opened as the home feed opens it (the ops router, jump type 1) shows its details
 * and lessons from the backend stand-in; a tapped lesson goes to the player, and leaving the page
 * saves the position reached in it, so the course opens again with that position; the fullscreen
 * page hands back the position it reached. A course the backend lacks shows the page's error.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailJobTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void lessonOpensInThePlayerAndItsPositionIsKeptForTheNextVisit() throws Exception {
        ActivityController<CourseDetailActivity> first = open();
        CourseDetailActivity page = first.get();
        assertEquals("太极拳入门", page.binding.titleText.getText().toString());
        assertEquals(2, page.episodeAdapter.getItemCount());

        page.binding.episodeList.scrollToPosition(1);
        await(() -> page.binding.episodeList.findViewHolderForAdapterPosition(1) != null);
        page.binding.episodeList.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(() -> page.playerController.mediaUrl.endsWith("/media/c201-2.mp4"));
        // The video SDK refuses its licence here, so the position comes from the user's drag.
        drag(page.binding.progressBar, 65_500);
        await(() -> page.uiState.positionMs == 65_500);
        first.pause();
        await(() -> savedSeconds(3012) == 65);

        CourseUiState again = (CourseUiState) open().get().getViewModel().state.getValue();
        assertEquals(65_000, ((unnamed.FetchRequest) again.lessons.get(1)).progressMs);
    }

    @Test
    public void fullscreenHandsBackThePositionItReached() throws Exception {
        ActivityController<CourseDetailActivity> controller = open();
        CourseDetailActivity page = controller.get();
        seekInFullscreen(page, page.binding.fullscreen, "第一课 起势", 90_500);
        await(() -> ((CourseUiState) page.getViewModel().state.getValue()).positionMs == 90_500);
        controller.pause();
        await(() -> savedSeconds(3011) == 90);
    }

    @Test
    public void aCourseTheBackendLacksShowsTheError() throws Exception {
        Intent intent = openThroughOpsRouter(new OpsRouteRequest(null, 1, "999", null, null, 121));
        CourseDetailActivity page = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        await(() -> page.uiState.errorMessage != null);
        assertEquals(View.VISIBLE, page.binding.error.getVisibility());
        assertEquals(page.uiState.errorMessage, page.binding.error.getText().toString());
        assertEquals(View.GONE, page.binding.playerContainer.getVisibility());
    }

    private ActivityController<CourseDetailActivity> open() throws InterruptedException {
        Intent intent = openThroughOpsRouter(new OpsRouteRequest(null, 1, "201", null, null, 121));
        ActivityController<CourseDetailActivity> controller = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup();
        await(() -> !controller.get().uiState.lessons.isEmpty());
        return controller;
    }

    /** The lesson's position as the backend keeps it (seconds; -1 when none). */
    private long savedSeconds(long lessonId) {
        JsonObject course = backendData(backend, "app-api/qilin/promotion/course/get?id=201").getAsJsonObject();
        for (JsonElement lesson : course.getAsJsonArray("courseVideos")) {
            JsonObject item = lesson.getAsJsonObject();
            if (item.get("id").getAsLong() == lessonId && item.has("progress")) {
                return item.get("progress").getAsLong();
            }
        }
        return -1;
    }
}
