/*
 * Binds the edit-profile screen's views from an inflated layout onto an EditProfileFragment, wires
 * four click handlers, and undoes both in unbind. The constructor looks up each view by resource
 * id and stores it on the fragment. It also keeps the four clickable views in its own fields so
 * that unbind can detach their listeners later. Taps go to the fragment's photo picker dialog, its
 * interactor or its presenter. unbind may run only once after construction; a second call throws
 * because target has already been cleared.
 */
package com.fenmenex.bounty.ui.fragment.profile;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.ui.listener.ProfileFragmentInteractor;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.BountyProgressView;
import com.fenmenex.bounty.ui.view.button.BountyEditText;
import com.fenmenex.bounty.ui.view.button.BountyTextView;

public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  public EditProfileFragment target;

  /**
   * Kept only so unbind can remove the listener set in the constructor; the three button fields
   * below serve the same purpose.
   */
  public View avatarView;

  public View changePasswordButton;

  public View changePhoneNumberButton;

  public View submitButton;

  @UiThread
  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is absent
    // from source, so a layout lacking any bound id fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'imageViewUserAvatar' and method 'onClickChangeAvatar'");
    // castView reuses the view just found instead of looking it up again, and throws if it is not
    // an ImageView.
    target.imageViewUserAvatar = Utils.castView(view, R.id.iv_user_avatar, "field 'imageViewUserAvatar'", ImageView.class);
    avatarView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced listener until the main
    // thread re-enables them, so a quick double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Relies on the fragment having set photoPickerDialog before the first tap.
        target.photoPickerDialog.show();
      }
    });
    target.bountyProgressView = Utils.findRequiredViewAsType(source, R.id.bounty_progress_view, "field 'bountyProgressView'", BountyProgressView.class);
    target.bountyEditTextFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'bountyEditTextFirstName'", BountyEditText.class);
    target.bountyEditTextLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'bountyEditTextLastName'", BountyEditText.class);
    target.bountyTextViewEmailAddress = Utils.findRequiredViewAsType(source, R.id.tv_email_address, "field 'bountyTextViewEmailAddress'", BountyTextView.class);
    target.bountyTextViewBirthDate = Utils.findRequiredViewAsType(source, R.id.tv_birth_date, "field 'bountyTextViewBirthDate'", BountyTextView.class);
    target.bountyTextViewGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'bountyTextViewGender'", BountyTextView.class);
    target.textViewPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'textViewPhoneNumber'", BountyTextView.class);
    target.bountyProgress = Utils.findRequiredViewAsType(source, R.id.bounty_progress, "field 'bountyProgress'", BountyProgress.class);
    view = Utils.findRequiredView(source, R.id.btn_change_password, "method 'onClickChangePassword'");
    changePasswordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // When interactor is null the tap is simply ignored.
        ProfileFragmentInteractor interactor = target.interactor;
        if (interactor != null) {
          interactor.openChangePassword();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_phone_number, "method 'onClickChangePhoneNumber'");
    changePhoneNumberButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.presenter.changePhoneNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'saveAndUpdate'");
    submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        d.b(target.getActivity());
        // Both names are read at tap time, so the presenter gets whatever text is in the fields,
        // including empty strings.
        target.presenter.updateProfile(target.bountyEditTextFirstName.getText().toString(), target.bountyEditTextLastName.getText().toString());
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    EditProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewUserAvatar = null;
    target.bountyProgressView = null;
    target.bountyEditTextFirstName = null;
    target.bountyEditTextLastName = null;
    target.bountyTextViewEmailAddress = null;
    target.bountyTextViewBirthDate = null;
    target.bountyTextViewGender = null;
    target.textViewPhoneNumber = null;
    target.bountyProgress = null;

    // Removing listeners drops the anonymous handlers' references to the fragment, so these views
    // no longer keep it reachable.
    avatarView.setOnClickListener(null);
    avatarView = null;
    changePasswordButton.setOnClickListener(null);
    changePasswordButton = null;
    changePhoneNumberButton.setOnClickListener(null);
    changePhoneNumberButton = null;
    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
