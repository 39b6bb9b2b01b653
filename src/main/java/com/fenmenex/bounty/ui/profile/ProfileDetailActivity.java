/*
 * Collects the user's gender and birth date and sends them to the server as a profile update.
 * onCreate builds the injection component, takes the session, analytics and REST objects from it,
 * and pre-fills both inputs from the user in the intent. It also places a GenderBirthdateFragment
 * step in the container, and that step reaches back through SignUpStepListener. Both inputs call
 * refreshNextButton on every change, and the date field opens a DatePickerFragment whose choice
 * returns through onDateSelected. The next button then sends the request.
 */
package com.fenmenex.bounty.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.rest.request.GenderAndBirthdateUpdateRequest;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.mvp.injection.HasComponent;
import com.fenmenex.bounty.mvp.injection.component.ComponentBuilderProvider;
import com.fenmenex.bounty.mvp.injection.component.ProfileComponent;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.ui.activity.BaseActivity;
import com.fenmenex.bounty.ui.adapter.GenderAdapter;
import com.fenmenex.bounty.ui.fragment.dialog.BaseDialogFragment;
import com.fenmenex.bounty.ui.fragment.dialog.DatePickerFragment;
import com.fenmenex.bounty.ui.fragment.dialog.InformationDialogFragment;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.welcome.signup.GenderBirthdateFragment;
import com.fenmenex.bounty.ui.welcome.signup.SignUpStep;
import com.fenmenex.bounty.util.common.CurrencyFormatter;
import com.fenmenex.bounty.util.common.FormatUtil;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import unnamed.ParcelWrapper;

public class ProfileDetailActivity extends BaseActivity implements HasComponent, DatePickerFragment.DatePickerListener, SignUpStep.SignUpStepListener {

    //<editor-fold desc="Fields">
    public ProfileComponent component;
    public AnalyticsController analyticsController;
    public SessionController sessionController;
    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;
    @BindView(R.id.spinner_gender)
    public Spinner spinnerGender;
    @BindView(R.id.et_birth_date)
    public EditText bountyEditTextBirthDate;
    @BindView(R.id.next_button)
    public Button nextButton;
    public GenderAdapter genderAdapter;
    public BountyClient bountyClient;
    /**
     * The birth date parts are kept in Calendar form, with months counted from 0, and all three
     * stay null until a date is known. Example: 5 March is stored as month 2, dayOfMonth 5.
     */
    public Integer year, month, dayOfMonth;
    /**
     * Read from the intent in onCreate and written to the saved state; the click handler builds
     * its own UserModel instead of changing this one.
     */
    public UserModel user;
    //</editor-fold>

    //<editor-fold desc="Activity general methods">
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ComponentBuilderProvider.Builder builder = ComponentBuilderProvider.builder();
        builder.appComponent(getAppComponent());
        builder.activityModule = new ActivityModule(this);
        component = builder.build();

        // Taken from the component as soon as it is built; onResume, onPause and the next button
        // all use these.
        sessionController = component.sessionController();
        analyticsController = component.analyticsController();
        bountyClient = component.bountyClient();

        setBackIcon();

        // The adapter is kept if already set; spinner positions follow the order of the gender
        // string array.
        if (genderAdapter == null) {
            genderAdapter = new GenderAdapter(Arrays.asList(getResources().getStringArray(R.array.gender)));
        }
        spinnerGender.setAdapter(genderAdapter);

        if (getIntent() != null) {
            user = (UserModel) ParcelWrapper.unwrap(getIntent().getParcelableExtra("com.fenmenex.bounty.ARG_USER_MODEL"));
            if (user.getGender() != null && !user.getGender().isEmpty()) {
                // FormatUtil maps the stored gender name to a spinner position, and
                // onCompleteProfileClick maps the position back with getGenderName, so both must
                // follow the same order.
                spinnerGender.setSelection(FormatUtil.getGenderCode(user.getGender()));
            }
            if (user.getBirthdate() != null) {
                bountyEditTextBirthDate.setText(CurrencyFormatter.formatDate(user.getBirthdate()));
                // Only the calendar parts are kept, not the Date, so the picker can reopen at the
                // stored day.
                Calendar calendar = Calendar.getInstance(Locale.getDefault());
                calendar.setTime(user.getBirthdate());
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            }
        }

        // Both listeners are attached after the pre-fill; each later change re-checks the next
        // button.
        spinnerGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                refreshNextButton(ProfileDetailActivity.this);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        bountyEditTextBirthDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshNextButton(ProfileDetailActivity.this);
            }
        });

        ((Button) findViewById(R.id.next_button)).setText(R.string.sign_up_email_button);


        // The navigation icon is cleared after setBackIcon; configureToolbar clears it too.
        toolbar.setNavigationIcon(null);

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            // The step and its back stack entry were restored; only the listener is set again. With
            // the step already done, the questions show again.
            if (fragmentManager.findFragmentById(R.id.container) instanceof SignUpStep) {
                ((SignUpStep) fragmentManager.findFragmentById(R.id.container)).listener = this;
            } else {
                showQuestionLayout();
            }
            return;
        }
        // Reached only on a fresh start. The step is added to the back stack, so Back pops it, and
        // commitAllowingStateLoss lets the commit go through even when state was already saved.
        SignUpStep fragment = new GenderBirthdateFragment();

        // The listener is a plain field, which is why the restore branch above sets it again on
        // the restored fragment.
        fragment.listener = this;

        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left)
                .addToBackStack(null)
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_profile_detail;
    }

    @Override
    public void configureToolbar(Toolbar toolbar) {
        toolbar.setLogo(null);
        toolbar.setTitle("");
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        toolbar.setNavigationIcon(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // The open event here pairs with the close event in onPause; both carry the same
            // country code.
            analyticsController.trackEvent(EventType.OPENED_AGE_GENDER, new Pair<>("Country_Code", sessionController.sessionModel.getCountryModel().getCode()));
        } catch (NullPointerException e) {
            // Session or country missing: the event is skipped
        }
    }

    @Override
    public void onPause() {
        try {
            analyticsController.trackEvent(EventType.CLOSED_AGE_GENDER, new Pair<>("Country_Code", sessionController.sessionModel.getCountryModel().getCode()));
        } catch (NullPointerException e) {
            // Session or country missing: the event is skipped
        }

        super.onPause();
    }

    @Override
    public void onBackPressed() {
        d.b(this);

        // The question layout is made visible before the back stack pops, so removing the step
        // never leaves the questions hidden.
        findViewById(R.id.question_layout).setVisibility(View.VISIBLE);
        super.onBackPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (user != null) {
            // Stored under the same key the intent extra uses.
            outState.putParcelable("com.fenmenex.bounty.ARG_USER_MODEL", ParcelWrapper.wrap(user));
        }

        super.onSaveInstanceState(outState);
    }
    //</editor-fold>

    //<editor-fold desc="DatePickerFragment method">
    @Override
    public void onDateSelected(int year, int month, int dayOfMonth) {
        // Storing the parts makes a later tap on the date field reopen the picker at this date.
        this.year = year;
        this.month = month;
        this.dayOfMonth = dayOfMonth;

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        // Setting the text fires the TextWatcher, which re-checks the next button.
        bountyEditTextBirthDate.setText(CurrencyFormatter.formatDate(calendar.getTime()));
    }
    //</editor-fold>

    //<editor-fold desc="OnClick method">
    @OnClick(R.id.next_button)
    void onCompleteProfileClick() {
        UserModel user = new UserModel();
        // The position maps back to a gender name, the inverse of getGenderCode in onCreate.
        user.setGender(FormatUtil.getGenderName(spinnerGender.getSelectedItemPosition()));
        // The date is parsed from the shown text and formatted again for the request, so the field
        // must hold text in the form CurrencyFormatter writes.
        user.setBirthdate(CurrencyFormatter.parseDate(bountyEditTextBirthDate.getText().toString()));

        // Progress shows before the request is queued; ProfileUpdateCallback receives this
        // activity to handle the response.
        bountyProgress.showProgress();
        bountyClient
                .getUserService()
                .updateProfile(new GenderAndBirthdateUpdateRequest(CurrencyFormatter.formatDate(user.getBirthdate()), user.getGender()))
                .enqueue(new ProfileUpdateCallback(this));
    }
    //</editor-fold>

    //<editor-fold desc="Listener methods">
    @OnClick(R.id.gender_info_button)
    void showMissingGenderMessage() {
        // Same dialog call as showMissingBirthdateMessage; only the message resource differs.
        InformationDialogFragment
                .show(
                        getSupportFragmentManager(),
                        null,
                        getString(R.string.tv_signup_gender_info),
                        true,
                        "",
                        null
                );
    }

    @OnClick(R.id.birthday_info_button)
    void showMissingBirthdateMessage() {
        InformationDialogFragment
                .show(
                        getSupportFragmentManager(),
                        null,
                        getString(R.string.tv_signup_birthdate_info),
                        true,
                        "",
                        null
                );
    }


    @Override
    public void showQuestionLayout() {
        // Called by the sign-up step through SignUpStepListener, and by onCreate after recreation
        // when the container holds no step.
        findViewById(R.id.question_layout).setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.et_birth_date)
    void onClickBirthDate() {
        // Today's date in the default locale fills the last three picker arguments in both
        // branches.
        final Calendar c = Calendar.getInstance(Locale.getDefault());

        BaseDialogFragment datePickerFragment;
        // All three parts are needed, and onCreate and onDateSelected always set them together.
        // Example: with no date chosen and today as year Y, month M, day D, the picker opens at
        // Y−18, M, D.
        if (year != null && month != null && dayOfMonth != null) {
            datePickerFragment = DatePickerFragment.newInstance(
                    year,
                    month,
                    dayOfMonth,
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH),
                    this);
        } else {
            // No date chosen yet: start eighteen years back
            datePickerFragment = DatePickerFragment.newInstance(
                    c.get(Calendar.YEAR) - 18,
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH),
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DAY_OF_MONTH),
                    this);
        }

        // The dialog is shown under the DatePickerFragment tag.
        datePickerFragment.showDialog(getSupportFragmentManager(), datePickerFragment, "DatePickerFragment");
    }
    //</editor-fold>

    //<editor-fold desc="Builders">
    public static Intent createIntent(Activity activity, UserModel user) {

        Intent intent = new Intent(activity, ProfileDetailActivity.class);
        // The user extra is added only when non-null. FLAG_ACTIVITY_CLEAR_TOP brings an existing
        // instance in the task to the top and clears the activities above it.
        if (user != null) {
            intent.putExtra("com.fenmenex.bounty.ARG_USER_MODEL", ParcelWrapper.wrap(user));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return intent;
    }

    @Override
    public Object getComponent() {
        // Null until onCreate has run.
        return component;
    }
    //</editor-fold>

    //<editor-fold desc="Helper methods">
    public static void refreshNextButton(ProfileDetailActivity profileDetailActivity) {
        // Both checks must pass: the birth date text is not empty and the spinner position is
        // above 0. Example: gender at position 2 with an empty date gives alpha 0.7 and a disabled
        // button; once onDateSelected fills the date, the button gets alpha 1.0 and is enabled.
        if (!profileDetailActivity.bountyEditTextBirthDate.getText().toString().isEmpty()
                && profileDetailActivity.spinnerGender.getSelectedItemPosition() > 0) {
            profileDetailActivity.nextButton.setAlpha(1.0f);
            profileDetailActivity.nextButton.setEnabled(true);
        } else {
            profileDetailActivity.nextButton.setAlpha(0.7f);
            profileDetailActivity.nextButton.setEnabled(false);
        }
    }
    //</editor-fold>
}
