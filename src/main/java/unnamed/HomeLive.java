/*
 * Immutable live-room summary whose equality and hash cover all five fields. The id must be
 * non-null, because equals and hashCode call its methods directly, while the other fields hash as
 * 0 when null.
 */
package unnamed;

/**
 * 直播信息
 */
public final class HomeLive {

	// 直播ID
	public final String id;
	// 直播名称
	public final String name;
	// 直播间封面图链接
	public final String coverUrl;
	// 直播间所属商家ID
	public final String liveTenantId;
	// 直播间状态
	public final Integer status;

	public HomeLive(final String id, final String name, final String coverUrl, final String liveTenantId, final Integer status) {
		this.id = id;
		this.name = name;
		this.coverUrl = coverUrl;
		this.liveTenantId = liveTenantId;
		this.status = status;
	}

	@Override
	public final boolean equals(final Object object) {
		if (this != object) {
			if (object instanceof HomeLive) {
				HomeLive other = (HomeLive)object;
				// id.equals runs before any other check, so a null id on this side throws instead
				// of returning false.
				if (this.id.equals(other.id)
						&& ObjectUtils.areEqual(this.name, other.name)
						&& ObjectUtils.areEqual(this.coverUrl, other.coverUrl)
						&& ObjectUtils.areEqual(this.liveTenantId, other.liveTenantId)
						&& ObjectUtils.areEqual(this.status, other.status)) {
					return true;
				}
			}

			return false;
		}

		return true;
	}

	@Override
	public final int hashCode() {
		String text = this.id;
		// The id is hashed without a null check, and the rest fold in with multiplier 31; for
		// example, id "a" (hash 97) with everything else null gives 97 * 31^4 = 89581537.
		int idHash = text.hashCode();
		text = this.name;
		int nullHash = 0;
		int hash2;
		if (text == null) {
			hash2 = 0;
		} else {
			hash2 = text.hashCode();
		}

		hash2 = (idHash * 31 + hash2) * 31;
		text = this.coverUrl;
		int hash3;
		if (text == null) {
			hash3 = 0;
		} else {
			hash3 = text.hashCode();
		}

		hash3 = (hash2 + hash3) * 31;
		text = this.liveTenantId;
		int hash4;
		if (text == null) {
			hash4 = 0;
		} else {
			hash4 = text.hashCode();
		}

		hash4 = (hash3 + hash4) * 31;
		Integer statusValue = this.status;
		int hash5 = nullHash;
		if (statusValue != null) {
			hash5 = statusValue.hashCode();
		}

		return hash4 + hash5;
	}

	@Override
	public final String toString() {
		// The string is assembled in two helper steps over the first four fields, then closed with
		// status.
		StringBuilder builder = StringHelper.newBuilderFour("HomeLive(id=", this.id, ", name=", this.name, ", coverUrl=");
		TextUtils2.appendFourStrings(builder, this.coverUrl, ", liveTenantId=", this.liveTenantId, ", status=");
		return builder.append(this.status).append(")").toString();
	}
}
