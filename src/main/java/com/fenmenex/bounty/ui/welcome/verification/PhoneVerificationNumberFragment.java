/*
 * Collects a phone number and drives its verification through an injected VerificationPresenter,
 * with a host activity that implements VerificationListener handling screen changes. The
 * navigation source arrives as a fragment argument, survives recreation through saved state and is
 * passed to the presenter once the view exists. The presenter reports back through the view
 * callbacks: showUser sets the description, logout visibility, hint and input listeners;
 * showVerificationConfirmation asks the user to confirm the number before it is sent;
 * onSourceSelected and navigateToWelcome move to other screens. Field binding and the logout click
 * handler live in the matching _ViewBinding class.
 */
package com.fenmenex.bounty.ui.welcome.verification;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.mvp.injection.component.FragmentComponent;
import com.fenmenex.bounty.mvp.presenter.verification.VerificationPresenter;
import com.fenmenex.bounty.mvp.view.verification.PhoneVerificationNumberView;
import com.fenmenex.bounty.ui.fragment.dialog.ConfirmationDialogFragment;
import com.fenmenex.bounty.ui.fragment.BaseFragment;
import com.fenmenex.bounty.ui.listener.VerificationListener;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.welcome.StartFragment;
import com.fenmenex.bounty.ui.welcome.WelcomeActivity;
import com.fenmenex.bounty.ui.welcome.verification.PhoneVerificationActivity.Source;
import com.fenmenex.bounty.util.common.FormatUtil;

/**
 * Phone number verification fragment
 */
public class PhoneVerificationNumberFragment extends BaseFragment implements PhoneVerificationNumberView {

    /**
     * Injected only in onViewCreated, so it stays null until the view has been created.
     */
    @Inject
    public VerificationPresenter presenter;

    @BindView(R.id.tv_phone_verification_number_description)
    public TextView textViewPhoneVerificationDescription;

    @BindView(R.id.et_phone)
    public AppCompatEditText editTextPhoneNumber;

    @BindView(R.id.text_input_layout)
    public TextInputLayout textInputLayout;

    @BindView(R.id.tv_log_out)
    public Button bountyTextViewLogout;

    @BindView(R.id.btn_verify)
    public Button verifyButton;

    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;

    /**
     * Set to the host activity in onAttach and cleared in onDetach, so callers must null-check it.
     */
    public VerificationListener listener;

    /**
     * Chooses the description text and the logout button's visibility in showUser; it can stay
     * null if neither the arguments nor the saved state carry a source.
     */
    public Source source;

    /**
     * Creates a new instance of this fragment
     *
     * @param source of navigation
     */
    public static PhoneVerificationNumberFragment newInstance(final Source source) {
        // The source is stored in its string form and read back in onCreate with Source.valueOf,
        // so that string must match the enum constant's name.
        final PhoneVerificationNumberFragment fragment = new PhoneVerificationNumberFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("PhoneVerificationNumberFragment.source", source.toString());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_verification_number;
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);

        // A host that does not implement VerificationListener fails at attach time with a
        // ClassCastException, not later on first use.
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            try {
                listener = (VerificationListener) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString() + " must implement PhoneVerificationActivityFragmentListener");
            }
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);

        // Arguments are read first and saved state second, so after recreation the saved value
        // overrides the argument.
        if (getArguments() != null && getArguments().getString("PhoneVerificationNumberFragment.source") != null) {
            source = Source.valueOf(getArguments().getString("PhoneVerificationNumberFragment.source"));
        }

        if (savedInstanceState != null && savedInstanceState.getString("PhoneVerificationNumberFragment.source") != null) {
            source = Source.valueOf(savedInstanceState.getString("PhoneVerificationNumberFragment.source"));
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Uses the same key that onCreate reads back, so the source survives process death and
        // configuration changes.
        outState.putString("PhoneVerificationNumberFragment.source", source.toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection has to come before attachView because the presenter field is null until this
        // call.
        getComponent(FragmentComponent.class).inject(this);
        presenter.attachView(this);

        // Sent again on every view creation, so a recreated view hands its presenter the restored
        // source.
        presenter.setSource(source);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onPause() {
        // The presenter is paused before the fragment's own pause handling runs, mirroring the
        // order used in onResume.
        presenter.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Guarded because onDestroy can run without onViewCreated ever having injected the
        // presenter.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void showLoading() {
        // Bound views are nulled on unbind, so each progress and error call is skipped once the
        // view is gone.
        if (bountyProgress != null) {
            bountyProgress.showProgress();
        }
    }

    @Override
    public void hideLoading() {
        if (bountyProgress != null) {
            bountyProgress.hideProgress();
        }
    }

    @Override
    public void showError(ErrorModel errorModel) {
        if (bountyProgress != null) {
            bountyProgress.showError(getChildFragmentManager(), errorModel);
        }
    }

    @Override
    public void hideError() {
        if (bountyProgress != null) {
            bountyProgress.hideError();
        }
    }

    @OnClick(R.id.btn_verify)
    public void verifyPhoneNumber() {
        d.b(getActivity());
        // An empty field does nothing; this path is reached both from the button tap and from the
        // keyboard's Done action.
        if (editTextPhoneNumber != null && editTextPhoneNumber.length() > 0) {
            presenter.requestVerification();
        }
    }

    @Override
    public void showUser(UserModel userModel) {
        // The description depends on the source: SIGN_UP and LOGIN use fixed strings, PHONE_CHANGE
        // formats the user's first name into an HTML string, and any other or null source leaves
        // the text unchanged.
        if (source != null) {
            if (source.equals(Source.SIGN_UP)) {
                textViewPhoneVerificationDescription.setText(getString(R.string.tv_phone_verification_number_description));
            } else if (source.equals(Source.LOGIN)) {
                textViewPhoneVerificationDescription.setText(getString(R.string.tv_phone_verification_number_login_description));
            } else if (source.equals(Source.PHONE_CHANGE)) {
                textViewPhoneVerificationDescription.setText(FormatUtil.toSpannedHtml(String.format(getString(R.string.tv_phone_verification_number_change_phone_description),
                        userModel.getFirstName())));
            }
        }

        // Logout is hidden only while changing the phone number; it stays visible for every other
        // source, including null.
        if (source != null && source.equals(Source.PHONE_CHANGE)) {
            bountyTextViewLogout.setVisibility(View.GONE);
        } else {
            bountyTextViewLogout.setVisibility(View.VISIBLE);
        }
        // The hint is replaced only when the country code equals "tr", ignoring case; any other or
        // missing country keeps the layout's hint.
        if (userModel != null && userModel.getCountryModel() != null && userModel.getCountryModel().getCode() != null && userModel.getCountryModel().getCode().equalsIgnoreCase("tr")) {
            textInputLayout.setHint("5xxxxxxxxx");
        }

        // Keeps the verify button in step with the input, for example deleting the last digit
        // leaves length 0, which disables the button and dims it to alpha 0.7.
        editTextPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // do nothing
            }

            @Override
            public void afterTextChanged(Editable editable) {
                verifyButton.setEnabled(editable.length() > 0);
                verifyButton.setAlpha(editable.length() > 0 ? 1.0f : 0.7f);
            }
        });

        // Done on the keyboard runs the same check as the verify button; returning false leaves
        // the event unconsumed so default editor handling still runs.
        editTextPhoneNumber.setImeActionLabel(getString(R.string.btn_verify), EditorInfo.IME_ACTION_DONE);
        editTextPhoneNumber.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                verifyPhoneNumber();
            }
            return false;
        });
    }

    @Override
    public void onSourceSelected(Source source) {
        // Leaves the code-screen transition to the host activity; the call is dropped if the
        // fragment has already detached.
        if (listener != null) {
            listener.showCodeScreen(source);
        }
    }

    @Override
    public void showVerificationConfirmation() {
        // The number is read from the field once for the dialog text and again on a positive
        // answer, so the presenter receives whatever the field holds at that moment; a negative
        // answer leaves everything as it was.
        ConfirmationDialogFragment.show(getChildFragmentManager(),
                getString(R.string.tv_number_verification_confirmation_title),
                String.format(getString(R.string.tv_number_verification_confirmation_content), editTextPhoneNumber.getText().toString()),
                true,
                null,
                new ConfirmationDialogFragment.ConfirmationListener() {
                    @Override
                    public void onPositive(String data) {
                        presenter.sendPhoneNumber(editTextPhoneNumber.getText().toString());
                    }

                    @Override
                    public void onNegative(String data) {
                        // do nothing
                    }
                });
    }

    @Override
    public void navigateToWelcome() {
        // Finishing the host after starting the welcome screen removes this flow from the back
        // stack.
        startActivity(WelcomeActivity.createIntent(getHostActivity(), StartFragment.class));
        getHostActivity().finish();
    }
}
