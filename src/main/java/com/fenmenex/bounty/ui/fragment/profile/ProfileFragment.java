/*
 * Shows the user's profile as a list, plus uploads and tasks buttons and a verified badge, and
 * starts the profile-verification form. The injected ProfilePresenter loads the profile on view
 * creation, on a swipe, and on withdrawal or profile-update events. It then calls showProfile,
 * which builds a fresh ProfileAdapter and sets button and badge visibility from its flags. Adapter
 * callbacks and view clicks go either to the presenter or to the host activity through
 * ProfileFragmentInteractor. When a verification model arrives, startProfileVerification parses
 * its form and launches ProfileVerificationActivity from the host activity.
 */
package com.fenmenex.bounty.ui.fragment.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.event.profile.MoneyWithdrawnEvent;
import com.fenmenex.bounty.model.event.profile.ProfileUpdatedEvent;
import com.fenmenex.bounty.model.event.profile.ProfileVerifiedEvent;
import com.fenmenex.bounty.model.user.ProfileVerificationModel;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.mvp.injection.component.ProfileComponent;
import com.fenmenex.bounty.mvp.presenter.profile.ProfilePresenter;
import com.fenmenex.bounty.mvp.view.profile.ProfileView2;
import com.fenmenex.bounty.ui.activity.BaseActivity;
import com.fenmenex.bounty.ui.adapter.ProfileAdapter;
import com.fenmenex.bounty.ui.fragment.BaseFragment;
import com.fenmenex.bounty.ui.fragment.dialog.InformationDialogFragment;
import com.fenmenex.bounty.ui.home.DashboardActivity;
import com.fenmenex.bounty.ui.listener.ProfileFragmentInteractor;
import com.fenmenex.bounty.ui.profile.ProfileVerificationActivity;
import com.fenmenex.bounty.ui.profile.dynamicform.DynamicFormConstants;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.configuration.FormConfiguration;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.ui.BaseDynamicFormActivity;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.model.FormTemplate;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.model.fields.Field;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.model.fields.options.FieldOption;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.util.FieldTypeNames;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;


public class ProfileFragment extends
        BaseFragment implements
        ProfileAdapter.ProfileListener,
        ProfileView2 {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;

    @BindView(R.id.tv_view_uploadings)
    public BountyTextView bountyButtonUploadings;

    @BindView(R.id.tv_see_tasks)
    public BountyTextView bountyTextViewTasks;

    @BindView(R.id.iv_profile_verified)
    public ImageView imageViewProfileVerified;

    @Inject
    public ProfilePresenter presenter;

    /**
     * Replaced on every showProfile; the one made in onViewCreated has no user and passes false
     * for the edit flag until the first load arrives.
     */
    public ProfileAdapter adapter;
    public ProfileFragmentInteractor listener;

    /**
     * This is set to true only through the constructor and is not saved. A fragment recreated by the
     * system through the no-argument constructor has it false.
     */
    public boolean shouldRefresh;

    public ProfileFragment() {
    }

    public ProfileFragment(boolean shouldRefresh) {
        this.shouldRefresh = shouldRefresh;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Any other context leaves listener null, and the open* methods then do nothing.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            try {
                listener = (ProfileFragmentInteractor) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString()
                        + " must implement ProfileFragmentInteractor"
                );
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu runs, inflating the profile menu and restyling the
        // toolbar.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        // Unlike the payment list, this screen inflates its own menu before retitling the toolbar
        // and making its background transparent.
        inflater.inflate(R.menu.menu_profile, menu);
        super.onCreateOptionsMenu(menu, inflater);
        
        getHomeActivity().getSupportActionBar()
                .setTitle(getString(R.string.title_activity_profile));

        getHomeActivity().toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.setTag("ProfileFragment");

        // An explicit vertical LinearLayoutManager is passed, where the payment list passes null.
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());

        setupRecyclerView(recyclerView, lm);

        // presenter is injected only in onViewCreated; the lambda reads it when a swipe happens,
        // which is after that.
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.loadProfile());

        return view;
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the fragment's own onDestroy, matching pause before
        // super.onPause and resume after super.onResume.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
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

    @Override public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Inject, attach, then load: each step needs the one before it, since presenter is null
        // until injected.
        getComponent(ProfileComponent.class)
                .inject(this);

        presenter.attachView(this);

        presenter.loadProfile();

        // An adapter with no user is installed after the load request and stays until showProfile
        // replaces it.
        adapter = new ProfileAdapter(null, false, this);
        recyclerView.setAdapter(adapter);
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_profile;
    }

    /**
     * Withdrawals and profile edits both trigger a full reload on the main thread, so
     * showProfile's view updates run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void moneyWithdrwan(MoneyWithdrawnEvent event) {
        presenter.loadProfile();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void profileUpdated(ProfileUpdatedEvent event) {
        presenter.loadProfile();
    }

    /**
     * Sticky, so EventBus also delivers the last posted ProfileVerifiedEvent when this fragment
     * registers. When the badge is already visible, the presenter is not asked to check again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void profileVerified(ProfileVerifiedEvent event) {
        if (imageViewProfileVerified.getVisibility() != View.VISIBLE) {
            presenter.checkProfileVerification();
        }
    }

    @Override
    public void showProgress() {
        swipeRefreshLayout.setRefreshing(true);
        bountyProgress.showProgress();
    }

    @Override
    public void hideProgress() {
        swipeRefreshLayout.setRefreshing(false);
        bountyProgress.hideProgress();
    }

    @Override
    public void showError(final ErrorModel errorModel) {
        bountyProgress.showError(getChildFragmentManager(), errorModel);
    }

    @Override
    public void hideError() {
        bountyProgress.hideError();
    }

    @Override
    public void showProfileVerified() {
        // Asks the current adapter to rebind position 0, then shows the badge.
        adapter.notifyItemChanged(0);
        imageViewProfileVerified.setVisibility(View.VISIBLE);
    }


    @Override
    public void showProfile(UserModel userModel, boolean hideTasks, boolean showEditProfile, boolean skipToVerify, boolean showUploadings) {
        // Overwrites the model's identity-verified flag with skipToVerify before the adapter reads
        // it, so the list shows what the presenter decided rather than what the model held.
        userModel.setIdentityVerified(skipToVerify);

        // A new adapter is made on each load, so later calls such as showProfileVerified act on
        // whichever adapter was installed last.
        adapter =
                new ProfileAdapter(
                        userModel,
                        showEditProfile,
                        this
                );

        recyclerView.setAdapter(adapter);

        if (showUploadings) bountyButtonUploadings.setVisibility(View.VISIBLE);
        else bountyButtonUploadings.setVisibility(View.GONE);

        if (hideTasks) bountyTextViewTasks.setVisibility(View.GONE);
        else bountyTextViewTasks.setVisibility(View.VISIBLE);

        // The badge needs both flags: skipToVerify true with showEditProfile false still hides it.
        if (skipToVerify && showEditProfile) imageViewProfileVerified.setVisibility(View.VISIBLE);
        else imageViewProfileVerified.setVisibility(View.GONE);

        // This runs after the first profile load only, because shouldRefresh is cleared here.
        if (shouldRefresh) {
            shouldRefresh = false;
            presenter.verifyProfile();
        }
    }

    @Override
    public void navigateToDashboard() {
        // Starts the dashboard and then finishes the host activity, so Back does not return to
        // this screen.
        startActivity(DashboardActivity.createIntent(getActivity()));
        getHomeActivity().finish();
    }

    @Override
    public void showPaymentBarrageError(String userEmail) {
        // userEmail fills the format placeholder in the message string.
        InformationDialogFragment.show(
                getChildFragmentManager(),
                getString(R.string.error_payment_barrage_title),
                String.format(getString(R.string.error_payment_barrage_message), userEmail),
                true, null, null
        );
    }
    
    @Override
    public void onEditProfileClicked() {
        presenter.editProfile();
    }


    //region Interface Methods

    @Override
    public void openUploadings() {
        // listener is null after onDetach, or when the context was not an Activity, and these
        // navigation calls then do nothing.
        if (listener != null) listener.openUploadings();
    }

    @Override
    public void openProfileEdit() {
        if (listener != null) listener.openProfileEdit();
    }

    @Override
    public void onVerifyProfileClicked() {
        // Makes the same presenter call that showProfile makes once when shouldRefresh was set.
        presenter.verifyProfile();
    }

    @Override
    public void onPaymentHistoryClicked() {
        presenter.openPaymentHistory();
    }

    @Override
    public void onTaskHistoryClicked() {
        presenter.openTaskHistory();
    }

    @Override
    public void onEarningsClicked() {
        presenter.openEarnings();
    }

    @Override
    public void startProfileVerification(ProfileVerificationModel profileVerificationModel) {
        BaseActivity activity = getHomeActivity();

        // Built with the host activity; its form field then holds the verification form as text,
        // which Gson parses below.
        FormConfiguration formConfiguration = new FormConfiguration(activity, null);
        formConfiguration.form = profileVerificationModel.getProfileVerificationForm().toString();
        formConfiguration.fontName = "AmsiPro-SemiBold.ttf";
        String formJson = formConfiguration.form;
        if (formJson != null) {
            FormTemplate form;
            Gson gson = FieldTypeNames.getGson();
            // Malformed JSON makes fromJson throw, which aborts the whole launch.
            form = gson.fromJson(formJson, FormTemplate.class);

            // Give each field with options the value of its checked option
            for (Field field : form.getFields()) {
                if (field.getOptions() != null && field.getOptions().size() > 0) {
                    for (FieldOption option : field.getOptions()) {
                        // Each checked option overwrites the value, so when several are checked
                        // the last in list order wins, and a field with none checked keeps its
                        // parsed value.
                        if (option.isChecked()) {
                            field.setValue(option.getValue());
                        }
                    }
                }
            }
        }
        String fontName = formConfiguration.fontName;
        // DEFAULT_FONT is static, so this font applies to every dynamic form shown afterwards, not
        // only this one.
        DynamicFormConstants.DEFAULT_FONT = fontName;

        // Carries the verification type under its key; its extras are copied into the launch
        // intent below.
        Intent resultIntent = new Intent()
                .putExtra(
                        "profile.verification.form",
                        profileVerificationModel.getProfileVerificationType()
                );

        Activity hostActivity = formConfiguration.activity;
        if (hostActivity != null) {
            Intent intent = new Intent(hostActivity, ProfileVerificationActivity.class);
            // Request code 0 is used both here and in startActivityForResult; because the host
            // activity starts it, the result goes to the activity's onActivityResult, not this
            // fragment's.
            intent.putExtra("com.fenmenex.bounty.ui.profile.dynamicform.configuration.request_code", 0);
            intent.putExtra(BaseDynamicFormActivity.FORM_EXTRA, formConfiguration.form);
            if (resultIntent != null) intent.putExtras(resultIntent);
            hostActivity.startActivityForResult(intent, 0);
        }
    }

    @Override
    public void openWallet() {
        if (listener != null) listener.openWallet();
    }

    @Override
    public void openPaymentSettings() {
        if (listener != null) listener.openPaymentSettings();
    }

    @Override
    public void openMoneyWithdrawal() {
        if (listener != null) listener.openMoneyWithdrawal();
    }

    //endregion
}
