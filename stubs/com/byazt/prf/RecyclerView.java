// Stand-in for the Pangle SDK's bundled RecyclerView: a plain container that can describe itself for error messages.
package com.byazt.prf;

import android.content.Context;
import android.widget.FrameLayout;

public class RecyclerView extends FrameLayout {

    public RecyclerView(Context context) {
        super(context);
    }

    /** The label appended to this list's error messages. */
    public String n() {
        return " " + super.toString() + ", context:" + getContext();
    }
}
