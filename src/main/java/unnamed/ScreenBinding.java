/*
 * One view binding serves two unrelated layouts, and the constructor chooses which. The
 * ConstraintLayout constructor builds a login binding (variant 0), and the LinearLayout
 * constructor builds a header with a banner and a live card (variant 1). Both fill the same
 * generic final fields, but with different views. Each then fills the alias fields its own screen
 * reads, leaving the other screen's aliases null. getRoot needs the variant because the two
 * constructors store the root in different generic fields.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivelix.kit.view.input.KitCodeInputEditText;
import com.youth.banner.Banner;

public final class ScreenBinding implements ViewBinding {
   /**
    * Set only by the constructors and read only by getRoot.
    */
   public final int variant;
   /**
    * This field holds the root only for variant 0. In variant 1 the root sits in contentLayout,
    * and this field holds the FrameLayout that is also aliased as bannerContainer. What each
    * generic field means therefore depends on the variant.
    */
   public final ViewGroup rootView;
   public final View firstView;
   public final View secondView;
   public final ViewGroup containerView;
   public final TextView subtitleView;
   public final LinearLayout contentLayout;
   public final TextView titleView;
   public final ImageView iconView;
   public final View extraView;
   public final FrameLayout panelView;
   public final LinearLayout footerLayout;
   public final TextView descriptionView;
   public final TextView positiveView;
   public final TextView negativeView;
   public final View extraLayout;

   // Variant 0 (SMS login): the same views under the names the login screen reads them by.
   public ViewGroup root;
   public View agreement;
   public View agreementCheckBox;
   public View checkBox;
   public View back;
   public View loginLayout;
   public View code;
   public View codeInput;
   public View codeLayout;
   public TextView subtitleText;
   public View topView;
   public View mobile;
   public View phoneText;
   public View mobileGroup;
   public View loginScroll;
   public View scrollView;
   public View bottomView;
   public View agreementLayout;
   public View resendButton;
   public View loginButton;
   public View sendCodeButton;
   public View sendSmsButton;
   public View wechat;

   // Variant 1, the home header, under the names its adapter and its view holder read.
   public View bannerContainer;
   /**
    * These fields stay null in a login binding, just as the login aliases stay null in a header
    * binding.
    */
   public View bannerList;
   public View liveContainer;
   public View liveContent;
   public View liveCover;
   public View liveDescription;
   public View liveDetails;
   public View livingBadge;
   public View livingCard;
   public View livingCardShadow;
   public View liveName;
   public View pendingBadge;
   public View watchAction;
   public View banner;
   public View kingKongList;
   public View frameContainer;
   public View highlightView;
   public LinearLayout headerRow;
   public View infoLayout;
   public View tagView;
   public TextView titleText;

   /**
    * Each parameter goes to the generic field of the same name and to its aliases. For example,
    * the Button positiveView also becomes resendButton and loginButton.
    */
   public ScreenBinding(ConstraintLayout rootView, CheckBox firstView, ImageButton secondView, ConstraintLayout containerView, KitCodeInputEditText subtitleView, LinearLayout contentLayout, TextView titleView, ImageView iconView, EditText extraView, NestedScrollView panelView, LinearLayout footerLayout, TextView descriptionView, Button positiveView, Button negativeView, ImageButton extraLayout) {
      super();
      this.variant = 0;
      this.rootView = rootView;
      this.firstView = firstView;
      this.secondView = secondView;
      this.containerView = containerView;
      this.subtitleView = subtitleView;
      this.contentLayout = contentLayout;
      this.titleView = titleView;
      this.iconView = iconView;
      this.extraView = extraView;
      this.panelView = panelView;
      this.footerLayout = footerLayout;
      this.descriptionView = descriptionView;
      this.positiveView = positiveView;
      this.negativeView = negativeView;
      this.extraLayout = extraLayout;
      this.root = rootView;
      // One chained assignment gives all three names the same CheckBox.
      this.agreement = this.agreementCheckBox = this.checkBox = firstView;
      this.back = secondView;
      this.loginLayout = containerView;
      this.code = this.codeInput = subtitleView;
      this.codeLayout = contentLayout;
      this.subtitleText = titleView;
      this.topView = iconView;
      this.mobile = this.phoneText = extraView;
      this.mobileGroup = this.loginScroll = this.scrollView = panelView;
      this.bottomView = this.agreementLayout = footerLayout;
      this.resendButton = this.loginButton = positiveView;
      this.sendCodeButton = this.sendSmsButton = negativeView;
      this.wechat = extraLayout;
   }

   /**
    * Each parameter lands one generic field over, in a field whose declared type accepts its view.
    * rootView goes to contentLayout, firstView to rootView, the Banner to containerView and the
    * RecyclerView to firstView, and so on, down to extraLayout in negativeView.
    */
   public ScreenBinding(LinearLayout rootView, FrameLayout firstView, Banner secondView, RecyclerView containerView, FrameLayout subtitleView, LinearLayout contentLayout, ImageView titleView, TextView iconView, LinearLayout extraView, AppCompatTextView panelView, LinearLayout footerLayout, FrameLayout descriptionView, TextView positiveView, TextView negativeView, TextView extraLayout) {
      super();
      this.variant = 1;
      this.contentLayout = rootView;
      this.rootView = firstView;
      this.containerView = secondView;
      this.firstView = containerView;
      this.secondView = subtitleView;
      this.footerLayout = contentLayout;
      this.iconView = titleView;
      this.titleView = iconView;
      this.extraLayout = extraView;
      this.subtitleView = panelView;
      this.extraView = footerLayout;
      this.panelView = descriptionView;
      this.descriptionView = positiveView;
      this.positiveView = negativeView;
      this.negativeView = extraLayout;
      // The aliases take the parameters directly, not the shifted generic fields. For example,
      // liveCover is the ImageView passed as titleView, which the generic iconView also holds.
      this.root = rootView;
      this.bannerContainer = firstView;
      this.bannerList = this.banner = secondView;
      this.kingKongList = containerView;
      this.liveContainer = this.frameContainer = subtitleView;
      this.liveContent = this.infoLayout = contentLayout;
      this.liveCover = titleView;
      this.liveDescription = iconView;
      this.liveDetails = extraView;
      this.livingBadge = panelView;
      // livingCard and headerRow are the same LinearLayout, which the generic footerLayout also
      // holds.
      this.livingCard = this.headerRow = footerLayout;
      this.livingCardShadow = this.highlightView = descriptionView;
      this.liveName = this.titleText = positiveView;
      this.pendingBadge = negativeView;
      this.watchAction = this.tagView = extraLayout;
   }

   @Override  // androidx.viewbinding.ViewBinding
   public final View getRoot() {
      // Variant 0 keeps its ConstraintLayout root in rootView, and variant 1 keeps its
      // LinearLayout root in contentLayout. Every non-zero variant therefore reads contentLayout.
      switch(this.variant) {
         case 0:
            return this.rootView;
         default:
            return this.contentLayout;
      }
   }
}
