package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brivelix.kit.view.refresh.KitRefreshLoadLayout;

/**
 * Tells the home refresh layout (kind 10) whether its content can still scroll up: the header may
 * be pulled only while the app bar is fully expanded and the current tab's feed is at its top.
 */
public final class ChildScrollUpCallback implements KitRefreshLoadLayout.OnChildScrollUpCallback {
    public final int kind;
    public final Object owner;
    public final Object binding;

    public ChildScrollUpCallback(int kind, Object owner, Object binding) {
        this.kind = kind;
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public boolean canChildScrollUp(KitRefreshLoadLayout parent, View child) {
        HomeFragment fragment = (HomeFragment) this.owner;
        if (fragment.appBarOffsetListener.verticalOffset < 0) {
            return true;
        }
        ViewPager2 tabPager = ((HomeFragmentBinding) this.binding).tabPager;
        RecyclerView pages = (RecyclerView) tabPager.getChildAt(0);
        RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(tabPager.getCurrentItem());
        return page != null && feedCanScrollUp(page.itemView);
    }

    private static boolean feedCanScrollUp(View view) {
        if (view instanceof RecyclerView) {
            return view.canScrollVertically(-1);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (feedCanScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
