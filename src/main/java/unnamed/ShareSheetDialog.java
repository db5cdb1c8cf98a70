/*
 * Bottom share-sheet dialog built from a ShareSheetBinding held in a LazyValue2. onCreate reads
 * title and actions once, so changes made after it runs are not shown. It sets the title, inflates
 * one row per ShareAction with its icon and title, and wires cancel. Row clicks go to an
 * ActionClickListener with code 11, the action and this dialog, and the window is then pinned to
 * the bottom at full width.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * 分享面板对话框，以底部弹层形式展示分享操作。
 */
public final class ShareSheetDialog extends AppCompatDialog {
    public final LazyValue2 binding = new LazyValue2(
            new DispatchFunction3(this, 26));

    public ReportShareCallback callback;

    /** 标题区域展示的文案，null 时隐藏标题。 */
    public String title;

    /** 默认为 true。 */
    public boolean cancelable = true;

    /**
     * 展示在面板中的操作列表，默认为空。
     */
    public List actions = kotlin.collections.CollectionsKt.emptyList();

    /**
     * 绑定的强类型视图对象。
     */
    public final ShareSheetBinding getBinding() {
        // The binding comes from the LazyValue2 built with DispatchFunction3 code 26; onCreate
        // reaches the view tree through it.
        Object value = this.binding.getValue();
        return (ShareSheetBinding) value;
    }

    public ShareSheetDialog(Context context) {
        super(context, R.style.KitWidget_Dialog_ShareSheet);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Feature 1 is Window.FEATURE_NO_TITLE, and window features must be requested before
        // content is set, so this call stays ahead of setContentView.
        supportRequestWindowFeature(1);
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        ShareSheetBinding shareSheetBinding = getBinding();
        shareSheetBinding.titleView.setText(title);
        shareSheetBinding.titleView.setVisibility(title != null ? View.VISIBLE : View.GONE);
        TextView textView = shareSheetBinding.cancelView;
        String textCancel = getContext().getString(android.R.string.cancel);
        textView.setText(textCancel);

        // Old rows are removed first so that a repeated onCreate does not stack duplicate action
        // rows.
        shareSheetBinding.actionsContainer.removeAllViews();
        Iterator iterator = actions.iterator();
        while (iterator.hasNext()) {
            ShareAction currentAction = (ShareAction) iterator.next();
            ViewGroup actionsHost = shareSheetBinding.actionsContainer;
            LayoutInflater layoutInflater = getLayoutInflater();
            int rowLayout = R.layout.kit_item_share_sheet_action;
            ViewGroup rootParent = shareSheetBinding.actionsContainer;
            View innerRow = layoutInflater.inflate(rowLayout, rootParent, false);
            // The icon is checked before the title, and missingId moves to the title id only after
            // the icon is found, so the error names the first absent view.
            int missingId = R.id.kit_share_sheet_action_icon;
            ImageView iconImageView = ViewBindings.findChildViewById(innerRow, R.id.kit_share_sheet_action_icon);
            if (iconImageView != null) {
                LinearLayout startIconView = (LinearLayout) innerRow;
                TextView titleTextView = ViewBindings.findChildViewById(innerRow, R.id.kit_share_sheet_action_title);
                if (titleTextView != null) {
                    iconImageView.setImageResource(currentAction.iconRes);
                    titleTextView.setText(currentAction.title);
                    startIconView.setEnabled(true);
                    startIconView.setAlpha(1f);
                    startIconView.setOnClickListener(new ActionClickListener(11, currentAction, this));
                    actionsHost.addView(startIconView);
                    continue;
                }
                missingId = R.id.kit_share_sheet_action_title;
            }
            // A missing view ends onCreate here, so later rows, the cancel listener and the window
            // setup are skipped.
            ErrorThrower.fail("Missing required view with ID: ".concat(innerRow.getResources().getResourceName(missingId)));
            return;
        }

        shareSheetBinding.cancelView.setOnClickListener(new ClickHandler3(this, 9));
        Window dialogWindow = getWindow();
        // Without a window there is nothing to position, so the remaining layout steps are
        // skipped.
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and the content's height.
        // Zero decor padding lets the sheet reach the screen edges.
        dialogWindow.setLayout(-1, -2);
    }
}
