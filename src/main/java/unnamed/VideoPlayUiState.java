package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable screen state. equals and hashCode cover every field, so any change, even to the
 * playback position, yields an unequal state.
 */
public final class VideoPlayUiState {
    public final String entryMode;
    public final Long collectionId;
    public final String collectionTitle;
    public final Long currentVideoId;
    public final int currentIndex;
    public final List videos;
    public final boolean loading;
    public final String errorMessage;
    public final boolean isPlaying;
    public final boolean isBuffering;
    public final QualityLevel selectedQuality;
    public final long playbackPositionMs;
    public final long durationMs;
    public final boolean interactionLoading;
    public final boolean quickCommentsLoading;
    public final boolean liveCommentsEnabled;
    public final List liveComments;

    /**
     * Defaults constructor. When a mask bit in i2 is set, that parameter is replaced by its
     * default. loading is true only when bit 64 is set. The player starts unbuffered at SUPER_HIGH
     * quality and position 0, with live comments enabled and empty.
     */
    public VideoPlayUiState(String str, Long l, String str2, Long l2, int i, List list, String str3, boolean z, long j, int i2) {
        this((i2 & 1) != 0 ? "single_video" : str, (i2 & 2) != 0 ? null : l, (i2 & 4) != 0 ? null : str2, (i2 & 8) != 0 ? null : l2, (i2 & 16) != 0 ? 0 : i, (i2 & 32) != 0 ? EmptyListHolder.INSTANCE : list, (i2 & 64) != 0, (i2 & 128) != 0 ? null : str3, (i2 & 256) != 0 ? false : z, false, QualityLevel.SUPER_HIGH, 0L, (i2 & 4096) != 0 ? 0L : j, false, false, true, EmptyListHolder.INSTANCE);
    }

    /**
     * Looks up the video by currentIndex, not by currentVideoId, and the two can disagree.
     */
    public final VideoItemUiModel currentVideo() {
        return (VideoItemUiModel) CollectionUtils.getOrNull(this.videos, this.currentIndex);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoPlayUiState)) {
            return false;
        }
        VideoPlayUiState videoPlayUiState = (VideoPlayUiState) obj;
        // Compares the fields in constructor order. A new field must be added here, in hashCode
        // and in toString.
        if (!ObjectUtils.equalsNullSafe(this.entryMode, videoPlayUiState.entryMode) || !ObjectUtils.equalsNullSafe(this.collectionId, videoPlayUiState.collectionId) || !ObjectUtils.equalsNullSafe(this.collectionTitle, videoPlayUiState.collectionTitle) || !ObjectUtils.equalsNullSafe(this.currentVideoId, videoPlayUiState.currentVideoId) || this.currentIndex != videoPlayUiState.currentIndex || !ObjectUtils.equalsNullSafe(this.videos, videoPlayUiState.videos) || this.loading != videoPlayUiState.loading || !ObjectUtils.equalsNullSafe(this.errorMessage, videoPlayUiState.errorMessage) || this.isPlaying != videoPlayUiState.isPlaying || this.isBuffering != videoPlayUiState.isBuffering || this.selectedQuality != videoPlayUiState.selectedQuality || this.playbackPositionMs != videoPlayUiState.playbackPositionMs || this.durationMs != videoPlayUiState.durationMs || this.interactionLoading != videoPlayUiState.interactionLoading || this.quickCommentsLoading != videoPlayUiState.quickCommentsLoading || this.liveCommentsEnabled != videoPlayUiState.liveCommentsEnabled || !ObjectUtils.equalsNullSafe(this.liveComments, videoPlayUiState.liveComments)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // entryMode is checked non-null in the constructor, so it needs no null guard here.
        int iHashCode = this.entryMode.hashCode() * 31;
        Long l = this.collectionId;
        int iHashCode2 = (iHashCode + (l == null ? 0 : l.hashCode())) * 31;
        String str = this.collectionTitle;
        int iHashCode3 = (iHashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        Long l2 = this.currentVideoId;
        int iHashCombineBoolean = MiscUtils.hashCombineBoolean(MiscUtils.hashCombineList(this.videos, MiscUtils.hashCombineInts(this.currentIndex, (iHashCode3 + (l2 == null ? 0 : l2.hashCode())) * 31, 31), 31), 31, this.loading);
        String str2 = this.errorMessage;
        int iHashCombineBoolean2 = MiscUtils.hashCombineBoolean(MiscUtils.hashCombineBoolean((iHashCombineBoolean + (str2 != null ? str2.hashCode() : 0)) * 31, 31, this.isPlaying), 31, this.isBuffering);
        return this.liveComments.hashCode() + MiscUtils.hashCombineBoolean(MiscUtils.hashCombineBoolean(MiscUtils.hashCombineBoolean(CommonUtils4.hashCombine(CommonUtils4.hashCombine((this.selectedQuality.hashCode() + iHashCombineBoolean2) * 31, 31, this.playbackPositionMs), 31, this.durationMs), 31, this.interactionLoading), 31, this.quickCommentsLoading), 31, this.liveCommentsEnabled);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("VideoPlayUiState(entryMode=");
        sb.append(this.entryMode);
        sb.append(", collectionId=");
        sb.append(this.collectionId);
        sb.append(", collectionTitle=");
        sb.append(this.collectionTitle);
        sb.append(", currentVideoId=");
        sb.append(this.currentVideoId);
        sb.append(", currentIndex=");
        sb.append(this.currentIndex);
        sb.append(", videos=");
        sb.append(this.videos);
        sb.append(", loading=");
        sb.append(this.loading);
        sb.append(", errorMessage=");
        sb.append(this.errorMessage);
        sb.append(", isPlaying=");
        StringHelper.appendBoolPairs(sb, this.isPlaying, ", isBuffering=", this.isBuffering, ", selectedQuality=");
        sb.append(this.selectedQuality);
        sb.append(", playbackPositionMs=");
        sb.append(this.playbackPositionMs);
        CommonUtils4.appendThreeParts(sb, ", durationMs=", this.durationMs, ", interactionLoading=");
        StringHelper.appendBoolPairs(sb, this.interactionLoading, ", quickCommentsLoading=", this.quickCommentsLoading, ", liveCommentsEnabled=");
        sb.append(this.liveCommentsEnabled);
        sb.append(", liveComments=");
        sb.append(this.liveComments);
        sb.append(")");
        return sb.toString();
    }

    /**
     * entryMode, videos and selectedQuality must be non-null. getClass() throws on null.
     */
    public VideoPlayUiState(String str, Long l, String str2, Long l2, int i, List list, boolean z, String str3, boolean z2, boolean z3, QualityLevel qualityLevel, long j, long j2, boolean z4, boolean z5, boolean z6, List list2) {
        str.getClass();
        list.getClass();
        qualityLevel.getClass();
        this.entryMode = str;
        this.collectionId = l;
        this.collectionTitle = str2;
        this.currentVideoId = l2;
        this.currentIndex = i;
        this.videos = list;
        this.loading = z;
        this.errorMessage = str3;
        this.isPlaying = z2;
        this.isBuffering = z3;
        this.selectedQuality = qualityLevel;
        this.playbackPositionMs = j;
        this.durationMs = j2;
        this.interactionLoading = z4;
        this.quickCommentsLoading = z5;
        this.liveCommentsEnabled = z6;
        this.liveComments = list2;
    }

    /**
     * The mask is inverted compared with the defaults constructor. A set bit keeps the current
     * value and a clear bit takes the argument. entryMode, collectionId and collectionTitle are
     * always kept.
     */
    public static VideoPlayUiState copy$default(VideoPlayUiState videoPlayUiState, Long l, int i, ArrayList arrayList, String str, boolean z, boolean z2, QualityLevel qualityLevel, long j, long j2, boolean z3, List list, int i2) {
        String str2 = videoPlayUiState.entryMode;
        Long l2 = videoPlayUiState.collectionId;
        String str3 = videoPlayUiState.collectionTitle;
        Long l3 = (i2 & 8) != 0 ? videoPlayUiState.currentVideoId : l;
        int i3 = (i2 & 16) != 0 ? videoPlayUiState.currentIndex : i;
        List list2 = (i2 & 32) != 0 ? videoPlayUiState.videos : arrayList;
        // loading, interactionLoading and liveCommentsEnabled have no argument, so they become
        // false whenever their bit is clear.
        boolean z4 = (i2 & 64) != 0 ? videoPlayUiState.loading : false;
        String str4 = (i2 & 128) != 0 ? videoPlayUiState.errorMessage : str;
        boolean z5 = (i2 & 256) != 0 ? videoPlayUiState.isPlaying : z;
        boolean z6 = (i2 & 512) != 0 ? videoPlayUiState.isBuffering : z2;
        QualityLevel qualityLevel2 = (i2 & 1024) != 0 ? videoPlayUiState.selectedQuality : qualityLevel;
        long j3 = (i2 & 2048) != 0 ? videoPlayUiState.playbackPositionMs : j;
        long j4 = (i2 & 4096) != 0 ? videoPlayUiState.durationMs : j2;
        boolean z7 = (i2 & 8192) != 0 ? videoPlayUiState.interactionLoading : false;
        boolean z8 = (i2 & 16384) != 0 ? videoPlayUiState.quickCommentsLoading : z3;
        boolean z9 = (i2 & 32768) != 0 ? videoPlayUiState.liveCommentsEnabled : false;
        List list3 = (i2 & 65536) != 0 ? videoPlayUiState.liveComments : list;
        // These null checks happen after the fields are read but before construction. liveComments
        // is checked only on this path.
        videoPlayUiState.getClass();
        str2.getClass();
        list2.getClass();
        qualityLevel2.getClass();
        list3.getClass();
        return new VideoPlayUiState(str2, l2, str3, l3, i3, list2, z4, str4, z5, z6, qualityLevel2, j3, j4, z7, z8, z9, list3);
    }
}
