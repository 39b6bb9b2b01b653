/*
 * Full-screen image pager for either an open-mic question or a submission input model. onCreate
 * reads its state from the intent extras, lets saved instance state override it, and picks the
 * ImagePagerAdapter constructor depending on whether omQuestion is set. When deletion is enabled,
 * the adapter calls onPhotoDelete. That method confirms with a dialog, edits the input model,
 * posts an InputPhotoDeleteEvent and refreshes the pager. Callers build the extras with
 * buildQuestionArgs or buildOmArgs and start the screen through launch.
 */
package com.fenmenex.bounty.ui.submission;

import org.greenrobot.eventbus.Subscribe;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.inthecheesefactory.thecheeselibrary.fragment.support.v4.app.bus.a_2;
import com.inthecheesefactory.thecheeselibrary.fragment.support.v4.app.bus.b;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.event.LocationChangedEvent;
import com.fenmenex.bounty.model.event.submission.InputPhotoDeleteEvent;
import com.fenmenex.bounty.model.openmic.OMQuestionModel;
import com.fenmenex.bounty.model.project.taskform.input.ImageAnswerModel;
import com.fenmenex.bounty.model.project.taskform.input.ImageModel;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;
import com.fenmenex.bounty.model.project.taskform.input.MultipleImageModel;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.ui.adapter.ImagePagerAdapter;
import com.fenmenex.bounty.ui.fragment.dialog.ConfirmationDialogFragment;
import com.fenmenex.bounty.util.common.FormatUtil;

import java.util.List;

import unnamed.Parcels;

@Instrumented
public class SubmissionImageViewActivity extends AppCompatActivity implements ImagePagerAdapter.PhotoDeleteListener, TraceFieldInterface {

    /**
     * The arg builders, the intent reads and saved state all use these keys. A key changed in one
     * place only would read back as null, 0 or false.
     */
    private static final String OM_QUESTION = "om.question";
    private static final String SUBMISSION_QUESTION = "submission.question";
    private static final String SUBMISSION_QUESTION_POSITION = "submission.question.position";
    private static final String SUBMISSION_QUESTION_PHOTO_POSITION = "submission.question.photo.position";
    private static final String SUBMISSION_QUESTION_PHOTO_DELETE_ACTIVE = "submission.question.photo.delete.active";
    private static final String SUBMISSION_QUESTION_PHOTO_SHOW_MEDIA = "submission.question.photo.show.media";

    public ImagePagerAdapter pagerAdapter;
    public OMQuestionModel omQuestion;
    public InputModel inputModel;
    /**
     * Used only to be saved and sent back in the delete event, so a receiver knows which question
     * changed.
     */
    public int questionPosition;
    /**
     * The page to open at. It keeps its launch value and is not updated on swipes, so after
     * recreation the pager returns to that page.
     */
    public int photoPosition;
    /**
     * Decides whether this activity is handed to the adapter as its delete listener.
     */
    public boolean photoDeleteActive;
    public boolean showMedia;

    @Override
    public void _nr_setTrace(Trace trace) {
        // tracing always starts without a stored trace
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        TraceMachine.startTracing("SubmissionImageViewActivity");
        try {
            // A NoSuchFieldError from enterMethod is caught and ignored, so onCreate goes on
            // without that trace entry.
            TraceMachine.enterMethod(null, "SubmissionImageViewActivity#onCreate", null);
        } catch (NoSuchFieldError e) {
        }

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The flags are added with |= so existing window flags stay set. FLAG_LAYOUT_NO_LIMITS
        // lets the window extend past the screen edges.
        layoutParams.flags |= (WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
        window.setAttributes(layoutParams);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submission_image_view);

        ViewPager viewPager = findViewById(R.id.viewpager_image_preview);
        FloatingActionButton fabClose = findViewById(R.id.fab_close_preview);
        // finishAfterTransition plays the shared-element return animation before finishing,
        // matching the entry set up in launch.
        fabClose.setOnClickListener(view -> ActivityCompat.finishAfterTransition(this));


        if (getIntent() != null) {
            omQuestion = Parcels.unwrap(getIntent().getParcelableExtra(OM_QUESTION));
            inputModel = Parcels.unwrap(getIntent().getParcelableExtra(SUBMISSION_QUESTION));
            questionPosition = getIntent().getIntExtra(SUBMISSION_QUESTION_POSITION, 0);
            photoPosition = getIntent().getIntExtra(SUBMISSION_QUESTION_PHOTO_POSITION, 0);
            photoDeleteActive = getIntent().getBooleanExtra(SUBMISSION_QUESTION_PHOTO_DELETE_ACTIVE, false);
            showMedia = getIntent().getBooleanExtra(SUBMISSION_QUESTION_PHOTO_SHOW_MEDIA, false);
        }

        // Read after the intent so saved values win on recreation. Absent int and boolean keys
        // fall back to 0 and false.
        if (savedInstanceState != null) {
            omQuestion = Parcels.unwrap(savedInstanceState.getParcelable(OM_QUESTION));
            inputModel = Parcels.unwrap(savedInstanceState.getParcelable(SUBMISSION_QUESTION));
            questionPosition = savedInstanceState.getInt(SUBMISSION_QUESTION_POSITION, 0);
            photoPosition = savedInstanceState.getInt(SUBMISSION_QUESTION_PHOTO_POSITION, 0);
            photoDeleteActive = savedInstanceState.getBoolean(SUBMISSION_QUESTION_PHOTO_DELETE_ACTIVE, false);
            showMedia = savedInstanceState.getBoolean(SUBMISSION_QUESTION_PHOTO_SHOW_MEDIA, false);
        }

        // An open-mic question takes priority. Only the input-model constructor gets a delete
        // listener, and only when photoDeleteActive is true; otherwise it gets null.
        if (omQuestion == null) {
            pagerAdapter = new ImagePagerAdapter(inputModel, photoDeleteActive ? this : null, showMedia);
        } else {
            pagerAdapter = new ImagePagerAdapter(omQuestion);
        }

        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter, because the pager can move only to pages its adapter provides.
        viewPager.setCurrentItem(photoPosition);
        // Closes the trace entered at the top of onCreate.
        TraceMachine.exitMethod();
    }

    @Override
    public void onBackPressed() {
        ActivityCompat.finishAfterTransition(this);
    }

    /**
     * position is the adapter's page index. It is applied to the model only after the user
     * confirms.
     */
    @Override
    public void onPhotoDelete(int position) {
        ConfirmationDialogFragment.show(getSupportFragmentManager(),
                getString(R.string.tv_delete_submission_image_confirmation_title),
                getString(R.string.tv_delete_submission_image_confirmation_content),
                true,
                null,
                new ConfirmationDialogFragment.ConfirmationListener() {
                    @Override
                    public void onPositive(String caller) {

                        // The model changes for every photo, the last one too; with only one photo
                        // left the screen then finishes.
                        if (pagerAdapter.getCount() == 1) {
                            // finish() does not return, so the model edit, the event and the
                            // refresh below still run for the last photo.
                            finish();
                        }
                        // When inputModel is neither type, no model changes, but the event is
                        // still posted.
                        if (inputModel instanceof ImageModel) {
                            ImageModel imageModel = (ImageModel) inputModel;

                            // A response with a local URI is dropped outright. One without a local
                            // URI is kept and flagged with setDestroy(true).
                            if (imageModel.getResponse().getLocalUri() != null) {
                                imageModel.setResponse(null);
                            } else {
                                imageModel.getResponse().setDestroy(true);
                            }
                        } else if (inputModel instanceof MultipleImageModel) {
                            MultipleImageModel multipleImageModel = (MultipleImageModel) inputModel;
                            // position indexes the filtered list, not the full one. If the images
                            // are [A, B, C] and the filter drops A, position 0 is B. Removal below
                            // goes by object, so B leaves the full list from its own index 1.
                            List<ImageAnswerModel> imageAnswerModelList = FormatUtil.filterValidImages(multipleImageModel.getImageAnswerModelList());
                            ImageAnswerModel imageAnswerModel = imageAnswerModelList.get(position);


                            if (imageAnswerModel.getLocalUri() != null) {
                                multipleImageModel.getImageAnswerModelList().remove(imageAnswerModel);
                            } else {
                                imageAnswerModel.setDestroy(true);
                            }
                        }

                        // post the delete event on the main thread through the library bus
                        b bus = b.a();
                        // The event carries the edited model together with questionPosition and
                        // the page position.
                        InputPhotoDeleteEvent event = new InputPhotoDeleteEvent(inputModel, questionPosition, position);
                        bus.a.post(new a_2(bus, event));
                        pagerAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNegative(String caller) {

                    }
                });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the same six values under the intent keys, so onCreate reads saved state and
        // extras the same way.
        outState.putParcelable(OM_QUESTION, Parcels.wrap(omQuestion));
        outState.putParcelable(SUBMISSION_QUESTION, Parcels.wrap(inputModel));
        outState.putInt(SUBMISSION_QUESTION_POSITION, questionPosition);
        outState.putInt(SUBMISSION_QUESTION_PHOTO_POSITION, photoPosition);
        outState.putBoolean(SUBMISSION_QUESTION_PHOTO_DELETE_ACTIVE, photoDeleteActive);
        outState.putBoolean(SUBMISSION_QUESTION_PHOTO_SHOW_MEDIA, showMedia);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        ApplicationStateMonitor.getInstance().activityStarted();
        super.onStart();
        EventBusProvider.getInstance();
        // Registering here and unregistering in onStop limits deliveries to the started period.
        // The getInstance result is unused; the call only runs before the static bus field is
        // read.
        EventBusProvider.bus.register(this);
    }

    @Override
    public void onStop() {
        ApplicationStateMonitor.getInstance().activityStopped();
        EventBusProvider.getInstance();
        // Mirrors onStart, so each registration is matched by one removal.
        EventBusProvider.bus.unregister(this);
        super.onStop();
    }

    /**
     * Starts the viewer with args as its extras, using a scene transition that animates view into
     * the pager through the shared transition_submission_image name. args should come from
     * buildQuestionArgs or buildOmArgs.
     */
    public static void launch(AppCompatActivity activity,
                              @Nullable View view,
                              @Nullable Bundle args) {
        Intent intent = new Intent(activity, SubmissionImageViewActivity.class);
        intent.putExtras(args);

        ContextCompat.startActivity(
                activity, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity,
                        view,
                        activity.getString(R.string.transition_submission_image)
                ).toBundle());
    }

    /**
     * Writes every key except the open-mic one. photoPosition picks the first page shown.
     */
    public static Bundle buildQuestionArgs(@Nullable InputModel inputModel,
                                           int questionPosition,
                                           int photoPosition,
                                           boolean photoDeleteActive,
                                           boolean showMedia) {
        Bundle args = new Bundle();
        args.putParcelable(SUBMISSION_QUESTION, Parcels.wrap(inputModel));
        args.putInt(SUBMISSION_QUESTION_POSITION, questionPosition);
        args.putInt(SUBMISSION_QUESTION_PHOTO_POSITION, photoPosition);
        args.putBoolean(SUBMISSION_QUESTION_PHOTO_DELETE_ACTIVE, photoDeleteActive);
        args.putBoolean(SUBMISSION_QUESTION_PHOTO_SHOW_MEDIA, showMedia);

        return args;
    }

    /**
     * Writes only the open-mic question and the starting page. The delete and media flags read
     * back false, and questionPosition reads back 0.
     */
    public static Bundle buildOmArgs(@Nullable OMQuestionModel omQuestionModel,
                                     int photoPosition) {
        Bundle args = new Bundle();
        args.putParcelable(OM_QUESTION, Parcels.wrap(omQuestionModel));
        args.putInt(SUBMISSION_QUESTION_PHOTO_POSITION, photoPosition);

        return args;
    }

    /**
     * Receives LocationChangedEvent posts while the activity is registered and does nothing with
     * them.
     */
    @Subscribe
    public void onLocationChangedEvent(LocationChangedEvent locationChangedEvent) {

    }
}
