/*
 * Binds the progress view and the news list from the given view into NewsActivity's public fields,
 * and clears them again on unbind. Each lookup fails with an error naming the field if the id is
 * missing or the view has a different type.
 */
package com.fenmenex.bounty.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;

public class NewsActivity_ViewBinding implements Unbinder {
    public NewsActivity target;

    @UiThread
    public NewsActivity_ViewBinding(NewsActivity target, View source) {
        this.target = target;

        target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
        target.newsRecyclerView = Utils.findRequiredViewAsType(source, R.id.news_recycler_view, "field 'newsRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsActivity target = this.target;
        // A second unbind call throws, because target is cleared after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bountyProgress = null;
        target.newsRecyclerView = null;
    }
}
