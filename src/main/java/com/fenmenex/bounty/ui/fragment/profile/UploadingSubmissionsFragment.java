/*
 * Lists the user's submissions in a RecyclerView, loads them in pages through
 * UploadingSubmissionsPresenter, and updates or removes rows when upload start and finish events
 * arrive on the event bus. The presenter is injected and attached in onViewCreated. From then on
 * it drives the view through the ProfileView callbacks: loading and error states, addSubmissions
 * for each page, and the mark, upload and withdraw results. Row taps reach the presenter through
 * the adapter listener. The submissions list is the shared state: pages append to it, a refresh
 * clears it, finish events remove from it, and it is saved to and restored from the instance state
 * bundle.
 */
package com.fenmenex.bounty.ui.fragment.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.facebook.FacebookSdk;
import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.AppContextController;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.event.submission.SubmissionUploadingFinishEvent;
import com.fenmenex.bounty.model.event.submission.SubmissionUploadingStartEvent;
import com.fenmenex.bounty.model.notification.single.SubmissionUploadingNotification;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.mvp.injection.component.ProfileComponent;
import com.fenmenex.bounty.mvp.presenter.UploadingSubmissionsPresenter;
import com.fenmenex.bounty.mvp.view.profile.ProfileView;
import com.fenmenex.bounty.ui.adapter.UploadingSubmissionAdapter;
import com.fenmenex.bounty.ui.fragment.BaseFragment;
import com.fenmenex.bounty.ui.fragment.dialog.ConfirmationDialogFragment;
import com.fenmenex.bounty.ui.submission.SubmissionTaskformActivity;
import com.fenmenex.bounty.ui.fragment.dialog.InformationDialogFragment;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.DividerItemDecoration;
import com.fenmenex.bounty.util.common.FormatUtil;
import com.fenmenex.bounty.util.factory.AppStartInfoFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ParcelWrapper;

/**
 * Shows the submissions list loaded by the presenter and keeps each row's upload state in step
 * with start/finish events from the event bus. Row indexes come from the list held by
 * appContextController but are applied to this fragment's own submissions list, so both lists must
 * hold the same items in the same order.
 */
public class UploadingSubmissionsFragment extends BaseFragment implements ProfileView, UploadingSubmissionAdapter.SubmissionActionListener {
    /**
     * Filled by the ProfileComponent injection in onViewCreated, so it is unset until the view has
     * been created.
     */
    public UploadingSubmissionsPresenter presenter;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;

    /**
     * Built anew in every onViewCreated; addSubmissions uses it to return to the top after a first
     * page arrives.
     */
    public LinearLayoutManager layoutManager;
    public UploadingSubmissionAdapter adapter;
    public AppContextController appContextController;

    /**
     * Survives view recreation within the same fragment instance and is saved under
     * "submission.list". Its size is passed to loadSubmissions on a view's first load.
     */
    public List<SubmissionModel> submissions;

    /**
     * Reset to false whenever a page or an error arrives. The fragment itself is handed to
     * SubmissionsScrollListener along with these flags.
     */
    public boolean isLoading = false;
    /**
     * Holds the last hasMore given to addSubmissions and is forced to false by showErrorState; a
     * newly built adapter takes its value.
     */
    public boolean hasMore = true;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_uploading_submissions;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called. That callback only sets the toolbar
        // title and colour and inflates no menu items.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        getBaseActivity().getSupportActionBar().setTitle(getString(R.string.title_fragment_uploading_submissions_title));
        getBaseActivity().toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_blue));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        rootView.setTag("UploadingSubmissionsFragment");
        return rootView;
    }

    @Override
    public void onDestroy() {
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
        presenter.resume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // onViewCreated reads this list back. The saved bundle being present there also suppresses
        // the initial load.
        outState.putParcelable("submission.list", ParcelWrapper.wrap(submissions));
        super.onSaveInstanceState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmissionUploadingFinishEventReceived(SubmissionUploadingFinishEvent event) {

        try {
            /* update the list according to the holder list */
            int index = FormatUtil.indexOfSubmissionById(appContextController.getSubmissions(), event.getSubmissionId());
            // State is copied only for an upload that has not finished and whose index lies below
            // the adapter's last position. For example, if getItemCount() returns 6, only indexes
            // 0 to 4 pass.
            if (index >= 0 && index < adapter.getItemCount() - 1 && !event.isUploaded()) {
                submissions.get(index).setError(appContextController.getSubmissions().get(index).getError());
                submissions.get(index).setUploading(appContextController.getSubmissions().get(index).isUploading());
                adapter.notifyItemChanged(index);
            } else {
                // This branch runs when the event reports uploaded, or when the id is missing from
                // the controller list or its index is out of range. In each case the row is found
                // in this fragment's own list by id and removed.
                boolean isSubmissionFound = false;
                for (int i = 0; i < submissions.size(); i++) {
                    // Comparing longValue() compares the numbers, where == on two boxed ids would
                    // compare object references.
                    if (submissions.get(i).getId().longValue() == event.getSubmissionId().longValue()) {
                        index = i;
                        isSubmissionFound = true;
                        break;
                    }
                }

                /* delete the list item */
                if (isSubmissionFound) {
                    submissions.remove(index);
                    adapter.notifyItemRemoved(index);

                    // Emptying the list turns off the adapter's uploading flag and tells the
                    // controller that nothing is left. Otherwise a notification shows the
                    // remaining count, for example 3 after removing one of 4.
                    if (submissions.size() == 0) {
                        adapter.setUploading(false);
                        appContextController.notifyNoSubmissions();
                    } else {
                        AppStartInfoFactory.showNotification(FacebookSdk.getApplicationContext(), new SubmissionUploadingNotification(submissions.size()));
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception thrown while updating is caught here and handed to d.a instead of
            // propagating out of the subscriber.
            d.a(ex);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmissionUploadingStartEventReceived(SubmissionUploadingStartEvent event) {

        try {
            /* update the list according to the holder list */
            int index = FormatUtil.indexOfSubmissionById(appContextController.getSubmissions(), event.getSubmissionId());
            // Unlike the finish handler, this one has no uploaded check. The row's error and
            // uploading flags are refreshed from the controller's entry at the same index, under
            // the same bound.
            if (index >= 0 && index < adapter.getItemCount() - 1) {
                submissions.get(index).setError(appContextController.getSubmissions().get(index).getError());
                submissions.get(index).setUploading(appContextController.getSubmissions().get(index).isUploading());
                adapter.notifyItemChanged(index);
            }
        } catch (Exception ex) {
            d.a(ex);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection must come before the presenter is used. appContextController comes from the
        // same component.
        getComponent(ProfileComponent.class).inject(this);
        appContextController = getComponent(ProfileComponent.class).getAppContextController();
        presenter.attachView(this);

        // A restored bundle replaces any list this instance still holds; if nothing comes back,
        // the list starts empty.
        if (savedInstanceState != null) {
            submissions = (List) ParcelWrapper.unwrap(savedInstanceState.getParcelable("submission.list"));
        }
        if (submissions == null) {
            submissions = new ArrayList<>();
        }

        // If the RecyclerView already has a layout manager, its first completely visible position
        // is read before that manager is replaced, and the new manager scrolls there; otherwise
        // the list starts at 0.
        int firstVisiblePosition = 0;
        if (recyclerView.getLayoutManager() != null) {
            firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.scrollToPosition(firstVisiblePosition);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayout.VERTICAL, R.drawable.list_divider));
        recyclerView.addOnScrollListener(new SubmissionsScrollListener(this));
        // Pull-to-refresh empties the list and updates the adapter before requesting again from 0,
        // so the new first page lands in an empty list and addSubmissions scrolls to the top.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            submissions.clear();
            adapter.notifyDataSetChanged();
            presenter.loadSubmissions(0);
        });

        // An adapter kept from an earlier view of this same instance is reused; the listener is
        // reassigned every time because this call sets it.
        if (adapter == null) {
            adapter = new UploadingSubmissionAdapter(submissions, hasMore);
        }
        adapter.listener = this;
        recyclerView.setAdapter(adapter);

        // Only a fresh start loads here, passing the count already held (0 for a new list). After
        // restoration the saved list is shown as it is.
        if (savedInstanceState == null) {
            presenter.loadSubmissions(submissions.size());
        }
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
        bountyProgress.showProgress();
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
        bountyProgress.hideProgress();
    }

    @Override
    public void showErrorState(ErrorModel errorModel) {
        isLoading = false;
        hasMore = false;
        // Errors stop paging: hasMore goes false and the adapter's uploading flag is cleared.
        adapter.setUploading(false);
        bountyProgress.showError(getChildFragmentManager(), errorModel);
    }

    @Override
    public void hideError() {
        bountyProgress.hideError();
    }

    @Override
    public void addSubmissions(List<SubmissionModel> submissionModels, boolean hasMore) {
        this.isLoading = false;
        this.hasMore = hasMore;
        // New items are appended after the existing ones. For example, with 10 held and 5
        // arriving, positions 10 to 14 are reported as inserted; an empty page skips that
        // notification.
        int position = submissions.size();
        if (submissionModels.size() > 0) {
            submissions.addAll(submissionModels);
            adapter.notifyItemRangeInserted(position, submissionModels.size());
        }

        // The adapter's uploading flag follows hasMore, and its last position is refreshed so it
        // reflects the new flag.
        adapter.uploading = hasMore;
        adapter.notifyItemChanged(adapter.getItemCount() - 1);

        // Position 0 means this was the first page, for example after a refresh, so the list jumps
        // back to the top.
        if (position == 0) {
            layoutManager.scrollToPosition(0);
        }
    }

    @Override
    public void markUploadStarted(Integer id) {
        // The index comes from the controller's list and is applied to this list under the same
        // bound as the event handlers. markUploadFinished below does the same with false.
        int index = FormatUtil.indexOfSubmissionById(appContextController.getSubmissions(), id);
        if (index >= 0 && index < adapter.getItemCount() - 1) {
            submissions.get(index).setUploading(true);
            adapter.notifyItemChanged(index);
        }
    }

    @Override
    public void markUploadFinished(Integer id) {
        int index = FormatUtil.indexOfSubmissionById(appContextController.getSubmissions(), id);
        if (index >= 0 && index < adapter.getItemCount() - 1) {
            submissions.get(index).setUploading(false);
            adapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onSubmissionClick(SubmissionModel submission) {
        presenter.onSubmissionClicked(submission);
    }

    @Override
    public void onUploadClick(int position, SubmissionModel submissionModel) {
        presenter.uploadSubmission(position, submissionModel);
    }

    /**
     * Posts a finish event with uploaded set to true. When this fragment is registered on the bus,
     * its own finish handler then removes the row and updates the count notification.
     */
    @Override
    public void onSubmissionUploaded(int position, SubmissionModel submissionModel) {
        /* publish new event to let other fragment know that this submission has been uploaded*/
        EventBusProvider.getInstance().post(new SubmissionUploadingFinishEvent(submissionModel.getId(), true));
        Toast.makeText(getContext(), getString(R.string.tv_uploaded_submission_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSubmissionError(SubmissionModel submissionModel) {
        // The title joins the task name and the id. For example, a task named Survey with id 42
        // gives "Survey (42)".
        InformationDialogFragment.show(getChildFragmentManager(),
                submissionModel.getTask().getName() + " (" + submissionModel.getId() + ")",
                submissionModel.getError(), true, null, null);
    }

    @Override
    public void onWithdrawClick(int position, SubmissionModel submissionModel) {
        presenter.requestWithdraw(position, submissionModel.getId());
    }

    @Override
    public void showWithdrawConfirmation(int position, Integer submissionId) {
        // The dialog is tagged with SubmissionTaskformActivity.TYPE_ABORT. Declining does nothing.
        ConfirmationDialogFragment.show(getChildFragmentManager(),
                getString(R.string.tv_withdraw_submission_confirmation_title),
                getString(R.string.tv_withdraw_submission_confirmation_content),
                true,
                SubmissionTaskformActivity.TYPE_ABORT,
                new ConfirmationDialogFragment.ConfirmationListener() {
                    @Override
                    public void onPositive(String tag) {
                        // The position and id captured when the dialog was shown are passed on,
                        // not any values read at the time of the tap.
                        presenter.confirmWithdraw(position, submissionId);
                    }

                    @Override
                    public void onNegative(String tag) {

                    }
                }
        );
    }

    /**
     * Uses the same finish event with uploaded set to true, so a withdrawn row is removed along
     * the same path as an uploaded one.
     */
    @Override
    public void onSubmissionWithdrawn(int position, SubmissionModel submissionModel) {
        /* publish new event to let other fragment know that this submission has been withdrawn*/
        EventBusProvider.getInstance().post(new SubmissionUploadingFinishEvent(submissionModel.getId(), true));
        Toast.makeText(getContext(), getString(R.string.tv_withdrawn_submission_message), Toast.LENGTH_LONG).show();
    }
}
