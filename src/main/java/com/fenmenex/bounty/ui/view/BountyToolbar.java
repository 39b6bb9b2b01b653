/*
 * A Toolbar that shows its title in a custom BountyTextView found by id in its own children,
 * leaving the built-in title empty. setTitle looks up that view and stores it, which is what
 * getTitleTextView returns; the image getter looks its view up anew on each call.
 */
package com.fenmenex.bounty.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class BountyToolbar extends Toolbar {

    /**
     * Stays null until setTitle has run at least once and found the view.
     */
    public BountyTextView bountyTextViewTitle;

    public BountyToolbar(Context context) {
        super(context);
    }

    public BountyToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BountyToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageView getTitleTextImage() {
        return (ImageView) findViewById(R.id.toolbar_text);
    }

    public BountyTextView getTitleTextView() {
        return bountyTextViewTitle;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Clears the built-in title so only the custom text view displays it.
        super.setTitle("");
        bountyTextViewTitle = (BountyTextView) findViewById(R.id.toolbar_title);
        // A null title, or a layout without the toolbar_title view, leaves the custom text
        // unchanged.
        if (bountyTextViewTitle != null && title != null){
            bountyTextViewTitle.setText(title);
        }
    }
}
