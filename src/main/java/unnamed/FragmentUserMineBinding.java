/*
 * Holds the 69 views of the mine screen, one final field each, with getRoot returning
 * refreshLayout. The constructor takes its views in an order different from the order the fields
 * are declared in, and stores each one by name with no checks. Whoever builds this binding must
 * pass every view in parameter order and with the declared type. Only profileSections is not a
 * plain view: it is a nested binding.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of one screen; the screen that inflates the layout looks them up and hands them in, in the
 * order of their ids (mine_app_id, mine_app_id_copy, ...). The fields keep the names the page's code gives
 * them; each holds the view that fits what the code does with it: the row whose click the view model turns
 * into that row's page (profileCard is mine_scan, editProfileButton mine_app_id_copy, liveRoomRow
 * mine_switch_live_room, liveRoomInfoRow mine_live_body, profileFooter mine_live_complaint_hotline; the
 * ordersXxxLink fields are the coupon, points, welfare mall, about, settings and customer service rows, the
 * codeXxxRow/couponRow/customerServiceRow fields the order links, memberRow/integralRow/liveBodyLink the pickup,
 * duration and welfare codes), and the block that the code shows or hides in each mode.
 */
public final class FragmentUserMineBinding implements ViewBinding {
    /**
     * This is the first constructor parameter and the value getRoot returns, so the view passed
     * first becomes the binding's root.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final TextView profileIdValue;
    public final TextView profileCard;
    public final ShapeableImageView avatar;
    public final ImageView deviceImage;
    public final LinearLayout deviceCard;
    public final TextView deviceTitle;
    public final TextView deviceAction;
    public final TextView bossManagerLink;
    public final TextView branchManagerLink;
    public final TextView codeDurationRow;
    public final LinearLayout codePickupRow;
    public final LinearLayout codeWelfareRow;
    public final LinearLayout dashboardRow;
    public final LinearLayout couponRow;
    /**
     * The coupon value text is a separate TextView from the LinearLayout rows, so updating the
     * number touches only this field.
     */
    public final TextView mineCouponValue;
    public final LinearLayout customerServiceRow;
    public final ImageButton editProfileButton;
    public final ConstraintLayout guestBlock;
    public final LinearLayout headerView;
    public final LinearLayout headerProfile;
    public final LinearLayout integralRow;
    public final TextView mineIntegralValue;
    public final TextView profileDetailOne;
    public final TextView bindStoreRow;
    public final LinearLayout liveBodyLink;
    public final LinearLayout profileBlock;
    public final TextView profileDetailTwo;
    public final FrameLayout liveRoomInfoRow;
    public final ShapeableImageView storeImage;
    public final TextView profileExtraText;
    public final LinearLayout liveRoomBlock;
    public final TextView profileTagText;
    public final TextView profileNoteText;
    public final LinearLayout liveUnboundRow;
    public final LinearLayout memberRow;
    public final ImageView memberBadge;
    public final TextView nicknameText;
    public final LinearLayout ordersAllLink;
    public final LinearLayout ordersDeliveringLink;
    /**
     * The four badge TextViews sit apart from their order link fields in the constructor: badgeAll
     * is parameter 46 while ordersAllLink is parameter 15.
     */
    public final TextView badgeDelivering;
    public final TextView ordersLayoutLink;
    public final LinearLayout ordersPreparingLink;
    public final TextView badgePreparing;
    public final TextView ordersToPickupLink;
    public final TextView badgeAll;
    public final TextView ordersToSendLink;
    public final TextView badgeToSend;
    public final TextView productSupplementLink;
    public final ConstraintLayout profileRow;
    /**
     * A nested binding rather than a view, so its own views are reached through it and not through
     * fields of this class.
     */
    public final ProfileDashboardBinding profileSections;
    public final ConstraintLayout mineContent;
    public final TextView profileTitleText;
    /**
     * Same type as refreshLayout but parameter 54 rather than 1; passing the two swapped still
     * compiles and makes getRoot return the wrong layout.
     */
    public final SwipeRefreshLayout pullRefresh;
    public final TextView roleText;
    public final ImageButton liveRoomRow;
    public final TextView profileSubtitleText;
    public final LinearLayout liveStatusRow;
    public final LinearLayout profileSubtitleRow;
    public final TextView storeManagerLink;
    public final LinearLayout storeServiceRow;
    public final TextView supervisorManagerLink;
    public final LinearLayout profileFooter;
    /**
     * The only field typed as a plain View, so any view at all may be passed here.
     */
    public final View pageBackground;
    public final LinearLayout loggedInBlock;
    public final AppCompatButton wechatButton;
    public final FrameLayout guestStoreBlock;
    /**
     * The only RelativeLayout field; its name keeps the layout id's form while the other fields
     * use page names.
     */
    public final RelativeLayout rlMineAdView;
    public final LinearLayout guestHeaderBlock;

    /**
     * Parameter order is not field order: roleText is parameter 2 but is declared near the end,
     * and profileIdValue, the second field, is parameter 55. Neighbouring parameters often share a
     * type, such as deviceTitle (7) and deviceAction (8), or profileIdValue (55) and profileCard
     * (56), all TextViews. Passing such a pair swapped compiles silently and binds each field to
     * the other's view, so a change in the layout's id order must be matched here.
     */
    public FragmentUserMineBinding(SwipeRefreshLayout refreshLayout, TextView roleText, ImageButton editProfileButton, ShapeableImageView avatar, ImageView deviceImage, LinearLayout deviceCard, TextView deviceTitle, TextView deviceAction, TextView bossManagerLink, TextView branchManagerLink, LinearLayout integralRow, LinearLayout memberRow, LinearLayout liveBodyLink, LinearLayout dashboardRow, LinearLayout ordersAllLink, TextView mineCouponValue, LinearLayout profileSubtitleRow, ImageView memberBadge, ConstraintLayout guestBlock, LinearLayout headerView, LinearLayout headerProfile, LinearLayout ordersDeliveringLink, TextView mineIntegralValue, TextView profileSubtitleText, TextView bindStoreRow, FrameLayout liveRoomInfoRow, LinearLayout profileFooter, TextView profileDetailTwo, LinearLayout liveRoomBlock, ShapeableImageView storeImage, TextView profileExtraText, LinearLayout profileBlock, TextView profileTagText, TextView profileNoteText, LinearLayout liveUnboundRow, FrameLayout guestStoreBlock, TextView profileDetailOne, TextView nicknameText, TextView codeDurationRow, LinearLayout couponRow, TextView badgeDelivering, LinearLayout liveStatusRow, LinearLayout codeWelfareRow, TextView badgePreparing, LinearLayout customerServiceRow, TextView badgeAll, LinearLayout codePickupRow, TextView badgeToSend, TextView productSupplementLink, ConstraintLayout profileRow, ProfileDashboardBinding profileSections, ConstraintLayout mineContent, TextView profileTitleText, SwipeRefreshLayout pullRefresh, TextView profileIdValue, TextView profileCard, TextView ordersToPickupLink, TextView ordersLayoutLink, TextView ordersToSendLink, TextView storeManagerLink, LinearLayout storeServiceRow, TextView supervisorManagerLink, ImageButton liveRoomRow, View pageBackground, LinearLayout loggedInBlock, AppCompatButton wechatButton, LinearLayout ordersPreparingLink, RelativeLayout rlMineAdView, LinearLayout guestHeaderBlock) {
        // Assignment is by name, so the order of these lines does not matter; each of the 69
        // parameters is stored exactly once and nulls are kept as given.
        this.refreshLayout = refreshLayout;
        this.profileIdValue = profileIdValue;
        this.profileCard = profileCard;
        this.avatar = avatar;
        this.deviceImage = deviceImage;
        this.deviceCard = deviceCard;
        this.deviceTitle = deviceTitle;
        this.deviceAction = deviceAction;
        this.bossManagerLink = bossManagerLink;
        this.branchManagerLink = branchManagerLink;
        this.codeDurationRow = codeDurationRow;
        this.codePickupRow = codePickupRow;
        this.codeWelfareRow = codeWelfareRow;
        this.dashboardRow = dashboardRow;
        this.couponRow = couponRow;
        this.mineCouponValue = mineCouponValue;
        this.customerServiceRow = customerServiceRow;
        this.editProfileButton = editProfileButton;
        this.guestBlock = guestBlock;
        this.headerView = headerView;
        this.headerProfile = headerProfile;
        this.integralRow = integralRow;
        this.mineIntegralValue = mineIntegralValue;
        this.profileDetailOne = profileDetailOne;
        this.bindStoreRow = bindStoreRow;
        this.liveBodyLink = liveBodyLink;
        this.profileBlock = profileBlock;
        this.profileDetailTwo = profileDetailTwo;
        this.liveRoomInfoRow = liveRoomInfoRow;
        this.storeImage = storeImage;
        this.profileExtraText = profileExtraText;
        this.liveRoomBlock = liveRoomBlock;
        this.profileTagText = profileTagText;
        this.profileNoteText = profileNoteText;
        this.liveUnboundRow = liveUnboundRow;
        this.memberRow = memberRow;
        this.memberBadge = memberBadge;
        this.nicknameText = nicknameText;
        this.ordersAllLink = ordersAllLink;
        this.ordersDeliveringLink = ordersDeliveringLink;
        this.badgeDelivering = badgeDelivering;
        this.ordersLayoutLink = ordersLayoutLink;
        this.ordersPreparingLink = ordersPreparingLink;
        this.badgePreparing = badgePreparing;
        this.ordersToPickupLink = ordersToPickupLink;
        this.badgeAll = badgeAll;
        this.ordersToSendLink = ordersToSendLink;
        this.badgeToSend = badgeToSend;
        this.productSupplementLink = productSupplementLink;
        this.profileRow = profileRow;
        this.profileSections = profileSections;
        this.mineContent = mineContent;
        this.profileTitleText = profileTitleText;
        this.pullRefresh = pullRefresh;
        this.roleText = roleText;
        this.liveRoomRow = liveRoomRow;
        this.profileSubtitleText = profileSubtitleText;
        this.liveStatusRow = liveStatusRow;
        this.profileSubtitleRow = profileSubtitleRow;
        this.storeManagerLink = storeManagerLink;
        this.storeServiceRow = storeServiceRow;
        this.supervisorManagerLink = supervisorManagerLink;
        this.profileFooter = profileFooter;
        this.pageBackground = pageBackground;
        this.loggedInBlock = loggedInBlock;
        this.wechatButton = wechatButton;
        this.guestStoreBlock = guestStoreBlock;
        this.rlMineAdView = rlMineAdView;
        this.guestHeaderBlock = guestHeaderBlock;
    }

    /**
     * Hands out the view stored as refreshLayout, not pullRefresh.
     */
    @Override
    public View getRoot() {
        return this.refreshLayout;
    }
}
