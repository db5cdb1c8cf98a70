/*
 * Immutable value for one article comment as shown on screen: the author's nickname and avatar
 * URL, the comment text, a preformatted time string and the raw time in milliseconds. Equality,
 * hashing and the text form all cover these five fields together.
 */
package unnamed;

public final class ArticleCommentUiModel {
   public final String avatarUrl;
   public final long createTimeMs;
   public final String userNickname;
   public final String content;
   public final String createTimeText;

   public ArticleCommentUiModel(String userNickname, String avatarUrl, String content, String createTimeText, long createTimeMs) {
      this.userNickname = userNickname;
      this.avatarUrl = avatarUrl;
      this.content = content;
      this.createTimeText = createTimeText;
      this.createTimeMs = createTimeMs;
   }

   /**
    * Two models are equal only when all five fields match; the string fields are compared with
    * equals, so this model's string fields must be non-null when it is called.
    */
   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof ArticleCommentUiModel) {
            ArticleCommentUiModel model = (ArticleCommentUiModel)other;
            if(this.userNickname.equals(model.userNickname) && this.avatarUrl.equals(model.avatarUrl) && this.content.equals(model.content) && this.createTimeText.equals(model.createTimeText) && this.createTimeMs == model.createTimeMs) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Starts from the nickname hash times 31, folds in avatar URL, content and time text through
    * TextUtils2.hashMix with factor 31, then adds the hash of the millisecond time, so models that
    * are equal by equals hash alike.
    */
   @Override
   public final int hashCode() {
      int result = this.userNickname.hashCode();
      result = TextUtils2.hashMix(TextUtils2.hashMix(TextUtils2.hashMix(result * 31, 31, this.avatarUrl), 31, this.content), 31, this.createTimeText);
      return Long.hashCode(this.createTimeMs) + result;
   }

   @Override
   public final String toString() {
      String nickname = this.userNickname;
      String avatar = this.avatarUrl;
      String text = this.content;
      String timeText = this.createTimeText;
      long timeMs = this.createTimeMs;
      StringBuilder builder = new StringBuilder("ArticleCommentUiModel(userNickname=");
      builder.append(nickname);
      builder.append(", avatarUrl=");
      builder.append(avatar);
      builder.append(", content=");
      // One call appends the content, the createTimeText label and value, and the createTimeMs
      // label, leaving only the number and the closing parenthesis.
      TextUtils2.appendFourStrings(builder, text, ", createTimeText=", timeText, ", createTimeMs=");
      builder.append(timeMs);
      builder.append(")");
      return builder.toString();
   }
}
