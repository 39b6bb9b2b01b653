/*
 * Shows a service-unavailable message and checks the server status each time the screen resumes,
 * moving to the splash screen once the status call succeeds. The message comes from the
 * "update.message" intent extra, from saved state after recreation, or from a 503 error body.
 * statusRequestPending allows one status request at a time. resumed is set in onResume and cleared
 * in onStop, and it stops late callbacks from touching views or starting activities. Dependencies
 * come from a component built in onCreate, which getComponent returns.
 */
package com.fenmenex.bounty.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.error.ServiceNotAvailableErrorModel;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.response.StatusResponse;
import com.fenmenex.bounty.mvp.injection.HasComponent;
import com.fenmenex.bounty.mvp.injection.component.ComponentBuilderProvider;
import com.fenmenex.bounty.mvp.injection.component.ProfileComponent;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.rest.CallbackWrapper;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.button.BountyTextView;
import com.fenmenex.bounty.ui.welcome.SplashActivity;

import retrofit2.Response;

public class ServiceUnavailableActivity extends BaseActivity implements HasComponent {

    // Data
    public ProfileComponent activityComponent;

    // Network
    public BountyClient bountyClient;

    // Controllers
    public SessionController sessionController;
    public AnalyticsController analyticsTracker;

    // View
    @BindView(R.id.tv_error_message) public BountyTextView bountyTextViewErrorMessage;
    @BindView(R.id.bounty_progress) public BountyProgress bountyProgress;

    // Model
    public String updateMessage;

    // Util
    public boolean resumed = false;

    public boolean statusRequestPending = false;

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if this activity is already in the task, the activities above
     * it are closed rather than a second copy being stacked.
     */
    public static Intent createIntent(Activity activity, String message) {
        Intent intent = new Intent(activity, ServiceUnavailableActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("update.message", message);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_service_unavailable;
    }

    @Override
    public void configureToolbar(Toolbar toolbar) {
        toolbar.setLogo(null);
        toolbar.setTitle("");
        toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        d.b(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Component provide
        ComponentBuilderProvider.ServiceUnavailableComponentBuilder serviceUnavailableComponentBuilder
                = ComponentBuilderProvider.builder();
        serviceUnavailableComponentBuilder.applicationComponent(getAppComponent());
        serviceUnavailableComponentBuilder.activityModule = new ActivityModule(this);
        // The session controller, analytics tracker and client are taken from the component here,
        // and onResume and onPause rely on them.
        activityComponent = serviceUnavailableComponentBuilder.build();

        sessionController = activityComponent.sessionController();
        analyticsTracker = activityComponent.analyticsController();
        bountyClient = activityComponent.bountyClient();

        if (getIntent() != null && getIntent().getStringExtra("update.message") != null) {
            updateMessage = getIntent().getStringExtra("update.message");
        }

        // After recreation, the saved message replaces the intent's, so a message updated from a
        // 503 body survives. If nothing was saved, getString returns null and updateMessage
        // becomes null.
        if (savedInstanceState != null) {
            updateMessage = savedInstanceState.getString("update.message");
        }

        bountyTextViewErrorMessage.setText(updateMessage);
    }

    @Override
    public void onPause() {
        try {
            analyticsTracker.track(EventType.CLOSED_AGE_GENDER, new Pair<>("Country_Code", sessionController.userData.getCountryModel().getCode()));
        } catch (NullPointerException npe) {
            // User data or its country may be missing
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        resumed = true;

        try {
            analyticsTracker.track(EventType.OPENED_UPDATE_MESSAGE, new Pair<>("Country_Code", sessionController.userData.getCountryModel().getCode()));
        } catch (NullPointerException npe) {
            // User data or its country may be missing
        }

        // A request already in flight blocks a new one, so repeated resumes do not stack calls.
        // Both callbacks clear the flag.
        if (!statusRequestPending) {
            statusRequestPending = true;

            bountyProgress.showProgress();

            bountyClient.getUserService().getStatus().enqueue(new CallbackWrapper<StatusResponse>() {
                @Override
                public void onError(WaspError error) {
                    statusRequestPending = false;
                    // Only a 503 counts as still unavailable. The message is replaced when the
                    // body parses as ServiceNotAvailableErrorModel and is kept otherwise. Any
                    // other error, including a null one, goes to the generic error display.
                    if (error != null && error.getResponse() != null && error.getResponse().code() == 503) {
                        try {
                            ErrorModel errorModel = d.a(error);
                            if (errorModel != null && errorModel instanceof ServiceNotAvailableErrorModel) {
                                ServiceNotAvailableErrorModel serviceNotAvailableError = ((ServiceNotAvailableErrorModel) errorModel);
                                updateMessage = serviceNotAvailableError.getMessage();
                            }
                            // updateMessage is changed even when stopped, so a later save keeps
                            // it; only the view updates are skipped.
                            if (!resumed) {
                                return;
                            }
                            bountyProgress.hideProgress();

                            bountyTextViewErrorMessage.setText(updateMessage);
                        } catch (Exception e) {
                        }
                    } else {
                        if (!resumed) {
                            return;
                        }
                        bountyProgress.hideProgress();

                        bountyProgress.showError(getSupportFragmentManager(), d.a(error));
                    }
                }

                @Override
                public void onSuccess(Response response, StatusResponse data) {
                    statusRequestPending = false;
                    if (!resumed) {
                        return;
                    }
                    bountyProgress.hideProgress();
                    bountyProgress.hideError();
                    startActivity(SplashActivity.createIntent(ServiceUnavailableActivity.this));
                    finish();
                }
            });

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only a non-null message is saved, which matches the null result onCreate gets when the
        // key is absent.
        if (updateMessage != null) {
            outState.putString("update.message", updateMessage);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        // Cleared in onStop rather than onPause, so a callback that arrives while the screen is
        // paused but still visible still updates it.
        resumed = false;
        super.onStop();
    }

    /* Data */

    @Override
    public Object getComponent() {
        return activityComponent;
    }

}
