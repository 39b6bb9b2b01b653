/*
 * Horizontal linear layout manager whose horizontal scrolling stays off until the public
 * scrollEnabled flag is set to true.
 */
package com.fenmenex.bounty.ui.welcome.signup.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NotScrollableLayoutManager extends LinearLayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {

    public boolean scrollEnabled = false;

    public NotScrollableLayoutManager(Context context) {
        super(context, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public boolean canScrollHorizontally() {
        // Both must hold: the flag, and the horizontal orientation fixed by the constructor.
        return scrollEnabled && super.canScrollHorizontally();
    }
}
