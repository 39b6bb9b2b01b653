package com.fenmenex.bounty;

/**
 * The styleables of the Bounty widgets, read by index (see res/values/attrs_widgets.xml).
 */
public final class BountyStyleables {

    /** 0 autoSizedContent, 1 isSquared, 2 minTextSize */
    public static final int[] BountyTextView = R.styleable.BountyTextView;

    /** 0 animationSteps, 1 customHintEnabled, 2 hintMargin, 3 hintScale */
    public static final int[] BountyEditText = R.styleable.BountyEditText;

    /** 0 isExpanded */
    public static final int[] BountyExtedtedView = R.styleable.BountyExtedtedView;

    private BountyStyleables() {
    }
}
