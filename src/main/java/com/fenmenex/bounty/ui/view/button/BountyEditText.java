/*
 * An edit text with a floating hint. When custom hints are enabled, the top padding grows to leave
 * a band above the text, and once the field holds text the hint is drawn there at a reduced scale.
 * onTextChanged detects a switch between empty and non-empty and picks a SHRINK or GROW animation.
 * onDraw then draws one interpolated frame per pass, advances animationFrame and calls
 * invalidate() for the next pass, until animationSteps frames have run. animation, animationFrame
 * and wasEmpty are the state these two callbacks share.
 */
package com.fenmenex.bounty.ui.view.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.BountyStyleables;

public class BountyEditText extends AppCompatEditText {

    public final Paint floatingHintPaint = new Paint();

    public final boolean customHintEnabled;
    public final float hintScale;
    public final int animationSteps;
    public final ColorStateList hintColors;

    public boolean wasEmpty;
    public int hintMargin = 10;
    public int animationFrame;
    public Animation animation = Animation.NONE;

    public BountyEditText(Context context) {
        this(context, null);
    }

    public BountyEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.bountyEditTextStyle);
    }

    public BountyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray array = context.obtainStyledAttributes(attrs, BountyStyleables.BountyEditText);

        d.a(this, context, attrs);

        // Attribute index 3 is the floating hint's scale relative to the text size, 0 the frame
        // count, 2 the gap in pixels between hint and text, and 1 turns the whole feature on.
        hintScale = array.getFloat(3, Float.valueOf("1.0"));
        animationSteps = array.getInteger(0, 6);
        hintMargin = array.getInteger(2, 10);
        customHintEnabled = array.getBoolean(1, false);

        array.recycle();

        // These colors are kept so that GROW can hide the regular hint with transparent and put
        // the original colors back afterwards. They are also the color source for the floating
        // hint.
        hintColors = this.getHintTextColors();

        // Seeded from the initial text so the first edit is compared with the real starting state.
        wasEmpty = TextUtils.isEmpty(getText());
    }

    @Override
    public int getCompoundPaddingTop() {

        if (customHintEnabled) {

            final Paint.FontMetricsInt metricsInt = getPaint().getFontMetricsInt();
            // Reserves room for a hint at hintScale of the line height, plus hintMargin. For
            // example, top -38 and bottom 10 with scale 0.75 give 36 px, plus the margin, and the
            // text moves down by that much.
            final int hintTextHeight = (int)((metricsInt.bottom - metricsInt.top) * hintScale);

            return super.getCompoundPaddingTop() + hintTextHeight + hintMargin;

        } else {
            return super.getCompoundPaddingTop();
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {

        super.onDraw(canvas);

        if (!TextUtils.isEmpty(getHint()) && customHintEnabled) {

            boolean animating = animation != Animation.NONE;

            if (animating || !TextUtils.isEmpty(getText())) { // draw the hint only while animating or when there is text

                floatingHintPaint.set(getPaint());
                // The color is picked for the current drawable state from the colors saved at
                // construction, not from the hint colors in use now, which GROW sets to
                // transparent.
                floatingHintPaint.setColor(hintColors.getColorForState(getDrawableState(), hintColors.getDefaultColor()));

                // compute the x,y position of the hint:
                final float hintX = getCompoundPaddingLeft() + getScrollX();
                // The font's top metric is negative, so the hint's baseline lands hintMargin
                // pixels above the top of the text line, inside the band reserved by
                // getCompoundPaddingTop.
                final float hintY = getBaseline() + getPaint().getFontMetricsInt().top
                        + getScrollY() - hintMargin;

                // compute the font sizes:
                final float textSize = getTextSize();
                final float floatingHintTextSize = textSize * hintScale;

                if (animating) {

                    if (animation == Animation.SHRINK) {
                        // fromSize and toSize represent the range of sizes to interpolate between:
                        // the x and y range where it will be interpolated is defined from where we draw
                        // the hint initially (x, y) to the desired coordinates
                        // by convention, from is the first, and to is the latter argument
                        drawAnimationFrame(canvas, textSize, floatingHintTextSize, hintX, getBaseline(), hintY);
                    } else {
                        // GROW runs the reverse path: it starts small at the floating position and
                        // moves down to full size on the text baseline, where the regular hint
                        // reappears.
                        drawAnimationFrame(canvas, floatingHintTextSize, textSize, hintX, hintY, getBaseline());
                    }

                    animationFrame++;

                    // The frame is advanced after drawing, so frames 0 through animationSteps - 1
                    // are drawn and the last one sits exactly at the target.
                    if (animationFrame == animationSteps) {

                        // The regular hint has been transparent since GROW began. It gets its
                        // colors back only once the floating copy has reached the baseline.
                        if (animation == Animation.GROW)
                            setHintTextColor(hintColors); // restore original color

                        animation = Animation.NONE;
                        animationFrame = 0;
                    }

                    // Each drawn frame requests another draw, which is what steps the animation
                    // forward, one frame per onDraw.
                    invalidate();

                } else {
                    floatingHintPaint.setTextSize(floatingHintTextSize);
                    canvas.drawText(getHint().toString(), hintX, hintY, floatingHintPaint);
                }
            }
        }
    }

    private void drawAnimationFrame(
            final Canvas canvas, final float fromSize, final float toSize,
            final float hintX, final float fromY, final float toY) {

        final float size = lerp(fromSize, toSize);
        final float y = lerp(fromY, toY);

        floatingHintPaint.setTextSize(size);
        canvas.drawText(getHint().toString(), hintX, y, floatingHintPaint);
    }

    /**
     * Basic linear interpolation between a and b by the current animation frame
     */
    private float lerp(final float a, final float b) {
        // With the default 6 steps, frames 0 to 5 give t of 0, 0.2, 0.4, 0.6, 0.8 and 1.0, so the
        // first frame is at a and the last is at b.
        final float t = ((float) animationFrame) / (animationSteps - 1);
        return a * (1.0f - t) + b * t;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        final boolean isEmpty = TextUtils.isEmpty(getText());

        // Only a change between empty and non-empty starts an animation; ordinary typing in a
        // non-empty field changes nothing here.
        if (wasEmpty != isEmpty && customHintEnabled) {

            wasEmpty = isEmpty;

            // wasEmpty is updated first, so a view that is not shown skips the animation but still
            // tracks its text.
            if (!isShown())
                return;

            if (isEmpty) {
                // start animation:
                // the opposite transformation of the shrinking hint
                // the hint starts small and grows to normal size
                // the regular hint is made transparent while the floating hint grows
                animation = Animation.GROW;
                setHintTextColor(Color.TRANSPARENT);
            } else {
                // the hint is visible and shrinks over time
                animation = Animation.SHRINK;
            }
        }
    }

    public OnContextMenuItemClickListener onContextMenuItemClickListener;

    /**
     * Callback for interceptable Cut, Paste and Copy action menu.
     */
    public interface OnContextMenuItemClickListener {
        boolean onCut();

        boolean onCopy();

        boolean onPaste();
    }


    @Override
    public boolean onTextContextMenuItem(int id) {

        // The default action always runs first. The listener can change only the returned result;
        // it cannot stop the cut, copy or paste.
        boolean consumed = super.onTextContextMenuItem(id);

        if (onContextMenuItemClickListener != null) {
            switch (id) {
                case android.R.id.cut:
                    return onContextMenuItemClickListener.onCut();
                case android.R.id.paste:
                    return onContextMenuItemClickListener.onPaste();
                case android.R.id.copy:
                    return onContextMenuItemClickListener.onCopy();
            }
        }
        // Ids other than cut, paste and copy, or any id when no listener is set, return the
        // default handling's result.
        return consumed;
    }

    public void setOnContextMenuItemClickListener(OnContextMenuItemClickListener onContextMenuItemClickListener) {
        this.onContextMenuItemClickListener = onContextMenuItemClickListener;
    }

    public enum Animation {
        NONE,
        SHRINK,
        GROW
    }

}
