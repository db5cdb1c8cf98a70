/*
 * Immutable outcome of a share request made of a transaction id, an error code and an error
 * message, compared and hashed over all three.
 */
package unnamed;

// 分享结果
public final class ShareResult {

	public final String transaction;

	public final int errorCode;

	public final String errorMessage;

	public ShareResult(final String transaction, final int errCode, final String errStr) {
		this.transaction = transaction;
		this.errorCode = errCode;
		this.errorMessage = errStr;
	}

	@Override
	public final boolean equals(final Object object) {
		if (this == object) {
			return true;
		} else if (!(object instanceof ShareResult)) {
			return false;
		} else {
			final ShareResult other = (ShareResult) object;
			if (!ObjectUtils.areEqual(this.transaction, other.transaction)) {
				return false;
			} else if (this.errorCode != other.errorCode) {
				return false;
			} else {
				return ObjectUtils.areEqual(this.errorMessage, other.errorMessage);
			}
		}
	}

	@Override
	public final int hashCode() {
		String text = this.transaction;
		int nullHash = 0;
		int hash;
		if (text == null) {
			hash = 0;
		} else {
			hash = text.hashCode();
		}

		// The transaction hash times 31 is combined with the code by a helper, and the message
		// hash, 0 when null, is added afterward.
		hash = HashUtils.combine(this.errorCode, hash * 31, 31);
		text = this.errorMessage;
		int messageHash = nullHash;
		if (text != null) {
			messageHash = text.hashCode();
		}

		return hash + messageHash;
	}

	@Override
	public final String toString() {
		// A helper seeds the builder with the code, the transaction and the labels, and the
		// message and closing parenthesis are appended last.
		StringBuilder builder = StringHelper.newBuilderWithCode(this.errorCode, "ShareResult(transaction=", this.transaction, ", errCode=", ", errStr=");
		return StringHelper.appendTwoStrings(builder, this.errorMessage, ")");
	}
}
