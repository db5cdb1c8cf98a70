/*
 * Models one comment bound from JSON, each field taking the key named in its JsonField annotation
 * and staying null until bound. It exposes getters for four fields, while equality, hashing and
 * the string form cover all six, including the id and user id, which have no getters.
 */
package unnamed;

// 评论响应
public final class CommentResp {

	@JsonField("id")
	private final Long commentId = null;

	@JsonField("userId")
	private final Long userId = null;

	@JsonField("userNickname")
	private final String userNickname = null;

	@JsonField("avatar")
	private final String avatar = null;

	@JsonField("content")
	private final String content = null;

	@JsonField("createTime")
	private final Long createTime = null;

	public final String getAvatar() {
		return avatar;
	}

	public final String getContent() {
		return content;
	}

	public final Long getCreateTime() {
		return createTime;
	}

	public final String getUserNickname() {
		return userNickname;
	}

	@Override
	public final boolean equals(final Object object) {
		if (this == object) {
			return true;
		} else if (!(object instanceof CommentResp)) {
			return false;
		} else {
			// Fields are compared in declaration order, and the first mismatch returns false
			// without checking the rest.
			final CommentResp commentResp = (CommentResp)object;
			if (!ObjectUtils.areEqual(this.commentId, commentResp.commentId)) {
				return false;
			} else if (!ObjectUtils.areEqual(this.userId, commentResp.userId)) {
				return false;
			} else if (!ObjectUtils.areEqual(this.userNickname, commentResp.userNickname)) {
				return false;
			} else if (!ObjectUtils.areEqual(this.avatar, commentResp.avatar)) {
				return false;
			} else if (!ObjectUtils.areEqual(this.content, commentResp.content)) {
				return false;
			} else {
				return ObjectUtils.areEqual(this.createTime, commentResp.createTime);
			}
		}
	}

	@Override
	public final int hashCode() {
		// Folds the six fields in declaration order, multiplying by 31 at each step, with a null
		// field counting as 0; for example, with only commentId = 1 set, the result is 1 * 31^5 =
		// 28629151.
		Long id = this.commentId;
		int nullHash = 0;
		int hash1;
		if (id == null) {
			hash1 = 0;
		} else {
			hash1 = id.hashCode();
		}

		hash1 *= 31;
		Long number = this.userId;
		int hash2;
		if (number == null) {
			hash2 = 0;
		} else {
			hash2 = number.hashCode();
		}

		hash2 = (hash1 + hash2) * 31;
		String text = this.userNickname;
		int hash3;
		if (text == null) {
			hash3 = 0;
		} else {
			hash3 = text.hashCode();
		}

		hash3 = (hash2 + hash3) * 31;
		text = this.avatar;
		int hash4;
		if (text == null) {
			hash4 = 0;
		} else {
			hash4 = text.hashCode();
		}

		hash4 = (hash3 + hash4) * 31;
		text = this.content;
		int hash5;
		if (text == null) {
			hash5 = 0;
		} else {
			hash5 = text.hashCode();
		}

		hash5 = (hash4 + hash5) * 31;
		number = this.createTime;
		int hash6 = nullHash;
		if (number != null) {
			hash6 = number.hashCode();
		}

		return hash5 + hash6;
	}

	@Override
	public final String toString() {
		Long id = this.commentId;
		Long user = this.userId;
		String nickname = this.userNickname;
		String avatarUrl = this.avatar;
		String text = this.content;
		Long time = this.createTime;
		StringBuilder builder = new StringBuilder("CommentResp(id=");
		builder.append(id);
		builder.append(", userId=");
		builder.append(user);
		builder.append(", userNickname=");
		// Fields print in declaration order; the middle run of nickname and avatar labels goes
		// through a helper before content and createTime close the string.
		TextUtils2.appendFourStrings(builder, nickname, ", avatar=", avatarUrl, ", content=");
		return builder.append(text).append(", createTime=").append(time).append(")").toString();
	}
}
