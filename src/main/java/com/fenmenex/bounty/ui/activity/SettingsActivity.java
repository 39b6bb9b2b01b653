/*
 * Drives the settings screen as the view side of a presenter pair. onCreate builds a Dagger
 * component, takes the presenter and session controller from it, attaches itself as the view and
 * asks for a profile refresh. Clicks bound on the layout go to the presenter, while the overridden
 * view methods here show progress and errors, open dialogs, links and store pages, or launch the
 * support form. The support form is an inline HTML page built from the signed-in user's data and
 * opened in a web activity. A profile update event on the bus starts another refresh.
 */
package com.fenmenex.bounty.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.obsalio.Obsalio;
import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.ActivityController;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.event.profile.ProfileUpdatedEvent;
import com.fenmenex.bounty.model.user.CountryModel;
import com.fenmenex.bounty.model.user.SocialMediaAccountsModel;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.mvp.injection.HasComponent;
import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.mvp.injection.component.DaggerSettingsActivityComponent;
import com.fenmenex.bounty.mvp.injection.component.SettingsComponent;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.SettingsModule;
import com.fenmenex.bounty.mvp.presenter.SettingsPresenter;
import com.fenmenex.bounty.mvp.view.BountyView;
import com.fenmenex.bounty.ui.fragment.dialog.AboutBountyDialogFragment;
import com.fenmenex.bounty.ui.fragment.dialog.FollowBountyDialogFragment;
import com.fenmenex.bounty.ui.fragment.dialog.WebviewDialogFragment;
import com.fenmenex.bounty.ui.view.BountyProgress;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Parcels;

/**
 * A {@link BaseActivity} that represents the settings of the app.
 *
 * @see BaseActivity
 */
public class SettingsActivity
        extends BaseActivity
        implements HasComponent, BountyView, FollowBountyDialogFragment.LinkClickListener
{
    /**
     * Assigned by SettingsActivity_ViewBinding from the layout; every progress and error method
     * below goes through it, and unbind sets it back to null.
     */
    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;

    /**
     * Only the pulse animation in the binding uses this icon; its click never reaches the
     * presenter.
     */
    @BindView(R.id.iv_settings_heart)
    public ImageView imageViewHeartIcon;

    /**
     * Built in onCreate and returned by getComponent; null until onCreate runs.
     */
    public SettingsComponent component;

    /**
     * Taken from the component in onCreate and attached with attachView; the binding's click
     * listeners read it each time a click arrives, and the lifecycle methods forward pause, resume
     * and destroy to it.
     */
    public SettingsPresenter presenter;

    /**
     * Supplies currentUser to the support form, read when the form opens, so the form reflects the
     * session at that moment.
     */
    public SessionController userController;


    /* INTERFACES */
    @Override
    public void onUserLoaded(final UserModel userModel)
    {

    }

    @Override
    public void showProgress()
    {
        bountyProgress.showProgress();
    }

    @Override
    public void hideProgress()
    {
        bountyProgress.hideProgress();
    }

    @Override
    public void showError(ErrorModel errorModel)
    {
        // Errors go through the support fragment manager, the same one the dialogs use.
        bountyProgress.showError(getSupportFragmentManager(), errorModel);
    }

    @Override
    public void hideError()
    {
        bountyProgress.hideError();
    }

    @Override
    public void configureToolbar(final Toolbar toolbar)
    {
        // A transparent drawable as logo leaves no visible logo, so only the title shows.
        toolbar.setLogo(android.R.color.transparent);
        toolbar.setTitle(getString(R.string.title_activity_settings));
    }

    @Override
    public void openUrl(final String url)
    {
        try
        {
            // Same action string as Intent.ACTION_VIEW.
            Intent viewIntent = new Intent("android.intent.action.VIEW");
            // Uri.parse does not validate, so a bad or unhandled URL fails in startActivity,
            // usually as ActivityNotFoundException, and a null url makes Uri.parse throw; the
            // catch below drops either case.
            viewIntent.setData(Uri.parse(url));
            startActivity(viewIntent);
        }
        catch (Exception e)
        {
            // fail silently
        }
    }

    @Override
    public void showAboutDialog()
    {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = new AboutBountyDialogFragment();
        fragment.setArguments(new Bundle());
        // The dialog is added under its simple class name as tag. commitAllowingStateLoss lets the
        // transaction run even after onSaveInstanceState, where commit would throw
        // IllegalStateException, at the cost that the dialog may not return after the activity is
        // recreated.
        fm.beginTransaction().add(fragment, AboutBountyDialogFragment.class.getSimpleName()).commitAllowingStateLoss();
    }

    @Override
    public void showFollowDialog(final SocialMediaAccountsModel socialMediaAccountsModel)
    {
        FragmentManager fm = getSupportFragmentManager();

        FollowBountyDialogFragment fragment = new FollowBountyDialogFragment();
        Bundle bundle = new Bundle();
        // Parcels wraps the model so it fits in the Bundle as a Parcelable. The source tag
        // records that the dialog was opened from settings.
        bundle.putParcelable("setting.social.media.account", Parcels.wrap(socialMediaAccountsModel));
        bundle.putString("setting.social.media.source", "SETTINGS");
        fragment.setArguments(bundle);
        // Link clicks inside the dialog come back through onLinkClick, which hands them to the
        // presenter.
        fragment.listener = this;

        // Same tag and commit rule as showAboutDialog.
        fm.beginTransaction().add(fragment, FollowBountyDialogFragment.class.getSimpleName()).commitAllowingStateLoss();
    }

    @Override
    public void showTermsDialog()
    {
        WebviewDialogFragment.show(
                getSupportFragmentManager(),
                WebviewDialogFragment.Type.URL,
                getString(R.string.tv_settings_bounty_terms_and_condition),
                d.f(this));
    }

    @Override
    public void showPrivacyPolicy()
    {
        String languageCode = "en";
        // Only language codes are compared, so any Turkish locale picks the Turkish page and every
        // other language falls back to English; a default of tr_TR gives "tr", de_DE gives "en".
        if (Locale.getDefault().getLanguage().equals(new Locale("tr").getLanguage()))
        {
            languageCode = "tr";
        }

        WebviewDialogFragment.show(
                getSupportFragmentManager(),
                WebviewDialogFragment.Type.URL,
                getString(R.string.tv_settings_bounty_privacy_policy),
                String.format(getString(R.string.static_privacy_policy_url), languageCode));
    }

    @Override
    public void onLinkClick(final String url)
    {
        // The URL goes to the presenter rather than being opened here directly.
        presenter.openUrl(url);
    }

    @Override
    public void showSupportWidget()
    {

        // Defaults used when no user is signed in: the form then gets English labels, "N/A" texts,
        // id 0, a count of 0 and false flags.
        String locale = "en";
        Integer acceptedSubmissionCount = 0;
        String name = "N/A";
        String email = "N/A";
        Integer id = 0;
        String country = "N/A";
        boolean identityVerified = false;
        boolean pushEnabled = false;
        UserModel userModel = userController.currentUser;
        if (userModel != null)
        {
            // Only a user locale of exactly "tr" switches the widget language; any other value,
            // including null, keeps "en".
            if ("tr".equals(userModel.getLocale()))
            {
                locale = "tr";
            }

            name = userModel.getFullName();
            email = userModel.getEmailAddress();
            id = userModel.getId();
            CountryModel countryModel = userModel.getCountryModel();
            if (countryModel != null)
            {
                country = countryModel.getName();
            }
            identityVerified = userModel.isIdentityVerified();
            // Push state is read only for a signed-in user; with no user it stays false.
            pushEnabled = Obsalio.isPushEnabled();
            acceptedSubmissionCount = userModel.getAcceptedSubmissionCount();
        }

        // Custom field keys of the ticket form; each key is used three times below, in the
        // prefill, the disable list and the hide list, so a rename only needs to happen here.
        String useridfield = "cf_bountyuserid";
        String countryfield = "cf_country";
        String identitfield = "cf_profile_verified";
        String pushfield = "cf_push_enabled";
        String accsubmission = "cf_accepted_submissions";


        String widgetId = "00000000000";

        // Builds three script blocks: the first sets widget settings and installs a stub that
        // queues calls in n.q until the widget script has loaded; the second loads that script;
        // the third identifies the user, prefills the ticket form, disables the name and every
        // custom field, hides the custom fields, opens the form, hides the launcher and sets
        // English labels. Strings go through escapeJs inside single quotes, while id, flags and
        // count are written as bare values, so id 42 and verified true give "cf_bountyuserid: 42"
        // and "cf_profile_verified: true".
        String htmloutput = "<script>window.fwSettings = {" +
                "'widget_id': " + widgetId + "," +
                "'locale': '" + locale + "'};" +
                "! function () {" +
                "if ('function' != typeof window.FreshworksWidget) {" +
                "var n = function () {" +
                "n.q.push(arguments)" +
                "};" +
                "n.q = [], window.FreshworksWidget = n" +
                "}}()" +
                "</script>" +
                "<script type=\"text/javascript\" src=\"widgets/" + widgetId + ".js\" async defer>" +
                "</script>" +
                "<script type=\"text/javascript\">" +
                "FreshworksWidget('identify', 'ticketForm', {" +
                "name: '" + escapeJs(name) +
                "',email: '" + escapeJs(email) + "'});" +
                "FreshworksWidget('prefill', 'ticketForm', {" +
                "name: '" + escapeJs(name) +
                "',email: '" + escapeJs(email) + "'," +
                "custom_fields: {" + useridfield + ": " + id.toString() + "," +
                countryfield + ": '" + escapeJs(country) + "'," +
                identitfield + ": " + identityVerified + "," +
                pushfield + ": " + pushEnabled + "," +
                accsubmission + ": " + acceptedSubmissionCount.toString() +
                "}});" +
                "FreshworksWidget('disable', 'ticketForm', [" +
                "'name', " +
                "'custom_fields." + countryfield + "'," +
                "'custom_fields." + useridfield + "'," +
                "'custom_fields." + identitfield + "'," +
                "'custom_fields." + pushfield + "'," +
                "'custom_fields." + accsubmission + "'" +
                "]);" +
                "FreshworksWidget('hide', 'ticketForm', [" +
                "'custom_fields." + countryfield + "'," +
                "'custom_fields." + useridfield + "'," +
                "'custom_fields." + identitfield + "'," +
                "'custom_fields." + pushfield + "'," +
                "'custom_fields." + accsubmission + "'" +
                "]);" +
                "FreshworksWidget('open');" +
                "FreshworksWidget('hide', 'launcher');" +
                "FreshworksWidget('setLabels', {" +
                "'en': {" +
                "banner: 'Bounty Solution Center'," +
                "launcher: 'Support'," +
                "contact_form: {" +
                "title: 'Contact Us'," +
                "submit: 'Send'," +
                "confirmation: 'Thanks, we will come back to you soon.'" +
                "}}});" +
                "</script>";
        // The HTML is handed to WebActivity as page content together with the widget host address.
        startActivity(WebActivity.createIntent(this,
                WebActivity.Type.HTML,
                htmloutput, "https://euc-widget.freshworks.com/"));
    }

    /**
     * Escapes a value for use inside a single-quoted JavaScript string of an inline script.
     */
    private static String escapeJs(final String value)
    {
        // A null stays null, and string concatenation then writes the text null into the script.
        if (value == null)
        {
            return null;
        }
        // Backslashes are escaped first, or the backslashes added for quotes and newlines would be
        // doubled; O'Brien becomes O\'Brien. Turning < into \x3C keeps a value containing
        // </script> from ending the script element early, while JavaScript still reads it as <.
        return value.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("<", "\\x3C");
    }

    @Override
    public void shareApp()
    {
        final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        // Plain text type lets any app that accepts shared text receive it.
        sharingIntent.setType(SettingsConstant.PLAIN_TEXT);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.tv_settings_share_title));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.tv_settings_share_content));
        // createChooser shows the system picker every time instead of a remembered default app.
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.action_share)));
    }

    @Override
    public void rateApp()
    {
        final Uri uri = Uri.parse(SettingsConstant.MARKET_URI + getApplicationContext().getPackageName());
        final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        // Fall back to the web store when no market app is installed
        try
        {
            startActivity(goToMarket);
        }
        catch (ActivityNotFoundException e)
        {
            // Opens the same details page over http, keyed by the same package name.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse(SettingsConstant.HTTP_URL + getApplicationContext().getPackageName())));
        }

    }

    /**
     * EventBus runs this on the main thread whatever thread posted the event, so the refresh
     * starts there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void profileUpdated(ProfileUpdatedEvent event)
    {
        presenter.refreshProfile();
    }

    /* INNER CLASSES */


    /**
     * Hard coded settings constants.
     */
    private class SettingsConstant
    {
        // Plain text type
        private static final String PLAIN_TEXT = "text/plain";
        // Google play market app URI
        private static final String MARKET_URI = "market://details?id=";
        // Google play store web URL
        private static final String HTTP_URL = "http://play.google.com/store/apps/details?id=";

        /**
         * Constructor.
         */
        private SettingsConstant()
        {
        }
    }

    @Override
    public int getLayoutResId()
    {
        // Every id the view binding looks up must exist in this layout, or binding throws.
        return R.layout.activity_settings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setBackIcon();

        // Fails fast, since every dependency below comes from the application component.
        ApplicationComponent appComponent = getAppComponent();
        if (appComponent == null)
        {
            throw new NullPointerException();
        }
        ActivityModule activityModule = new ActivityModule(this);
        SettingsModule settingsModule = new SettingsModule();
        d.a(activityModule, ActivityModule.class);
        d.a(appComponent, ApplicationComponent.class);
        // The component is kept for getComponent, and the fields below are filled from it one by
        // one.
        DaggerSettingsActivityComponent settingsComponent =
                new DaggerSettingsActivityComponent(activityModule, settingsModule, appComponent, null);
        component = settingsComponent;

        // Inject the dependencies of this activity
        d.a(settingsComponent.applicationComponent.baseActivityDependency());
        d.a(settingsComponent.applicationComponent.sessionController());
        ActivityController controller = settingsComponent.applicationComponent.activityController();
        d.a(controller);
        // activityController is a field inherited from the base activity.
        activityController = controller;
        presenter = settingsComponent.settingsPresenterProvider.get();
        SessionController sessionController = settingsComponent.applicationComponent.sessionController();
        d.a(sessionController);
        userController = sessionController;

        userController = getAppComponent().sessionController();
        // attachView comes first so refreshProfile runs with this view already attached.
        presenter.attachView(this);
        presenter.refreshProfile();
    }

    @Override
    public void onDestroy()
    {
        // The presenter is torn down before the activity's own teardown runs.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Pause and resume reach the presenter after the base activity has handled them.
        presenter.pause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }

    @Override
    public Object getComponent()
    {
        // Null if called before onCreate builds the component.
        return component;
    }

    public static Intent createIntent(Activity activity)
    {
        // Carries no extras; the screen loads what it shows from the session and the presenter.
        return new Intent(activity, SettingsActivity.class);
    }

}
