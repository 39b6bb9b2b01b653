/*
 * A callback contract through which task-form input views hand their events to the screen hosting
 * them. The events cover touches and checks, limits, photo, media and video actions, location
 * picking, recording, and hint, lock and link taps. Views identify themselves by BaseView or by an
 * input id, and the host decides what to open or change.
 */
package com.fenmenex.bounty.ui.listener;

import android.view.View;

import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.ui.view.input.BaseView;

/**
 * What a task-form input view reports to its host screen. The touch methods return true when the
 * host consumes the touch.
 */
public interface InputInteractionListener {

  boolean onInputTouch(BaseView view);

  boolean onInputTouched(BaseView view);

  boolean onTouchStarted(BaseView view);

  boolean onTouchChecked(BaseView view, boolean checked);

  void onCheckChanged(BaseView view, boolean checked);

  void onLimitReached(BaseView view);

  void onViewClicked();

  void onSeekBarTrackingStopped();

  void onTakePhotoClick(BaseView view);

  void onTakePhoto(BaseView view);

  void onAddPhoto(BaseView view);

  /**
   * The three photo-opening methods share one parameter list: the view to animate from, the input
   * and its position in the form, the photo's index within that input, and the delete and media
   * flags.
   */
  void onPhotoPreview(View sharedView, InputModel inputModel, int inputPosition, int photoPosition, boolean deleteActive, boolean showMedia);

  void openImageViewer(View sharedView, InputModel inputModel, int inputPosition, int photoPosition, boolean deleteActive, boolean showMedia);

  void openMedia(View sharedView, InputModel inputModel, int inputPosition, int photoPosition, boolean deleteActive, boolean showMedia);

  void onPickLocation(BaseView view);

  void onRecord(BaseView view);

  void onPick(BaseView view);

  void onPreview(InputModel inputModel, boolean isBlocked, boolean isVideoCapture);

  void onVideoClick(String url);

  void onItemAction(BaseView view, int position, int index);

  void onHintClick(Integer inputId);

  void onLockClick(Integer inputId);

  void onLinkClick(String url);
}
