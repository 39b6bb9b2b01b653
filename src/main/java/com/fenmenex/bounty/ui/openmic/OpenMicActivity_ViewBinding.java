/*
 * Fills the activity's view fields from an inflated layout when constructed and nulls the fields
 * listed in unbind. Each lookup must find a view of the given class, or construction fails. Unbind
 * may be called only once.
 */
package com.fenmenex.bounty.ui.openmic;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;

/**
 *
 * <h1>{@link OpenMicActivity}_ViewBinding</h1>
 *
 */
public class OpenMicActivity_ViewBinding implements Unbinder {
  public OpenMicActivity target;

  @UiThread
  public OpenMicActivity_ViewBinding(OpenMicActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another class; the
    // quoted field name goes into that error message.
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
    target.questionSwitcher = Utils.findRequiredViewAsType(source, R.id.question_list_switcher, "field 'questionSwitcher'", ViewSwitcher.class);
    target.questionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.open_mic_questions_recycler_view, "field 'questionsRecyclerView'", RecyclerView.class);
    target.myQuestionsViewPager = Utils.findRequiredViewAsType(source, R.id.my_questions_view_pager, "field 'myQuestionsViewPager'", ViewPager.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenMicActivity target = this.target;
    // The target is nulled on the first unbind, so a second call lands here and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops these view references from the activity so it stops holding them after unbinding.
    target.bountyProgress = null;
    target.questionSwitcher = null;
    target.questionsRecyclerView = null;
    target.myQuestionsViewPager = null;
    target.tabLayout = null;
  }
}
