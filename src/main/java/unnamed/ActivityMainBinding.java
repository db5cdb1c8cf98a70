/*
 * Serves two layouts with one class. inflate builds the main screen's binding from activity_main
 * through the private constructor, and the tenant row's adapter calls the public constructor with
 * views it found itself. Every field is final, so each constructor sets the other layout's fields
 * to null. A caller must read only the fields of the layout it built, or it gets null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.wh.yuyabo.R;

/**
 * Two holders in one class: the main screen (activity_main: pager, bottom tabs, earn entry) made
 * by inflate(), and a tenant row of the switch-tenant list made by its adapter.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The layout root for both uses; getRoot returns it.
     */
    public final View root;

    public final View contentRoot;
    public final LinearLayout mainBottomTabs;
    public final ImageView mainEarnFloatingEntry;
    public final View mainTabEarn;
    public final ImageView mainTabEarnIcon;
    public final View mainTabHome;
    public final View mainTabLife;
    public final View mainTabMine;
    public final View mainTabStore;
    public final ViewPager2 mainViewPager;

    /**
     * Tenant-row views, which are null in a main-screen binding.
     */
    public final View btnSwitch;
    public final View divider;
    public final View ivChecked;
    public final View logo;
    public final View managerAvatar;
    public final View managerLayout;
    public final View address;
    public final View managerName;
    public final View storeInfo;
    public final View tenantName;

    /**
     * Private, so only inflate builds a main-screen binding; contentRoot is the same view as root.
     */
    private ActivityMainBinding(ConstraintLayout root, LinearLayout mainBottomTabs, ImageView mainEarnFloatingEntry,
                                View mainTabEarn, ImageView mainTabEarnIcon, View mainTabHome, View mainTabLife,
                                View mainTabMine, View mainTabStore, ViewPager2 mainViewPager) {
        this.root = root;
        this.contentRoot = root;
        this.mainBottomTabs = mainBottomTabs;
        this.mainEarnFloatingEntry = mainEarnFloatingEntry;
        this.mainTabEarn = mainTabEarn;
        this.mainTabEarnIcon = mainTabEarnIcon;
        this.mainTabHome = mainTabHome;
        this.mainTabLife = mainTabLife;
        this.mainTabMine = mainTabMine;
        this.mainTabStore = mainTabStore;
        this.mainViewPager = mainViewPager;
        // Final fields must all be set in the constructor, so the tenant-row slots get null here.
        this.btnSwitch = this.divider = this.ivChecked = this.logo = this.managerAvatar = null;
        this.managerLayout = this.address = this.managerName = this.storeInfo = this.tenantName = null;
    }

    public ActivityMainBinding(ConstraintLayout root, android.widget.TextView btnSwitch, View divider, ImageView ivChecked,
                               ShapeableImageView logo, ShapeableImageView managerAvatar, LinearLayout managerLayout,
                               android.widget.TextView address, android.widget.TextView managerName,
                               android.widget.TextView storeInfo, android.widget.TextView tenantName) {
        this.root = root;
        this.btnSwitch = btnSwitch;
        this.divider = divider;
        this.ivChecked = ivChecked;
        this.logo = logo;
        this.managerAvatar = managerAvatar;
        this.managerLayout = managerLayout;
        this.address = address;
        this.managerName = managerName;
        this.storeInfo = storeInfo;
        this.tenantName = tenantName;
        // In the mirror case, a tenant-row binding leaves every main-screen field null.
        this.contentRoot = this.mainTabEarn = this.mainTabHome = this.mainTabLife = this.mainTabMine = this.mainTabStore = null;
        this.mainBottomTabs = null;
        this.mainEarnFloatingEntry = this.mainTabEarnIcon = null;
        this.mainViewPager = null;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the returned view has no parent yet.
        View view = inflater.inflate(R.layout.activity_main, null, false);
        // The cast assumes activity_main's root is a ConstraintLayout; any other root throws
        // ClassCastException here.
        ConstraintLayout root = (ConstraintLayout) view;
        // findViewById returns null for an id it cannot find, and nothing checks the results, so a
        // missing view only shows up when its field is used. The generic return type lets each
        // lookup match its parameter's type without a cast.
        return new ActivityMainBinding(root,
                view.findViewById(R.id.main_bottom_tabs),
                view.findViewById(R.id.main_earn_floating_entry),
                view.findViewById(R.id.main_tab_earn),
                view.findViewById(R.id.main_tab_earn_icon),
                view.findViewById(R.id.main_tab_home),
                view.findViewById(R.id.main_tab_life),
                view.findViewById(R.id.main_tab_mine),
                view.findViewById(R.id.main_tab_store),
                view.findViewById(R.id.main_view_pager));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
