/*
 * Keeps the normal linear layout but always reports that it cannot scroll horizontally, so the
 * list does not pan sideways on a horizontal drag.
 */
package com.brivelix.home.impl.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class HomeHeaderAdapter$HomeHeaderViewHolder$2$1 extends LinearLayoutManager {
    public HomeHeaderAdapter$HomeHeaderViewHolder$2$1(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public final boolean canScrollHorizontally() {
        return false;
    }
}
