/*
 * Shows the given text with a small coin icon after it whenever the text is non-empty. The three
 * public constructors all reach the platform constructor, the short ones through the
 * default-filling constructor. setText rebuilds the displayed string on every call: it copies the
 * text, appends a no-break space and a placeholder character, and attaches a vertically centred
 * image span to that placeholder.
 */
package com.brivelix.earn.impl.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

import com.wh.yuyabo.R;

import unnamed.CenteredImageSpan;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.StateFlowFactory;

public final class EarnTaskRewardView extends AppCompatTextView {
    public EarnTaskRewardView(Context context) {
        // Mask 6 sets both bits, so the attributes are dropped and the default text view style is
        // used.
        this(context, null, 0, 6, null);
    }


    public EarnTaskRewardView(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attributes and uses the default text view style.
        this(context, attrs, 0, 4, null);
    }


    public EarnTaskRewardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    // Fills in the omitted arguments: bit 2 drops the attributes, bit 4 uses the default text view style.
    public EarnTaskRewardView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask,
                              DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs,
                (defaultsMask & 4) != 0 ? android.R.attr.textViewStyle : defStyleAttr);
    }


    // Appends a coin icon after any non-empty text.
    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        // The drawable is loaded again on each call; if it cannot be loaded, the text is shown
        // unchanged with no icon.
        Drawable icon = AppCompatResources.getDrawable(getContext(), R.drawable.earn_joy_coin_pile);
        if (text == null || text.length() == 0 || icon == null) {
            super.setText(text, type);
            return;
        }

        // Converts 22dp to pixels; at density 3 the icon is 66 by 66 px.
        int iconSize = StateFlowFactory.roundToInt(22f * getResources().getDisplayMetrics().density);
        icon.setBounds(0, 0, iconSize, iconSize);
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The no-break space stops a line break between the text and the icon, and the object
        // replacement character is the slot the image span draws over.
        builder.append("\u00A0\uFFFC");
        builder.setSpan(
                new CenteredImageSpan(icon),
                builder.length() - 1,
                builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        super.setText(builder, type);
    }
}
