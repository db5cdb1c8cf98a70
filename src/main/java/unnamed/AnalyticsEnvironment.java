/*
 * Holds an analytics key and secret as an immutable value. Equality compares both fields, and
 * hashCode combines a helper hash of the key with the secret's own hash, so equal instances hash
 * alike.
 */
package unnamed;

// 埋点环境配置
public final class AnalyticsEnvironment {

	public final String key;

	public final String secret;

	public AnalyticsEnvironment(final String key, final String secret) {
		this.key = key;
		this.secret = secret;
	}

	@Override
	public final boolean equals(final Object object) {
		if (this != object) {
			if (object instanceof AnalyticsEnvironment) {
				AnalyticsEnvironment other = (AnalyticsEnvironment) object;
				if (ObjectUtils.areEqual(this.key, other.key) && ObjectUtils.areEqual(this.secret, other.secret)) {
					return true;
				}
			}

			return false;
		}

		return true;
	}

	@Override
	public final int hashCode() {
		// The key goes through a helper with a fixed seed and multiplier 31, and the secret's hash
		// is then added unmixed.
		int keyHash = TextUtils2.hashMix(1097493524, 31, this.key);
		return this.secret.hashCode() + keyHash;
	}

	@Override
	public final String toString() {
		return LogStringHelper.concat5("AnalyticsEnvironment(host=https://track.analytics.example, key=", this.key, ", secret=", this.secret, ")");
	}
}
