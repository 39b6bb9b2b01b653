/*
 * Runs the task form of one submission as a horizontal list of pages with a matching indicator
 * row. In onCreate the presenter is attached and asked to load the submission, and it answers
 * through showInputs with all inputs (inputModels) and the visible ones (inputList), which both
 * adapters read. Input callbacks change answers and end in refreshInputs, where the presenter
 * reapplies its rules. Camera, picker and video preview screens are started for a result after
 * pendingInputPosition records which visible input asked, and onActivityResult writes the media
 * into that input. Fragments and the photo viewer event hand back changed inputs, which
 * replaceInput puts into both lists.
 */
package com.fenmenex.bounty.ui.submission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anggrayudi.storage.media.MediaFile;
import com.farukcankaya.awesomecam.internal.ui.BaseCameraActivity;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.event.submission.InputPhotoDeleteEvent;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.model.project.taskform.input.ImageAnswerModel;
import com.fenmenex.bounty.model.project.taskform.input.ImageModel;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.project.taskform.input.MultipleImageModel;
import com.fenmenex.bounty.model.project.taskform.input.VoiceRecordModel;
import com.fenmenex.bounty.model.project.taskform.input.constraints.LimitModel;
import com.fenmenex.bounty.mvp.injection.HasComponent;
import com.fenmenex.bounty.mvp.injection.component.DaggerSubmissionComponent;
import com.fenmenex.bounty.mvp.injection.component.SubmissionComponent;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.SubmissionPresenterModule;
import com.fenmenex.bounty.mvp.presenter.SubmissionPresenter;
import com.fenmenex.bounty.mvp.view.SubmissionView;
import com.fenmenex.bounty.ui.activity.BaseActivity;
import com.fenmenex.bounty.ui.adapter.InputIndicatorAdapter;
import com.fenmenex.bounty.ui.fragment.dialog.ConfirmationDialogFragment;
import com.fenmenex.bounty.ui.fragment.dialog.InformationDialogFragment;
import com.fenmenex.bounty.ui.fragment.submission.ImagePreviewFragment;
import com.fenmenex.bounty.ui.fragment.submission.LocationPickFragment;
import com.fenmenex.bounty.ui.helper.IndicatorSynchronizer;
import com.fenmenex.bounty.ui.home.DashboardActivity;
import com.fenmenex.bounty.ui.listener.InputInteractionListener;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.button.BountyTextView;
import com.fenmenex.bounty.ui.view.input.BaseView;
import com.fenmenex.bounty.ui.view.input.VoiceRecordView;
import com.fenmenex.bounty.util.common.FormatUtil;
import com.fenmenex.bounty.util.common.ImageCompressor;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.inthecheesefactory.thecheeselibrary.fragment.support.v4.app.bus.b;
import com.quavatix.usagemonitor.android.touchpoints.TouchpointHelper;
import com.skyfishjy.library.RippleBackground;
import com.squareup.otto.Subscribe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.Parcels;

/**
 * The task form of a submission: one page per visible input, a numbered indicator row, the task
 * detail panel and submit / abort. Opened for the active submission (createIntent, newIntent) or for
 * one from the history (createIntentWithSubmission). Photos, videos and locations are taken by the
 * screens it starts and written back into the input that asked for them.
 */
public class SubmissionTaskformActivity extends BaseActivity implements SubmissionView, InputInteractionListener,
        HasComponent<SubmissionComponent>, LocationPickFragment.InputListener, ImagePreviewFragment.PreviewListener,
        ConfirmationDialogFragment.ConfirmationListener {

    /**
     * Extra keys read in onCreate: SUBMISSION_ARG holds a Parcels-wrapped submission, and
     * EDITABLE_ARG reads as false when it is absent.
     */
    public static final String SUBMISSION_ARG = "submission.model";
    public static final String EDITABLE_ARG = "submission.editable";
    /**
     * Bundle key that carries pendingInputPosition across recreation.
     */
    public static final String PENDING_INPUT_ARG = "submission.pending.input";
    /**
     * Request codes of the screens started for a result; onActivityResult tells the results apart
     * by these values.
     */
    public static final int REQUEST_CAPTURE_PHOTO = 4001;
    public static final int REQUEST_PICK_PHOTO = 4002;
    public static final int REQUEST_CAPTURE_VIDEO = 4003;
    public static final int REQUEST_PICK_VIDEO = 4004;
    public static final int REQUEST_PREVIEW_VIDEO = 4005;
    /**
     * Tags handed to the confirmation dialog and matched again in onPositive, to tell a submit
     * from an abort.
     */
    public static final String TYPE_SUBMIT = "submission.submit";
    public static final String TYPE_ABORT = "submission.abort";

    public RecyclerView questionRecyclerView;
    public RecyclerView recyclerViewIndicator;
    public BountyTextView bountyTextViewSubmitButton;
    public ImageView imageViewSubmissionDetailArrow;
    public FloatingActionButton fabActiveRecord;
    public RippleBackground rippleBackground;
    public View viewUploading;
    public BountyProgress bountyProgress;
    public ViewGroup detailsButtonLayout;
    public ViewGroup footerButtons;

    /**
     * Filled by component.inject in onCreate and null before that.
     */
    @Inject
    public SubmissionPresenter presenter;
    public SubmissionComponent component;
    /**
     * Set only by showInputs; onCreate leaves the screen when it is still null after loading.
     */
    public SubmissionModel submission;
    /**
     * Every input of the form, hidden ones included. The page adapter looks inputs up here by id,
     * and replaceInput keeps this list in step with inputList.
     */
    public List<InputModel> inputModels = new ArrayList<>();
    /**
     * The visible inputs in page order, shared by the page adapter and the indicator adapter. It
     * is final and refilled in place with clear and addAll rather than reassigned, because the
     * indicator adapter was built with this list.
     */
    public final List<InputModel> inputList = new ArrayList<>();
    public InputAdapter inputAdapter;
    public InputIndicatorAdapter indicatorAdapter;
    /**
     * Visible position of the input that started a camera, picker or preview screen, or -1 for
     * none. It is saved with the instance state, so a result that arrives after recreation still
     * reaches its input.
     */
    public int pendingInputPosition = -1;

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, SubmissionTaskformActivity.class);
    }

    /**
     * Builds the same intent as createIntent.
     */
    public static Intent newIntent(Activity activity) {
        return createIntent(activity);
    }

    /**
     * A submission from the history; without editable its answers are shown read-only.
     */
    public static Intent createIntentWithSubmission(Context context, SubmissionModel submission, boolean editable) {
        // Without these extras, the presenter receives a null submission and editable false.
        return new Intent(context, SubmissionTaskformActivity.class)
                .putExtra(SUBMISSION_ARG, Parcels.wrap(submission))
                .putExtra(EDITABLE_ARG, editable);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_submission_taskform;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component must exist before inject, which fills presenter.
        component = DaggerSubmissionComponent.builder()
                .applicationComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .submissionPresenterModule(new SubmissionPresenterModule())
                .build();
        component.inject(this);
        // Registered until destroyed: the photo viewer posts its delete while this screen is stopped under it
        b.a().register(this);
        // Restores which input is waiting for a result when the activity was recreated while the
        // other screen was open.
        if (savedInstanceState != null) {
            pendingInputPosition = savedInstanceState.getInt(PENDING_INPUT_ARG, -1);
        }

        inputAdapter = new InputAdapter(this);
        questionRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        questionRecyclerView.setAdapter(inputAdapter);
        recyclerViewIndicator.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Tapping an indicator goes to that page through selectInput.
        indicatorAdapter = new InputIndicatorAdapter(this, inputList, position -> selectInput(position));
        recyclerViewIndicator.setAdapter(indicatorAdapter);
        new IndicatorSynchronizer(questionRecyclerView, recyclerViewIndicator, 7, true).synchronize();

        // Attached before loadSubmission, so the presenter can call showInputs while loading.
        presenter.attachView(this);
        SubmissionModel given = getIntent().hasExtra(SUBMISSION_ARG) ? Parcels.unwrap(getIntent().getParcelableExtra(SUBMISSION_ARG)) : null;
        presenter.loadSubmission(given, getIntent().getBooleanExtra(EDITABLE_ARG, false));
        // Reached when loadSubmission returned without calling showInputs; the screen then gives
        // way to the dashboard.
        if (submission == null) {
            goToDashboard();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter resumes after the activity and pauses before it.
        presenter.resume();
    }

    @Override
    public void onPause() {
        presenter.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        // Matches the register call in onCreate.
        b.a().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(PENDING_INPUT_ARG, pendingInputPosition);
        super.onSaveInstanceState(outState);
    }

    @Override
    public SubmissionComponent getComponent() {
        return component;
    }

    @Override
    public void showInputs(SubmissionModel submission, List<InputModel> inputModels, List<InputModel> visibleInputs) {
        this.submission = submission;
        this.inputModels = inputModels;
        inputList.clear();
        inputList.addAll(visibleInputs);
        // Both adapters redraw fully, since the whole set of inputs may have changed.
        inputAdapter.notifyDataSetChanged();
        indicatorAdapter.notifyDataSetChanged();
        // The record button and its ripple show only when some visible input is a voice recording.
        boolean hasVoice = false;
        for (InputModel input : inputList) {
            hasVoice |= input instanceof VoiceRecordModel;
        }
        fabActiveRecord.setVisibility(hasVoice ? View.VISIBLE : View.GONE);
        if (hasVoice) {
            rippleBackground.startRippleAnimation();
        }
        // Submit and abort are hidden when the first visible input reports blocked interaction; an
        // empty list keeps them shown.
        boolean blocked = !inputList.isEmpty() && inputList.get(0).isInteractionBlocked();
        footerButtons.setVisibility(blocked ? View.GONE : View.VISIBLE);
    }

    /**
     * An answer changed: the jump and relation rules may show or hide inputs.
     */
    public void refreshInputs() {
        // The presenter reapplies the rules to the current answers and returns the inputs that are
        // now visible.
        List<InputModel> visibleInputs = presenter.applyRules();
        // List.equals compares element by element, so pages are redrawn only when the visible set
        // or its order changed. The indicator is redrawn every time.
        if (!visibleInputs.equals(inputList)) {
            inputList.clear();
            inputList.addAll(visibleInputs);
            // The update is posted so the adapters are notified after the current callback ends.
            // These calls come from views inside the RecyclerView, and RecyclerView rejects
            // adapter updates during layout or scroll.
            questionRecyclerView.post(() -> inputAdapter.notifyDataSetChanged());
        }
        questionRecyclerView.post(() -> indicatorAdapter.notifyDataSetChanged());
    }

    public void selectInput(int position) {
        // Out-of-range positions are ignored, for example an index from a list that has since
        // shrunk.
        if (position < 0 || position >= inputList.size()) {
            return;
        }
        indicatorAdapter.selectedPosition = position;
        indicatorAdapter.notifyDataSetChanged();
        // Jumps to the page without animation.
        questionRecyclerView.scrollToPosition(position);
    }

    public void refreshInput(InputModel input) {
        // indexOf uses equals. An input that is not visible now gets no page redraw, but the rules
        // still run.
        int position = inputList.indexOf(input);
        if (position >= 0) {
            inputAdapter.notifyItemChanged(position);
        }
        refreshInputs();
    }

    public void onClickSubmit() {
        // Only the visible inputs are passed to the presenter.
        presenter.submit(inputList);
    }

    public void onClickSubmissionDetail() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment detail = fragmentManager.findFragmentById(R.id.fl_submission_detail);
        // Toggles the panel: when absent it is added and the arrow turned 180 degrees, and when
        // present it is removed and the arrow reset.
        if (detail == null) {
            // commitAllowingStateLoss avoids the exception a plain commit throws after the state
            // has been saved.
            fragmentManager.beginTransaction().replace(R.id.fl_submission_detail, new DetailFragment()).commitAllowingStateLoss();
            imageViewSubmissionDetailArrow.setRotation(180);
        } else {
            fragmentManager.beginTransaction().remove(detail).commitAllowingStateLoss();
            imageViewSubmissionDetailArrow.setRotation(0);
        }
    }

    public void scrollToVoiceInput() {
        // Selects the first voice input, and does nothing when there is none.
        for (int i = 0; i < inputList.size(); i++) {
            if (inputList.get(i) instanceof VoiceRecordModel) {
                selectInput(i);
                return;
            }
        }
    }

    @Override
    public void goToDashboard() {
        startActivity(DashboardActivity.createIntent(this));
        finish();
    }

    @Override
    public void showInputError(int position, String message) {
        // The failing input's page is shown first; a null message falls back to the generic
        // missing-answer text.
        selectInput(position);
        Toast.makeText(this, message != null ? message : getString(R.string.error_missing_question_message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSubmitConfirmation() {
        ConfirmationDialogFragment.show(getSupportFragmentManager(), getString(R.string.tv_submit_confirmation_title),
                getString(R.string.tv_submit_confirmation_content), true, TYPE_SUBMIT, this);
    }

    @Override
    public void showAbortConfirmation() {
        ConfirmationDialogFragment.show(getSupportFragmentManager(), getString(R.string.tv_abort_confirmation_title),
                getString(R.string.tv_abort_confirmation_content), true, TYPE_ABORT, this);
    }

    @Override
    public void onPositive(String type) {
        // The tag picks the action; any other tag, including null, does nothing.
        if (TYPE_SUBMIT.equals(type)) {
            presenter.confirmSubmit();
        } else if (TYPE_ABORT.equals(type)) {
            presenter.confirmAbort();
        }
    }

    @Override
    public void onNegative(String type) {
    }

    @Override
    public void showUploading() {
        viewUploading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideUploading() {
        viewUploading.setVisibility(View.GONE);
    }

    @Override
    public void showError(ErrorModel errorModel) {
        bountyProgress.showError(getSupportFragmentManager(), errorModel);
    }

    // Input callbacks

    @Override
    public boolean onInputTouch(BaseView view) {
        // Both touch callbacks share the lock check of onTouchStarted.
        return onTouchStarted(view);
    }

    @Override
    public boolean onInputTouched(BaseView view) {
        return onTouchStarted(view);
    }

    /**
     * A lockable input shows what locking means before its first answer; that touch is consumed.
     */
    @Override
    public boolean onTouchStarted(BaseView view) {
        InputModel input = view.getModel();
        // The flag is set before the information shows, so only the first touch is consumed and
        // later touches reach the input.
        if (input.isLockable() && !input.isLockableInformationShown()) {
            input.setLockableInformationShown(true);
            onLockClick(input.getId());
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchChecked(BaseView view, boolean checked) {
        // Check touches are never consumed.
        return false;
    }

    @Override
    public void onCheckChanged(BaseView view, boolean checked) {
        // Any change that can alter an answer reruns the rules.
        refreshInputs();
    }

    @Override
    public void onLimitReached(BaseView view) {
        // Shows the input's own validation message.
        Toast.makeText(this, view.getModel().getValidationMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onViewClicked() {
        refreshInputs();
    }

    @Override
    public void onSeekBarTrackingStopped() {
        refreshInputs();
    }

    @Override
    public void onTakePhotoClick(BaseView view) {
        onTakePhoto(view);
    }

    @Override
    public void onTakePhoto(BaseView view) {
        // The holder's layout position is taken as its index in inputList, which onActivityResult
        // uses to find the input again.
        pendingInputPosition = view.getLayoutPosition();
        // A photo capture asks for no minimum length.
        startActivityForResult(BaseCameraActivity.newIntent(this, Camera2Activity.class, BaseCameraActivity.MEDIA_ACTION_PHOTO, 0),
                REQUEST_CAPTURE_PHOTO);
    }

    @Override
    public void onAddPhoto(BaseView view) {
        pendingInputPosition = view.getLayoutPosition();
        startActivityForResult(TouchpointHelper.createPickerIntent(), REQUEST_PICK_PHOTO);
    }

    @Override
    public void onPhotoPreview(View sharedView, InputModel inputModel, int inputPosition, int photoPosition, boolean deleteActive, boolean showMedia) {
        // Only a single-photo input opens the in-screen preview fragment; any other input goes to
        // the full image viewer.
        if (!(inputModel instanceof ImageModel)) {
            openImageViewer(sharedView, inputModel, inputPosition, photoPosition, deleteActive, showMedia);
            return;
        }
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle args = new Bundle();
        args.putParcelable("submission.input", Parcels.wrap(inputModel));
        args.putInt("submission.input.position", inputPosition);
        args.putInt("submission.input.photo.position", photoPosition);
        fragment.setArguments(args);
        // The fragment is shown in the form's container, and onClosePreview, onSavePhoto and
        // onDeletePhoto leave it by popping the back stack.
        showFragment(getSupportFragmentManager(), R.id.fl_taskform_fragment_container, true, fragment, ImagePreviewFragment.class.getSimpleName());
    }

    @Override
    public void openImageViewer(View sharedView, InputModel inputModel, int inputPosition, int photoPosition, boolean deleteActive, boolean showMedia) {
        SubmissionImageViewActivity.launch(this, sharedView,
                SubmissionImageViewActivity.buildQuestionArgs(inputModel, inputPosition, photoPosition, deleteActive, showMedia));
    }

    @Override
    public void openMedia(View sharedView, InputModel inputModel, int inputPosition, int photoPosition, boolean deleteActive, boolean showMedia) {
        openImageViewer(sharedView, inputModel, inputPosition, photoPosition, deleteActive, showMedia);
    }

    @Override
    public void onPickLocation(BaseView view) {
        // The location screen gets the input and its position, and hands a changed input back
        // through onInputPicked.
        LocationPickFragment fragment = new LocationPickFragment();
        Bundle args = new Bundle();
        args.putParcelable("submission.input", Parcels.wrap(view.getModel()));
        args.putInt("submission.input.position", view.getLayoutPosition());
        fragment.setArguments(args);
        showFragment(getSupportFragmentManager(), R.id.fl_taskform_fragment_container, true, fragment, LocationPickFragment.class.getSimpleName());
    }

    @Override
    public void onInputPicked(InputModel input, int position) {
        // The returned input replaces the visible one before the picker closes.
        replaceInput(position, input);
        getSupportFragmentManager().popBackStack();
    }

    /**
     * Video inputs may ask for a minimum length in seconds (their limit's min).
     */
    @Override
    public void onRecord(BaseView view) {
        pendingInputPosition = view.getLayoutPosition();
        LimitModel limit = view.getModel().getConstraintModel().getLimitModel();
        // The limit's min is in seconds and the camera takes milliseconds, so min 5 gives 5000. No
        // limit, or no min, gives 0.
        long minimum = limit != null && limit.getMin() != null ? (long) (limit.getMin() * 1000) : 0;
        // Set before the camera opens; onActivityResult clears it for this request code whatever
        // the result.
        DiscardGuard.setActive(true);
        startActivityForResult(BaseCameraActivity.newIntent(this, Camera2Activity.class, BaseCameraActivity.MEDIA_ACTION_VIDEO, minimum),
                REQUEST_CAPTURE_VIDEO);
    }

    @Override
    public void onPick(BaseView view) {
        pendingInputPosition = view.getLayoutPosition();
        // Opens the system picker for videos on shared storage.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK_VIDEO);
    }

    @Override
    public void onPreview(InputModel inputModel, boolean isBlocked, boolean isVideoCapture) {
        // Video inputs are ImageModel instances; with no recorded or picked video there is nothing
        // to preview.
        ImageAnswerModel response = ((ImageModel) inputModel).getResponse();
        if (response == null) {
            return;
        }
        // indexOf finds the input among the visible ones; a result of -1 makes onActivityResult
        // drop the result.
        pendingInputPosition = inputList.indexOf(inputModel);
        startActivityForResult(SubmissionVideoPreviewActivity.newIntentWithVideoCapture(this, BaseCameraActivity.MEDIA_ACTION_VIDEO,
                Uri.parse(response.getVisibleImageUri()), isBlocked, isVideoCapture), REQUEST_PREVIEW_VIDEO);
    }

    @Override
    public void onVideoClick(String url) {
        onLinkClick(url);
    }

    /**
     * Voice inputs: index -1 drops the recording in progress, any other index deletes that saved
     * recording after a confirmation.
     */
    @Override
    public void onItemAction(BaseView view, int position, int index) {
        if (!(view instanceof VoiceRecordView)) {
            return;
        }
        if (index < 0) {
            ((VoiceRecordView) view).deleteAudio(index);
            return;
        }
        // The dialog has no body and no tag. Its own listener does the delete, so the activity's
        // onPositive is not involved.
        ConfirmationDialogFragment.show(getSupportFragmentManager(), getString(R.string.tv_delete_voice_confirmation_title),
                null, true, null, new ConfirmationDialogFragment.ConfirmationListener() {
                    @Override
                    public void onPositive(String type) {
                        ((VoiceRecordView) view).deleteAudio(index);
                        // After a confirmed delete, the input is redrawn and the rules rerun; the
                        // in-progress path above does neither.
                        refreshInput(view.getModel());
                    }

                    @Override
                    public void onNegative(String type) {
                    }
                });
    }

    @Override
    public void onHintClick(Integer inputId) {
        // The input is looked up among all inputs by id, hidden ones included. Its label may carry
        // HTML, which is converted and flattened to plain text for the title.
        InputModel input = inputModels.get(FormatUtil.indexOfInputById(inputModels, inputId));
        InformationDialogFragment.show(getSupportFragmentManager(), FormatUtil.toSpannedHtml(input.getLabel()).toString(),
                input.getDescription(), true, null, null);
    }

    @Override
    public void onLockClick(Integer inputId) {
        // inputId is not used, so every lockable input shows the same text.
        InformationDialogFragment.show(getSupportFragmentManager(), getString(R.string.tv_lockable_input_title),
                getString(R.string.tv_lockable_input_content), true, null, null);
    }

    @Override
    public void onLinkClick(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    // Preview of a single photo

    @Override
    public void onClosePreview() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onSavePhoto(InputModel inputModel, int position, int photoPosition) {
        // Nothing is written here; saving only closes the preview.
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onDeletePhoto(InputModel inputModel, int position, int photoPosition) {
        // The photo is removed from the given model, which then replaces the visible input at
        // position.
        deletePhoto(inputModel, photoPosition);
        replaceInput(position, inputModel);
        getSupportFragmentManager().popBackStack();
    }

    /**
     * The photo viewer worked on a copy of the input; the copy replaces it.
     */
    @Subscribe
    public void onInputPhotoDeleteEvent(InputPhotoDeleteEvent event) {
        // The event carries both the visible position and the changed input.
        replaceInput(event.getItemPosition(), event.getInputModel());
    }

    /**
     * A local photo is dropped; one already on the server is marked for deletion there.
     */
    public static void deletePhoto(InputModel inputModel, int photoPosition) {
        if (inputModel instanceof ImageModel) {
            ImageModel imageModel = (ImageModel) inputModel;
            // A single photo with no response, or with a local URI, is cleared. One with only a
            // server copy keeps its response, flagged for destruction.
            if (imageModel.getResponse() == null || imageModel.getResponse().getLocalUri() != null) {
                imageModel.setResponse(null);
            } else {
                imageModel.getResponse().setDestroy(true);
            }
        } else if (inputModel instanceof MultipleImageModel) {
            List<ImageAnswerModel> images = ((MultipleImageModel) inputModel).getImageAnswerModelList();
            // photoPosition counts within the filtered list, not the raw one. The image is picked
            // there and then removed from the raw list by equals.
            ImageAnswerModel image = FormatUtil.filterValidImages(images).get(photoPosition);
            if (image.getLocalUri() != null) {
                images.remove(image);
            } else {
                image.setDestroy(true);
            }
        }
    }

    /**
     * Puts a changed copy of an input in place of the one at position of the visible inputs.
     */
    public void replaceInput(int position, InputModel input) {
        // Out-of-range positions are ignored.
        if (position < 0 || position >= inputList.size()) {
            return;
        }
        // The old visible entry is found in the full list by equals before either list changes; if
        // it is not there, only the visible list is updated.
        int index = inputModels.indexOf(inputList.get(position));
        if (index >= 0) {
            inputModels.set(index, input);
        }
        inputList.set(position, input);
        inputAdapter.notifyItemChanged(position);
        refreshInputs();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAPTURE_VIDEO) {
            // Cleared before the checks below, so a cancelled recording also ends the guard.
            DiscardGuard.setActive(false);
        }
        // A cancelled screen, missing data or a stale position (none pending, or the visible list
        // has shrunk meanwhile) leaves the inputs unchanged.
        if (resultCode != RESULT_OK || data == null || pendingInputPosition < 0 || pendingInputPosition >= inputList.size()) {
            return;
        }
        InputModel input = inputList.get(pendingInputPosition);
        switch (requestCode) {
            case REQUEST_CAPTURE_PHOTO:
                addPhoto(input, data.getData());
                break;
            case REQUEST_PICK_PHOTO:
                // A picked photo is first copied into a new image file, so the compression in
                // addPhoto works on the copy. If no file could be created or the copy fails, the
                // picked URI itself is used.
                MediaFile copy = TouchpointHelper.createImageFile(this);
                Uri photo = data.getData();
                if (copy != null) {
                    try {
                        TouchpointHelper.copyFile(new MediaFile(this, photo), copy);
                        photo = copy.getUri();
                    } catch (IOException e) {
                        TouchpointHelper.logError(e, "Copy file", e.getLocalizedMessage());
                    }
                }
                addPhoto(input, photo);
                break;
            case REQUEST_CAPTURE_VIDEO:
            case REQUEST_PICK_VIDEO:
                // Both capture and pick store the video URI as the answer, carrying over the
                // previous answer's id.
                ImageAnswerModel previousVideo = ((ImageModel) input).getResponse();
                ImageAnswerModel video = new ImageAnswerModel(String.valueOf(data.getData()));
                if (previousVideo != null) {
                    video.setAnswerId(previousVideo.getAnswerId());
                }
                ((ImageModel) input).setResponse(video);
                refreshInput(input);
                break;
            case REQUEST_PREVIEW_VIDEO:
                // A missing extra reads as 0, which matches neither branch and changes nothing.
                int response = data.getIntExtra("response_code_arg", 0);
                // This code clears the video and opens the camera again without a minimum length.
                if (response == 901) {
                    ((ImageModel) input).setResponse(null);
                    refreshInput(input);
                    startActivityForResult(BaseCameraActivity.newIntent(this, Camera2Activity.class, BaseCameraActivity.MEDIA_ACTION_VIDEO, 0),
                            REQUEST_CAPTURE_VIDEO);
                } else if (response == 902) {
                    // This code removes the video through deletePhoto: a local one is dropped, and
                    // one already on the server is flagged for destruction.
                    deletePhoto(input, 0);
                    refreshInput(input);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Compresses the photo and adds it to a multiple-photo input or makes it a single-photo
     * input's answer.
     */
    public void addPhoto(InputModel input, Uri uri) {
        // A null URI adds nothing.
        if (uri == null) {
            return;
        }
        try {
            // A compression failure is logged, and the photo is added anyway.
            ImageCompressor.compress(new MediaFile(this, uri));
        } catch (IOException e) {
            TouchpointHelper.logError(e, "Compressor", e.getLocalizedMessage());
        }
        // A multiple-photo input appends the photo; a single-photo input replaces its answer but
        // keeps the previous answer id.
        if (input instanceof MultipleImageModel) {
            ((MultipleImageModel) input).getImageAnswerModelList().add(new ImageAnswerModel(uri.toString()));
        } else if (input instanceof ImageModel) {
            ImageAnswerModel previous = ((ImageModel) input).getResponse();
            ImageAnswerModel answer = new ImageAnswerModel(uri.toString());
            if (previous != null) {
                answer.setAnswerId(previous.getAnswerId());
            }
            ((ImageModel) input).setResponse(answer);
        }
        refreshInput(input);
    }

    /**
     * One page per visible input. Each input keeps its own view type, as an input view is built
     * for one model.
     */
    public static class InputAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final SubmissionTaskformActivity activity;

        public InputAdapter(SubmissionTaskformActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getItemViewType(int position) {
            // The input's id serves as the view type, so a holder built for one input is never
            // reused for another.
            return activity.inputList.get(position).getId();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view type is mapped back to its input by id in the full list, because an input
            // view is built for one model.
            InputModel input = activity.inputModels.get(FormatUtil.indexOfInputById(activity.inputModels, viewType));
            BaseView view = BaseView.newInput(activity.getSupportFragmentManager(), parent, input);
            // An input with no view class gets an empty placeholder, which onBindViewHolder skips.
            if (view == null) {
                return new RecyclerView.ViewHolder(new View(parent.getContext())) {
                };
            }
            // Routes the view's callbacks to this activity.
            view.setInputInteractor(activity);
            return view;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The bound model comes from inputList, so a copy put there by replaceInput takes the
            // place of the one the view was built with.
            if (holder instanceof BaseView) {
                ((BaseView) holder).inputModel = activity.inputList.get(position);
                ((BaseView) holder).bind(position);
            }
        }

        @Override
        public int getItemCount() {
            return activity.inputList.size();
        }
    }
}
