/*
 * A right-to-left aware view pager whose swiping can be switched off with a flag that both touch
 * handlers check. While the flag is false, the pager neither intercepts nor handles touch events;
 * changing it affects only events that arrive after the change.
 */
package com.fenmenex.bounty.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.farukcankaya.rtlviewpager.RtlViewPager;

public class BountyViewPager extends RtlViewPager {
    /**
     * Starts enabled, so paging works until setScrollEnabled(false) is called.
     */
    public boolean scrollEnabled = true;

    public BountyViewPager(Context context) {
        super(context);
    }

    public BountyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            return super.onInterceptTouchEvent(ev);
        } else {
            // Not intercepting lets touches reach the child pages instead of starting a drag.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollEnabled) {
            return super.onTouchEvent(ev);
        } else {
            // Returning false leaves the event unhandled here, so the pager itself never scrolls
            // under the finger.
            return false;
        }
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }
}
