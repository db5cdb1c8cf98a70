/*
 * Generic page of results bound from JSON, holding a total, the items and the next fill offset,
 * each null until bound through its JsonField name. Equality and a 31-multiplier hash cover all
 * three fields.
 */
package unnamed;

import java.util.List;

// 分页数据结果
public final class PagerResp<T> {

	@JsonField("total")
	private Integer total = null;

	@JsonField("list")
	private List<T> list = null;

	@JsonField("nextFillOffset")
	private Integer nextFillOffset = null;

	public final List<T> getList() {
		return this.list;
	}

	public final Integer getNextFillOffset() {
		return this.nextFillOffset;
	}

	public final Integer getTotal() {
		return this.total;
	}

	@Override
	public final boolean equals(final Object object) {
		if (this == object) {
			return true;
		} else if (!(object instanceof PagerResp)) {
			return false;
		} else {
			final PagerResp<?> pagerResp = (PagerResp<?>)object;
			if (!ObjectUtils.areEqual(this.total, pagerResp.total)) {
				return false;
			} else if (!ObjectUtils.areEqual(this.list, pagerResp.list)) {
				return false;
			} else {
				return ObjectUtils.areEqual(this.nextFillOffset, pagerResp.nextFillOffset);
			}
		}
	}

	@Override
	public final int hashCode() {
		Integer totalValue = this.total;
		int nullHash = 0;
		int hash1;
		if (totalValue == null) {
			hash1 = 0;
		} else {
			hash1 = totalValue.hashCode();
		}

		// Nulls count as 0 in the fold; for example, total 5, a null list and offset 2 give (5 *
		// 31) * 31 + 2 = 4807.
		hash1 *= 31;
		List items = this.list;
		int hash2;
		if (items == null) {
			hash2 = 0;
		} else {
			hash2 = items.hashCode();
		}

		hash2 = (hash1 + hash2) * 31;
		Integer offset = this.nextFillOffset;
		int hash3 = nullHash;
		if (offset != null) {
			hash3 = offset.hashCode();
		}

		return hash2 + hash3;
	}

	@Override
	public final String toString() {
		Integer totalValue = this.total;
		List items = this.list;
		Integer offset = this.nextFillOffset;
		// The list prints through its own toString, so a large page yields a long string.
		return "PagerResp(total=" + totalValue + ", list=" + items + ", nextFillOffset=" + offset + ")";
	}
}
