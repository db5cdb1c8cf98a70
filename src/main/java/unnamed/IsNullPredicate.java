package unnamed;

import com.velrilio.sdk.common.function.Objects;
import com.velrilio.sdk.common.function.Predicate;

/**
 * 等效于 o -> o == null 的 Predicate
 */
public final class IsNullPredicate implements Predicate {

	@Override
	public final boolean test(final Object obj) {
		// True only for null. Every non-null object fails.
		return Objects.isNull(obj);
	}
}
