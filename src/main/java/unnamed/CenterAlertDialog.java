/*
 * A centered alert dialog whose public fields (title, message, button texts, listeners, gravity,
 * ratio) are set before it is shown, and whose onCreate reads them to build the view. Each of
 * title, message, confirm button and cancel button is shown only when its text is non-null. The
 * bottom padding, the message's top margin and the button weights all depend on which of those
 * sections exist. The view binding comes from a lazy holder, and both buttons route their clicks
 * to ViewClickDelegate instances with codes 0 for confirm and 1 for cancel.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.wh.yuyabo.R;

public final class CenterAlertDialog extends FixedWidthDialog {

    /**
     * getBinding casts this holder's value to DialogBinding; onCreate goes through it for every
     * view it touches.
     */
    public final LazyValue2 binding = new LazyValue2(new DispatchFunction3(this, 12));

    public String title;
    public CharSequence message;
    public CharSequence confirmText;
    public CharSequence cancelText;
    public ButtonAction confirmListener;
    public ButtonAction cancelListener;
    public int gravity = Gravity.START;
    /**
     * The confirm button's share of the button row when both buttons show. Null means 0.5, and any
     * other value is passed through clamp with bounds 0 and 1 before use.
     */
    public Float ratio;

    /**
     * Reuses the button's LinearLayout params when it already has them, otherwise creates new
     * ones. Width is forced to 0 so the weight alone decides the button's width inside the row.
     */
    public static void applyButtonWeight(Button button, float weight, int marginStart, int marginEnd) {
        LinearLayout.LayoutParams params = button.getLayoutParams() instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) button.getLayoutParams() : null;
        if (params == null) params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = 0;
        params.weight = weight;
        params.setMarginStart(marginStart);
        params.setMarginEnd(marginEnd);
        button.setLayoutParams(params);
    }

    public final DialogBinding getBinding() {
        return (DialogBinding) binding.getValue();
    }

    public CenterAlertDialog(Context context) {
        super(context, R.style.CommonWidget_Dialog_Center);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);

        // The whole text container collapses when there is neither a title nor a message, even if
        // buttons remain.
        getBinding().container.setVisibility(title == null && message == null ? View.GONE : View.VISIBLE);

        getBinding().titleView.setText(title);
        getBinding().titleView.setGravity(gravity);
        getBinding().titleView.setVisibility(title != null ? View.VISIBLE : View.GONE);
        getBinding().messageView.setText(message);
        getBinding().messageView.setVisibility(message != null ? View.VISIBLE : View.GONE);

        // Links in the message only become clickable when it carries clickable spans
        MovementMethod movementMethod = null;
        if (message instanceof Spanned) {
            Spanned spanned = (Spanned) message;
            Object[] spans = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
            if (spans.length != 0) {
                movementMethod = LinkMovementMethod.getInstance();
            }
        }
        getBinding().messageView.setMovementMethod(movementMethod);

        // A transparent highlight keeps a tapped link from painting a colored background over the
        // message text.
        getBinding().messageView.setHighlightColor(android.graphics.Color.TRANSPARENT);

        getBinding().confirmButton.setText(confirmText);
        getBinding().confirmButton.setVisibility(confirmText != null ? View.VISIBLE : View.GONE);
        getBinding().cancelButton.setText(cancelText);
        getBinding().cancelButton.setVisibility(cancelText != null ? View.VISIBLE : View.GONE);

        // Padding logic
        int padBottom = (confirmText == null && cancelText == null) ?
                getContext().getResources().getDimensionPixelSize(R.dimen.common_space_24) : 0;
        // The bottom padding (common_space_24) is added only when no button shows, so the text
        // does not end flush with the dialog edge. With a button bar present it is 0.
        getBinding().container.setPadding(
                getBinding().container.getPaddingLeft(),
                getBinding().container.getPaddingTop(),
                getBinding().container.getPaddingRight(),
                padBottom
        );

        // Margin logic for message view
        int msgTopMargin = title != null ? getContext().getResources().getDimensionPixelSize(R.dimen.common_space_16) : 0;
        // The top margin (common_space_16) separates the message from the title only when a title
        // exists; otherwise the message starts at the top. The update is applied only when the
        // params support margins.
        ViewGroup.LayoutParams msgLp = getBinding().messageView.getLayoutParams();
        if (msgLp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mslp = (ViewGroup.MarginLayoutParams) msgLp;
            mslp.topMargin = msgTopMargin;
            getBinding().messageView.setLayoutParams(msgLp);
        }

        boolean hasConfirm = confirmText != null;
        boolean hasCancel = cancelText != null;
        boolean twoButtons = hasConfirm && hasCancel;

        getBinding().buttonBar.setVisibility((hasConfirm || hasCancel) ? View.VISIBLE : View.GONE);

        // This reads back the visibility set just above, so weights are assigned only when at
        // least one button is shown.
        if (getBinding().buttonBar.getVisibility() == View.VISIBLE) {
            // Example: with ratio 0.7 and both buttons, confirm gets weight 0.7 and cancel gets
            // 0.3. Each side of the gap gets gap / 2 in integer pixels, so an odd gap loses one
            // pixel. A lone button gets weight 1 and no margins.
            float ratio = this.ratio != null ? CoroutineUtils.clamp(this.ratio, 0f, 1f) : 0.5f;
            int gap = getContext().getResources().getDimensionPixelSize(R.dimen.common_space_24);

            applyButtonWeight(
                    getBinding().confirmButton,
                    twoButtons ? ratio : 1f,
                    0,
                    twoButtons ? gap / 2 : 0
            );

            applyButtonWeight(
                    getBinding().cancelButton,
                    twoButtons ? 1f - ratio : 1f,
                    twoButtons ? gap / 2 : 0,
                    0
            );
        }

        // The click listeners are set even on hidden buttons.
        getBinding().confirmButton.setOnClickListener(new ViewClickDelegate(this, 0));
        getBinding().cancelButton.setOnClickListener(new ViewClickDelegate(this, 1));
    }
}
