/*
 * ViewPager2 adapter that creates a TabFeedFragment for each HomeTab in tabs, passing its id, name
 * and product flag as arguments. Item ids and containsItem both come from CommonUtils2.hashKey,
 * keeping them consistent for fragment reuse.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.Iterator;
import java.util.List;

public final class TabPagerAdapter extends FragmentStateAdapter {
    public List tabs;

    @Override
    public final boolean containsItem(long itemId) {
        List list = this.tabs;
        // An empty list holds no ids.
        if (list != null && list.isEmpty()) {
            return false;
        }

        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // Must use the same key as getItemId, since FragmentStateAdapter uses containsItem to
            // decide which saved fragments to keep.
            if (CommonUtils2.hashKey((HomeTab) iterator.next()) == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Fragment createFragment(int position) {
        HomeTab homeTabApply = (HomeTab) tabs.get(position);

        Fragment fragment = new TabFeedFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("tab_id", homeTabApply.id);
        bundle.putString("tab_name", homeTabApply.name);
        bundle.putBoolean("is_product", homeTabApply.isProduct);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public final int getItemCount() {
        // tabs must be assigned before the pager asks for items.
        return tabs.size();
    }

    @Override
    public final long getItemId(int position) {
        return CommonUtils2.hashKey((HomeTab) tabs.get(position));
    }

    public TabPagerAdapter(Fragment fragment) {
        super(fragment);
    }
}
