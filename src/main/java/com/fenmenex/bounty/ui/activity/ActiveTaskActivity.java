/*
 * Shows the user's active task submission: a welcome line, the task name and the project photo
 * behind a ripple animation, plus a voice-recording strip when the audio service is running.
 * onCreate binds the views, takes the session, app-context and analytics controllers from the
 * application component, and registers a local broadcast receiver that updates the recording text;
 * onDestroy unregisters that receiver. onResume and onPause send open and close analytics events.
 * The activity hands off to the dashboard when the active submission is gone, or when a
 * CloseActiveTaskEvent arrives on the event bus, which it listens to only between onStart and
 * onStop.
 */
package com.fenmenex.bounty.ui.activity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;
import com.quavatix.usagemonitor.android.touchpoints.d;
import com.skyfishjy.library.RippleBackground;
import com.fenmenex.bounty.BountyApp;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.audiomanager.service.AudioManagerService;
import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.AppContextController;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.event.submission.CloseActiveTaskEvent;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.ui.home.DashboardActivity;
import com.fenmenex.bounty.ui.listener.GlideProgressListener;
import com.fenmenex.bounty.ui.view.BountyProgressView;
import com.fenmenex.bounty.ui.view.button.BountyTextView;
import com.fenmenex.bounty.util.common.FormatUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


@Instrumented
public class ActiveTaskActivity extends AppCompatActivity
        implements TraceFieldInterface {

    @BindView(R.id.iv_active_task_image)
    public ImageView imageViewActiveTask;

    @BindView(R.id.bounty_progress_view)
    public BountyProgressView bountyProgressView;

    @BindView(R.id.tv_active_task_welcome)
    public BountyTextView textViewWelcome;

    @BindView(R.id.tv_active_task_title)
    public BountyTextView textViewTitle;

    @BindView(R.id.rippleBackground)
    public RippleBackground rippleBackground;

    @BindView(R.id.ll_voice_recording)
    public LinearLayout linearLayoutVoiceRecording;

    @BindView(R.id.iv_voice_recording)
    public ImageView imageViewVoiceRecording;

    @BindView(R.id.tv_voice_recording)
    public BountyTextView textViewVoiceRecording;

    public SessionController sessionController;

    public AppContextController appContextController;

    public AnalyticsController analyticsTracker;

    public BroadcastReceiver progressReceiver;

    /**
     * Null when the intent has no "task.source" extra; analytics then reports "Automatic", the
     * same as an explicit AUTOMATIC.
     */
    public Source source;

    /**
     * The "task.source" string must match a constant name exactly, such as "NUT", because onCreate
     * parses it with valueOf, which throws IllegalArgumentException for any other text.
     */
    public enum Source {
        NUT, AUTOMATIC;
    }

    @Override
    public void _nr_setTrace(Trace trace) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Tracing is opened here and closed by exitMethod at the end of onCreate; both branches of
        // the try make the same call.
        TraceMachine.startTracing("ActiveTaskActivity");
        try {
            TraceMachine.enterMethod((Trace) null, "ActiveTaskActivity#onCreate", null);
        } catch (NoSuchFieldError e) {
            TraceMachine.enterMethod((Trace) null, "ActiveTaskActivity#onCreate", null);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_active_task);

        // setStatusBarColor only takes effect when the status bar is not translucent and the
        // window draws system bar backgrounds, so both flags are set first.
        Window w = getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(ContextCompat.getColor(this.getApplicationContext(), R.color.bg_active_task));

        // Must follow setContentView so the layout's views exist; every annotated view field is
        // null until this call.
        ButterKnife.bind(this);

        if (getIntent().hasExtra("task.source")) {
            source = Source.valueOf(getIntent().getStringExtra("task.source"));
        }

        sessionController = ((BountyApp) getApplication()).appComponent.sessionController();
        appContextController = ((BountyApp) getApplication()).appComponent.appContextController();
        analyticsTracker = ((BountyApp) getApplication()).appComponent.analyticsController();

        // LocalBroadcastManager delivers on the main thread, so the receiver can set view text
        // directly; a broadcast without the progress extra shows the text for 0.
        progressReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context mContext, Intent intent) {
                long progress = intent.getLongExtra("com.fenmenex.bounty.PROGRESS", 0);
                textViewVoiceRecording.setText(d.e(progress));
            }
        };
        // A broadcast matches only if it has this action and, at most, the default category.
        IntentFilter inf = new IntentFilter("com.fenmenex.bounty.BROADCAST.PROGRESS");
        inf.addCategory(Intent.CATEGORY_DEFAULT);
        LocalBroadcastManager.getInstance(this).registerReceiver(progressReceiver, inf);


        SubmissionModel submissionModel = appContextController.activeSubmission;
        // Without an active submission the screen closes at once, but tracing is still exited
        // below.
        if (submissionModel == null) {
            finish();
        } else {
            UserModel userModel = sessionController.user;
            TaskModel taskModel = submissionModel.getTask();

            // The welcome string resource holds a format placeholder that takes the first name;
            // the result is then rendered as HTML.
            String welcome = String.format(getResources().getString(R.string.tv_active_task_welcome), userModel.getFirstName());
            textViewWelcome.setText(FormatUtil.toSpannedHtml(welcome));
            textViewTitle.setText(String.valueOf(taskModel.getName()));
            // The progress view is shown before loading and is handed to the Glide listener, which
            // receives the load's outcome.
            bountyProgressView.showProgress();
            Glide.with(this)
                    .load(taskModel.getProject().getPhotoURL())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.bg_active_task_circle)
                            .centerCrop()
                    )
                    .listener(new GlideProgressListener(bountyProgressView))
                    .into(imageViewActiveTask);
            rippleBackground.startRippleAnimation();

            // Integer.MAX_VALUE places no limit on how many services are returned, so every
            // running service is compared with AudioManagerService by class name; on a match the
            // strip appears and its frame animation starts. The view's background must be an
            // AnimationDrawable, or the cast throws.
            ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                String voiceRecordingClassName = AudioManagerService.class.getCanonicalName();
                String serviceClassName = service.service.getClassName();
                if (voiceRecordingClassName != null && voiceRecordingClassName.equals(serviceClassName)) {
                    linearLayoutVoiceRecording.setVisibility(View.VISIBLE);
                    AnimationDrawable recordingAnimation = (AnimationDrawable) imageViewVoiceRecording.getBackground();
                    recordingAnimation.start();
                }
            }
        }
        TraceMachine.exitMethod();
    }

    @Override
    public void onDestroy() {
        // Guards against onDestroy running when onCreate stopped before creating the receiver.
        if (progressReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(progressReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // A null anywhere in the chain (user, country, submission or task) throws
        // NullPointerException; the catch only skips the event, and super.onPause still runs.
        try {
            analyticsTracker.trackEvent(EventType.CLOSED_ACTIVE_TASK,
                    new Pair<>("Country_Code", sessionController.user.getCountryModel().getCode()),
                    new Pair<>("Task_Id", appContextController.activeSubmission.getTask().getId()),
                    new Pair<>("Source", source != null && source.equals(Source.NUT) ? "Nut" : "Automatic"));
        } catch (NullPointerException e) {
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The submission can be cleared while the screen is away, so each resume checks again and
        // redirects to the dashboard instead of showing stale data.
        if ( appContextController.activeSubmission == null ) {
            startActivity(DashboardActivity.createIntent(this));
            finish();
            return;
        }

        try {
            analyticsTracker.trackEvent(EventType.OPENED_ACTIVE_TASK,
                    new Pair<>("Country_Code", sessionController.user.getCountryModel().getCode()),
                    new Pair<>("Task_Id", appContextController.activeSubmission.getTask().getId()),
                    new Pair<>("Source", source != null && source.equals(Source.NUT) ? "Nut" : "Automatic"));
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Source is written only when set, so a restored bundle may lack the key.
        if (source != null) {
            outState.putString("task.source", source.toString());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        ApplicationStateMonitor.getInstance().activityStarted();
        super.onStart();
        // Registration in onStart pairs with unregistration in onStop, so a close event only
        // reaches the activity while it is started.
        EventBusProvider.getInstance();
        EventBusProvider.eventBus.register(this);
    }

    @Override
    public void onStop() {
        ApplicationStateMonitor.getInstance().activityStopped();
        EventBusProvider.getInstance();
        EventBusProvider.eventBus.unregister(this);
        super.onStop();
    }

    /**
     * Runs on the main thread, so starting the dashboard and finishing is allowed here; a null
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmissionWithdrawn( CloseActiveTaskEvent event ) {
        if ( event != null ) {
            startActivity(DashboardActivity.createIntent(this));
            finish();
        }
    }
}
