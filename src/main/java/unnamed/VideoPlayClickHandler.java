/*
 * Handles clicks from the video play screen's controls as a Function1 over the clicked View, with
 * the action code fixed at construction choosing the behaviour. Action 0 closes the screen; 1
 * pauses and shows the collection's episode list in a dialog; 2 switches between SUPER_HIGH and
 * STANDARD quality by updating the view model's uiState; 3 packs the playlist into a JSON request
 * and opens the fullscreen player; 4 and any other value toggle play and pause. Most branches read
 * the activity's playState snapshot and call playerController, which must be initialised first.
 * Every branch returns Unit.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivelix.content.detail.impl.ui.video.VideoFullscreenPlayActivity;
import com.brivelix.content.detail.impl.ui.video.VideoPlayActivity;
import com.google.gson.Gson;
import com.wh.yuyabo.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;

public final class VideoPlayClickHandler implements Function1 {
    /**
     * Chooses the branch in invoke; values above 3 all behave like 4.
     */
    public final int action;
    public final VideoPlayActivity activity;

    public VideoPlayClickHandler(VideoPlayActivity videoPlayActivity, int i) {
        this.action = i;
        this.activity = videoPlayActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.action;
        Unit unitValue = Unit.INSTANCE;
        VideoPlayActivity videoPlayActivity = this.activity;
        switch (i) {
            case 0:
                ((View) obj).getClass();
                int i2 = VideoPlayActivity.INITIAL_STATE;
                videoPlayActivity.finish();
                return unitValue;
            case 1:
                ((View) obj).getClass();
                int i3 = VideoPlayActivity.INITIAL_STATE;
                VideoPlayUiState videoPlayUiState = videoPlayActivity.playState;
                // Only acts in "collection" entry mode, with a non-empty video list, while the
                // activity is neither finishing nor destroyed; otherwise the click does nothing.
                if (ObjectUtils.areEqual(videoPlayUiState.entryMode, "collection")) {
                    List list = videoPlayUiState.videos;
                    if (!list.isEmpty() && !videoPlayActivity.isFinishing() && !videoPlayActivity.isDestroyed()) {
                        // Any previous dialog is dismissed before the field is replaced, so at
                        // most one primary dialog stays open.
                        AppCompatDialog appCompatDialog = videoPlayActivity.primaryDialog;
                        if (appCompatDialog != null) {
                            appCompatDialog.dismiss();
                        }
                        // Records whether playback was running when the list opened, and clears
                        // hasPendingAction.
                        videoPlayActivity.hasPendingState = videoPlayUiState.isPlaying;
                        videoPlayActivity.hasPendingAction = false;
                        // When playing, autoplay and the playing flag are switched off and the
                        // progress job is cancelled before the position from playState is reported
                        // and the player paused.
                        if (videoPlayActivity.hasPendingState) {
                            videoPlayActivity.autoPlayEnabled = false;
                            videoPlayActivity.playing = false;
                            videoPlayActivity.cancelProgressJob();
                            videoPlayActivity.getViewModel().reportProgress(videoPlayActivity.playState.currentVideo(), videoPlayActivity.playState.playbackPositionMs, videoPlayActivity.playState.collectionId);
                            VolcVideoPlayer volcVideoPlayer = videoPlayActivity.playerController;
                            if (volcVideoPlayer == null) {
                                // Raised when playerController has not been assigned yet.
                                ObjectUtils.throwUninitializedProperty("playerController");
                                throw null;
                            }
                            volcVideoPlayer.pause();
                        }
                        DetailDialog detailDialog = new DetailDialog(videoPlayActivity);
                        videoPlayActivity.primaryDialog = detailDialog;
                        AgreementDetailBinding binding = AgreementDetailBinding.inflate(videoPlayActivity.getLayoutInflater());
                        RecyclerView recyclerView = (RecyclerView) binding.list;
                        VideoPlayCallback videoPlayCallback = new VideoPlayCallback(videoPlayActivity, detailDialog);
                        OilStationAdapter oilStationAdapter = new OilStationAdapter(videoPlayCallback);
                        TextView textView = (TextView) binding.title;
                        String str = videoPlayUiState.collectionTitle;
                        // A missing collection title is shown as an empty string inside the
                        // formatted dialog title.
                        if (str == null) {
                            str = "";
                        }
                        textView.setText(videoPlayActivity.getString(R.string.content_detail_collection_dialog_title, str));
                        ((TextView) binding.count).setText(videoPlayActivity.getString(R.string.content_detail_collection_episode_count, Integer.valueOf(list.size())));
                        ViewClickUtils.setOnClick((ImageButton) binding.close, new CollectionCloseHandler(detailDialog, 1));
                        recyclerView.setLayoutManager(new LinearLayoutManager(videoPlayActivity));
                        recyclerView.setAdapter(oilStationAdapter);
                        // The adapter gets the full list and the current index so the playing
                        // episode is marked; notifyDataSetChanged redraws every row.
                        int i4 = videoPlayUiState.currentIndex;
                        oilStationAdapter.items = list;
                        oilStationAdapter.selectedIndex = i4;
                        oilStationAdapter.notifyDataSetChanged();
                        detailDialog.setContentView((FrameLayout) binding.root);
                        // The show listener gets the binding and the state snapshot; the dismiss
                        // listener gets the binding, the activity and the dialog.
                        detailDialog.setOnShowListener(new BottomSheetShowListener(detailDialog, binding, videoPlayUiState));
                        detailDialog.setOnDismissListener(new DialogDismissHandler(7, binding, videoPlayActivity, detailDialog));
                        detailDialog.show();
                    }
                }
                return unitValue;
            case 2:
                ((View) obj).getClass();
                int i5 = VideoPlayActivity.INITIAL_STATE;
                VideoPlayUiState videoPlayUiState2 = videoPlayActivity.playState;
                // Quality can only change when there is no error and the current video has both a
                // 480p and a 720p URL.
                if (videoPlayUiState2.errorMessage == null) {
                    VideoItemUiModel currentItem = videoPlayUiState2.currentVideo();
                    if (currentItem != null && !StringUtils.isBlank(currentItem.videoUrl480p) && !StringUtils.isBlank(currentItem.videoUrl720p)) {
                        VolcVideoPlayer volcVideoPlayer2 = videoPlayActivity.playerController;
                        if (volcVideoPlayer2 == null) {
                            ObjectUtils.throwUninitializedProperty("playerController");
                            throw null;
                        }
                        Long valueOf = Long.valueOf(volcVideoPlayer2.getCurrentPosition());
                        // A player position of 0 or less counts as unknown, so the stored position
                        // is used instead: a player reporting 0 with 42000 in state gives 42000.
                        if (valueOf.longValue() <= 0) {
                            valueOf = null;
                        }
                        long longValue = valueOf != null ? valueOf.longValue() : videoPlayUiState2.playbackPositionMs;
                        // Autoplay after the switch follows whether the video was playing before
                        // it.
                        videoPlayActivity.autoPlayEnabled = videoPlayUiState2.isPlaying;
                        VideoCollectionViewModel viewModel = videoPlayActivity.getViewModel();
                        MutableStateFlow mutableStateFlow = viewModel.uiState;
                        VideoPlayUiState videoPlayUiState3 = (VideoPlayUiState) mutableStateFlow.getValue();
                        VideoItemUiModel currentItem2 = videoPlayUiState3.currentVideo();
                        // The same URL check runs again on the view model's own state, which may
                        // differ from the activity's playState snapshot.
                        if (currentItem2 != null && !StringUtils.isBlank(currentItem2.videoUrl480p) && !StringUtils.isBlank(currentItem2.videoUrl720p)) {
                            // Switch between the two qualities, keeping the playback position.
                            QualityLevel qualityLevel = videoPlayUiState3.selectedQuality;
                            // SUPER_HIGH switches to STANDARD; any other selected quality,
                            // STANDARD included, switches to SUPER_HIGH.
                            QualityLevel qualityLevel2 = QualityLevel.SUPER_HIGH;
                            if (qualityLevel == qualityLevel2) {
                                qualityLevel2 = QualityLevel.STANDARD;
                            }
                            // compareAndSet only succeeds if no other writer replaced the state
                            // since it was read, so the copy is rebuilt and retried rather than
                            // overwriting a newer value. Besides quality, the copy sets the flag
                            // after isPlaying to true and clamps the position into 0..durationMs,
                            // so 130000 with a duration of 120000 is stored as 120000.
                            while (true) {
                                Object value = mutableStateFlow.getValue();
                                VideoPlayUiState videoPlayUiState4 = (VideoPlayUiState) value;
                                VideoPlayUiState videoPlayUiState5 = (VideoPlayUiState) value;
                                if (mutableStateFlow.compareAndSet(value, videoPlayUiState4.copy(videoPlayUiState4.entryMode, videoPlayUiState4.collectionId, videoPlayUiState4.collectionTitle, videoPlayUiState4.currentVideoId, videoPlayUiState4.currentIndex, videoPlayUiState4.videos, videoPlayUiState4.loading, videoPlayUiState4.errorMessage, videoPlayUiState4.isPlaying, true, qualityLevel2, CoroutineUtils.clamp(longValue, 0L, videoPlayUiState5.durationMs), videoPlayUiState4.durationMs, videoPlayUiState4.interactionLoading, videoPlayUiState4.quickCommentsLoading, videoPlayUiState4.liveCommentsEnabled, videoPlayUiState4.liveComments))) {
                                    break;
                                }
                            }
                        }
                        // Runs whenever the first URL check passed, even if the view model's own
                        // check skipped the update.
                        videoPlayActivity.refreshControls(true);
                    }
                }
                return unitValue;
            case 3:
                ((View) obj).getClass();
                int i6 = VideoPlayActivity.INITIAL_STATE;
                VideoPlayUiState videoPlayUiState6 = videoPlayActivity.playState;
                VideoItemUiModel currentItem3 = videoPlayUiState6.currentVideo();
                // Fullscreen needs a current video, an entry mode other than "video_article", no
                // error, and a non-blank URL for the selected quality.
                if (currentItem3 != null && !ObjectUtils.areEqual(videoPlayUiState6.entryMode, "video_article") && videoPlayUiState6.errorMessage == null) {
                    QualityLevel qualityLevel3 = videoPlayUiState6.selectedQuality;
                    if (!StringUtils.isBlank(currentItem3.pickVideoUrl(qualityLevel3))) {
                        VolcVideoPlayer volcVideoPlayer3 = videoPlayActivity.playerController;
                        if (volcVideoPlayer3 == null) {
                            ObjectUtils.throwUninitializedProperty("playerController");
                            throw null;
                        }
                        Long valueOf2 = Long.valueOf(volcVideoPlayer3.getCurrentPosition());
                        if (valueOf2.longValue() <= 0) {
                            valueOf2 = null;
                        }
                        long longValue2 = valueOf2 != null ? valueOf2.longValue() : videoPlayUiState6.playbackPositionMs;
                        long j = currentItem3.videoId;
                        QualityLevel qualityLevel4 = videoPlayUiState6.selectedQuality;
                        List list2 = videoPlayUiState6.videos;
                        // Each video becomes a VideoFullscreenItem. The current one carries the
                        // live player position and the live comments; the others keep their saved
                        // progressMs and an empty comment list. A missing collection id or title
                        // falls back to the screen's own.
                        ArrayList arrayList = new ArrayList();
                        for (Object obj2 : list2) {
                            arrayList.add(obj2);
                        }
                        // The size only presizes the result list.
                        int size = CollectionsKt.collectionSizeOrDefault(arrayList, 10);
                        ArrayList arrayList2 = new ArrayList(size);
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            VideoItemUiModel videoItemUiModel = (VideoItemUiModel) it.next();
                            long j2 = videoItemUiModel.videoId;
                            String str2 = videoItemUiModel.title;
                            String str3 = videoItemUiModel.videoUrl480p;
                            String str4 = videoItemUiModel.videoUrl720p;
                            Long collectionId = videoItemUiModel.collectionId;
                            if (collectionId == null) {
                                collectionId = videoPlayUiState6.collectionId;
                            }
                            String collectionTitle = videoItemUiModel.collectionTitle;
                            if (collectionTitle == null) {
                                collectionTitle = videoPlayUiState6.collectionTitle;
                            }
                            arrayList2.add(new VideoFullscreenItem(j2, str2, str3, str4, j2 == currentItem3.videoId ? longValue2 : videoItemUiModel.progressMs, videoItemUiModel.durationMs, collectionId, collectionTitle, videoItemUiModel.position, videoItemUiModel.liked, videoItemUiModel.favorited, videoItemUiModel.likeCount, videoItemUiModel.favoriteCount, videoItemUiModel.commentCount, j2 == currentItem3.videoId ? (List) videoPlayUiState6.liveComments : KotlinEmptyList.b));
                        }
                        VideoFullscreenRequest videoFullscreenRequest = new VideoFullscreenRequest(j, longValue2, qualityLevel4, arrayList2, null, 16);
                        // Local playback is stopped before leaving: resume and autoplay are
                        // switched off, the progress job is cancelled and the player paused, then
                        // the position stored in playState, not the live one used for the request,
                        // is reported.
                        videoPlayActivity.shouldResumePlayback = false;
                        videoPlayActivity.autoPlayEnabled = false;
                        videoPlayActivity.playing = false;
                        videoPlayActivity.cancelProgressJob();
                        VolcVideoPlayer volcVideoPlayer4 = videoPlayActivity.playerController;
                        if (volcVideoPlayer4 == null) {
                            ObjectUtils.throwUninitializedProperty("playerController");
                            throw null;
                        }
                        volcVideoPlayer4.pause();
                        videoPlayActivity.getViewModel().reportProgress(videoPlayActivity.playState.currentVideo(), videoPlayActivity.playState.playbackPositionMs, videoPlayActivity.playState.collectionId);
                        ActivityResultLauncher activityResultLauncher = videoPlayActivity.settingsLauncher;
                        Intent intent = new Intent(videoPlayActivity, (Class<?>) VideoFullscreenPlayActivity.class);
                        // The request travels as JSON text under this extra key, so the fullscreen
                        // activity must parse the same shape.
                        intent.putExtra("content_detail_extra_fullscreen_request", new Gson().toJson(videoFullscreenRequest));
                        // Launched through settingsLauncher, so whatever the fullscreen screen
                        // returns reaches that launcher's callback in the activity.
                        activityResultLauncher.launch(intent);
                    }
                }
                return unitValue;
            // Action 4 and every unmatched code toggle playback in the same way.
            case 4:
                ((View) obj).getClass();
                int i7 = VideoPlayActivity.INITIAL_STATE;
                videoPlayActivity.togglePlayPause();
                return unitValue;
            default:
                ((View) obj).getClass();
                int i8 = VideoPlayActivity.INITIAL_STATE;
                videoPlayActivity.togglePlayPause();
                return unitValue;
        }
    }
}
