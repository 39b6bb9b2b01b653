/*
 * Shows the user's submission history as a horizontal list of submissions above a three-tab pager,
 * and serves as the view that SubmissionHistoryPresenter2 drives. onCreate injects dependencies
 * and reads an optional target submission from the arguments or saved state. onViewCreated
 * attaches the presenter, restores or creates the submissions list, shows the balance, builds the
 * pager and the list, and calls presenter.init(). The presenter then reports back through
 * showSubmissions, addSubmissions, showError and the dialog methods, which all work on the shared
 * submissions list. Pause, resume and destroy are forwarded to the presenter.
 */
package com.fenmenex.bounty.ui.fragment.profile;

import android.app.Activity;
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.CashModel;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.event.submission.SubmissionUploadingFinishEvent;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.mvp.injection.component.ProfileComponent;
import com.fenmenex.bounty.mvp.presenter.SubmissionHistoryPresenter2;
import com.fenmenex.bounty.mvp.view.profile.TaskHistoryView;
import com.fenmenex.bounty.ui.adapter.SubmissionAdapter;
import com.fenmenex.bounty.ui.adapter.TabPagerAdapter;
import com.fenmenex.bounty.ui.fragment.BaseFragment;
import com.fenmenex.bounty.ui.fragment.dialog.ConfirmationDialogFragment;
import com.fenmenex.bounty.ui.fragment.dialog.InformationDialogFragment;
import com.fenmenex.bounty.ui.fragment.profile.history.SubmissionHistoryListFragment;
import com.fenmenex.bounty.ui.home.DashboardActivity;
import com.fenmenex.bounty.ui.submission.SubmissionTaskformActivity;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Parcels;

public class TaskHistoryFragment extends BaseFragment implements TaskHistoryView, SubmissionAdapter.OnItemClickListener {

    @Inject
    public SubmissionHistoryPresenter2 presenter;
    @BindView(R.id.ll_waiting_tasks_container)
    public LinearLayout linearLayoutWaitingTasksContainer;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_total_balance)
    public BountyTextView bountyTextViewTotalBalance;
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.viewpager_indicator)
    public TabLayout tabLayout;
    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;
    @BindView(R.id.coordinator_layout_task_history)
    public CoordinatorLayout coordinatorLayout;
    @BindView(R.id.empty_layout)
    public ViewGroup emptyLayout;
    @BindView(R.id.appbar)
    public AppBarLayout appBar;
    @Inject
    public SessionController controller;
    /**
     * Built only when null in onViewCreated, so a recreated view reuses the same pager adapter and
     * its tab fragments.
     */
    public TabPagerAdapter pagerAdapter;
    /**
     * Replaced on every onViewCreated; addSubmissions uses it to jump back to the start after a
     * first page.
     */
    public LinearLayoutManager layoutManager;
    public SubmissionAdapter adapter;
    /**
     * Restored from saved state or created empty in onViewCreated before presenter.init(); the
     * presenter callbacks read it without a null check, so it must exist by then.
     */
    public List<SubmissionModel> submissions;
    public List<SubmissionModel.Status> statuses;
    /**
     * Submission to reveal when the screen opens, taken from the arguments or saved state;
     * showSubmissions clears it once it has been handled.
     */
    public SubmissionModel submission;
    /**
     * Paging flags: loading is reset whenever a page or an error arrives, and hasMore holds the
     * presenter's last answer and is forced false on error.
     */
    public boolean loading = false;
    public boolean hasMore = true;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_history;
    }

    @Override
    public void showEmptyView() {
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        bountyProgress.showProgress();
    }

    @Override
    public void hideProgress() {
        bountyProgress.hideProgress();
    }

    @Override
    public void hideError() {
        bountyProgress.hideError();
    }

    @Override
    public void addSubmissions(List<SubmissionModel> data, boolean hasMore) {
        loading = false;
        this.hasMore = hasMore;

        int size = submissions.size();
        if (data.size() > 0) {
            submissions.addAll(data);
            if (adapter != null) {
                adapter.notifyItemRangeInserted(size, data.size());
            }
        }

        if (adapter != null) {
            adapter.loading = hasMore;
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
        }

        // A list that was empty before this page means this was the first page, so the list is
        // moved back to its start.
        if (size == 0) {
            layoutManager.scrollToPosition(0);
        }

        updateWaitingTasksVisibility();
    }

    @Override
    public void showSubmissions(List<SubmissionModel> data) {
        coordinatorLayout.setVisibility(View.VISIBLE);
        // The adapter is built only on the first call, from that call's data; later calls just
        // reattach the existing adapter and add nothing to the list.
        if (adapter == null) {
            submissions.addAll(data);
            adapter = new SubmissionAdapter(submissions, 0, hasMore);
        }

        adapter.listener = this;
        recyclerView.setAdapter(adapter);

        updateWaitingTasksVisibility();

        // With a target submission, the app bar collapses and the current tab's list is searched
        // by id. The target is then cleared so the search does not run again, unless that tab's
        // list is still empty and a later call has to retry.
        if (submission != null) {
            appBar.setExpanded(false);
            if (submission.getId() != null) {
                boolean submissionFound = false;
                // Indexes the pager's fragments by the selected page, so this relies on the
                // fragment for the current tab already existing.
                SubmissionHistoryListFragment currentFragment = pagerAdapter.fragments[viewPager.getCurrentItem()];
                SubmissionAdapter listAdapter = currentFragment.adapter;
                if (listAdapter != null && listAdapter.getItemCount() > 0) {
                    // Scroll to and highlight the requested submission in the current tab
                    for (int i = 0; i < listAdapter.submissions.size(); i++) {
                        if (listAdapter.submissions.get(i).getId() != null && listAdapter.submissions.get(i).getId().equals(submission.getId())) {
                            listAdapter.recyclerView.scrollToPosition(i);
                            listAdapter.highlightedPosition = i;
                            listAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                    submissionFound = true;
                }

                if (submissionFound) {
                    submission = null;
                }
            } else {
                // A target with no id cannot be matched, so it is dropped.
                submission = null;
            }
        }
    }

    @Override
    public void showError(ErrorModel error) {
        try {
            // Stops further paging by clearing both flags and the adapter's loading state before
            // the error is shown; any exception while doing so is caught and nothing else happens.
            loading = false;
            hasMore = false;

            if (adapter != null) {
                adapter.setLoading(false);
            }
            bountyProgress.showError(getChildFragmentManager(), error);
        } catch (Exception ex) {
        }
    }

    @Override
    public void openDashboard() {
        // Both navigation methods finish the host activity after starting the next screen, so Back
        // does not return to this history.
        startActivity(DashboardActivity.createIntent(getActivity()));
        getBaseActivity().finish();
    }

    @Override
    public void openTaskForm() {
        startActivity(SubmissionTaskformActivity.createIntent((Activity) getBaseActivity()));
        getBaseActivity().finish();
    }

    @Override
    public void onItemClick(int position, SubmissionModel submission) {
        // Row clicks go straight to the presenter, together with their position.
        presenter.onSubmissionClick(position, submission);
    }

    @Override
    public void showSubmissionInfo(SubmissionModel submission) {
        // The title joins the task name and the submission id, e.g. "Survey (42)", and the body is
        // the submission's validation message.
        InformationDialogFragment.show(getChildFragmentManager(), submission.getTask().getName() + " (" + submission.getId() + ")", submission.getValidationMessage(), true, null, null);
    }

    @Override
    public void onSubmissionWithdrawn(int position, SubmissionModel submission) {
        // After a withdrawal the whole list is cleared and reloaded; submissions.size() is 0 right
        // after clear, so the reload starts at offset 0.
        submissions.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        presenter.loadSubmissions(null, submissions.size());
        Toast.makeText(getContext(), getString(R.string.tv_withdrawn_submission_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void confirmWithdraw(int position, SubmissionModel submission) {
        // The withdrawal request is sent only from the positive button; the negative button does
        // nothing.
        ConfirmationDialogFragment.show(getChildFragmentManager(), getString(R.string.tv_withdraw_submission_confirmation_title), getString(R.string.tv_withdraw_submission_confirmation_content), true, SubmissionTaskformActivity.TYPE_ABORT, new ConfirmationDialogFragment.ConfirmationListener() {
            @Override
            public void onPositive(String tag) {
                presenter.withdrawSubmission(position, submission.getId());
            }

            @Override
            public void onNegative(String tag) {
            }
        });
    }

    @Override
    public void showClaimWithActiveTaskInfo() {
        // The button opens the task form but, unlike openTaskForm, leaves the host activity
        // running.
        InformationDialogFragment.show(getChildFragmentManager(), getString(R.string.tv_claim_with_active_task_information_title), getString(R.string.tv_claim_with_active_task_information_content), true, null, getString(R.string.tv_claim_with_active_task_information_button),
                tag -> startActivity(SubmissionTaskformActivity.createIntent((Activity) getBaseActivity())));
    }

    @Override
    public void confirmEdit(int position, SubmissionModel submission) {
        // Shows the validation message and only calls editSubmission when the Edit button is
        // pressed.
        ConfirmationDialogFragment.show(getChildFragmentManager(), null, submission.getValidationMessage(), true, SubmissionTaskformActivity.TYPE_ABORT, getString(R.string.btn_edit), getString(R.string.btn_cancel), new ConfirmationDialogFragment.ConfirmationListener() {
            @Override
            public void onPositive(String tag) {
                presenter.editSubmission(position, submission.getId());
            }

            @Override
            public void onNegative(String tag) {
            }
        });
    }

    public final void updateWaitingTasksVisibility(){
        // Shows the waiting-tasks strip only when at least one submission is loaded; a null or
        // empty list hides it.
        if(submissions != null && submissions.size() > 0){
            linearLayoutWaitingTasksContainer.setVisibility(View.VISIBLE);
        }else
            linearLayoutWaitingTasksContainer.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, which sets the toolbar title and colour.
        setHasOptionsMenu(true);

        // Injection
        if (getComponent(ProfileComponent.class) != null) {
            getComponent(ProfileComponent.class).inject(this);
        }


        if (getArguments() != null) {
            submission = Parcels.unwrap(getArguments().getParcelable("submission"));
        }

        // A submission in saved state takes precedence over the fragment argument, so a restored
        // screen follows the saved target.
        if (savedInstanceState != null && savedInstanceState.getParcelable("submission") != null) {
            submission = Parcels.unwrap(savedInstanceState.getParcelable("submission"));
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_profile, menu);
        super.onCreateOptionsMenu(menu, inflater);
        // Title and toolbar colour are set again each time the menu is created, because the host
        // activity's toolbar is shared.
        getBaseActivity().getSupportActionBar().setTitle(getString(R.string.title_fragment_task_history_title));
        getBaseActivity().toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_blue));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        fragmentView.setTag("TaskHistoryFragment");
        return fragmentView;
    }

    @Override
    public void onDestroy() {
        // presenter stays null when no ProfileComponent was found, so each lifecycle forward is
        // guarded.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (presenter != null) {
            presenter.pause();
        }
        super.onPause();
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmissionUploadingFinishEventReceived(SubmissionUploadingFinishEvent event) {
        // Marks the submission whose id matches the event as SUBMITTED and refreshes only that
        // row; ids are compared by int value. An exception, for example from a null id, is caught
        // and the list is left as it was.
        if (event != null) {
            try {
                int selectedSubmissionPosition = -1;

                for (int i = 0; i < submissions.size(); i++) {
                    if (event.getSubmissionId().intValue() == submissions.get(i).getId().intValue()) {
                        submissions.get(i).setStatus(SubmissionModel.Status.SUBMITTED);

                        selectedSubmissionPosition = i;
                        break;
                    }
                }

                if (selectedSubmissionPosition >= 0) {
                    adapter.notifyItemChanged(selectedSubmissionPosition);
                }
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The loaded list and the pending target are both saved; onViewCreated restores the list
        // and onCreate restores the target.
        outState.putParcelable("submission.list", Parcels.wrap(submissions));
        outState.putParcelable("submission", Parcels.wrap(submission));
        super.onSaveInstanceState(outState);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection
        if (getComponent(ProfileComponent.class) != null) {
            getComponent(ProfileComponent.class).initialize();
        }

        // Without an injected presenter none of the setup below runs, so the screen stays
        // unpopulated.
        if (presenter == null) {
            return;
        }
        presenter.attachView(this);

        if (savedInstanceState != null) {
            submissions = Parcels.unwrap(savedInstanceState.getParcelable("submission.list"));
        }

        if (submissions == null) {
            submissions = new ArrayList<>();
        }

        // Runs only after submissions exists, because the presenter's callbacks append to it.
        presenter.init();

        try {
            // A CashModel with amount 0 in the country's currency is built first and passed to
            // d.a; its amount is then set to claimed plus paid plus transaction money (5 + 3 + 2 =
            // 10) and passed again. A failed session lookup is caught, leaving the result of any
            // earlier call.
            CashModel balanceCash = new CashModel(0.0, controller.controller.getCountryModel().getCurrencyModel());
            d.a(bountyTextViewTotalBalance, balanceCash);
            balanceCash.setAmount(controller.controller.getBalance().getClaimedTransactionMoney() + 0.0 + controller.controller.getBalance().getPaidTransactionMoney() + controller.controller.getBalance().getTransactionMoney());
            d.a(bountyTextViewTotalBalance, balanceCash);
        } catch (Exception ex) {
        }

        if (pagerAdapter == null) {
            // One empty list for each of the three tabs.
            List<List<SubmissionModel>> lists = new ArrayList<>(3);
            lists.add(new ArrayList<SubmissionModel>(0));
            lists.add(new ArrayList<SubmissionModel>(0));
            lists.add(new ArrayList<SubmissionModel>(0));
            pagerAdapter = new TabPagerAdapter(getContext(), getChildFragmentManager(), lists);
        }

        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every tab page attached, so the fragment for any
        // selected tab stays available.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        // Each tab gets a custom view whose label comes from pagerAdapter.titles at the same
        // index.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View tabView = LayoutInflater.from(pagerAdapter.context).inflate(R.layout.tab_task_history, null);
            ((BountyTextView) tabView.findViewById(R.id.tv_tab_name)).setText(pagerAdapter.titles.get(i));
            tab.setCustomView(tabView);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int color;
                // Page 0 passes the accepted and rejected colours with positionOffset to d.c, and
                // page 1 the rejected and withdrawn colours; the last page uses the withdrawn
                // colour alone. The result becomes the tab indicator colour.
                if (position == 0) {
                    color = d.c(ContextCompat.getColor(getContext(), R.color.tv_submission_accepted), ContextCompat.getColor(getContext(), R.color.tv_submission_rejected), positionOffset);
                } else if (position == 1) {
                    color = d.c(ContextCompat.getColor(getContext(), R.color.tv_submission_rejected), ContextCompat.getColor(getContext(), R.color.tv_submission_withdrawn), positionOffset);
                } else {
                    color = ContextCompat.getColor(getContext(), R.color.tv_submission_withdrawn);
                }
                tabLayout.setSelectedTabIndicatorColor(color);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The first fully visible position from any earlier layout manager is kept, so the new
        // horizontal manager starts at the same item; on a fresh view it stays 0.
        int currentFirstVisible = 0;

        if (recyclerView.getLayoutManager() != null) {
            currentFirstVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.scrollToPosition(currentFirstVisible);
        recyclerView.setHasFixedSize(true);

        recyclerView.addOnScrollListener(new TaskHistoryScrollListener(this));

        if (submission != null && submission.getStatus() != null) {
            // Open the tab that matches the submission's status, by its ordinal in SubmissionModel.Status
            switch (submission.getStatus().ordinal()) {
                // Ordinal 3 selects the first tab and ordinal 5 the second; any other status
                // leaves the pager on its current page.
                case 3:
                    viewPager.setCurrentItem(0);
                    break;
                case 5:
                    viewPager.setCurrentItem(1);
                    break;
                default:
                    break;
            }
        }
    }

}
