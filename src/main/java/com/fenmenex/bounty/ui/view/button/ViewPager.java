/*
 * A ViewPager whose swiping can be switched off. While isSwipeable is false, both touch callbacks
 * return false without calling the parent implementation, so the pager neither intercepts nor
 * handles touches.
 */
package com.fenmenex.bounty.ui.view.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public boolean isSwipeable = true;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return isSwipeable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isSwipeable && super.onTouchEvent(ev);
    }

    public void setSwipeable(boolean isSwipeable) {
        this.isSwipeable = isSwipeable;
    }
}
