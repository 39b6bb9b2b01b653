package com.fenmenex.bounty.ui.view;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * RecyclerView divider between rows, in the theme's list divider or in a given drawable.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    public DividerItemDecoration(Context context, int orientation, @DrawableRes int drawable) {
        super(context, orientation);
        setDrawable(ContextCompat.getDrawable(context, drawable));
    }
}
