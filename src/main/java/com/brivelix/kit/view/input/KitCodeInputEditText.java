package com.brivelix.kit.view.input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The verification-code field of the SMS login page; the page fills it from its state, focuses it
 * and places the cursor as an ordinary edit text.
 */
public class KitCodeInputEditText extends AppCompatEditText {

    public KitCodeInputEditText(Context context) {
        super(context);
    }

    public KitCodeInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
