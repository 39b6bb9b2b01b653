package com.fenmenex.bounty.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ripple behind the profile avatar: the ripple library's view under the app's own name.
 */
public class RippleBackground extends com.skyfishjy.library.RippleBackground {

    public RippleBackground(Context context) {
        super(context);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
