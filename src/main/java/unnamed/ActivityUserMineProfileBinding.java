/*
 * One class holds the views of two different layouts: each constructor fills its own group of
 * final fields and sets every field of the other group to null, and getRoot returns whichever root
 * that constructor was given. A reader must know which constructor built a binding, because a
 * field of the other group is null rather than a view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivelix.user.impl.ui.view.UserMineProductProgressBar;

/**
 * Views of the edit-profile page, and (second constructor) of one product row of the product
 * supplement list; each screen fills only its own fields.
 */
public final class ActivityUserMineProfileBinding implements ViewBinding {
    /**
     * Typed ViewGroup so it can hold either the LinearLayout root of the first constructor or the
     * ConstraintLayout root of the second.
     */
    public final ViewGroup root;
    /**
     * The profile rows share the UserInfoBinding type; each one is a separate binding passed in by
     * the caller, not looked up here.
     */
    public final UserInfoBinding appIdRow;
    public final ImageView avatar;
    public final ImageButton back;
    public final UserInfoBinding liveRoomRow;
    public final ProgressBar loading;
    public final View memberDivider;
    public final UserInfoBinding memberRow;
    public final UserInfoBinding mobileRow;
    public final TextView nickname;
    public final View roleDivider;
    public final UserInfoBinding roleRow;
    public final AppCompatButton syncWechatInfo;
    public final UserInfoBinding wechatRow;
    public final TextView buyNow;
    public final LinearLayout countLayout;
    public final TextView countPercent;
    public final UserMineProductProgressBar countProgress;
    public final TextView countRemain;
    public final TextView countdown;
    public final RecyclerView imageList;
    public final TextView keyword;
    public final TextView marketPrice;
    public final TextView name;
    public final View seckillLayout;
    public final TextView price;
    public final ImageView soldOut;

    /**
     * Takes the fourteen views of the profile layout, root included, in field order; no argument
     * is checked, so whatever is passed, null too, is stored as is.
     */
    public ActivityUserMineProfileBinding(LinearLayout root, UserInfoBinding appIdRow, ImageView avatar, ImageButton back,
            UserInfoBinding liveRoomRow, ProgressBar loading, View memberDivider, UserInfoBinding memberRow,
            UserInfoBinding mobileRow, TextView nickname, View roleDivider, UserInfoBinding roleRow,
            AppCompatButton syncWechatInfo, UserInfoBinding wechatRow) {
        this.root = root;
        this.appIdRow = appIdRow;
        this.avatar = avatar;
        this.back = back;
        this.liveRoomRow = liveRoomRow;
        this.loading = loading;
        this.memberDivider = memberDivider;
        this.memberRow = memberRow;
        this.mobileRow = mobileRow;
        this.nickname = nickname;
        this.roleDivider = roleDivider;
        this.roleRow = roleRow;
        this.syncWechatInfo = syncWechatInfo;
        this.wechatRow = wechatRow;
        // A final field must be assigned exactly once on every constructor path, so the thirteen
        // product-row fields are set to null here explicitly; reading buyNow on a binding from
        // this constructor gives null.
        this.buyNow = null;
        this.countLayout = null;
        this.countPercent = null;
        this.countProgress = null;
        this.countRemain = null;
        this.countdown = null;
        this.imageList = null;
        this.keyword = null;
        this.marketPrice = null;
        this.name = null;
        this.seckillLayout = null;
        this.price = null;
        this.soldOut = null;
    }

    /**
     * Takes the root and thirteen product-row views; the thirteen profile fields below are nulled
     * for the same final-field reason as in the other constructor.
     */
    public ActivityUserMineProfileBinding(ConstraintLayout root, TextView buyNow, LinearLayout countLayout,
            TextView countPercent, UserMineProductProgressBar countProgress, TextView countRemain, TextView countdown,
            RecyclerView imageList, TextView keyword, TextView marketPrice, TextView name, View seckillLayout,
            TextView price, ImageView soldOut) {
        this.root = root;
        this.appIdRow = null;
        this.avatar = null;
        this.back = null;
        this.liveRoomRow = null;
        this.loading = null;
        this.memberDivider = null;
        this.memberRow = null;
        this.mobileRow = null;
        this.nickname = null;
        this.roleDivider = null;
        this.roleRow = null;
        this.syncWechatInfo = null;
        this.wechatRow = null;
        this.buyNow = buyNow;
        this.countLayout = countLayout;
        this.countPercent = countPercent;
        this.countProgress = countProgress;
        this.countRemain = countRemain;
        this.countdown = countdown;
        this.imageList = imageList;
        this.keyword = keyword;
        this.marketPrice = marketPrice;
        this.name = name;
        this.seckillLayout = seckillLayout;
        this.price = price;
        this.soldOut = soldOut;
    }

    /**
     * Returns the root stored by whichever constructor ran; the declared type View covers both
     * root classes.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
