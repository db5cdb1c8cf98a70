/*
 * A text view that shows pull, release or loading text when it sits in the header or footer slot
 * of a refresh layout. Its slot is read from GravityLayoutParams, and the text is chosen from the
 * ordinal of the given refresh state.
 */
package com.brivelix.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.brivelix.kit.view.refresh.KitRefreshLoadLayout;
import com.wh.yuyabo.R;

import unnamed.GravityLayoutParams;
import unnamed.LayoutMode;
import unnamed.RefreshState;
import unnamed.Unreachable;

public final class CommonRefreshLoadIndicatorView extends AppCompatTextView {

    public CommonRefreshLoadIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public CommonRefreshLoadIndicatorView(Context context, AttributeSet attrs) {
        // Falls back to the platform text view style so it looks like a plain TextView unless
        // styled otherwise.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CommonRefreshLoadIndicatorView(Context context) {
        this(context, null, android.R.attr.textViewStyle);
    }

    public final void updateIndicatorText(KitRefreshLoadLayout layout, RefreshState state) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Any other params type, or none at all, is treated as content, so the view's text is left
        // untouched.
        GravityLayoutParams glp = params instanceof GravityLayoutParams ? (GravityLayoutParams) params : null;
        LayoutMode mode = glp != null ? glp.layoutMode : LayoutMode.Content;

        // Mode ordinals: 0 content, 1 header, 2 footer.
        int textRes;
        switch (mode.ordinal()) {
            case 0:
                return;
            case 1:
                // Header text: state ordinal 2 selects the release text, 3 the loading text, and
                // every other state the pull text.
                switch (state.ordinal()) {
                    case 2:
                        textRes = R.string.common_refresh_load_header_release;
                        break;
                    case 3:
                        textRes = R.string.common_refresh_load_header_loading;
                        break;
                    default:
                        textRes = R.string.common_refresh_load_header_pull;
                        break;
                }
                break;
            case 2:
                // The footer checks its own ordinals, 5 for release and 6 for loading. So a header
                // state such as 2 still shows the footer pull text here.
                switch (state.ordinal()) {
                    case 5:
                        textRes = R.string.common_refresh_load_footer_release;
                        break;
                    case 6:
                        textRes = R.string.common_refresh_load_footer_loading;
                        break;
                    default:
                        textRes = R.string.common_refresh_load_footer_pull;
                        break;
                }
                break;
            default:
                // An unexpected mode skips setText, keeping the previous text.
                Unreachable.fail();
                return;
        }
        setText(textRes);
    }
}
