/*
 * A RadioGroup subclass that only forwards its two constructors to the platform class.
 */
package com.fenmenex.bounty.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class BountyRadioGroup extends RadioGroup {

    public BountyRadioGroup(Context context) {
        this(context, null);
    }

    public BountyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
