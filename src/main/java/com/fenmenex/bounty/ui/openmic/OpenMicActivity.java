/*
 * Shows a paged list of open mic questions next to a tabbed pager of the user's own questions. On
 * creation it builds its dependency component, injects itself and attaches to the presenter. It
 * then wires the list's adapter, spacing and paging scroll listener, and the tab layout. The
 * presenter answers through the OpenMicView callbacks: addQuestions appends a page, the two show
 * methods flip the switcher, and the error methods go to the progress view. Every resume discards
 * the loaded rows and reloads from a reset presenter, so `questions` only holds what arrived since
 * the last resume.
 */
package com.fenmenex.bounty.ui.openmic;

import android.os.Bundle;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.openmic.OMQuestionModel;
import com.fenmenex.bounty.mvp.injection.HasComponent;
import com.fenmenex.bounty.mvp.injection.component.OpenMicActivityComponent;
import com.fenmenex.bounty.mvp.injection.component.OpenMicComponent;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.presenter.openmic.OpenMicPresenter;
import com.fenmenex.bounty.mvp.view.openmic.OpenMicView;
import com.fenmenex.bounty.ui.activity.BaseActivity;
import com.fenmenex.bounty.ui.common.ItemSpacingDecoration;
import com.fenmenex.bounty.ui.view.BountyProgress;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * <h1>{@link OpenMicActivity}</h1>
 * Activity for showing open mic questions.
 *
 */
public class OpenMicActivity extends BaseActivity implements OpenMicView, HasComponent {

    /**
     * Built once in onCreate and handed out through getComponent.
     */
    public OpenMicActivityComponent component;
    public OpenMicPresenter presenter;
    /**
     * Last paging flag the presenter sent; it is copied into the adapter on every page.
     */
    public boolean hasMore = false;
    public QuestionAdapter questionAdapter;
    /**
     * Final, so it is cleared in onResume rather than replaced; the adapter keeps its own separate
     * list.
     */
    public final List<OMQuestionModel> questions = new ArrayList<>();

    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;

    @BindView(R.id.question_list_switcher)
    public ViewSwitcher questionSwitcher;

    @BindView(R.id.open_mic_questions_recycler_view)
    public RecyclerView questionsRecyclerView;

    @BindView(R.id.my_questions_view_pager)
    public ViewPager myQuestionsViewPager;

    @BindView(R.id.toolbar_layout)
    public CollapsingToolbarLayout toolbarLayout;

    @BindView(R.id.sliding_tabs)
    public TabLayout tabLayout;


    @Override
    public int getLayoutResId() {
        return R.layout.open_mic_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter field is filled by component.inject, so attachView must come after it or
        // it would hit a null presenter.
        OpenMicComponent.Builder builder = OpenMicComponent.builder();
        builder.appComponent(getAppComponent());
        builder.activityModule = new ActivityModule(this);
        component = builder.build();
        component.inject(this);
        presenter.attachView(this);

        questionsRecyclerView.setHasFixedSize(true);
        questionsRecyclerView.addItemDecoration(new ItemSpacingDecoration(d.a(this, 16.0F)));
        // The adapter listener and scroll listener both receive this activity, so they can reach
        // its fields and presenter.
        questionAdapter = new QuestionAdapter(new QuestionAdapterListener(this));
        questionsRecyclerView.setAdapter(questionAdapter);
        questionsRecyclerView.addOnScrollListener(new PagingScrollListener(this));

        QuestionPagerAdapter questionPagerAdapter = new QuestionPagerAdapter(this, getSupportFragmentManager());
        myQuestionsViewPager.setAdapter(questionPagerAdapter);
        // The tab listener is added before setupWithViewPager, which then links the tabs to the
        // pager's pages.
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        tabLayout.setupWithViewPager(myQuestionsViewPager);
    }


    @Override
    public void configureToolbar(Toolbar toolbar) {
        setBackIcon();
    }

    @Override
    public void showQuestionList() {
        // Child 0 of the switcher is the list and child 1 the empty view, following their order in
        // the layout.
        questionSwitcher.setDisplayedChild(0);
    }

    @Override
    public void showEmptyView() {
        questionSwitcher.setDisplayedChild(1);
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the activity's own teardown.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        presenter.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh adapter is needed because the old one holds its own copy of the rows. Clearing
        // only `questions` would leave them on screen, and reset must come before loadQuestions so
        // loading starts again from the first page.
        questions.clear();
        questionAdapter = new QuestionAdapter(new QuestionAdapterListener(this));
        questionsRecyclerView.setAdapter(questionAdapter);
        presenter.reset();
        presenter.loadQuestions();
    }

    @Override
    public Object getComponent() {
        return component;
    }

    @Override
    public void addQuestions(List<OMQuestionModel> list, boolean hasMore) {
        this.hasMore = hasMore;
        questions.addAll(list);
        // The adapter's list may still be null on the first page, so it is created lazily. New
        // rows go after the existing ones: with 10 rows and a page of 5, start is 10 and
        // notifyItemRangeInserted(10, 5). An empty page inserts a zero-length range.
        QuestionAdapter adapter = questionAdapter;
        adapter.hasMore = hasMore;
        if (adapter.questions == null) {
            adapter.questions = new ArrayList<>();
        }
        int start = adapter.questions.size();
        adapter.questions.addAll(list);
        adapter.notifyItemRangeInserted(start, list.size());
    }
    @Override
    public void showError(ErrorModel errorModel) {
        bountyProgress.showError(getSupportFragmentManager(), errorModel);
    }

    @Override
    public void hideError() {
        bountyProgress.hideError();
    }
}
