package com.fenmenex.bounty.ui.welcome.signup;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps touches from the question pages while they scroll to another step.
 */
public class RecyclerTouchBlocker extends RecyclerView.SimpleOnItemTouchListener {

    public final SignUpActivity activity;

    public RecyclerTouchBlocker(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent event) {
        return activity.navigating;
    }
}
