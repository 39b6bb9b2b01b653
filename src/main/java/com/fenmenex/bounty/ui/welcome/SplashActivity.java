/*
 * Decides where a cold start leads: login state, backend status, forced updates and deep links all
 * feed into the choice of the next screen. onCreate takes its dependencies from the application
 * component, unwraps a push notification extra, and turns the launch URI into deep-link fields.
 * After a Google Play services check, onResume either exchanges a stored access token (then
 * requests the profile) or requests the status. The status reply either blocks on a force-update
 * dialog or schedules navigateNext after one second; navigateNext reads the session and the
 * deep-link fields, starts the next activity and finishes. The volatile in-flight flags stop
 * repeated onResume calls from sending duplicate requests. The resumed flag, true between onResume
 * and onStop, decides whether callbacks still open dialogs or error screens.
 */
package com.fenmenex.bounty.ui.welcome;

import org.greenrobot.eventbus.Subscribe;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Pair;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;
import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.BountyApp;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.AppContextController;
import com.fenmenex.bounty.controller.JsonConfig;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.error.ServiceNotAvailableErrorModel;
import com.fenmenex.bounty.model.event.IdleEvent;
import com.fenmenex.bounty.model.event.OpenTaskHistoryEvent;
import com.fenmenex.bounty.model.event.OpenUploadingSubmissionsEvent;
import com.fenmenex.bounty.model.notification.BaseNotification;
import com.fenmenex.bounty.model.notification.BaseSingleNotification;
import com.fenmenex.bounty.model.notification.single.SubmissionUploadedNotification;
import com.fenmenex.bounty.model.notification.single.SubmissionUploadingNotification;
import com.fenmenex.bounty.model.project.ProjectModel;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.model.project.TaskModel;
import com.fenmenex.bounty.model.rest.WaspError;
import com.fenmenex.bounty.model.rest.request.TokenExchangeRequest;
import com.fenmenex.bounty.model.rest.response.AuthorizationResponse;
import com.fenmenex.bounty.model.rest.response.StatusResponse;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.mvp.injection.HasComponent;
import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.rest.CallbackWrapper;
import com.fenmenex.bounty.service.BountyLocationService;
import com.fenmenex.bounty.ui.activity.BlockedUserActivity;
import com.fenmenex.bounty.ui.activity.NewsActivity;
import com.fenmenex.bounty.ui.activity.NotificationActivity;
import com.fenmenex.bounty.ui.activity.ProjectActivity;
import com.fenmenex.bounty.ui.activity.ServiceUnavailableActivity;
import com.fenmenex.bounty.ui.activity.TaskActivity;
import com.fenmenex.bounty.ui.fragment.dialog.InformationDialogFragment;
import com.fenmenex.bounty.ui.home.DashboardActivity;
import com.fenmenex.bounty.ui.profile.ProfileActivity;
import com.fenmenex.bounty.ui.profile.ProfileDetailActivity;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.welcome.forgotpassword.ForgotPasswordValidationFragment;
import com.fenmenex.bounty.ui.welcome.verification.PhoneVerificationActivity;
import com.fenmenex.bounty.util.common.FontUtils;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;

import java.util.List;
import java.util.Timer;

import retrofit2.Response;

import unnamed.Parcels;

/**
 * This is the first activity shown to the user when he opens the application after a cold start
 * It:
 * <ul>
 * <li>Checks if the user is logged in (may send him into WelcomeActivity)
 * <li>It fetches the status from backend
 * <li>It shows a forced update dialog if an update is necessary
 * <li>It sends the user to his next destination</ul>
 */
@Instrumented
public class SplashActivity extends AppCompatActivity implements HasComponent, TraceFieldInterface {

	/**
	 * Bound by ButterKnife.bind in onCreate; exchangeToken clears its error and the token-exchange
	 * error path shows one on it.
	 */
	@BindView(R.id.bounty_progress) public BountyProgress bountyProgress;

	/**
	 * These controllers stay null until onCreate copies them from the application component, so no
	 * lifecycle method after onCreate may run before it.
	 */
	public SessionController sessionController;
	public AppContextController appContextController;
	public BountyClient bountyClient;
	public JsonConfig jsonConfig;
	public AnalyticsController analyticsController;
	// data
	public BaseNotification notification;
	/**
	 * Filled only in onCreate from the launch URI. Each URI sets fields for one branch, except
	 * payment_information_list, which sets paymentInfoDeepLink and also deepLinkUser so that
	 * navigateNext reaches its user branch.
	 */
	public TaskModel deepLinkTask;
	public ProjectModel deepLinkProject;
	public UserModel deepLinkUser;
	public boolean submissionDeepLink;
	public boolean newsDeepLink;
	public boolean forgotPasswordDeepLink;
	public boolean notificationsDeepLink;
	public boolean paymentInfoDeepLink;
	public SubmissionModel deepLinkSubmission;
	/**
	 * A new dialog is created on each exchangeToken call; the token error callback dismisses it.
	 */
	public ProgressDialog progressDialog;
	/**
	 * Kept so that the next exchangeToken call can dismiss the dialog whose button triggered it.
	 */
	public InformationDialogFragment migrationDialog;
	/**
	 * Set before the request is enqueued and cleared in its callbacks, so a second onResume during
	 * a pending request returns early instead of sending another.
	 */
	public volatile boolean statusRequestInFlight = false;
	public ApplicationComponent component;
	public volatile boolean tokenRequestInFlight = false;
	/**
	 * Set in onResume and cleared in onStop. Callbacks that arrive while it is false leave the UI
	 * alone, and the next onResume requests again.
	 */
	public boolean resumed = false;
	/**
	 * Stops the Play services dialog from being stacked on every onResume; only the dialog button
	 * resets it.
	 */
	public boolean playServicesDialogShown = false;

	/**
	 * If a SplashActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP removes the activities
	 * above it rather than stacking another splash on top.
	 */
	public static Intent createIntent(Activity callingActivity) {

		Intent intent = new Intent(callingActivity, SplashActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Tracing begins here, and the exitMethod call at the end of onCreate closes this entry.
		TraceMachine.startTracing("SplashActivity");
		TraceMachine.enterMethod(null, "SplashActivity#onCreate", null);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		ButterKnife.bind(this);
		component = ((BountyApp) getApplication()).appComponent;
		sessionController = component.sessionController();
		appContextController = component.appContextController();
		bountyClient = component.bountyClient();
		jsonConfig = component.jsonConfig();
		analyticsController = component.analyticsController();

		// Both extras must be present; otherwise notification stays null and navigateNext ignores
		// push data.
		if (getIntent().hasExtra(BaseNotification.PUSH_FLAG) && getIntent().hasExtra(BaseNotification.NOTIFICATION)) {
			notification = (BaseNotification) Parcels.unwrap(getIntent().getParcelableExtra(BaseNotification.NOTIFICATION));
		}

		try {
			// reads the deep link the app was opened with
			Uri data = getIntent().getData();
			if (data != null) {
				String path = String.valueOf(data);
				if (path.startsWith("bounty://")) {
					path = path.replace("bounty://", "http://app.example/");
				}

				Uri newsUri = Uri.parse(path);
				List<String> pathSegments = newsUri.getPathSegments();
				if (!pathSegments.isEmpty()) {

					// The first segment picks the target, ignoring case. An unknown first segment
					// sets nothing, and navigateNext falls through to its default branches.
					if (pathSegments.get(0).equalsIgnoreCase("news")) {
						newsDeepLink = true;
					} else if (pathSegments.get(0).equalsIgnoreCase("tasks")) {
						deepLinkTask = new TaskModel();
						// The second segment must be a decimal integer. A missing or non-numeric
						// id throws, and the catch below handles it.
						deepLinkTask.setId(Integer.parseInt(pathSegments.get(1)));
					} else if (pathSegments.get(0).equalsIgnoreCase("projects")) {
						deepLinkProject = new ProjectModel();
						deepLinkProject.setId(Integer.parseInt(pathSegments.get(1)));
					} else if (pathSegments.get(0).equalsIgnoreCase("profile")) {
						deepLinkUser = new UserModel();
					} else if (pathSegments.get(0).equalsIgnoreCase("submissions")) {
						submissionDeepLink = true;
						deepLinkSubmission = new SubmissionModel();
						// The second segment gives the status and the third gives the id. Any
						// other status leaves deepLinkSubmission without a status or id, but
						// submissionDeepLink stays true.
						if (pathSegments.get(1).equalsIgnoreCase("accepted")) {
							deepLinkSubmission.setStatus(SubmissionModel.Status.ACCEPTED);
							if (pathSegments.get(2) != null) {
								deepLinkSubmission.setId(Integer.parseInt(pathSegments.get(2)));
							}
						} else if (pathSegments.get(1).equalsIgnoreCase("rejected")) {
							deepLinkSubmission.setStatus(SubmissionModel.Status.REJECTED);
							if (pathSegments.get(2) != null) {
								deepLinkSubmission.setId(Integer.parseInt(pathSegments.get(2)));
							}
						}
					} else if (pathSegments.get(0).equalsIgnoreCase("forgot_password_validation")) {
						forgotPasswordDeepLink = true;
					} else if (pathSegments.get(0).equalsIgnoreCase("notifications")) {
						notificationsDeepLink = true;
					} else if (pathSegments.get(0).equalsIgnoreCase("payment_information_list")) {
						paymentInfoDeepLink = true;
						deepLinkUser = new UserModel();
					}
				}
			}
		} catch (Exception e) {
			// Any parsing exception is reported and onCreate continues; fields set before the
			// throw keep their values.
			d.a(new Exception("Deeplink format is wrong"), "Deeplink", "Deeplink format is wrong");
		}

		TextView motto = (TextView) findViewById(R.id.motto_text);
		if (motto != null) {
			String mottoString = getString(R.string.tv_splash_motto);
			SpannableStringBuilder str = new SpannableStringBuilder(mottoString);

			// The comma must be neither the first nor the last character. For "Find, earn" (comma
			// at 4, length 10), characters 0–3 get the semi-bold face and 5–9 the ultra face; the
			// comma and the space keep the default face.
			int commaSeparator = mottoString.indexOf(',');
			int length = mottoString.length();
			if (commaSeparator > 0 && commaSeparator + 1 < length) {
				CalligraphyTypefaceSpan regularFont = new CalligraphyTypefaceSpan(FontUtils.getTypeface("AmsiPro-SemiBold.ttf", this));
				CalligraphyTypefaceSpan boldFont = new CalligraphyTypefaceSpan(FontUtils.getTypeface("AmsiPro-Ultra.ttf", this));

				str.setSpan(regularFont, 0, commaSeparator, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				str.setSpan(boldFont, commaSeparator + 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			}

			// Set as SPANNABLE so the font spans above survive. Without a valid comma the plain
			// text is shown.
			motto.setText(str, TextView.BufferType.SPANNABLE);

			// animate the text slightly after opening the app
			motto.animate().setStartDelay(1000).setDuration(1000).alpha(1).start();
		}

		TraceMachine.exitMethod();
	}

	@Override
	public void onNewIntent(Intent intent) {

		super.onNewIntent(intent);
	}

	@Override
	public void onPause() {

		// Tracked before super.onPause; onResume records the matching foreground event.
		analyticsController.trackBackground(this);
		super.onPause();
	}

	@Override
	public void onResume() {

		super.onResume();
		// Set before any request starts so that callbacks finishing during this resume may show
		// dialogs.
		resumed = true;
		analyticsController.trackForegroundLifecycle(this);
		boolean googlePlayServicesAvailable = true;

		GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
		// The dialog is shown only once until the user taps its button. If services are still
		// unavailable and the dialog has already been shown, googlePlayServicesAvailable stays
		// true and startup continues below.
		if (googleAPI.isGooglePlayServicesAvailable(this) != ConnectionResult.SUCCESS && !playServicesDialogShown) {
			playServicesDialogShown = true;
			googlePlayServicesAvailable = false;
			InformationDialogFragment.show(
				getSupportFragmentManager(),
				getString(R.string.tv_request_google_play_services_title),
				getString(R.string.tv_request_google_play_services_content),
				false,
				null,
				getString(R.string.tv_request_google_play_services_button),
				listener -> {
					// Reset play services dialog shown flag only if user decides to move to Play Store
					playServicesDialogShown = false;
					final String appPackageName = "com.google.android.gms";
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
				});
		}
		if (!googlePlayServicesAvailable) {
			return;
		}
		// Runs on every resume: a non-empty stored token leads to exchangeToken, and an absent or
		// empty one leads to fetchStatus.
		String accessToken = jsonConfig.context.getSharedPreferences(SessionController.PREFERENCES, Context.MODE_PRIVATE).getString(SessionController.KEY_ACCESS_TOKEN_V3, null);
		if (accessToken != null && accessToken.length() > 0) {
			exchangeToken();
		} else {
			// fetch all the application information and do user->dashboard / ForceUpdateDialog (including user verification)
			fetchStatus();
		}
	}

	@Override
	public void onStart() {

		ApplicationStateMonitor.getInstance().activityStarted();
		super.onStart();

		// Registered in onStart and unregistered in onStop, so subscriber methods are called only
		// while the activity is visible.
		EventBusProvider.getInstance().register(this);
	}

	@Override
	public void onStop() {

		ApplicationStateMonitor.getInstance().activityStopped();
		super.onStop();

		// When stopping, dialogs are closed. So, stop making decisions and only continue with onResume
		resumed = false;
		EventBusProvider.getInstance().unregister(this);
	}

	public final void fetchStatus() {

		// A repeated onResume while the status call is pending stops here.
		if (statusRequestInFlight) {
			// return, because there is already a call happening
			return;
		}

		statusRequestInFlight = true;

		bountyClient.getUserService().getStatus().enqueue(new CallbackWrapper() {

			@Override
			public void onError(WaspError error) {

				// The session is cleared on 401 or 404 before the resumed check, so this happens
				// even if the activity has stopped.
				if (error != null && error.getResponse() != null && (error.getResponse().code() == 401 || error.getResponse().code() == 404)) { // Unauthorized/Not found
					sessionController.clearSession();
				}

				// Cleared before any dialog is shown, so the retry button's fetchStatus call is
				// not rejected as a duplicate.
				statusRequestInFlight = false;

				if (resumed) {

					// A 503 opens ServiceUnavailableActivity. The message comes from the error
					// only when it converts to a ServiceNotAvailableErrorModel; otherwise it is
					// null.
					if (error != null && error.getResponse() != null && error.getResponse().code() == 503) {

						// Service Not Available, display the Touch point message
						String touchpointMessage = null;
						ErrorModel errorModel = d.a(error);
						if (errorModel != null && errorModel instanceof ServiceNotAvailableErrorModel) {
							touchpointMessage = ((ServiceNotAvailableErrorModel) errorModel).getMessage();
						}
						startActivity(ServiceUnavailableActivity.createIntent(SplashActivity.this, touchpointMessage));
						finish();
					} else {

						// retry
						InformationDialogFragment.show(
							getSupportFragmentManager(),
							getString(R.string.tv_force_update_error_title),
							getString(R.string.tv_force_update_error_content),
							false,
							null,
							getString(R.string.tv_force_update_error_button),
							listener -> retryStatus(SplashActivity.this));
					}
				}
			}

			@Override
			public void onSuccess(Response response, Object body) {

				// The status stored here is what navigateNext later reads for the blocked and
				// phone-verification checks.
				StatusResponse statusResponse = (StatusResponse) body;

				statusRequestInFlight = false;

				sessionController.setStatus(statusResponse.getStatus());
				((BountyApp) getApplication()).setBuildEnvironment(statusResponse.getStatus().getEnvironment());

				// force update, if we need to
				if (statusResponse.getStatus().getForceUpdateModel() != null && statusResponse.getStatus().getForceUpdateModel().isRequired()) {

					final String defaultForceUpdateText = getString(R.string.tv_force_update_content);
					String forceUpdateText;
					// A non-empty backend description replaces the default text; null or "" keeps
					// the default.
					if (statusResponse.getStatus().getForceUpdateModel().getDescription() != null && !statusResponse.getStatus().getForceUpdateModel().getDescription().isEmpty()) {
						forceUpdateText = statusResponse.getStatus().getForceUpdateModel().getDescription();
					} else {
						forceUpdateText = defaultForceUpdateText;
					}

					// When the activity is not resumed, neither the dialog nor navigation happens;
					// the next onResume sends the status request again.
					if (resumed) {

						InformationDialogFragment.show(
							getSupportFragmentManager(),
							getString(R.string.tv_force_update_title),
							forceUpdateText,
							false,
							null,
							getString(R.string.tv_force_update_button),
							listener -> {
								Uri appStoreIntentUri = Uri.parse("market://details?id=" + getPackageName());
								Intent goToAppStore = new Intent(Intent.ACTION_VIEW, appStoreIntentUri);
								try {
									startActivity(goToAppStore);
								} catch (ActivityNotFoundException e) {
									// no store app, open the store page in a browser
									startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
								}
							});
					}
				} else {
					// nothing to check, so let's go after one second
					new Timer().schedule(new NavigateNextTask(SplashActivity.this), 1000L);

				}
			}
		});
	}

	public final void exchangeToken() {
		if (tokenRequestInFlight) {
			// return, because there is already a call happening
			return;
		}
		tokenRequestInFlight = true;

		// The token is read again at call time because the migration dialog button also calls this
		// method, not only onResume.
		String accessToken = jsonConfig.context.getSharedPreferences(SessionController.PREFERENCES, Context.MODE_PRIVATE).getString(SessionController.KEY_ACCESS_TOKEN_V3, null);

		// Hides the error left by a previous failed exchange before retrying.
		if (bountyProgress != null) {
			bountyProgress.hideError();
		}

		if (migrationDialog != null) {
			migrationDialog.dismiss();
		}

		// The non-cancelable indeterminate dialog keeps the user from acting while the exchange is
		// pending.
		progressDialog = new ProgressDialog(this);
		progressDialog.setIndeterminate(true);
		progressDialog.setMessage(getResources().getString(R.string.tv_migration_progress));
		progressDialog.setCancelable(false);
		progressDialog.show();


		bountyClient.getUserService().exchangeAccessToken(new TokenExchangeRequest(accessToken)).enqueue(new CallbackWrapper() {
			@Override
			public void onError(WaspError error) {

				tokenRequestInFlight = false;
				progressDialog.dismiss();
				// Same 503 handling as in fetchStatus, but here the resumed check also guards the
				// finish.
				if (error != null && error.getResponse() != null && error.getResponse().code() == 503) {

					// Service Not Available, display the Touch point message
					String touchpointMessage = null;
					ErrorModel errorModel = d.a(error);
					if (errorModel != null && errorModel instanceof ServiceNotAvailableErrorModel) {
						touchpointMessage = ((ServiceNotAvailableErrorModel) errorModel).getMessage();
					}

					if (resumed) {
						startActivity(ServiceUnavailableActivity.createIntent(SplashActivity.this, touchpointMessage));
						finish();
					}

				} else {
					if (resumed) {
						// For other errors, the migration dialog offers a retry and bountyProgress
						// shows the error. Both happen only while resumed.
						showMigrationDialog(SplashActivity.this);

						bountyProgress.showError(getSupportFragmentManager(), d.a(error));
					}
				}
			}

			@Override
			public void onSuccess(Response response, Object body) {

				AuthorizationResponse authorizationResponse = (AuthorizationResponse) body;
				// The new token is stored before the profile request, and ProfileCallback receives
				// this activity to continue from there.
				sessionController.setAccessToken(authorizationResponse.getAccessToken());
				bountyClient.getUserService().getProfile().enqueue(new ProfileCallback(SplashActivity.this));
			}
		});

	}

	/**
	 * Static entry point used by the retry dialog's listener.
	 */
	public static void retryStatus(SplashActivity activity) {

		activity.fetchStatus();
	}


	/**
	 * First tells the location service whether a task is active. Then it picks exactly one
	 * destination, or the dashboard plus an optional notifications screen, and always finishes the
	 * splash.
	 */
	public static void navigateNext(SplashActivity activity) {

		if (activity.appContextController.active) {
			activity.getApplicationContext().sendBroadcast(BountyLocationService.createForegroundActiveTaskIntent());
		} else {
			activity.getApplicationContext().sendBroadcast(BountyLocationService.createForegroundRegularIntent());
		}

		if (activity.sessionController.loggedIn) {
			try {
				// If the user's country or its model is missing, the NullPointerException is
				// swallowed and OPENED_APP is not tracked.
				activity.analyticsController.trackEvent(EventType.OPENED_APP, new Pair<>("Country_Code", activity.sessionController.user.getCountryModel().getCode()));
			} catch (NullPointerException ignored) { // the user's country may be missing
			}
			activity.bountyClient.syncDeviceInformation(null);
			// The order matters. A blocked user, an incomplete profile (no gender, empty gender or
			// no birthdate) and a required but missing phone number each come before any deep
			// link.
			if (activity.sessionController.status != null && activity.sessionController.status.getPersonal() != null && activity.sessionController.status.getPersonal().isBlocked()) {
				// blocked user
				activity.startActivity(BlockedUserActivity.createIntent(activity));
			} else if (activity.sessionController.user.getGender() == null || activity.sessionController.user.getGender().isEmpty() || activity.sessionController.user.getBirthdate() == null) {
				// let the user complete a profile without gender or birthdate
				activity.startActivity(ProfileDetailActivity.createIntent(activity, activity.sessionController.user));
			} else if (activity.sessionController.status != null && activity.sessionController.status.getPersonal() != null && activity.sessionController.status.getPersonal().isForcePhoneNumberVerification() &&
				activity.sessionController.user.getPhoneNumber() == null) {
				// check if the user has a phone number if the backend wants to validate them
				activity.startActivity(PhoneVerificationActivity.createIntent(activity, PhoneVerificationActivity.Source.LOGIN));
			} else if (activity.newsDeepLink) {
				activity.startActivity(NewsActivity.createIntent(activity, true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
			} else if (activity.deepLinkTask != null) {
				activity.startActivity(TaskActivity.createIntent(activity, activity.deepLinkTask, TaskActivity.Source.DEEPLINK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
			} else if (activity.deepLinkProject != null) {
				activity.startActivity(ProjectActivity.createIntent(activity, activity.deepLinkProject, ProjectActivity.Source.DEEPLINK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
			} else if (activity.deepLinkUser != null) {
				if (activity.paymentInfoDeepLink) {
					activity.startActivity(ProfileActivity.createIntent(activity, ProfileActivity.OpeningPage.PAYMENT_INFORMATION_LIST));
				} else {
					// open the profile screen with the profile open
					activity.startActivity(ProfileActivity.createIntent(activity, ProfileActivity.OpeningPage.DEEPLINK));
				}
			} else {
				// An uploading notification wins over an uploaded one. A submissions deep link
				// counts as uploaded even without a push, and then the event carries a null
				// notification plus deepLinkSubmission.
				boolean uploadingNotificationFlag = (activity.notification != null) && activity.notification instanceof SubmissionUploadingNotification;
				boolean uploadedNotificationFlag = activity.submissionDeepLink || ((activity.notification != null) && activity.notification instanceof SubmissionUploadedNotification);

				// The dashboard is started before either event is posted, so they are posted sticky.
				activity.startActivity(DashboardActivity.createIntent(activity));

				// The events are posted sticky so that screens opened by the dashboard still
				// receive them after registering.
				if (uploadingNotificationFlag) {
					// Notify submission retry
					EventBusProvider.getInstance().getEventBus().postSticky(new OpenUploadingSubmissionsEvent((BaseSingleNotification) activity.notification));
				} else if (uploadedNotificationFlag) {
					// Notify submission history screen opens
					EventBusProvider.getInstance().getEventBus().postSticky(new OpenTaskHistoryEvent((BaseSingleNotification) activity.notification, activity.deepLinkSubmission));
				}

				// Started after the dashboard with CLEAR_TASK, so the notifications screen
				// replaces the task, dashboard included.
				if (activity.notificationsDeepLink) {
					activity.startActivity(NotificationActivity.createIntentFromSource(activity, true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
				}
			}
		} else {
			// open onboarding screen if the user did not log in
			// open email input view if we have link to reset password
			if (activity.forgotPasswordDeepLink) {
				// Only a logged-out user reaches the password-reset screen; logged-in users ignore
				// this link.
				activity.startActivity(WelcomeActivity.createIntent(activity, ForgotPasswordValidationFragment.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
			} else {
				activity.startActivity(new Intent(activity, WelcomeActivity.class));
			}
		}
		// Every path ends here, so the splash never stays in the back stack.
		activity.finish();
	}

	/**
	 * Stores the dialog so that exchangeToken can dismiss it. Its button retries the exchange, and
	 * the in-flight flag stops overlapping calls.
	 */
	public static void showMigrationDialog(SplashActivity activity) {
		if (activity.resumed) {
			activity.migrationDialog = InformationDialogFragment.show(
				activity.getSupportFragmentManager(),
				activity.getString(R.string.tv_migration_title),
				activity.getString(R.string.tv_migration_content),
				false,
				null,
				activity.getString(R.string.tv_migration_button),
				listener -> {
					activity.exchangeToken();
				});
		}
	}

	/**
	 * Receives IdleEvent while registered and does nothing with it.
	 */
	@Subscribe
	public void getIdleVent(IdleEvent event) {
	}

	/**
	 * Returns the component assigned in onCreate; the result is null before that.
	 */
	@Override
	public Object getComponent() {

		return component;
	}

	/**
	 * Accepts the trace object and keeps nothing.
	 */
	@Override
	public void _nr_setTrace(Trace trace) {
	}
}
