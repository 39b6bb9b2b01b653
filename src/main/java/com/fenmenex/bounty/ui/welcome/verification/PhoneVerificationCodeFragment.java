/*
 * Screen where the user enters the SMS code, acting as the view for a PhoneVerificationPresenter
 * that sends and checks codes. The presenter calls back here to show loading, errors, the target
 * number, a resend countdown or success. It arrives by injection in onViewCreated and is then
 * attached and given the source; after that, the lifecycle callbacks forward resume, pause and
 * destroy to it. The source comes from the arguments or saved state and is saved again. Success
 * reaches the host activity through its listener, and back presses are intercepted to ask for
 * confirmation first.
 */
package com.fenmenex.bounty.ui.welcome.verification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.freshchat.consumer.sdk.Freshchat;
import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.event.PhoneNumberChangedEvent;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.mvp.injection.component.FragmentComponent;
import com.fenmenex.bounty.mvp.presenter.verification.PhoneVerificationPresenter;
import com.fenmenex.bounty.mvp.view.verification.PhoneVerificationView;
import com.fenmenex.bounty.ui.activity.BaseActivity;
import com.fenmenex.bounty.ui.fragment.BaseFragment;
import com.fenmenex.bounty.ui.fragment.dialog.ConfirmationDialogFragment;
import com.fenmenex.bounty.ui.fragment.dialog.InformationDialogFragment;
import com.fenmenex.bounty.ui.listener.PhoneVerificationActivityFragmentListener;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.util.common.FormatUtil;

public class PhoneVerificationCodeFragment extends BaseFragment
        implements PhoneVerificationView, BaseActivity.BackPressListener {

    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;

    @BindView(R.id.tv_phone_verification_code_description)
    public TextView questionTextView;

    @BindView(R.id.btn_send_code)
    public Button sendCodeButton;

    @BindView(R.id.et_code)
    public EditText editTextCode;

    @BindView(R.id.btn_verify)
    public Button verifyButton;

    /**
     * Filled by injection in onViewCreated; onResume, onPause and onDestroy call it, so they rely
     * on that having run.
     */
    public PhoneVerificationPresenter presenter;

    public PhoneVerificationActivityFragmentListener listener;
    /**
     * Which flow opened this screen; it is read in onCreate and passed to the presenter.
     */
    public PhoneVerificationActivity.Source source = null;
    /**
     * True from onResume until onDestroy; the countdown callbacks check it before touching the
     * button.
     */
    public boolean resumed;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_verification_smscode;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            try {
                // A host that does not implement the listener fails here with a message naming the
                // interface.
                listener = (PhoneVerificationActivityFragmentListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString()
                    + " must implement PhoneVerificationActivityFragmentListener");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        if (getArguments() != null
            && getArguments().getString("PhoneVerificationSMSCodeFragment.source") != null) {
            // The arguments carry the enum name written by the activity's showCodeScreen.
            source = Enum.valueOf(
                PhoneVerificationActivity.Source.class,
                getArguments().getString("PhoneVerificationSMSCodeFragment.source"));
        }

        // From restore instance
        if (savedInstanceState != null
            && savedInstanceState.getString("PhoneVerificationSMSCodeFragment.source") != null) {
            // Read after the arguments, so a saved value wins on recreation.
            source = Enum.valueOf(PhoneVerificationActivity.Source.class,
                savedInstanceState.getString("PhoneVerificationSMSCodeFragment.source"));
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_verification, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        // The presenter is released before resumed is cleared and the base teardown runs.
        presenter.destroy();
        resumed = false;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Cleared so later presenter callbacks do not reach a detached host; onVerificationSuccess
        // checks for null.
        listener = null;
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The support item opens chat conversations; the call still falls through to super and
        // returns its result.
        if (id == R.id.action_support) {
            Freshchat.showConversations(getActivity());
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        presenter.pause();
        super.onPause();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The support item from menu_verification is made visible each time the menu is prepared.
        menu.findItem(R.id.action_support).setVisible(true);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
        resumed = true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under the same key onCreate reads, so the source survives recreation.
        outState
            .putString("PhoneVerificationSMSCodeFragment.source", source.toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        editTextCode.setImeActionLabel(getString(R.string.btn_verify), EditorInfo.IME_ACTION_DONE);
        // The keyboard's done action runs the same verifyCode as the button; returning false
        // leaves the action unconsumed, so default handling still runs.
        editTextCode.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                verifyCode();
            }
            return false;
        });

        // Let this fragment handle back presses of the host activity
        BaseActivity activity = getBaseActivity();
        // Stays registered until the user confirms leaving in onBackPressed.
        activity.backPressListener = this;

        // Resolve dependency injection and presenter
        getComponent(FragmentComponent.class).inject(this);
        presenter.attachView(this);
        presenter.setSource(source);
    }

    @Override
    public void onPhoneNumberChanged(String newPhoneNumber) {
        // Other listeners learn the new number through the event bus before the dialog shows.
        EventBusProvider.getInstance().bus.post(new PhoneNumberChangedEvent(newPhoneNumber));

        InformationDialogFragment.show(getChildFragmentManager(),
            getString(R.string.tv_phone_changed_title),
            getString(R.string.tv_phone_changed_content), false, null, tag -> {
                // The dialog callback finishes the host activity, ending the flow.
                BaseActivity activity = getBaseActivity();
                activity.finish();
            }
        );
    }

    @OnClick(R.id.btn_verify)
    public void verifyCode() {
        d.b(getActivity());
        // Whatever is typed is sent; the six-character rule only gates the button, and the
        // keyboard action also reaches this call.
        presenter.verifyCode(editTextCode.getText().toString());
    }

    @Override
    public void showCodeSentMessage() {
        Toast.makeText(
            getContext(),
            getString(R.string.tv_phone_verification_code_sent),
            Toast.LENGTH_SHORT
        ).show();
    }

    @Override
    public void showError(ErrorModel error) {
        bountyProgress.showError(getChildFragmentManager(), error);
    }

    @Override
    public void hideError() {
        bountyProgress.hideError();
    }

    @Override
    public void showLoading() {
        bountyProgress.showProgress();
    }

    @Override
    public void hideLoading() {
        bountyProgress.hideProgress();
    }

    @Override
    public void showPhoneNumber(UserModel user) {
        // The description string takes the new phone number as its format argument and is rendered
        // as HTML.
        String texts = String.format(getString(R.string.tv_phone_verification_code_description),
            user.getNewPhoneNumber());
        questionTextView.setText(
            FormatUtil.toSpannedHtml(texts));

        editTextCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(
                CharSequence s,
                int start,
                int count,
                int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only at exactly six characters; for example, five or seven
                // keep it disabled and dimmed to 0.7 alpha.
                verifyButton.setEnabled(s.length() == 6);
                verifyButton.setAlpha((s.length() == 6) ? 1.0f : 0.7f);
            }
        });
    }

    @Override
    public void startResendCountdown(int duration) {
        // Disabled at once, so the code cannot be resent until the timer ends.
        sendCodeButton.setEnabled(false);

        // duration is in milliseconds, with a tick each second; for example, 30000 updates the
        // remaining time about every second, then onFinish restores the label and re-enables the
        // button.
        new CountDownTimer(duration, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skipped when the fragment is not resumed or the view binding has nulled the
                // button.
                if (resumed && sendCodeButton != null) {
                    sendCodeButton.setText(FormatUtil.formatDuration(millisUntilFinished));
                }
            }

            @Override
            public void onFinish() {
                // When this is skipped, the button stays disabled and keeps its last countdown
                // text.
                if (resumed && sendCodeButton != null) {
                    sendCodeButton.setEnabled(true);
                    sendCodeButton.setText(getString(R.string.btn_send_code));
                }
            }
        }.start();
    }

    @Override
    public void onVerificationSuccess(UserModel user) {
        // listener is null after detach, so a late success is dropped.
        if (listener != null) {
            listener.onPhoneVerified(user);
        }
    }

    @OnClick(R.id.btn_send_code)
    void sendVerificationCode() {
        d.b(getActivity());
        presenter.sendCode();
    }

    @Override
    public void onBackPressed(BaseActivity activity) {
        // Back presses routed from the host open a confirmation dialog instead of navigating.
        ConfirmationDialogFragment.show(getChildFragmentManager(),
            getString(R.string.tv_app_close_confirmation_title),
            getString(R.string.tv_app_close_confirmation_content),
            true, null,
            new ConfirmationDialogFragment.ConfirmationListener() {
                @Override
                public void onPositive(String callerTag) {
                    // The listener is cleared before calling back again, so this fragment no
                    // longer intercepts that back press.
                    activity.backPressListener = null;
                    activity.onBackPressed();
                }

                // Cancelling leaves the user on this screen.
                @Override
                public void onNegative(String callerTag) {
                }
            });
    }
}
