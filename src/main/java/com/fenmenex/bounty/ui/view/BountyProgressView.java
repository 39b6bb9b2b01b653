/*
 * A frame layout that inflates a single progress bar and offers methods to show, hide or return
 * it. The bar is bound by ButterKnife right after inflation, so it can be used once the
 * constructor returns.
 */
package com.fenmenex.bounty.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmenex.bounty.R;

public class BountyProgressView extends FrameLayout {

    /**
     * Bound from the inflated widget_progress_view layout; null until bind has run.
     */
    @BindView(R.id.pb_progress_view)
    public ProgressBar bountyProgressBar;


    public BountyProgressView(Context context) {
        this(context, null);
    }

    public BountyProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BountyProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widget_progress_view, this);
        ButterKnife.bind(this);
    }

    public ProgressBar getBountyProgressBar() {
        return bountyProgressBar;
    }

    public void hideProgress() {
        bountyProgressBar.setVisibility(View.GONE);
    }

    public void showProgress() {
        bountyProgressBar.setVisibility(View.VISIBLE);
    }

}
