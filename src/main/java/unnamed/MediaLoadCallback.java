/*
 * Handles a page of loaded media for a fragment reference, chosen by mode: 0 forwards the page to
 * onDataLoaded, and any other value appends it to the fragment's adapter. The append path drops
 * items already present while deduplication is pending, hides the empty view once items arrive and
 * calls onScrolled when a short page comes back.
 */
package unnamed;

import com.luck.picture.lib.widget.RecyclerPreloadView;

import java.util.ArrayList;
import java.util.Iterator;

// 媒体数据加载回调
public final class MediaLoadCallback extends CoroutineLauncher {

	public final int mode;

	public final OwnerRef fragment;

	public MediaLoadCallback(final OwnerRef fragment, final int mode) {
		super();
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public final void onResult(final ArrayList items, final boolean hasNextPage) {
		switch (this.mode) {
			case 0:
				this.fragment.onDataLoaded(items, hasNextPage);
				break;
			default:
				OwnerRef fragment = this.fragment;
				// Returns before touching any view when the activity check fails.
				if (CoroutineLauncher.isActivityInvalid(fragment.getActivity())) {
					return;
				}

				fragment.recyclerView.setEnabledLoadMore(hasNextPage);
				if (fragment.recyclerView.c) {
					try {
						if (fragment.config.O && fragment.needDeduplicate) {
							Object object = OwnerRef.LOCK;
							synchronized (object) {
								Iterator iterator = items.iterator();

								// 去掉已在列表中的条目
								while (iterator.hasNext()) {
									if (fragment.adapter.data.contains(iterator.next())) {
										iterator.remove();
									}
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						// The flag is cleared even if deduplication throws, so later pages skip
						// deduplication until it is set again.
						fragment.needDeduplicate = false;
					}

					if (items.size() > 0) {
						int size = fragment.adapter.data.size();
						fragment.adapter.data.addAll(items);
						ItemAdapterDelegate adapter = fragment.adapter;
						// The range starts at the old size, so the refresh covers the newly
						// appended positions onward.
						adapter.notifyItemRangeChanged(size, adapter.getItemCount());
						if (fragment.emptyView.getVisibility() == 0) {
							fragment.emptyView.setVisibility(8);
						}
					} else {
						fragment.onNoMoreData();
					}

					// A page of fewer than 10 items triggers onScrolled at the current scroll
					// position; 4 items does, 10 does not.
					if (items.size() < 10) {
						RecyclerPreloadView recyclerView = fragment.recyclerView;
						recyclerView.onScrolled(recyclerView.getScrollX(), fragment.recyclerView.getScrollY());
					}
				}
				break;
		}
	}
}
