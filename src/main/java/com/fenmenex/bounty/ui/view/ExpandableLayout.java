/*
 * Shows or hides its content by switching its own visibility between VISIBLE and GONE, so
 * visibility is the only state and isExpanded reads it back. toggle, expand and collapse all go
 * through setExpanded, which tells the listener EXPANDED or COLLAPSED only when the state actually
 * changes.
 */
package com.fenmenex.bounty.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A panel that opens and closes its content (the filter bar's reward and distance choices). It
 * starts closed; the listener hears every change of state.
 */
public class ExpandableLayout extends FrameLayout {

    public static final int COLLAPSED = 0;
    public static final int EXPANDED = 1;

    private Listener listener;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts collapsed without a callback, since no listener can be set yet.
        setVisibility(View.GONE);
    }

    /**
     * INVISIBLE also reads as collapsed here.
     */
    public boolean isExpanded() {
        return getVisibility() == View.VISIBLE;
    }

    public void toggle() {
        setExpanded(!isExpanded());
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    public void setExpanded(boolean expanded) {
        // A call that asks for the current state returns here, so the listener never hears the
        // same state twice in a row.
        if (expanded == isExpanded()) return;
        setVisibility(expanded ? View.VISIBLE : View.GONE);
        if (listener != null) listener.onStateChanged(expanded ? EXPANDED : COLLAPSED);
    }

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onStateChanged(int state);
    }
}
