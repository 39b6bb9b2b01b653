/*
 * Shows one image of a taskform input at full size and reports close, save and delete actions to
 * the hosting activity through PreviewListener. The input model, its position and the photo index
 * come from the arguments or the saved state, and are saved back under the same keys. onCreateView
 * picks the image URI from the model, shows a progress view, and loads the image with Glide,
 * hiding the progress when the load succeeds or fails. ImagePreviewFragment_ViewBinding wires the
 * clicks and calls the listener with the fields held here.
 */
package com.fenmenex.bounty.ui.fragment.submission;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.taskform.input.ImageAnswerModel;
import com.fenmenex.bounty.model.project.taskform.input.ImageModel;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.project.taskform.input.MultipleImageModel;
import com.fenmenex.bounty.ui.fragment.BaseFragment;
import com.fenmenex.bounty.ui.view.BountyProgressView;
import com.fenmenex.bounty.util.common.FormatUtil;

import java.util.List;

import unnamed.Parcels;

public class ImagePreviewFragment extends BaseFragment {

  @BindView(R.id.fl_image_preview)
  public FrameLayout imagePreviewContainer;
  @BindView(R.id.iv_input_image_preview)
  public ImageView imageViewPreviewImage;
  @BindView(R.id.bounty_progress_view)
  public BountyProgressView bountyProgressView;

  /**
   * Set in onAttach and cleared in onDetach. The click handlers check it for null.
   */
  public PreviewListener listener;
  public InputModel inputModel;
  public int position;
  public int photoPosition;

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // The host activity must implement PreviewListener, or attaching throws. A non-Activity
    // context leaves the listener null.
    if (context instanceof Activity) {
      Activity activity = (Activity) context;
      try {
        listener = (PreviewListener) activity;
      } catch (ClassCastException e) {
        throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments win. Saved state is read here only when the fragment has no arguments.
    if (getArguments() != null) {
      inputModel = Parcels.unwrap(getArguments().getParcelable("submission.input"));
      position = getArguments().getInt("submission.input.position");
      photoPosition = getArguments().getInt("submission.input.photo.position");
    } else if (savedInstanceState != null) {
      inputModel = Parcels.unwrap(savedInstanceState.getParcelable("submission.input"));
      position = savedInstanceState.getInt("submission.input.position");
      photoPosition = savedInstanceState.getInt("submission.input.photo.position");
    }
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The views used below must already be bound when this call returns.
    View view = super.onCreateView(inflater, container, savedInstanceState);

    String imageUri = null;
    // A single-image input supplies its response URI. A multiple-image input is indexed by
    // photoPosition within the list that filterValidImages returns, so photoPosition counts only
    // the images that list keeps.
    if (inputModel instanceof ImageModel) {
      imageUri = ((ImageModel) inputModel).getResponse().getVisibleImageUri();
    } else if (inputModel instanceof MultipleImageModel) {
      List<ImageAnswerModel> filteredSubmittedImageUris = FormatUtil.filterValidImages(((MultipleImageModel) inputModel).getImageAnswerModelList());
      imageUri = filteredSubmittedImageUris.get(photoPosition).getVisibleImageUri();
    }

    // With no URI, no load starts and the container keeps the visibility set by the layout.
    if (imageUri != null) {
      bountyProgressView.showProgress();
      Glide.with(getContext())
          .load(imageUri)
          .listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
              bountyProgressView.hideProgress();
              // Returning false lets Glide carry on with its normal handling of the failure.
              return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
              bountyProgressView.hideProgress();
              return false;
            }
          })
          .into(imageViewPreviewImage);
      // The container is made visible only when a load has started.
      imagePreviewContainer.setVisibility(View.VISIBLE);
    }

    return view;
  }

  @Override
  public void onDestroyView() {
    // A load still on its way is dropped: its listener would find the views unbound.
    Glide.with(getContext()).clear(imageViewPreviewImage);
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    // Clearing the listener makes the binding's click handlers do nothing after detach.
    listener = null;
    super.onDetach();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putParcelable("submission.input", Parcels.wrap(inputModel));
    outState.putInt("submission.input.position", position);
    outState.putInt("submission.input.photo.position", photoPosition);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    // This runs after onCreateView has already chosen the image. The restored fields affect only
    // later listener calls.
    if (savedInstanceState != null) {
      inputModel = Parcels.unwrap(savedInstanceState.getParcelable("submission.input"));
      position = savedInstanceState.getInt("submission.input.position");
      photoPosition = savedInstanceState.getInt("submission.input.photo.position");
    }
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_image_preview;
  }

  public interface PreviewListener {

    void onClosePreview();

    /**
     * position and photoPosition are passed back exactly as this fragment received them.
     */
    void onSavePhoto(InputModel inputModel, int position, int photoPosition);

    void onDeletePhoto(InputModel inputModel, int position, int photoPosition);
  }
}
