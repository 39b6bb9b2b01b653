/*
 * Shows a paged, pull-to-refresh list of submissions filtered by a list of statuses, acting as the
 * view for SubmissionHistoryPresenter. The statuses and any already-loaded submissions arrive in
 * the arguments Bundle and are restored from saved state. The SubmissionAdapter is built from the
 * submissions list, and the fragment appends to that list and then notifies the adapter.
 * onViewCreated injects and attaches the presenter before it wires the RecyclerView, the scroll
 * listener and refresh. The presenter then pushes pages back through showSubmissions and failures
 * through onError, and it receives pause, resume and destroy from the lifecycle callbacks.
 */
package com.fenmenex.bounty.ui.fragment.profile.history;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.mvp.injection.component.ProfileComponent;
import com.fenmenex.bounty.mvp.presenter.SubmissionHistoryPresenter;
import com.fenmenex.bounty.mvp.view.profile.SubmissionHistoryView;
import com.fenmenex.bounty.ui.adapter.SubmissionAdapter;
import com.fenmenex.bounty.ui.fragment.BaseFragment;
import com.fenmenex.bounty.ui.submission.SubmissionTaskformActivity;
import com.fenmenex.bounty.ui.view.BountyProgress;

import java.util.List;

import javax.inject.Inject;

import unnamed.Parcels;

public class SubmissionHistoryListFragment extends BaseFragment implements SubmissionHistoryView, SubmissionAdapter.OnItemClickListener {

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;

    @Inject
    public SubmissionHistoryPresenter presenter;
    /**
     * Rows shown by the adapter. showSubmissions appends to it and refresh clears it, so it must
     * be non-null by onViewCreated, which calls size() and clear() on it.
     */
    public List<SubmissionModel> submissions;
    /**
     * Paging flags. showSubmissions and onError clear loading. hasMore takes the presenter's value
     * and is forced false by onError.
     */
    public boolean loading = false, hasMore = true;

    public SubmissionAdapter adapter;
    /**
     * Filter passed to every loadSubmissions call. It stays null if neither the arguments nor the
     * saved state hold it.
     */
    public List<SubmissionModel.Status> statuses;
    public LinearLayoutManager layoutManager;

    /**
     * Both lists are wrapped with Parcels to travel in the arguments Bundle. These keys
     * must match the ones read in onCreate.
     */
    public static SubmissionHistoryListFragment newInstance(List<SubmissionModel.Status> statuses, List<SubmissionModel> submissions) {
        SubmissionHistoryListFragment fragment = new SubmissionHistoryListFragment();
        Bundle args = new Bundle();
        // Statuses go under this key here, but onSaveInstanceState uses "submission.status.list",
        // so onCreate reads both keys.
        args.putParcelable("SubmissionHistoryListFragment.tag", Parcels.wrap(statuses));
        args.putParcelable("submission.list", Parcels.wrap(submissions));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClick(int position, SubmissionModel submissionModel) {
        // The fragment only reports the pick. Any navigation is left to the presenter.
        presenter.selectSubmission(submissionModel);
    }

    @Override
    public void onError(ErrorModel errorModel) {
        // A failed load ends paging: no further page is expected and the adapter's loading row is
        // switched off.
        loading = false;
        hasMore = false;
        adapter.setLoading(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read first, and saved state then overrides them. Saved statuses apply only
        // if they were written.
        if (getArguments() != null) {
            statuses = Parcels.unwrap(getArguments().getParcelable("SubmissionHistoryListFragment.tag"));
            submissions = Parcels.unwrap(getArguments().getParcelable("submission.list"));
        }
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("submission.status.list")) {
                statuses = Parcels.unwrap(savedInstanceState.getParcelable("submission.status.list"));
            }
            // Read without a key check, because onSaveInstanceState always writes this entry.
            submissions = Parcels.unwrap(savedInstanceState.getParcelable("submission.list"));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_submission_history_list;
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base class tears the fragment down.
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
        // Resume reaches the presenter only after the base class has resumed, which mirrors the
        // order in onPause.
        presenter.resume();
    }

    /**
     * The submissions are always saved. The statuses are saved only when non-null and are read
     * back in onCreate and onViewCreated.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putParcelable("submission.list", Parcels.wrap(submissions));
        if (statuses != null) {
            outState.putParcelable("submission.status.list", Parcels.wrap(statuses));
        }
        super.onSaveInstanceState(outState);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection must precede attachView, because the presenter field is filled here.
        getComponent(ProfileComponent.class).inject(this);
        presenter.attachView(this);

        // If the RecyclerView already has a LinearLayoutManager, its first fully visible row is
        // kept and scrolled to after the new manager is installed. Otherwise the list starts at
        // row 0.
        int firstVisibleItemPos = 0;
        if (recyclerView.getLayoutManager() != null) {
            firstVisibleItemPos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.scrollToPosition(firstVisibleItemPos);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new SubmissionHistoryScrollListener(this));

        // The list is emptied and the adapter notified before reloading from offset 0. This lets
        // showSubmissions see position 0 and scroll to the top.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            submissions.clear();
            adapter.notifyDataSetChanged();
            presenter.loadSubmissions(statuses, 0);
        });

        // An adapter left from an earlier view is reused and only gets the new listener.
        if (adapter == null) {
            adapter = new SubmissionAdapter(submissions, 1, hasMore);
        }
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        // On first creation the request starts after the rows already held. For example, 20
        // preloaded rows request from offset 20. On recreation nothing is requested and only the
        // statuses are re-read.
        if (savedInstanceState == null) {
            presenter.loadSubmissions(statuses, submissions.size());
        } else if (savedInstanceState.containsKey("submission.status.list")) {
            this.statuses = Parcels.unwrap(savedInstanceState.getParcelable("submission.status.list"));
        }

    }

    @Override
    public void showSubmissions(List<SubmissionModel> submissionList, boolean hasMore) {
        loading = false;
        this.hasMore = hasMore;
        // The old size is the insert point. With 20 rows and 10 new ones,
        // notifyItemRangeInserted(20, 10) runs and the list grows to 30.
        int position = submissions.size();
        if (submissionList.size() > 0) {
            submissions.addAll(submissionList);
            adapter.notifyItemRangeInserted(position, submissionList.size());
        }
        // The last adapter row is refreshed so it reflects the new loading flag.
        adapter.loading = hasMore;
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
        // Only a first page, starting at row 0, resets the scroll.
        if (position == 0) {
            layoutManager.scrollToPosition(0);
        }
    }

    @Override
    public void markWithdrawn(int adapterPosition, SubmissionModel submission) {
        // adapterPosition is used directly as a list index, so adapter rows must map one-to-one
        // onto submissions.
        submissions.get(adapterPosition).setStatus(SubmissionModel.Status.WITHDRAWN);
        submissions.get(adapterPosition).setError(null);
        adapter.notifyItemChanged(adapterPosition);
        Toast.makeText(getContext(), getString(R.string.tv_withdrawn_submission_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void openSubmission(SubmissionModel submission) {
        startActivity(SubmissionTaskformActivity.createIntentWithSubmission(getSafeContext(), submission, true));
    }

    @Override
    public void showError(ErrorModel errorModel) {
        bountyProgress.showError(getChildFragmentManager(), errorModel);
    }

    @Override
    public void hideError() {
    }

    @Override
    public void onSubmissionSelected(SubmissionModel submission) {

    }
}
