/*
 * Claims every touch event at interception, including ACTION_DOWN, so the RecyclerView it is added
 * to neither scrolls nor passes touches to its items under the user's finger; only code can move
 * it.
 */
package com.fenmenex.bounty.ui.welcome.signup;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The step indicator only follows the pages; it takes no touches.
 */
public class IndicatorTouchBlocker extends RecyclerView.SimpleOnItemTouchListener {

    public final SignUpActivity activity;

    public IndicatorTouchBlocker(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
        return true;
    }
}
