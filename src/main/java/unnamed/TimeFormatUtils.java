/*
 * Converts timestamps, durations and response objects into display strings and UI models.
 * Timestamps below 100,000,000,000 are taken as seconds and scaled to milliseconds. Formatting
 * goes through two static DateFormatCache instances, and a null input or a null formatter gives an
 * empty string. buildHistoryItem and buildVideoDetail use these helpers to fill UI models,
 * substituting empty strings, false or 0 for missing fields.
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class TimeFormatUtils {
   /**
    * dateFormat serves formatDate and dateFormatAlt serves formatDateTime. Each is built once in
    * the static initializer from a FormatterSupplier with its own code.
    */
   public static final DateFormatCache dateFormat;
   public static final DateFormatCache dateFormatAlt;

   static {
      FormatterSupplier dateFactory = new FormatterSupplier(0);
      dateFormat = new DateFormatCache(dateFactory, 0);
      FormatterSupplier dateTimeFactory = new FormatterSupplier(1);
      dateFormatAlt = new DateFormatCache(dateTimeFactory, 1);
   }

   /**
    * Returns null when article.i() is null. Otherwise i() supplies the id, n() the title, l() the
    * picture URL, h() the time passed to formatDateTime and e() the collection title, with null
    * strings replaced by empty ones.
    */
   public static final ArticleCollectionItemUiModel buildHistoryItem(ArticleDetailResp article) {
      Long id = article.i();
      if (id == null) {
         return null;
      } else {
         long idValue = id;
         String rawTitle = article.n();
         String title = rawTitle;
         if (rawTitle == null) {
            title = "";
         }

         String rawPicUrl = article.l();
         String picUrl = rawPicUrl;
         if (rawPicUrl == null) {
            picUrl = "";
         }

         String createTime = formatDateTime(article.h());
         String rawCollectionTitle = article.e();
         String collectionTitle = rawCollectionTitle;
         if (rawCollectionTitle == null) {
            collectionTitle = "";
         }

         return new ArticleCollectionItemUiModel(idValue, title, picUrl, createTime, collectionTitle);
      }
   }

   public static final String formatDateTime(Long time) {
      if (time != null) {
         long millis = time;
         // values below 1e11 are seconds
         if (millis < 100000000000L) {
            // For example, 1,000,000,000 seconds becomes 1,000,000,000,000 milliseconds, while a
            // value at or above 1e11 is kept as it is.
            millis *= 1000L;
         }

         // A null formatter from the cache ends in the empty string below rather than an
         // exception.
         DateFormat format = (SimpleDateFormat) dateFormatAlt.get();
         String formatted;
         if (format != null) {
            formatted = format.format(new Date(millis));
         } else {
            formatted = null;
         }

         if (formatted != null) {
            return formatted;
         }
      }

      return "";
   }

   /**
    * Splits whole seconds into minutes and seconds, passes both through StringExt.padStart(2, ...)
    * and joins them with a colon. 125 gives parts 2 and 5, and 3725 gives 62 and 5, because
    * minutes are not folded into hours.
    */
   public static final String formatDuration(Long seconds) {
      if (seconds != null) {
         long totalSeconds = seconds;
         long minutes = totalSeconds / 60L;
         long remainder = totalSeconds % 60L;
         return TextUtils2.concatStrings(StringExt.padStart(2, String.valueOf(minutes)), ":", StringExt.padStart(2, String.valueOf(remainder)));
      } else {
         return "";
      }
   }

   /**
    * Uses the same seconds-to-milliseconds rule as the formatters and returns 0 for null. Negative
    * values fall below the threshold and are multiplied too, so -5 becomes -5000.
    */
   public static final long toMillis(Long time) {
      if (time != null) {
         long value = time;
         return value < 100000000000L ? value * 1000L : value;
      }

      return 0L;
   }

   /**
    * Like toMillis, but null, zero and negative inputs all give 0, so the result is either 0 or a
    * positive count of milliseconds.
    */
   public static final long toPositiveMillis(Long time) {
      long millis = 0L;
      if (time != null) {
         if (time.longValue() <= 0L) {
            time = null;
         }

         if (time != null) {
            millis = time.longValue();
            if (millis < 100000000000L) {
               millis *= 1000L;
            }
         }
      }

      return millis;
   }

   public static final String formatDate(Long time) {
      if (time != null) {
         long millis = time;
         if (millis < 100000000000L) {
            millis *= 1000L;
         }

         DateFormat format = (SimpleDateFormat) dateFormat.get();
         String formatted;
         if (format != null) {
            formatted = format.format(new Date(millis));
         } else {
            formatted = null;
         }

         if (formatted != null) {
            return formatted;
         }
      }

      return "";
   }

   /**
    * Returns null when the id is missing or both the 720p and 480p URLs are blank. The chosen URL
    * only decides this; the model receives both URLs separately.
    */
   public static final VideoItemUiModel buildVideoDetail(VideoDetailResp detail) {
      Long id = detail.getId();
      if (id != null) {
         long idValue = id;
         String videoUrl = detail.getVideoUrl720p();
         if (videoUrl == null) {
            videoUrl = "";
         }

         // fall back to the 480p stream when no 720p one is present
         if (StringExt.isBlank(videoUrl)) {
            videoUrl = detail.getVideoUrl480p();
            if (videoUrl == null) {
               videoUrl = "";
            }
         }

         if (!StringExt.isBlank(videoUrl)) {
            // The duration field is used twice: as milliseconds through toPositiveMillis, and as a
            // minutes:seconds label through formatDuration, which treats it as seconds.
            long durationMillis = toPositiveMillis(detail.getDuration());
            String rawTitle = detail.getTitle();
            if (rawTitle == null) {
               rawTitle = "";
            }

            // A blank title or author name is replaced by a fixed fallback string.
            String title = StringExt.isBlank(rawTitle) ? "\u89c6\u9891\u8be6\u60c5" : rawTitle;
            String rawAuthorName = detail.getAuthorName();
            if (rawAuthorName == null) {
               rawAuthorName = "";
            }

            String authorName = StringExt.isBlank(rawAuthorName) ? "\u793a\u4f8b\u5185\u5bb9" : rawAuthorName;
            String createTime = formatDate(detail.getCreateTime());
            String rawCoverUrl = detail.getCoverUrl();
            String coverUrl = rawCoverUrl == null ? "" : rawCoverUrl;
            String rawSummary = detail.getSummary();
            String summary = rawSummary == null ? "" : rawSummary;
            String duration = formatDuration(detail.getDuration());
            String rawVideoUrl480p = detail.getVideoUrl480p();
            String videoUrl480p = rawVideoUrl480p == null ? "" : rawVideoUrl480p;
            String rawVideoUrl720p = detail.getVideoUrl720p();
            String videoUrl720p = rawVideoUrl720p == null ? "" : rawVideoUrl720p;
            long progressMillis = toPositiveMillis(detail.getProgress());
            // Collection fields and position are passed on as they are and may be null, while
            // flags default to false and counts to 0.
            Long collectionId = detail.getCollectionId();
            String collectionTitle = detail.getCollectionTitle();
            Integer collectionStatus = detail.getCollectionStatus();
            Integer position = detail.getPosition();
            Boolean isLiked = detail.isLiked();
            boolean liked = isLiked != null ? isLiked.booleanValue() : false;
            Boolean isFavorited = detail.isFavorited();
            boolean favorited = isFavorited != null ? isFavorited.booleanValue() : false;
            Integer rawLikeCount = detail.getLikeCount();
            int likeCount = rawLikeCount != null ? rawLikeCount.intValue() : 0;
            Integer rawCollectCount = detail.getCollectCount();
            int collectCount = rawCollectCount != null ? rawCollectCount.intValue() : 0;
            Integer rawCommentCount = detail.getCommentCount();
            int commentCount = rawCommentCount != null ? rawCommentCount.intValue() : 0;
            // the trailing mask selects default values for the omitted parameters
            return new VideoItemUiModel(idValue, title, authorName, createTime, coverUrl, summary, duration, videoUrl480p, videoUrl720p, progressMillis, durationMillis, collectionId, collectionTitle, collectionStatus, position, liked, favorited, likeCount, collectCount, commentCount, null, 6324224, 0);
         }
      }

      return null;
   }
}
