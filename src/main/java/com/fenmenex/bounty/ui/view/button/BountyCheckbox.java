/*
 * A checkbox that takes its default look from the bountyCheckboxStyle theme attribute. The shorter
 * constructors pass null attributes and that style attribute down to the three-argument
 * constructor.
 */
package com.fenmenex.bounty.ui.view.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;

public class BountyCheckbox extends AppCompatCheckBox {

    public BountyCheckbox(Context context) {
        this(context, null);
    }

    public BountyCheckbox(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.bountyCheckboxStyle);
    }

    public BountyCheckbox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Registers the view with the usage monitor
        d.a(this, context, attrs);
    }

}
