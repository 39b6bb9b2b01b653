/*
 * Base of the sign-up pages. Each page holds one view made at construction. Subclasses wire its
 * buttons in bind, which runs each time the adapter binds the position.
 */
package com.fenmenex.bounty.ui.welcome.signup.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmenex.bounty.ui.welcome.signup.StepAdapter;

/**
 * One page of the sign-up questions: its view, made once, and what its buttons do.
 */
public abstract class StepItem {

    public final View view;

    public StepItem(View view) {
        this.view = view;
    }

    public abstract void bind(StepAdapter adapter);

    public static View inflate(RecyclerView parent, int layoutRes) {
        // attachToRoot is false because RecyclerView attaches the view itself; passing the parent
        // still applies its layout params.
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    public String text(int editTextId) {
        // The id must belong to an EditText inside view; the result is trimmed, so an all-space
        // entry reads as empty.
        return ((EditText) view.findViewById(editTextId)).getText().toString().trim();
    }
}
