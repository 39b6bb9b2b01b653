/*
 * A text view with two optional behaviours, set from XML or by setters: it can be measured as a
 * square, and it can shrink its text so one line fits its width. Auto-sizing bisects between a
 * styled minimum and the size in effect at construction each time the text or the width changes.
 * Trial sizes are measured with a separate Paint, so the view's own paint changes only when the
 * result is applied.
 */
package com.fenmenex.bounty.ui.view.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.BountyStyleables;

public class BountyTextView extends AppCompatTextView {

    public final Paint textPaint = new Paint();

    public boolean isSquared;
    public final float defaultMinTextSize;
    public final float defaultPreferredTextSize;
    public boolean hasAutoSizedContent;


    public BountyTextView(Context context) {
        this(context, null);
    }

    public BountyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.bountyTextViewStyle);
    }

    public BountyTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Registers the view with the usage monitor
        d.a(this, context, attrs);

        final TypedArray array = context.obtainStyledAttributes(attrs, BountyStyleables.BountyTextView);

        // Attribute index 1 enables square measuring, 0 enables auto-sizing, and 2 gives the
        // smallest text size, which is zero when unset.
        isSquared = array.getBoolean(1, false);

        hasAutoSizedContent = array.getBoolean(0, false);

        defaultMinTextSize = array.getDimension(2, 0f);

        array.recycle();

        // Read after super has applied the style, so this is the resolved starting size in pixels
        // and the upper bound of every search.
        defaultPreferredTextSize = getTextSize();
    }

    private void refitText(String text, int textWidth) {
        if (textWidth <= 0 || text == null || text.length() == 0) return;

        float minTextSize = defaultMinTextSize;
        float maxTextSize = defaultPreferredTextSize;

        int targetWidth = textWidth - getPaddingLeft() - getPaddingRight();
        textPaint.set(getPaint()); // Initialize with current properties

        // Halves the range until it is at most half a pixel wide. minTextSize only ever holds
        // either the styled minimum or a size that measured narrower than the target, which is why
        // it is the size applied.
        while ((maxTextSize - minTextSize) > 0.5f) {
            float size = (maxTextSize + minTextSize) / 2;
            textPaint.setTextSize(size);
            if (textPaint.measureText(text) >= targetWidth)
                maxTextSize = size; // too big
            else
                minTextSize = size; // too small
        }
        // Use min textSize to guarantee that text fits
        setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isSquared) {
            // Both sides take the larger of the two spec sizes, and the spec modes are ignored.
            // For example, 100 wide by 150 high is measured as 150 by 150.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);

            if (height > width) {
                width = height;
            }

            setMeasuredDimension(width, width);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onTextChanged(final CharSequence text, final int start,
                              final int before, final int after) {
        if (hasAutoSizedContent) {
            // getWidth() is zero before the first layout, so refitText returns at once;
            // onSizeChanged refits once a width is known.
            refitText(text.toString(), getWidth());
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (hasAutoSizedContent && w != oldw) {
            refitText(getText().toString(), w);
        }
    }

    public void setHasAutoSizedContent(boolean hasAutoSizedContent) {
        this.hasAutoSizedContent = hasAutoSizedContent;
    }

    /**
     * Programmatically change value of isSquared
     *
     * @param squared true -> squared otherwise false
     */
    public void setSquared(boolean squared) {
        isSquared = squared;
    }

}
