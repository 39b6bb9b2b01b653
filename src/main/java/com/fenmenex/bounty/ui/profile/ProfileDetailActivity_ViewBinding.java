/*
 * Ties ProfileDetailActivity's annotated fields and click methods to its layout. The constructor
 * finds each view by id under the source view, stores it in the activity's field, and wires the
 * clickable views to the matching activity methods through debounced listeners. It keeps its own
 * references to the clicked views so unbind can detach their listeners. unbind clears the bound
 * fields and listeners once; a second call throws.
 */
package com.fenmenex.bounty.ui.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.view.BountyProgress;

public class ProfileDetailActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; null here means the bindings are already
     * cleared.
     */
    public ProfileDetailActivity activity;
    /**
     * These view references are held only so unbind can remove their click listeners.
     */
    public View birthDateView;
    public View nextButtonView;
    public View genderInfoButton;
    public View birthdayInfoButton;

    @UiThread
    public ProfileDetailActivity_ViewBinding(ProfileDetailActivity activity, View source) {
        this.activity = activity;
        // findRequiredView throws IllegalStateException naming the field when an id is missing
        // from the layout, so a layout without any of these ids fails at bind time.
        activity.spinnerGender = Utils.findRequiredViewAsType(source, R.id.spinner_gender, "field 'spinnerGender'", Spinner.class);
        // The date field is both a bound field and a click target, so a single lookup serves both.
        View birthDateView = Utils.findRequiredView(source, R.id.et_birth_date, "field 'bountyEditTextBirthDate' and method 'onClickBirthDate'");
        activity.bountyEditTextBirthDate = Utils.castView(birthDateView, R.id.et_birth_date, "field 'bountyEditTextBirthDate'", EditText.class);
        this.birthDateView = birthDateView;
        // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a
        // double tap calls the handler once.
        birthDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onClickBirthDate();
            }
        });
        activity.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
        View nextButtonView = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onCompleteProfileClick'");
        activity.nextButton = Utils.castView(nextButtonView, R.id.next_button, "field 'nextButton'", Button.class);
        this.nextButtonView = nextButtonView;
        // A double tap on next therefore sends only one profile update.
        nextButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.onCompleteProfileClick();
            }
        });
        // The info buttons are click targets only and have no activity field.
        View genderInfoButton = Utils.findRequiredView(source, R.id.gender_info_button, "method 'showMissingGenderMessage'");
        this.genderInfoButton = genderInfoButton;
        genderInfoButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.showMissingGenderMessage();
            }
        });
        View birthdayInfoButton = Utils.findRequiredView(source, R.id.birthday_info_button, "method 'showMissingBirthdateMessage'");
        this.birthdayInfoButton = birthdayInfoButton;
        birthdayInfoButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                activity.showMissingBirthdateMessage();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfileDetailActivity activity = this.activity;
        // A second unbind is rejected.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            // The activity's fields are nulled, so activity code that touches them after unbind
            // meets null.
            activity.spinnerGender = null;
            activity.bountyEditTextBirthDate = null;
            activity.bountyProgress = null;
            activity.nextButton = null;
            this.birthDateView.setOnClickListener(null);
            this.birthDateView = null;
            this.nextButtonView.setOnClickListener(null);
            this.nextButtonView = null;
            this.genderInfoButton.setOnClickListener(null);
            this.genderInfoButton = null;
            this.birthdayInfoButton.setOnClickListener(null);
            this.birthdayInfoButton = null;
        }
    }
}
