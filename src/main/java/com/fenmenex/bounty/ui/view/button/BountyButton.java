/*
 * Shrinks the button's text so one line fits the width whenever auto-sizing is on. Each text
 * change and each width change runs a binary search between a styled minimum size and the size the
 * button had when it was created. Both bounds are fixed at construction, so the text can shrink
 * and later grow back, but never above its starting size.
 */
package com.fenmenex.bounty.ui.view.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.BountyStyleables;

public class BountyButton extends AppCompatButton {

    public final float defaultMinTextSize;
    public final float defaultPreferredTextSize;

    public boolean hasAutoSizedContent;

    public BountyButton(Context context) {
        this(context, null);
    }

    public BountyButton(Context context, AttributeSet attrs) {
        // The one- and two-argument constructors funnel here, with the bountyButtonStyle theme
        // attribute as the default style.
        this(context, attrs, R.attr.bountyButtonStyle);
    }

    public BountyButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Registers the view with the usage monitor
        d.a(this, context, attrs);

        final TypedArray array = context.obtainStyledAttributes(attrs, BountyStyleables.BountyTextView);

        // Attribute index 2 gives the smallest size the text may shrink to; it is zero when unset.
        defaultMinTextSize = array.getDimension(2, 0f);

        hasAutoSizedContent = array.getBoolean(0, false);

        array.recycle();

        // This is read after super has applied the style, so it is the resolved starting size in
        // pixels and the upper bound of every later search.
        defaultPreferredTextSize = getTextSize();
    }

    private void refitText(String text, int textWidth) {
        // Zero widths occur before the first layout; they return here, as does empty text.
        if (textWidth <= 0 || text == null || text.length() == 0) return;

        float minTextSize = defaultMinTextSize;
        float maxTextSize = defaultPreferredTextSize;

        int targetWidth = textWidth - getPaddingLeft() - getPaddingRight();
        getPaint().set(getPaint());

        // Bisects until the bounds are within half a pixel. For example, from 0 to 48 it tries 24,
        // 12, 6, 3, 1.5 and 0.75, then stops after seven steps. If the preferred size is not more
        // than 0.5 above the minimum, no step runs and the minimum is applied.
        while ((maxTextSize - minTextSize) > 0.5f) {
            float size = (maxTextSize + minTextSize) / 2;
            getPaint().setTextSize(size);
            if (getPaint().measureText(text) >= targetWidth)
                maxTextSize = size; // too big
            else
                minTextSize = size; // too small
        }
        // Use min textSize to guarantee that text fits
        setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);
    }

    @Override
    public void onTextChanged(final CharSequence text, final int start,
                              final int before, final int after) {
        if (hasAutoSizedContent) {
            refitText(text.toString(), getWidth());
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (hasAutoSizedContent && w != oldw) {
            // Height-only changes are skipped because the fit depends only on width.
            refitText(getText().toString(), w);
        }
    }

    public void setHasAutoSizedContent(boolean hasAutoSizedContent) {
        this.hasAutoSizedContent = hasAutoSizedContent;
    }
}
