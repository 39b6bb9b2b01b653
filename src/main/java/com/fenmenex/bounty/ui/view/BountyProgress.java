/*
 * A frame layout holding a progress bar and an inline error banner, which turns error models into
 * either a banner message or a dialog. The constructor inflates the layout, binds the views,
 * registers on the event bus and injects the session controller, in that order; detaching from the
 * window unregisters from the bus. Network events clear the banner only when it shows the network
 * error text. The three-argument showError stores a dismiss listener that later
 * question-completion dialogs reuse.
 */
package com.fenmenex.bounty.ui.view;

import org.greenrobot.eventbus.Subscribe;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmenex.bounty.BountyApp;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.error.APIErrorModel;
import com.fenmenex.bounty.model.error.AuthorizationErrorModel;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.error.FakeLocationError;
import com.fenmenex.bounty.model.error.NetworkErrorModel;
import com.fenmenex.bounty.model.error.QuestionCompletionError;
import com.fenmenex.bounty.model.error.ServiceNotAvailableErrorModel;
import com.fenmenex.bounty.model.error.SingleErrorModel;
import com.fenmenex.bounty.model.error.SubmissionLocationError;
import com.fenmenex.bounty.model.error.TaskLocationError;
import com.fenmenex.bounty.model.error.VerificationCodeNotFoundError;
import com.fenmenex.bounty.model.event.NetworkStateChangedEvent;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.ui.fragment.dialog.InformationDialogFragment;
import com.fenmenex.bounty.ui.view.button.BountyTextView;
import com.fenmenex.bounty.ui.welcome.LoginFragment;
import com.fenmenex.bounty.ui.welcome.WelcomeActivity;
import com.fenmenex.bounty.util.common.FormatUtil;


public class BountyProgress extends FrameLayout implements View.OnClickListener {

    /**
     * Fragment tag for the authorization dialog, the only dialog here shown with a tag.
     */
    public static final String INFORMATION_AUTHORIZATION_TAG = "bounty.progress.information";

    @BindView(R.id.progressBar)
    public LinearLayout progressBar;
    @BindView(R.id.error_info_container)
    public LinearLayout errorContainer;
    @BindView(R.id.info_bar)
    public LinearLayout infoBar;
    @BindView(R.id.message_type)
    public ImageView messageType;
    @BindView(R.id.error_info)
    public BountyTextView errorInfo;
    /**
     * Set by the members injector and again from the component in initializeInjector; showError
     * calls logout on it for authorization errors.
     */
    public SessionController userController;
    /**
     * Only the question-completion dialog uses it; it keeps its value from the last three-argument
     * showError call, so later two-argument calls reuse it.
     */
    public InformationDialogFragment.DismissListener listener;

    public BountyProgress(Context context) {
        this(context, null);
    }

    public BountyProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BountyProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating must come before binding, because binding looks up the child views inside this
        // view's hierarchy.
        inflate(context, R.layout.widget_progress, this);
        ButterKnife.bind(this);
        EventBusProvider.getInstance().bus.register(this);
        initializeInjector();
        // Tapping the banner dismisses it.
        infoBar.setOnClickListener(this);
    }

    private void initializeInjector() {
        // Casts the application context to BountyApp, so this view can only be created inside that
        // application.
        BountyApp app = (BountyApp)  getContext().getApplicationContext();
        ApplicationComponent appComponent = app.appComponent;
        appComponent.inject(this);
        this.userController = appComponent.sessionController();
    }

    public void hideError() {
        errorContainer.setVisibility(GONE);
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    public boolean isErrorVisible() {
        return errorContainer.getVisibility() == VISIBLE;
    }

    public boolean isProgressVisible() {
        return progressBar.getVisibility() == VISIBLE;
    }

    @Subscribe
    public void listenNetworkStateStatus(NetworkStateChangedEvent stateChangedEvent) {
        // A connected event clears the banner only when its text equals the network error string;
        // service, verification and unknown errors stay visible.
        if (stateChangedEvent != null && stateChangedEvent.getConnected()) {
            if (errorInfo != null && errorInfo.getText() != null) {
                if (this.errorInfo.getText().equals(getResources().getString(R.string.error_network))) {
                    hideError();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        hideError();
    }

    @Override
    public void onDetachedFromWindow() {
        // Unregisters before the superclass detach handling, matching the registration made in the
        // constructor.
        EventBusProvider.getInstance().bus.unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Runs the instanceof checks in order and returns at the first match, so a model that is an
     * instance of several of these types takes the earliest branch. Network, service-unavailable,
     * verification-code, null and unrecognised models show the inline banner; the other types open
     * an InformationDialogFragment through the given manager.
     */
    public void showError(FragmentManager manager, ErrorModel errorModel) {
        // The message icon is made visible on every call, including the branches that only open a
        // dialog.
        messageType.setVisibility(VISIBLE);

        // A null model is reported as an unknown error in the banner, without needing the manager.
        if (null == errorModel) {
            errorContainer.setVisibility(VISIBLE);
            errorInfo.setText(getResources().getString(R.string.error_unknown));
            return;
        }

        Context context = getContext();

        if (errorModel instanceof APIErrorModel) {
            APIErrorModel apiErrorModel = (APIErrorModel) errorModel;
            InformationDialogFragment.show(manager,
                    null,
                    apiErrorModel.getFirstMessage(),
                    true,
                    null,
                    tag -> {
                    });
            return;
        }

        if (errorModel instanceof AuthorizationErrorModel) {
            // The session is logged out before the dialog appears; dismissing the tagged dialog
            // opens WelcomeActivity on LoginFragment.
            userController.logout();
            InformationDialogFragment.show(manager,
                    context.getString(R.string.error_authorization_title),
                    context.getString(R.string.error_authorization_message),
                    false,
                    INFORMATION_AUTHORIZATION_TAG,
                    tag -> context.startActivity(WelcomeActivity.createIntent(context, LoginFragment.class)));
            return;
        }

        if (errorModel instanceof FakeLocationError) {
            // Passes an extra button label, and the callback opens the system developer-options
            // settings screen.
            InformationDialogFragment.show(manager,
                    context.getString(R.string.tv_request_fake_location_title),
                    context.getString(R.string.tv_request_fake_location_content),
                    false,
                    null,
                    context.getString(R.string.tv_request_fake_location_button),
                    tag -> {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                        context.startActivity(intent);
                    });
            return;
        }

        if (errorModel instanceof NetworkErrorModel) {
            errorContainer.setVisibility(VISIBLE);
            errorInfo.setText(getResources().getString(R.string.error_network));
            return;
        }

        if (errorModel instanceof ServiceNotAvailableErrorModel) {
            errorContainer.setVisibility(VISIBLE);
            errorInfo.setText(getResources().getString(R.string.error_service_not_available));
            return;
        }

        if (errorModel instanceof VerificationCodeNotFoundError) {
            errorContainer.setVisibility(VISIBLE);
            errorInfo.setText(getResources().getString(R.string.error_verification_code_not_found));
            return;
        }

        if (errorModel instanceof QuestionCompletionError) {
            QuestionCompletionError questionCompletionError = (QuestionCompletionError) errorModel;
            // The title is formatted with the question's order number and the message comes from
            // the model's validation text.
            InformationDialogFragment.show(manager,
                    String.format(context.getString(R.string.error_missing_question_title),
                            questionCompletionError.getQuestionOrder()),
                    questionCompletionError.getValidationMessage(),
                    false,
                    null,
                    null,
                    listener);
            return;
        }

        if (errorModel instanceof SubmissionLocationError) {
            SubmissionLocationError submissionLocationError = (SubmissionLocationError) errorModel;
            // The radius is formatted as kilometres with FormatUtil and inserted into the
            // localized message format; the claim-radius branch below does the same with its own
            // strings.
            InformationDialogFragment.show(manager,
                    context.getString(R.string.error_submit_radius_limit_title),
                    String.format(context.getString(R.string.error_submit_radius_limit_message), FormatUtil.formatDistanceKm(submissionLocationError.getRadius())),
                    false,
                    null,
                    null);
            return;
        }

        if (errorModel instanceof TaskLocationError) {
            TaskLocationError taskLocationError = (TaskLocationError) errorModel;
            InformationDialogFragment.show(manager,
                    context.getString(R.string.error_claim_radius_limit_title),
                    String.format(context.getString(R.string.error_claim_radius_limit_message), FormatUtil.formatDistanceKm(taskLocationError.getRadius())),
                    false,
                    null,
                    null);
            return;
        }

        if (errorModel instanceof SingleErrorModel) {
            SingleErrorModel singleErrorModel = (SingleErrorModel) errorModel;
            InformationDialogFragment.show(manager,
                    null,
                    singleErrorModel.getErrorMessage(),
                    true,
                    null,
                    tag -> {
                    });
            return;
        }

        // Fallback for any ErrorModel subtype not handled above.
        errorContainer.setVisibility(VISIBLE);
        errorInfo.setText(getResources().getString(R.string.error_unknown));
    }

    public void showError(FragmentManager manager, ErrorModel errorModel, InformationDialogFragment.DismissListener listener) {
        // Stored before dispatching, so it stays in the field after this call returns.
        this.listener = listener;
        showError(manager, errorModel);
    }

    /**
     * Shows an arbitrary string resource in the banner; unlike the model-based overload it leaves
     * the message icon as it is.
     */
    public void showError(int resId) {
        errorContainer.setVisibility(VISIBLE);
        errorInfo.setText(getResources().getString(resId));
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }
}
