/*
 * Immutable row model for a video item, covering identity, text, two playback URLs, progress,
 * collection placement and interaction counts. Alongside value equality, hashing and text, it
 * offers a copy that swaps only the progress and interaction fields. It also offers a count
 * formatter that abbreviates tens of thousands and a URL picker that falls back between qualities.
 * The masked constructor fills defaults before delegating to the full one.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VideoItemUiModel {
    public final long durationMs;
    public final boolean favorited;
    /**
     * Set to 2 or 3 by the masked constructor; copy carries it over unchanged.
     */
    public final int interactionContentType;
    public final boolean liked;
    /**
     * Defaults to 0 through the masked constructor, and copy can replace it.
     */
    public final long progressMs;
    public final long videoId;
    public final String title;
    public final String author;
    public final String publishTime;
    public final String coverUrl;
    public final String summary;
    public final String durationText;
    public final String videoUrl480p;
    public final String videoUrl720p;
    /**
     * Nullable, like the other boxed fields below; equals and hashCode accept null for each of
     * them.
     */
    public final Long collectionId;
    public final String collectionTitle;
    public final Integer collectionStatus;
    public final Integer position;
    public final int likeCount;
    public final int favoriteCount;
    public final int commentCount;
    public final Long articleId;

    // Bits set in mask select the default value of the matching argument.
    public VideoItemUiModel(long videoId, String title, String author, String publishTime, String coverUrl, String summary, String durationText, String videoUrl480p, String videoUrl720p, long progressMs, long durationMs, Long collectionId, String collectionTitle, Integer collectionStatus, Integer position, boolean liked, boolean favorited, int likeCount, int favoriteCount, int commentCount, Long articleId, int mask, int marker) {
        // Bit 512 zeroes progressMs, 1024 zeroes durationMs, 8192 nulls collectionStatus and
        // 2097152 nulls articleId. Bit 4194304 makes interactionContentType 3, otherwise it is 2.
        // Example: mask 1536 gives 0 progress, 0 duration and type 2.
        this(videoId, title, author, publishTime, coverUrl, summary, durationText, videoUrl480p, videoUrl720p, (mask & 512) != 0 ? 0L : progressMs, (mask & 1024) != 0 ? 0L : durationMs, collectionId, collectionTitle, (mask & 8192) != 0 ? null : collectionStatus, position, liked, favorited, likeCount, favoriteCount, commentCount, (mask & 2097152) != 0 ? null : articleId, (mask & 4194304) != 0 ? 3 : 2);
    }

    /**
     * Rebuilds from source, keeping identity, text, URLs, duration, collection fields, articleId
     * and type. Liked, favorited and the three counts always come from the arguments.
     */
    public static VideoItemUiModel copy(VideoItemUiModel source, long progressMs, boolean liked, boolean favorited, int likeCount, int favoriteCount, int commentCount, int mask) {
        long newProgressMs;
        long videoId = source.videoId;
        String title = source.title;
        String author = source.author;
        String publishTime = source.publishTime;
        String coverUrl = source.coverUrl;
        String summary = source.summary;
        String durationText = source.durationText;
        String videoUrl480p = source.videoUrl480p;
        String videoUrl720p = source.videoUrl720p;
        // Bit 512 keeps the source progress and ignores the progressMs argument; no other mask bit
        // has any effect here.
        if ((mask & 512) != 0) {
            newProgressMs = source.progressMs;
        } else {
            newProgressMs = progressMs;
        }
        long durationMs = source.durationMs;
        Long collectionId = source.collectionId;
        String collectionTitle = source.collectionTitle;
        Integer collectionStatus = source.collectionStatus;
        Integer position = source.position;
        Long articleId = source.articleId;
        int interactionContentType = source.interactionContentType;
        return new VideoItemUiModel(videoId, title, author, publishTime, coverUrl, summary, durationText, videoUrl480p, videoUrl720p, newProgressMs, durationMs, collectionId, collectionTitle, collectionStatus, position, liked, favorited, likeCount, favoriteCount, commentCount, articleId, interactionContentType);
    }

    /**
     * Negative counts clamp to 0 and return zeroText. Counts below 10000 return the plain number.
     * Exact multiples of 10000 combine the quotient with the unit, so 30000 gives 3 plus the unit.
     * All other counts get one decimal.
     */
    public static String formatCount(int count, String zeroText, String tenThousandUnit) {
        if (count < 0) {
            count = 0;
        }
        if (count == 0) {
            return zeroText;
        }
        if (count < 10000) {
            return String.valueOf(count);
        }
        if (count % 10000 == 0) {
            return HashBuilder.concatIntString(count / 10000, tenThousandUnit);
        }
        // Example: 12345 gives 1.2345, printed as 1.2 followed by the unit. The default locale
        // decides the decimal separator, and rounding shows 99999 as 10.0 plus the unit.
        return String.format("%.1f%s", Arrays.copyOf(new Object[]{Double.valueOf(count / 10000.0d), tenThousandUnit}, 2));
    }

    /**
     * Switches on the level's ordinal. Ordinal 0 prefers 480p and ordinal 1 prefers 720p, and each
     * falls back to the other URL when the preferred one is blank. The fallback is returned even
     * if it is blank too.
     */
    public final String pickVideoUrl(QualityLevel qualityLevel) {
        String url = null;
        switch (qualityLevel.ordinal()) {
            case 1:
                if (StringsKt.isBlank(this.videoUrl720p)) {
                    url = this.videoUrl480p;
                } else {
                    url = this.videoUrl720p;
                }
                break;
            case 0:
                if (StringsKt.isBlank(this.videoUrl480p)) {
                    url = this.videoUrl720p;
                } else {
                    url = this.videoUrl480p;
                }
                break;
            default:
                Unreachable.raise();
                break;
        }
        return url;
    }

    /**
     * Compares every field, including interactionContentType. Boxed and string fields go through
     * Intrinsics.areEqual, and primitives are compared by value.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoItemUiModel)) {
            return false;
        }
        VideoItemUiModel videoItemUiModel = (VideoItemUiModel) obj;
        if (this.videoId != videoItemUiModel.videoId || !Intrinsics.areEqual(this.title, videoItemUiModel.title) || !Intrinsics.areEqual(this.author, videoItemUiModel.author) || !Intrinsics.areEqual(this.publishTime, videoItemUiModel.publishTime) || !Intrinsics.areEqual(this.coverUrl, videoItemUiModel.coverUrl) || !Intrinsics.areEqual(this.summary, videoItemUiModel.summary) || !Intrinsics.areEqual(this.durationText, videoItemUiModel.durationText) || !Intrinsics.areEqual(this.videoUrl480p, videoItemUiModel.videoUrl480p) || !Intrinsics.areEqual(this.videoUrl720p, videoItemUiModel.videoUrl720p) || this.progressMs != videoItemUiModel.progressMs || this.durationMs != videoItemUiModel.durationMs || !Intrinsics.areEqual(this.collectionId, videoItemUiModel.collectionId) || !Intrinsics.areEqual(this.collectionTitle, videoItemUiModel.collectionTitle) || !Intrinsics.areEqual(this.collectionStatus, videoItemUiModel.collectionStatus) || !Intrinsics.areEqual(this.position, videoItemUiModel.position) || this.liked != videoItemUiModel.liked || this.favorited != videoItemUiModel.favorited || this.likeCount != videoItemUiModel.likeCount || this.favoriteCount != videoItemUiModel.favoriteCount || this.commentCount != videoItemUiModel.commentCount || !Intrinsics.areEqual(this.articleId, videoItemUiModel.articleId) || this.interactionContentType != videoItemUiModel.interactionContentType) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Chains the id and the eight string fields in declaration order with multiplier 31
        // through HashBuilder.hashMix.
        int hashMix = HashBuilder.hashMix(HashBuilder.hashMix(HashBuilder.hashMix(HashBuilder.hashMix(HashBuilder.hashMix(HashBuilder.hashMix(HashBuilder.hashMix(HashBuilder.hashMix(Long.hashCode(this.videoId) * 31, 31, this.title), 31, this.author), 31, this.publishTime), 31, this.coverUrl), 31, this.summary), 31, this.durationText), 31, this.videoUrl480p), 31, this.videoUrl720p);
        long progress = this.progressMs;
        // Folds the 64-bit progress into 32 bits by XOR of its halves. Example: 0x100000001 has
        // high half 1 and low half 1, so it contributes 0.
        int progressHash = (hashMix + ((int) (progress ^ (progress >>> 32)))) * 31;
        long duration = this.durationMs;
        int durationHash = (progressHash + ((int) ((duration >>> 32) ^ duration))) * 31;
        Long collection = this.collectionId;
        int articleHash = 0;
        int collectionIdHash = (durationHash + (collection == null ? 0 : collection.hashCode())) * 31;
        String title = this.collectionTitle;
        int collectionTitleHash = (collectionIdHash + (title == null ? 0 : title.hashCode())) * 31;
        Integer status = this.collectionStatus;
        int collectionStatusHash = (collectionTitleHash + (status == null ? 0 : status.hashCode())) * 31;
        Integer pos = this.position;
        // Mixes in a constant false before liked, matching the fixed locked=false printed by
        // toString.
        int hashCombineBoolean = BitUtils.hashCombineBoolean(BitUtils.hashCombineBoolean(BitUtils.hashCombineBoolean((collectionStatusHash + (pos == null ? 0 : pos.hashCode())) * 31, 31, false), 31, this.liked), 31, this.favorited);
        int likeHash = BitUtils.hashCombineInts(this.likeCount, hashCombineBoolean, 31);
        int favoriteHash = BitUtils.hashCombineInts(this.favoriteCount, likeHash, 31);
        int commentHash = BitUtils.hashCombineInts(this.commentCount, favoriteHash, 31);
        Long article = this.articleId;
        if (article != null) {
            articleHash = article.hashCode();
        }
        // Adds interactionContentType last, without a further multiply.
        return Integer.hashCode(this.interactionContentType) + ((commentHash + articleHash) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("VideoItemUiModel(videoId=");
        sb.append(this.videoId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", author=");
        sb.append(this.author);
        sb.append(", publishTime=");
        sb.append(this.publishTime);
        sb.append(", coverUrl=");
        sb.append(this.coverUrl);
        sb.append(", summary=");
        sb.append(this.summary);
        sb.append(", durationText=");
        sb.append(this.durationText);
        sb.append(", videoUrl480p=");
        sb.append(this.videoUrl480p);
        sb.append(", videoUrl720p=");
        sb.append(this.videoUrl720p);
        sb.append(", progressMs=");
        sb.append(this.progressMs);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", collectionId=");
        sb.append(this.collectionId);
        sb.append(", collectionTitle=");
        sb.append(this.collectionTitle);
        sb.append(", collectionStatus=");
        sb.append(this.collectionStatus);
        sb.append(", position=");
        sb.append(this.position);
        // Prints locked as a constant false, since no field backs it.
        sb.append(", locked=");
        sb.append(false);
        sb.append(", liked=");
        sb.append(this.liked);
        sb.append(", favorited=");
        sb.append(this.favorited);
        sb.append(", likeCount=");
        sb.append(this.likeCount);
        sb.append(", favoriteCount=");
        sb.append(this.favoriteCount);
        sb.append(", commentCount=");
        sb.append(this.commentCount);
        sb.append(", articleId=");
        sb.append(this.articleId);
        sb.append(", interactionContentType=");
        sb.append(this.interactionContentType);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Stores each argument as given, with no validation, and every reference field accepts null.
     */
    public VideoItemUiModel(long videoId, String title, String author, String publishTime, String coverUrl, String summary, String durationText, String videoUrl480p, String videoUrl720p, long progressMs, long durationMs, Long collectionId, String collectionTitle, Integer collectionStatus, Integer position, boolean liked, boolean favorited, int likeCount, int favoriteCount, int commentCount, Long articleId, int interactionContentType) {
        this.videoId = videoId;
        this.title = title;
        this.author = author;
        this.publishTime = publishTime;
        this.coverUrl = coverUrl;
        this.summary = summary;
        this.durationText = durationText;
        this.videoUrl480p = videoUrl480p;
        this.videoUrl720p = videoUrl720p;
        this.progressMs = progressMs;
        this.durationMs = durationMs;
        this.collectionId = collectionId;
        this.collectionTitle = collectionTitle;
        this.collectionStatus = collectionStatus;
        this.position = position;
        this.liked = liked;
        this.favorited = favorited;
        this.likeCount = likeCount;
        this.favoriteCount = favoriteCount;
        this.commentCount = commentCount;
        this.articleId = articleId;
        this.interactionContentType = interactionContentType;
    }
}
