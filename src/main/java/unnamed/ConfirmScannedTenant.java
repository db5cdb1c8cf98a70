/*
 * A tenant event raised after a scan that wraps the information to confirm, delegating equality,
 * hashing and the string form to that single field.
 */
package unnamed;

/**
 * 扫码后待确认的租户事件
 */
public final class ConfirmScannedTenant implements TenantEvent {

	public final ConfirmInfo confirmInfo;

	public ConfirmScannedTenant(final ConfirmInfo confirmInfo) {
		this.confirmInfo = confirmInfo;
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (!(object instanceof ConfirmScannedTenant)) {
			return false;
		} else {
			// confirmInfo is dereferenced without a null check, so equals and hashCode expect it
			// to be non-null.
			return confirmInfo.equals(((ConfirmScannedTenant)object).confirmInfo);
		}
	}

	@Override
	public final int hashCode() {
		return confirmInfo.hashCode();
	}

	@Override
	public final String toString() {
		return "ConfirmScannedTenant(confirmInfo=" + this.confirmInfo + ')';
	}
}
