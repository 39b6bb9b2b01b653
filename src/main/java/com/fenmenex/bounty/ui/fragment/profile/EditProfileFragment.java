/*
 * Shows and edits the user's profile: editable first and last name, displayed email, birth date,
 * gender and phone, and an avatar that can be replaced from the camera or the gallery. Once
 * onViewCreated has injected and attached the presenter, it asks the presenter to load the
 * profile. showProfile then fills the fields, loads the avatar with Glide and builds a bottom
 * dialog for choosing the photo source. Captured or picked images arrive in onActivityResult,
 * which busSubscriber also calls with the fields of its event; the image is compressed there and
 * handed to presenter.uploadPhoto. The static pendingPhotoUri links launching the camera to
 * handling its result, and it is saved and restored with source across instance state.
 */
package com.fenmenex.bounty.ui.fragment.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.anggrayudi.storage.media.MediaFile;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.inthecheesefactory.thecheeselibrary.fragment.support.v4.app.bus.c;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.quavatix.usagemonitor.android.touchpoints.TouchpointHelper;
import com.squareup.otto.Subscribe;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.event.PhoneNumberChangedEvent;
import com.fenmenex.bounty.model.event.ProfilePhotoSaveEvent;
import com.fenmenex.bounty.model.event.profile.ProfileUpdatedEvent;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.mvp.injection.component.ProfileComponent;
import com.fenmenex.bounty.mvp.presenter.profile.EditProfilePresenter;
import com.fenmenex.bounty.mvp.view.profile.EditProfileView;
import com.fenmenex.bounty.ui.activity.BaseActivity;
import com.fenmenex.bounty.ui.adapter.PhotoSourceAdapter;
import com.fenmenex.bounty.ui.fragment.dialog.InformationDialogFragment;
import com.fenmenex.bounty.ui.fragment.BaseFragment;
import com.fenmenex.bounty.ui.listener.ProfileFragmentInteractor;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.BountyProgressView;
import com.fenmenex.bounty.ui.view.button.BountyEditText;
import com.fenmenex.bounty.ui.view.button.BountyTextView;
import com.fenmenex.bounty.ui.welcome.verification.PhoneVerificationActivity;
import com.fenmenex.bounty.util.common.CurrencyFormatter;
import com.fenmenex.bounty.util.common.FormatUtil;
import com.fenmenex.bounty.util.common.ImageCompressor;

import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;


public class EditProfileFragment extends BaseFragment implements EditProfileView,
    InformationDialogFragment.DismissListener {

  private static final String TAG_PROFILE_UPDATED_INFORMATION_DIALOG =
      "user.profile.updated";
  /**
   * Key for source in both the arguments and saved state; the stored value must be a Source
   * constant name, because onCreate parses it with valueOf.
   */
  static final String SOURCE_KEY = "user.profile.edit.source";
  /**
   * Saved-state key for pendingPhotoUri, stored as a string and written only while the URI is set.
   */
  private static final String IMAGE_URI_KEY = "user.profile.edit.image";
  /**
   * Static, so every instance of this fragment shares it. It is set when the camera is launched,
   * read when the result comes back, and is null after any RESULT_OK result has been handled.
   */
  public static Uri pendingPhotoUri;

  @Inject
  public EditProfilePresenter presenter;

  @BindView(R.id.bounty_progress)
  public BountyProgress bountyProgress;

  @BindView(R.id.iv_user_avatar)
  public ImageView imageViewUserAvatar;

  @BindView(R.id.et_first_name)
  public BountyEditText bountyEditTextFirstName;

  @BindView(R.id.et_last_name)
  public BountyEditText bountyEditTextLastName;

  @BindView(R.id.tv_email_address)
  public BountyTextView bountyTextViewEmailAddress;

  @BindView(R.id.tv_phone_number)
  public BountyTextView textViewPhoneNumber;

  @BindView(R.id.bounty_progress_view)
  public BountyProgressView bountyProgressView;

  @BindView(R.id.tv_birth_date)
  public BountyTextView bountyTextViewBirthDate;

  @BindView(R.id.tv_gender)
  public BountyTextView bountyTextViewGender;

  /**
   * Rebuilt on every showProfile call, replacing any earlier dialog.
   */
  public DialogPlus photoPickerDialog;

  /**
   * Taken from the arguments in onCreate, overridden by saved state when present, and written back
   * in onSaveInstanceState.
   */
  public Source source;

  public ProfileFragmentInteractor interactor;

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_edit_profile;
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
  public void showProfileUpdatedDialog() {
    // The event is posted before the dialog opens; closing a dialog with this tag calls
    // finishEditing in onDismissed.
    EventBusProvider.getInstance().post(new ProfileUpdatedEvent());
    InformationDialogFragment.show(
        getChildFragmentManager(),
        getString(R.string.tv_profile_updated_information_title),
        getString(R.string.tv_profile_updated_information_content),
        false,
        TAG_PROFILE_UPDATED_INFORMATION_DIALOG,
        this);
  }

  @Override
  public void showProfile(UserModel profile) {
    final Context context = getContext();

    // loadAvatar also posts a ProfileUpdatedEvent, so each call to showProfile posts one.
    loadAvatar(profile.getPhotoURL());

    BaseActivity activity = getBaseActivity();
    DialogPlusBuilder builder = DialogPlus.newDialog(activity);
    builder.setAdapter(new PhotoSourceAdapter(context));
    // Position 0 starts a camera capture, and any other position opens the gallery picker.
    builder.setOnItemClickListener((dialog, item, view, position) -> {
      dialog.dismiss();
      if (position == 0) {
        if (getBaseActivity() != null) {
          // CAMERA is always requested, read storage up to API 29 and write storage up to API 28.
          // For example, API 28 requests all three, while API 30 requests only CAMERA.
          ArrayList<String> permissions = new ArrayList<>();
          permissions.add(Manifest.permission.CAMERA);
          if (Build.VERSION.SDK_INT <= 29) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT <= 28) {
              permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
          }
          // When requestPermissions returns true, this tap ends here and nothing in this method
          // retries the capture.
          if (getBaseActivity().requestPermissions(permissions)) {
            return;
          }

          // Capture image using camera
          Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
          // The code goes on only if some app can handle the capture intent; otherwise the tap
          // does nothing.
          if (takePictureIntent.resolveActivity(getBaseActivity().getPackageManager()) != null) {
            if (context != null) {
              // Create the File where the photo should go
              MediaFile imageFile = TouchpointHelper.createImageFile(context);
              if (imageFile != null) {
                // Stored before launch because the camera writes to this URI, and the 3434 branch
                // of onActivityResult reads the photo from here rather than from the result
                // intent.
                pendingPhotoUri = imageFile.getUri();
                // On API 24 through 28 the camera receives the URI from getContentUri instead of
                // pendingPhotoUri itself, while pendingPhotoUri keeps the original in both cases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                  takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                      TouchpointHelper.getContentUri(context, pendingPhotoUri));
                } else {
                  takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, pendingPhotoUri);
                }
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Started from the activity rather than the fragment, with 3434 as the request
                // code, which onActivityResult uses to pick the camera branch.
                getBaseActivity().startActivityForResult(takePictureIntent, 3434);
              }
            }
          }
        }
      } else {
        if (getBaseActivity() != null) {
          ArrayList<String> permissions = new ArrayList<>();
          // The gallery path needs no CAMERA permission: read storage up to API 29, write storage
          // up to API 28, and an empty list from API 30 on.
          if (Build.VERSION.SDK_INT <= 29) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT <= 28) {
              permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
          }
          if (getBaseActivity().requestPermissions(permissions)) {
            return;
          }

          // Request code 3737 is what onActivityResult uses to pick the gallery branch.
          getBaseActivity().startActivityForResult(TouchpointHelper.createPickerIntent(), 3737);
        }
      }
    });
    builder.setGravity(Gravity.BOTTOM);
    builder.setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    photoPickerDialog = builder.create();

    bountyEditTextFirstName.setText(profile.getFirstName());

    bountyEditTextLastName.setText(profile.getLastName());

    bountyTextViewEmailAddress.setText(profile.getEmailAddress());

    String birthdate = CurrencyFormatter.formatBirthdate(profile.getBirthdate());
    // formatBirthdate can return null, and in that case the field is set to an empty string.
    bountyTextViewBirthDate.setText(birthdate == null ? "" : birthdate);

    String[] genders = getResources().getStringArray(R.array.gender);
    int genderCode = FormatUtil.getGenderCode(profile.getGender());
    // A code of 0 or less leaves the field empty, while a positive code indexes the gender array
    // directly; for example, code 2 shows its third entry.
    bountyTextViewGender.setText(genderCode > 0 ? genders[genderCode] : "");

    textViewPhoneNumber.setText(profile.getPhoneNumber());
  }

  @Override
  public void navigateBack() {
    if (interactor != null) {
      interactor.onBackPressed();
    }
  }

  @Override
  public void showError(ErrorModel errorModel) {
    bountyProgress.showError(getChildFragmentManager(), errorModel);
  }

  @Override
  public void hideError() {
    bountyProgress.hideError();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    getBaseActivity();
    // Results other than RESULT_OK are ignored and leave pendingPhotoUri unchanged.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 3434) {
        // Image captured with the camera
        if (pendingPhotoUri == null) return;
        Context context = getContext();
        if (context != null) {
          MediaFile imageFile = new MediaFile(context, pendingPhotoUri);
          // Compress file
          try {
            // If compression fails, the error is logged and the uncompressed file is still
            // uploaded.
            ImageCompressor.compress(imageFile);
          } catch (IOException e) {
            TouchpointHelper.logError(e, "Compressor", e.getLocalizedMessage());
          }
          // The upload uses the URI stored at launch, not anything taken from data.
          presenter.uploadPhoto(pendingPhotoUri);
        }
      } else if (requestCode == 3737) {
        // For a gallery pick, the image URI comes from the result intent.
        Uri imageUri = data.getData();
        Context context = getContext();
        if (context != null) {
          // The picked image is copied into a new file first, so compression alters the copy and
          // not the source. If the copy fails, it is logged and nothing is uploaded.
          MediaFile imageFile = new MediaFile(context, imageUri);
          MediaFile newImageFile = TouchpointHelper.createImageFile(context);
          // If no new file can be created, nothing is copied or uploaded, and pendingPhotoUri is
          // still cleared below.
          if (newImageFile != null) {
            try {
              TouchpointHelper.copyFile(imageFile, newImageFile);
            } catch (IOException e) {
              TouchpointHelper.logError(e, "Copy file", e.getLocalizedMessage());
              pendingPhotoUri = null;
              return;
            }
            try {
              ImageCompressor.compress(newImageFile);
            } catch (IOException e) {
              TouchpointHelper.logError(e, "Compressor", e.getLocalizedMessage());
            }
            presenter.uploadPhoto(newImageFile.getUri());
          }
        }
      }
      // Every RESULT_OK path that does not return early reaches this line, including the one where
      // context was null.
      pendingPhotoUri = null;
    }
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    if (context instanceof Activity) {
      Activity activity = (Activity) context;
      try {
        interactor = (ProfileFragmentInteractor) activity;
      } catch (ClassCastException castException) {
        throw new ClassCastException(activity.toString()
            + " must implement ProfileFragmentInteractor");
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    // The arguments give the starting source, and saved state overrides it when present.
    if (getArguments() != null) {
      source = Source.valueOf(getArguments().getString(SOURCE_KEY));
    }
    if (savedInstanceState != null) {
      source = Source.valueOf(savedInstanceState.getString(SOURCE_KEY));
      // Restoring the URI lets a capture that began before the fragment was recreated still be
      // handled when its result arrives.
      if (savedInstanceState.containsKey(IMAGE_URI_KEY))  pendingPhotoUri = Uri.parse(savedInstanceState.getString(IMAGE_URI_KEY));
    }
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    // The title and toolbar color are set here, and this runs because onCreate called
    // setHasOptionsMenu.
    ActionBar actionBar = getBaseActivity().getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(getString(R.string.tv_edit_profile_title));
    }
    getBaseActivity().toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_blue));
  }

  @Override
  public void onDestroy() {
    presenter.destroy();
    super.onDestroy();
  }

  @Override
  public void onDetach() {
    interactor = null;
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

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Requires source to be non-null by this point.
    outState.putString(SOURCE_KEY, source.toString());
    if (pendingPhotoUri != null) outState.putString(IMAGE_URI_KEY, String.valueOf(pendingPhotoUri));
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Registering here pairs with the unregister call in onStop.
    com.inthecheesefactory.thecheeselibrary.fragment.support.v4.app.bus.b.a().register(busSubscriber);
  }

  @Override
  public void onStop() {
    com.inthecheesefactory.thecheeselibrary.fragment.support.v4.app.bus.b.a().unregister(busSubscriber);
    super.onStop();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    getComponent(ProfileComponent.class).inject(this);
    presenter.attachView(this);
    // Loading comes after attachView so that the presenter has this view to call showProfile on.
    presenter.loadProfile();
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public void navigateToPhoneVerification() {
    startActivity(PhoneVerificationActivity.createIntent(getBaseActivity(), PhoneVerificationActivity.Source.PHONE_CHANGE));
  }

  @org.greenrobot.eventbus.Subscribe
  public void phoneNumberChanged(PhoneNumberChangedEvent phoneNumberChangedEvent) {
    // Any exception, such as one from a null view after unbinding, is swallowed and the update is
    // dropped.
    try {
      textViewPhoneNumber.setText(phoneNumberChangedEvent.getPhoneNumber());
    } catch (Exception ignored) {}
  }

  @Override
  public void loadAvatar(String url) {
    // Posted on every call, so each avatar load sends a ProfileUpdatedEvent, whether it comes from
    // showProfile or from a saved photo.
    EventBusProvider.getInstance().post(new ProfileUpdatedEvent());
    bountyProgressView.showProgress();

    Glide.with(getContext())
            .load(url)
            .apply(new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.icn_profile_avatar))
            .listener(new RequestListener<Drawable>() {
              @Override
              public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // The progress view is null-checked because the callback can arrive after the
                // view's fields have been cleared. Returning false lets Glide go on and update the
                // target itself.
                if (bountyProgressView != null) {
                  bountyProgressView.hideProgress();
                }
                return false;
              }

              @Override
              public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (bountyProgressView != null) {
                  bountyProgressView.hideProgress();
                }
                return false;
              }
            }).into(imageViewUserAvatar);
  }

  @Override
  public void onDismissed(String tag) {
    // A null tag is ignored, and other tags fall through the switch with no effect.
    if (tag == null) return;
    switch (tag) {
      case TAG_PROFILE_UPDATED_INFORMATION_DIALOG:
        presenter.finishEditing();
        break;
    }
  }

  /**
   * Registered on start and unregistered on stop; its handlers pass events into this fragment's
   * own methods.
   */
  public final Object busSubscriber = new Object() {
    @Subscribe
    public void onActivityResultReceived(c event) {
      // The event's fields a, b and c are passed on as the request code, result code and data, so
      // results delivered this way take the same path as a direct onActivityResult call.
      int requestCode = event.a;
      int resultCode = event.b;
      Intent data = event.c;
      onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onSavePhotoReceived(ProfilePhotoSaveEvent event) {
      // Loads the avatar again from the event's local photo URL, which also posts a
      // ProfileUpdatedEvent.
      loadAvatar(event.getLocalPhotoURL());
    }
  };

  /**
   * Stored by constant name in the arguments and saved state and read back with valueOf.
   */
  public enum Source {

    SETTINGS,
    PROFILE
  }
}
