package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivelix.common.ui.view.CommonStatusBarSpacerView;
import com.brivelix.web.view.BrivelixWebView;

/**
 * One holder class for several screens; each constructor binds one layout's views, and the screen
 * that made it reads the fields of its own layout:
 * the feedback form (activity_user_mine_feedback_submit), the log-off screen
 * (activity_user_mine_logoff_tip) and its verify panel, the live customer-service dialog
 * (dialog_user_mine_live_customer_service), the feed card and the web page (web_activity_brivelix).
 */
public final class ActivityBinding implements ViewBinding {
    public View root;

    // Feedback form.
    public View accept;
    public TextView action;
    public View back;
    public View contact;
    public View content;
    public View contentInput;
    public View contentCount;
    public View contentCountText;
    public View images;
    public View phone;

    // Log-off screen (first name) and its verify panel (second name) share these slots.
    public View agreementOrClose;
    public View backOrWechatConfirm;
    public View cancelOrGetCode;
    public View confirmOrPhoneConfirm;
    public View noticeOrCode;
    public View pointsOrPhoneGroup;
    public Object verifyOrPhoneTip;
    public View welfareOrWechatGroup;
    /** The verify panel's code input, as the code handlers read it. */
    public View codeInput;
    public View inputView;
    /** The log-off screen's verify panel binding. */
    public Object nested;

    // Live customer-service dialog.
    public View applyStoreView;
    public View closeLayout;
    public View feedbackView;
    public View phoneView;
    public View phoneRow;
    public View storeAddressView;
    public View storeAddressRow;
    public View storeNameView;

    // Feed card (its title is also the web page's title).
    public TextView titleView;
    public View subtitleView;
    public View coverFrame;
    public View coverImage;
    public View badgeView;
    public View playIcon;
    public TextView metaView;
    public View footerView;

    // Web page.
    public View webBack;
    public View webClose;
    public ProgressBar webProgress;
    public LinearLayout webRoot;
    public View webStatusBarSpacer;
    public TextView webTitle;
    public View webToolbar;
    public BrivelixWebView webView;

    /** The feedback form. */
    public ActivityBinding(LinearLayout root, CheckBox accept, TextView action, ImageButton back, EditText contact,
                           EditText content, TextView contentCount, RecyclerView images, EditText phone) {
        this.root = root;
        this.accept = accept;
        this.action = action;
        this.back = back;
        this.contact = contact;
        this.content = this.contentInput = content;
        this.contentCount = this.contentCountText = contentCount;
        this.images = images;
        this.phone = phone;
    }

    /** The log-off verify panel. */
    public ActivityBinding(ConstraintLayout root, FrameLayout close, EditText code, AppCompatButton confirmPhone,
                           AppCompatButton confirmWechat, TextView getCode, LinearLayoutCompat phoneGroup,
                           AppCompatTextView phoneTip, LinearLayoutCompat wechatGroup) {
        this.root = root;
        this.agreementOrClose = close;
        this.noticeOrCode = this.codeInput = this.inputView = code;
        this.confirmOrPhoneConfirm = confirmPhone;
        this.backOrWechatConfirm = confirmWechat;
        this.cancelOrGetCode = getCode;
        this.pointsOrPhoneGroup = phoneGroup;
        this.verifyOrPhoneTip = phoneTip;
        this.welfareOrWechatGroup = wechatGroup;
    }

    /** The log-off screen, holding its verify panel's binding. */
    public ActivityBinding(ConstraintLayout root, CheckBox agreement, ImageButton back, AppCompatTextView cancel,
                           AppCompatButton confirm, AppCompatTextView notice, AppCompatTextView points,
                           ActivityBinding verify, AppCompatTextView welfare) {
        this.root = root;
        this.agreementOrClose = agreement;
        this.backOrWechatConfirm = back;
        this.cancelOrGetCode = cancel;
        this.confirmOrPhoneConfirm = confirm;
        this.noticeOrCode = notice;
        this.pointsOrPhoneGroup = points;
        this.verifyOrPhoneTip = this.nested = verify;
        this.welfareOrWechatGroup = welfare;
    }

    /** The live customer-service dialog. */
    public ActivityBinding(LinearLayout root, TextView applyStore, FrameLayout close, TextView feedback, TextView phone,
                           LinearLayout phoneRow, TextView storeAddress, LinearLayout storeAddressRow, TextView storeName) {
        this.root = root;
        this.applyStoreView = applyStore;
        this.closeLayout = close;
        this.feedbackView = feedback;
        this.phoneView = phone;
        this.phoneRow = phoneRow;
        this.storeAddressView = storeAddress;
        this.storeAddressRow = storeAddressRow;
        this.storeNameView = storeName;
    }

    /** The web page: toolbar (back, close, title), progress bar and web view. */
    public ActivityBinding(LinearLayout root, ImageButton webBack, ImageButton webClose, ProgressBar webProgress,
                           LinearLayout webRoot, CommonStatusBarSpacerView webStatusBarSpacer, TextView webTitle,
                           LinearLayout webToolbar, BrivelixWebView webView) {
        this.root = root;
        this.webBack = webBack;
        this.webClose = webClose;
        this.webProgress = webProgress;
        this.webRoot = webRoot;
        this.webStatusBarSpacer = webStatusBarSpacer;
        this.webTitle = this.titleView = webTitle;
        this.webToolbar = webToolbar;
        this.webView = webView;
    }

    /** The feed card (kit_item_content_feed_card). */
    public ActivityBinding(LinearLayout root, TextView title, TextView subtitle, FrameLayout coverFrame, ImageView cover,
                           TextView badge, ImageView playIcon, TextView meta, TextView footer) {
        this.root = root;
        this.titleView = title;
        this.subtitleView = subtitle;
        this.coverFrame = coverFrame;
        this.coverImage = cover;
        this.badgeView = badge;
        this.playIcon = playIcon;
        this.metaView = meta;
        this.footerView = footer;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
