/*
 * Shows a profile verification form as a list and lets the user submit it. onCreate builds this
 * screen's injection component, takes the presenter from it, picks the form identifier from the
 * launch intent or the saved state, then attaches itself and asks the presenter to load. The
 * presenter answers through the view methods here: progress, error, showForm and
 * showVerifiedDialog. The identifier is written back on save so a recreated screen reloads the
 * same form, and the event bus registration lasts only from onStart to onStop.
 */
package com.fenmenex.bounty.ui.profile;

import org.greenrobot.eventbus.Subscribe;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.BountyApp;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.event.IdleEvent;
import com.fenmenex.bounty.model.event.profile.ProfileVerifiedEvent;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.mvp.injection.HasComponent;
import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.mvp.injection.component.ProfileVerificationComponent;
import com.fenmenex.bounty.mvp.injection.component.ProfileVerificationComponentImpl;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.ProfileModule;
import com.fenmenex.bounty.mvp.presenter.profile.ProfileVerificationPresenter;
import com.fenmenex.bounty.mvp.view.profile.ProfileVerificationView;
import com.fenmenex.bounty.ui.fragment.dialog.InformationDialogFragment;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.model.Submit;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.ui.BaseDynamicFormActivity;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.ui.preview.PreviewAdapter;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.BountyToolbar;
import com.fenmenex.bounty.ui.view.button.BountyTextView;


public class ProfileVerificationActivity extends BaseDynamicFormActivity implements HasComponent, ProfileVerificationView {

    /**
     * Set by ButterKnife.bind in onCreate, and set back to null by the binding's unbind.
     */
    @BindView(R.id.rv_profile_verification_form)
    public RecyclerView recyclerView;
    @BindView(R.id.tv_verify_profile)
    public BountyTextView textViewVerifyProfileButton;
    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;

    /**
     * Kept so getComponent can hand this screen's injection graph to code that asks for it.
     */
    public ProfileVerificationComponent component;
    public ProfileVerificationPresenter presenter;
    /**
     * Identifier of the form to show. It comes from the "profile.verification.form" intent extra
     * or the saved bundle, and it is passed to the presenter both when loading and on each verify
     * click.
     */
    public String verificationForm;
    public BountyToolbar toolbar;

    @Override
    public void showProgress() {
        bountyProgress.showProgress();
    }

    @Override
    public void hideProgress() {
        bountyProgress.hideProgress();
    }

    @Override
    public void showForm(String formCode) {
        // Reads the template inherited from the base form activity. A non-empty submit label
        // replaces the button text from the layout; an empty or null label keeps the layout text.
        Submit submit = formTemplate.getSubmit();

        String verifyButtonLabel = submit.getLabel();
        if (!TextUtils.isEmpty(verifyButtonLabel)) {
            textViewVerifyProfileButton.setText(verifyButtonLabel);
        }

        initRecyclerView(recyclerView);

        // A new adapter is built on each call, so a repeated showForm replaces the list with the
        // current template.
        previewAdapter = new PreviewAdapter(formTemplate);
        recyclerView.setAdapter(previewAdapter);
    }

    @Override
    public void showError(ErrorModel error) {
        bountyProgress.showError(getSupportFragmentManager(), error);
    }

    @Override
    public void showVerifiedDialog() {
        InformationDialogFragment.show(
            getSupportFragmentManager(),
            null,
            getString(R.string.tv_profile_verified_title),
            false,
            "",
            v -> {
                // Closes the screen first and then posts a sticky event. Sticky delivery lets
                // subscribers that register after this point still receive the verification
                // result.
                finish();
                // Stops with a NullPointerException when no bus provider exists, before the shared
                // bus is used.
                if (EventBusProvider.getInstance() == null) {
                    throw new NullPointerException();
                }
                EventBusProvider.bus.postSticky(new ProfileVerifiedEvent());
            });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_verification);

        // Must run after setContentView so the bound views exist. It runs the generated binding,
        // which also wires the verify button click to the presenter.
        ButterKnife.bind(this);

        // setup action bar
        toolbar = findViewById(R.id.action_bar_toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this,
            R.color.app_blue));
        toolbar.setLogo(android.R.color.transparent);
        toolbar.setTitle(getString(R.string.tv_verify_profile));
        setSupportActionBar(toolbar);

        findViewById(R.id.toolbar_logo).setVisibility(View.GONE);
        toolbar.setNavigationIcon(R.drawable.icn_back_white);
        // getSupportActionBar is non-null here because setSupportActionBar ran just above.
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        ApplicationComponent appComponent =
            ((BountyApp) getApplication()).appComponent;
        // This screen's graph is built from the app-wide component, so a missing one stops
        // creation with a NullPointerException.
        if (appComponent == null) {
            throw new NullPointerException();
        }

        ActivityModule activityModule = new ActivityModule(this);
        ProfileModule profileModule = new ProfileModule();
        d.a(activityModule, ActivityModule.class);
        d.a(appComponent, ApplicationComponent.class);
        // Combines the activity module, the profile module and the app component. The presenter
        // comes from this component's provider, so its dependencies are resolved here.
        ProfileVerificationComponentImpl verificationComponent =
            new ProfileVerificationComponentImpl(activityModule, profileModule, appComponent, null);
        component = verificationComponent;

        presenter = verificationComponent.presenterProvider.get();

        // Read order matters: the intent extra is read first and the saved bundle second. After a
        // recreation the saved value wins, even when it is null.
        if (getIntent() != null && getIntent().getStringExtra("profile.verification.form") != null) {
            verificationForm = getIntent().getStringExtra("profile.verification.form");
        }

        if (savedInstanceState != null) {
            verificationForm = savedInstanceState.getString("profile.verification.form");
        }

        // The view is attached before loadForm so the presenter's calls back into showProgress,
        // showForm or showError have a target.
        presenter.attachView(this);
        presenter.loadForm(verificationForm);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.destroy();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar back icon arrives as the home item and closes the screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the form identifier across recreation; onCreate reads it back under this same key.
        outState.putString("profile.verification.form", verificationForm);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (EventBusProvider.getInstance() == null) {
            throw new NullPointerException();
        }
        // Paired with the unregister in onStop, so bus events reach this screen only while it is
        // started.
        EventBusProvider.bus.register(this);
    }

    @Override
    public void onStop() {
        if (EventBusProvider.getInstance() == null) {
            throw new NullPointerException();
        }
        EventBusProvider.bus.unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onIdleEvent(IdleEvent event){
    }
    
    @Override
    public void hideError() {
        bountyProgress.hideError();
    }

    @Override
    public Context getContext() {
        // Returns the application context, not the activity, so callers get a context that
        // outlives this screen.
        return getApplicationContext();
    }

    @Override
    public Object getComponent() {
        return component;
    }
}
