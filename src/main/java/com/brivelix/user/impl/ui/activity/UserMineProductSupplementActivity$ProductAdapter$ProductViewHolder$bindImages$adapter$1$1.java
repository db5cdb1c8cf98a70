/*
 * A LinearLayoutManager whose canScrollVertically always returns false, so a RecyclerView using it
 * never scrolls vertically on its own; the constructor only forwards context, orientation and
 * reverse flag.
 */
package com.brivelix.user.impl.ui.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class UserMineProductSupplementActivity$ProductAdapter$ProductViewHolder$bindImages$adapter$1$1
        extends LinearLayoutManager {

    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    public UserMineProductSupplementActivity$ProductAdapter$ProductViewHolder$bindImages$adapter$1$1(Context context,
            int i, boolean z) {
        super(context, i, z);
    }
}
