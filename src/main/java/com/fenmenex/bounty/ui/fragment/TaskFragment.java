/*
 * Shows a task as a scrollable list with pull-to-refresh, a sticky checklist header and a progress
 * bar, plus the same claim flow as the detail screen. It acts as the view for both a list
 * presenter and a detail presenter. The arguments carry the wrapped task and the name of a source
 * enum, and saved state restores both. onViewCreated injects, attaches both presenters, gives the
 * task to the detail presenter and asks the list presenter to load. Results come back through
 * updateTask, which pushes the new model into the detail presenter and the adapter. Row selection
 * goes to the host activity, which must implement TaskFragmentListener.
 */
package com.fenmenex.bounty.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.gms.maps.model.LatLng;
import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.LocationController;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.mvp.injection.component.FragmentComponent2;
import com.fenmenex.bounty.mvp.presenter.TaskDetailPresenter;
import com.fenmenex.bounty.mvp.presenter.TaskListPresenter;
import com.fenmenex.bounty.mvp.view.TaskDetailView;
import com.fenmenex.bounty.mvp.view.TaskListView;
import com.fenmenex.bounty.ui.activity.TaskActivity;
import com.fenmenex.bounty.ui.adapter.TaskAdapter;
import com.fenmenex.bounty.ui.common.LinearLayoutManagerWithSmoothScroller;
import com.fenmenex.bounty.ui.fragment.dialog.ConfirmationDialogFragment;
import com.fenmenex.bounty.ui.fragment.dialog.InformationDialogFragment;
import com.fenmenex.bounty.ui.listener.TaskFragmentListener;
import com.fenmenex.bounty.ui.submission.SubmissionTaskformActivity;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.util.common.FormatUtil;
import com.fenmenex.bounty.util.common.CurrencyFormatter;

import unnamed.Parcels;

public class TaskFragment extends BaseFragment implements TaskListView, TaskDetailView, TaskAdapter.TaskActionListener, ConfirmationDialogFragment.ConfirmationListener {

    /**
     * Stored as the enum constant's string and turned back into the enum with valueOf.
     */
    public TaskActivity.Source source;
    /**
     * Set in onAttach and cleared in onDetach. It is checked for null before use because it can be
     * cleared.
     */
    public TaskFragmentListener listener;
    public TaskModel taskModel;

    public TaskListPresenter listPresenter;
    public TaskDetailPresenter detailPresenter;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.rv_task)
    public RecyclerView recyclerView;

    @BindView(R.id.ll_sticky_checklist_header)
    public LinearLayout stickyChecklistHeader;

    @BindView(R.id.pb_questions)
    public ProgressBar progressBarQuestions;

    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;

    public TaskAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Holds the remaining scroll distance, measured the first time the checklist reaches the top.
     * Zero means it has not been measured yet. It drops back to zero when the list scrolls above
     * the checklist again, and it is the progress bar's maximum.
     */
    public int scrollDistance;

    public LocationController locationController;

    /**
     * source must be non-null, since its toString is stored. The task is stored wrapped so
     * onCreate can unwrap it.
     */
    public static TaskFragment newInstance(TaskModel model, TaskActivity.Source source) {
        TaskFragment taskFragment = new TaskFragment();
        Bundle args = new Bundle();
        args.putParcelable("task.model", Parcels.wrap(model));
        args.putString("task.source", source.toString());
        taskFragment.setArguments(args);
        return taskFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Only an Activity context is checked. A host that does not implement the interface fails
        // here with a clear message.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            try {
                listener = (TaskFragmentListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(
                        activity.toString() + " must implement TaskActivityFragmentListener");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            taskModel = (TaskModel) Parcels.unwrap(getArguments().getParcelable("task.model"));
            source = TaskActivity.Source.valueOf(getArguments().getString("task.source"));
        }

        // Saved state is used only when it holds a task, and the source is restored together with
        // it.
        if (savedInstanceState != null && savedInstanceState.getParcelable("task.model") != null) {
            taskModel = (TaskModel) Parcels.unwrap(savedInstanceState.getParcelable("task.model"));
            source = TaskActivity.Source.valueOf(savedInstanceState.getString("task.source"));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must come before the presenter calls, since both presenter fields are filled by
        // injection.
        getComponent(FragmentComponent2.class).injectTaskFragment(this);

        listPresenter.attachView(this);
        detailPresenter.attachView(this);

        // The detail presenter gets the task before loading starts, so claim clicks have a task
        // even before the first update arrives.
        detailPresenter.setTask(taskModel);
        listPresenter.loadTask(taskModel, source);

        // Reads the first fully visible position from any layout manager the list already has. The
        // list returns to that position after the new manager is set, and starts at 0 if there was
        // none.
        int firstVisibleItemPosition = 0;
        RecyclerView.LayoutManager currentLayoutManager = recyclerView.getLayoutManager();
        if (currentLayoutManager != null) {
            firstVisibleItemPosition = ((LinearLayoutManager) currentLayoutManager)
                    .findFirstCompletelyVisibleItemPosition();
        }

        layoutManager = new LinearLayoutManagerWithSmoothScroller(getContext(), LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.scrollToPosition(firstVisibleItemPosition);
        recyclerView.setHasFixedSize(true);

        // Setup refresh listener which triggers new data loading
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Hides the extra question row before reloading. The row sits at the base item count,
            // so with 5 base items the row at position 5 is removed.
            if (adapter.showQuestions) {
                adapter.showQuestions = false;
                adapter.notifyItemRemoved(adapter.getBaseItemCount());
            }
            listPresenter.loadTask(taskModel, source);
        });

        // Created after the refresh listener, which reads adapter only when a refresh actually
        // happens.
        adapter = new TaskAdapter(taskModel, this);

        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The checklist is the last base item, so with 5 base items it is at position 4.
                int checklistPosition = adapter.getBaseItemCount() - 1;
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int scrollY = recyclerView.computeVerticalScrollOffset();
                int scrollRange = recyclerView.computeVerticalScrollRange();
                int scrollExtent = recyclerView.computeVerticalScrollExtent();

                if (firstVisibleItemPosition >= checklistPosition) {
                    stickyChecklistHeader.setVisibility(View.VISIBLE);
                    // Measured only once per visit to the checklist. For example, range 3000,
                    // offset 1200 and extent 1000 give 800.
                    if (scrollDistance == 0)
                        scrollDistance = scrollRange - scrollY - scrollExtent;
                } else {
                    stickyChecklistHeader.setVisibility(View.GONE);
                    scrollDistance = 0;
                }

                // Progress is the distance already scrolled since the measurement. With 800 stored
                // and a new offset of 1600, 400 is still left, so progress is 400 of 800.
                progressBarQuestions.setMax(scrollDistance);
                progressBarQuestions.setProgress(scrollDistance -
                        (scrollRange - scrollY - scrollExtent));

                // The height of the first attached child sets how fast the toolbar title fades.
                View view = recyclerView.getChildAt(0);
                int height = view.getMeasuredHeight();

                float halfHeight = height / 2;
                float alpha;

                // halfHeight comes from integer division, so a height of 301 gives 150. With a
                // height of 300, an offset of 120 gives an alpha of 0 and an offset of 240 gives
                // 0.8.
                if (scrollY <= halfHeight)
                    scrollY = 0;

                alpha = (float) scrollY / height;

                // The toolbar title fades in as the top row scrolls away.
                getBaseActivity().toolbar.getTitleTextView()
                        .setAlpha(alpha);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.setTag("TaskFragment");
        return view;
    }

    @Override
    public void onDestroy() {
        listPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Stops row selection from reaching an activity this fragment has left.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        listPresenter.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        listPresenter.resume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("task.model", Parcels.wrap(taskModel));
        // The source is saved next to the task, because onCreate restores the two together.
        outState.putString("task.source", source.toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showLoading() {
        bountyProgress.showProgress();
    }

    @Override
    public void hideLoading() {
        // Also stops the pull-to-refresh spinner, so a refresh ends when loading ends.
        swipeRefreshLayout.setRefreshing(false);
        bountyProgress.hideProgress();
    }

    @Override
    public void showError(ErrorModel model) {
        bountyProgress.showError(getChildFragmentManager(), model);
    }

    @Override
    public void hideError() {
        bountyProgress.hideError();
    }

    @Override
    public void onNegative(String confirmationType) {
        // The type string is ignored, as in onPositive. Only the claim dialog uses this fragment
        // as its listener.
        detailPresenter.onClaimCancelled();
    }

    @Override
    public void onPositive(String confirmationType) {
        detailPresenter.claimTask(taskModel);
    }

    @Override
    public void showClaimConfirmation(Integer duration, Integer remainingClaimCount) {
        // Builds the same two-part message as the detail screen: the formatted duration sentence,
        // then the limit sentence only when a count is given.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(FormatUtil.toSpannedHtml(String.format(getString(R.string.tv_claim_confirmation_content),
                CurrencyFormatter.format(getContext(), duration))).toString());

        if (remainingClaimCount != null)
            stringBuilder.append(' ')
                    .append(String.format(getString(R.string.tv_claim_limit_confirmation_content), remainingClaimCount));

        ConfirmationDialogFragment.show(getChildFragmentManager(),
                getString(R.string.tv_claim_confirmation_title),
                stringBuilder.toString(), true,
                "confirmation.type.claim", this);
    }

    @Override
    public void onTaskClaimed(SubmissionModel submission) {
        // Finishing the host activity keeps back navigation from returning to the claimed task.
        Intent intent = SubmissionTaskformActivity.newIntent((Activity) getBaseActivity());
        startActivity(intent);
        getBaseActivity().finish();
    }

    @Override
    public void showActiveTaskInformation() {
        InformationDialogFragment.show(getChildFragmentManager(), getString(R.string.tv_claim_with_active_task_information_title),
                getString(R.string.tv_claim_with_active_task_information_content),
                true, null, getString(R.string.tv_claim_with_active_task_information_button),
                view -> {
                    // Opens the submission screen but leaves this activity running.
                    Intent intent = SubmissionTaskformActivity.newIntent((Activity) getBaseActivity());
                    startActivity(intent);
                });
    }

    @Override
    public void showClaimError() {
        InformationDialogFragment.show(getChildFragmentManager(), null,
                getString(R.string.error_task_claim_error),
                false, null, null);
    }

    @Override
    public void showMoreQuestions() {
        // Only the first call inserts anything. With 5 base items, the one question row goes in at
        // position 5 and the list scrolls to 4, the checklist.
        if (!adapter.showQuestions) {
            int insertIndex = adapter.getBaseItemCount();
            // The flag changes before notifyItemInserted so that the adapter already counts the
            // new row.
            adapter.showQuestions = true;
            adapter.notifyItemInserted(insertIndex);
            recyclerView.smoothScrollToPosition(insertIndex - 1);
        }
    }

    @Override
    public void updateTask(TaskModel model, String message) {
        // The message argument is not used here. The detail presenter gets the fresh model so
        // later claims use it.
        detailPresenter.setTask(model);

        // Update task model on adapter
        taskModel = model;
        adapter.task = model;
        // Rebinds every row against the new model.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTaskSelected(TaskModel task) {
        if (listener != null) {
            listener.showTaskDetail(task);
        }
    }

    @Override
    public void onChecklistClick() {
        listPresenter.openChecklist();
    }

    @Override
    public void openLocation(String geoCode, LatLng location) {
        d.a(getBaseActivity(), locationController.getLastLocation(), location);
    }

    @Override
    public void onNavigateClick(String geoCode, LatLng location) {
        // Navigation is handed to the list presenter along with the geo code and coordinates.
        listPresenter.navigate(geoCode, location);
    }
}
