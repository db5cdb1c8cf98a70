/*
 * Immutable record of one device binding: a numeric binding id plus seven strings, with equality,
 * hashing and text form built over all eight fields in declaration order. The constructor rejects
 * only a null productId. The other strings may be null, but equals calls deviceId and mac
 * directly, so those two must be non-null on the instance whose equals is called.
 */
package unnamed;

public final class BoundDevice2 {
	public final long bindingId;
	public final String deviceId;
	public final String mac;
	public final String productId;
	public final String productName;
	public final String deviceType;
	public final String nickname;
	public final String unit;

	public BoundDevice2(long bindingId, String deviceId, String mac, String productId, String productName,
			String deviceType, String nickname, String unit) {
		super();
		// getClass() throws NullPointerException for a null productId, so construction fails
		// before any field is set; no other argument is checked.
		productId.getClass();
		this.bindingId = bindingId;
		this.deviceId = deviceId;
		this.mac = mac;
		this.productId = productId;
		this.productName = productName;
		this.deviceType = deviceType;
		this.nickname = nickname;
		this.unit = unit;
	}

	@Override
	public final boolean equals(final Object o) {
		if (this != o) {
			if (o instanceof BoundDevice2) {
				final BoundDevice2 boundDevice = (BoundDevice2) o;
				// deviceId and mac use their own equals, so a null there in this instance throws;
				// the other six strings go through a null-tolerant comparison.
				if (bindingId == boundDevice.bindingId && deviceId.equals(boundDevice.deviceId)
						&& mac.equals(boundDevice.mac) && ObjectUtils.areEqual(productId, boundDevice.productId)
						&& ObjectUtils.areEqual(productName, boundDevice.productName)
						&& ObjectUtils.areEqual(deviceType, boundDevice.deviceType)
						&& ObjectUtils.areEqual(nickname, boundDevice.nickname)
						&& ObjectUtils.areEqual(unit, boundDevice.unit)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// The first four fields are folded by a helper given the multiplier 31, starting from
		// bindingId's hash times 31.
		final int hash = DataClassUtils.hashString(
				DataClassUtils.hashString(DataClassUtils.hashString(Long.hashCode(bindingId) * 31, 31, deviceId), 31, mac), 31,
				productId);
		final String productName = this.productName;
		// From here each remaining field's hash, 0 for null, is added and the sum is multiplied by
		// 31; unit is added last without multiplying.
		final int withProductName = (hash + ((productName == null) ? 0 : productName.hashCode())) * 31;
		final int withDeviceType = (withProductName + ((deviceType == null) ? 0 : deviceType.hashCode())) * 31;
		final int withNickname = (withDeviceType + ((nickname == null) ? 0 : nickname.hashCode())) * 31;
		return withNickname + ((unit == null) ? 0 : unit.hashCode());
	}

	@Override
	public final String toString() {
		// The text starts with "BoundDevice(" and lists all eight fields as name=value pairs,
		// closed by ")".
		final StringBuilder builder = StringConcat.builderOf(bindingId, "BoundDevice(bindingId=", ", deviceId=",
				deviceId);
		ToStringHelper.appendPairs(builder, ", mac=", mac, ", productId=", productId);
		ToStringHelper.appendPairs(builder, ", productName=", productName, ", deviceType=", deviceType);
		ToStringHelper.appendPairs(builder, ", nickname=", nickname, ", unit=", unit);
		builder.append(")");
		return builder.toString();
	}
}
