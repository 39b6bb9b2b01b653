/*
 * A ListView that can be set, through a styled boolean attribute, to measure itself tall enough to
 * lay out every item instead of scrolling. The flag is read once in the constructor, and each
 * expanded measure pass updates oldHeight and currentHeight, which the getters expose.
 */
package com.fenmenex.bounty.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenmenex.bounty.BountyStyleables;

public class BountyListView extends ListView {

    /**
     * Read from index 0 of the BountyExtedtedView styleable, false when the attribute is absent;
     * final, so the measuring mode cannot change after construction.
     */
    public final boolean isExpended;

    public int oldHeight = 0;
    public int currentHeight = 0;

    public BountyListView(Context context) {
        this(context, null);
    }

    public BountyListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BountyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray attributeArray = context.obtainStyledAttributes(attrs, BountyStyleables.BountyExtedtedView);

        this.isExpended = attributeArray.getBoolean(0, false);

        attributeArray.recycle();

    }

    public int getCurrentHeight() {
        return currentHeight;
    }

    public int getOldHeight() {
        return oldHeight;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isExpended) {
            // Measure with the largest possible height so every item is laid out
            int customHeight = MeasureSpec.makeMeasureSpec(View.MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
            // MEASURED_SIZE_MASK is the largest size an AT_MOST spec can carry, so the list is
            // never clipped by its parent's height.
            super.onMeasure(widthMeasureSpec, customHeight);
            ViewGroup.LayoutParams params = getLayoutParams();
            // Writing the measured value into the layout params pins later layouts to the full
            // content height.
            params.height = getMeasuredHeight();
            // The first pass seeds oldHeight with the new height; later passes move the previous
            // currentHeight into it, so measuring 300 then 450 gives old=300/current=300, then
            // old=300/current=450.
            if (oldHeight == 0) {
                oldHeight = getMeasuredHeight();
            } else {
                oldHeight = currentHeight;
            }
            currentHeight = params.height;
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

}
