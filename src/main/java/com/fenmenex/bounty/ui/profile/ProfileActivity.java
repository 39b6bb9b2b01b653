/*
 * Hosts the profile area in one container, choosing the first page from the intent and then
 * swapping pages when fragments call the ProfileFragmentInteractor methods. createIntent and
 * createIntentWithSubmission write an opening page name and, optionally, a wrapped submission, and
 * onCreate reads both back before picking a page. onCreate also builds the injection component
 * that getComponent hands out, and it sets the fragment manager that every show method uses. For
 * the DEEPLINK and PAYMENT_INFORMATION_LIST opening pages, the home button leads to the dashboard;
 * otherwise the base class handles it.
 */
package com.fenmenex.bounty.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.project.SubmissionModel;
import com.fenmenex.bounty.model.user.payment.PaymentInformationModel;
import com.fenmenex.bounty.mvp.injection.HasComponent;
import com.fenmenex.bounty.mvp.injection.component.ComponentBuilderProvider;
import com.fenmenex.bounty.mvp.injection.component.ProfileComponent;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.ui.activity.BaseActivity;
import com.fenmenex.bounty.ui.fragment.profile.ChangePasswordFragment;
import com.fenmenex.bounty.ui.fragment.profile.EditProfileFragment;
import com.fenmenex.bounty.ui.fragment.profile.PaymentInformationFragment;
import com.fenmenex.bounty.ui.fragment.profile.PaymentInformationListFragment;
import com.fenmenex.bounty.ui.fragment.profile.ProfileFragment;
import com.fenmenex.bounty.ui.fragment.profile.TaskHistoryFragment;
import com.fenmenex.bounty.ui.fragment.profile.UploadingSubmissionsFragment;
import com.fenmenex.bounty.ui.fragment.profile.WithdrawMoneyFragment;
import com.fenmenex.bounty.ui.home.DashboardActivity;
import com.fenmenex.bounty.ui.listener.ProfileFragmentInteractor;

import unnamed.ParcelWrapper;

public class ProfileActivity extends BaseActivity implements HasComponent, ProfileFragmentInteractor {

    //<editor-fold desc="Fields">
    public ProfileComponent component;
    /**
     * Set in onCreate and used by every show method, so the listener methods depend on onCreate
     * having run first.
     */
    public FragmentManager fragmentManager;
    /**
     * Stays null when the intent has no opening page extra; onCreate then shows the plain profile,
     * and the home button falls through to the base class.
     */
    public OpeningPage openingPage;
    /**
     * Set only when the intent carries a non-null submission extra, and read only when the opening
     * page is TASK_HISTORY.
     */
    public SubmissionModel submission;
    //</editor-fold>

    public enum OpeningPage {
        /**
         * The constant names are what travel in the intent: createIntent stores a name and
         * onCreate turns it back with valueOf, so renaming a constant breaks intents built with
         * the old name. DEEPLINK has no branch of its own in onCreate and opens the plain profile.
         */
        PROFILE, EDIT_PROFILE, TASK_HISTORY, UPLOADING_SUBMISSIONS, DEEPLINK, VERIFICATION, PAYMENT_INFORMATION_LIST
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_profile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The component is built on every creation, including after recreation, because it is not
        // kept in the saved state.
        ComponentBuilderProvider.Builder builder = ComponentBuilderProvider.builder();
        builder.appComponent(getAppComponent());
        builder.activityModule = new ActivityModule(this);
        component = builder.build();

        setBackIcon();
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        fragmentManager = getSupportFragmentManager();

        Intent openingIntent = getIntent();
        if (openingIntent != null) {
            if (openingIntent.hasExtra("profile.opening.page")) {
                // Example: an extra of "TASK_HISTORY" yields OpeningPage.TASK_HISTORY; a string
                // that is not an exact constant name makes valueOf throw IllegalArgumentException.
                openingPage = OpeningPage.valueOf(getIntent().getStringExtra("profile.opening.page"));
            }
            if (openingIntent.getParcelableExtra("profile.submission") != null) {
                submission = (SubmissionModel) ParcelWrapper.unwrap(openingIntent.getParcelableExtra("profile.submission"));
            }
        }

        // Pages are chosen only on a fresh start; after recreation the fragment manager restores
        // the container itself, so nothing is added here again.
        if (savedInstanceState == null) {
            if (openingPage != null) {
                if (openingPage.equals(OpeningPage.EDIT_PROFILE)) {
                    EditProfileFragment editProfileFragment = new EditProfileFragment();
                    Bundle editArguments = new Bundle();
                    // Here the source is SETTINGS, while showEditProfile, reached from inside the
                    // profile, passes PROFILE.
                    editArguments.putString("user.profile.edit.source", "SETTINGS");
                    editProfileFragment.setArguments(editArguments);
                    showFragment(fragmentManager, R.id.container, false, editProfileFragment,
                            EditProfileFragment.class.getSimpleName());
                } else if (openingPage.equals(OpeningPage.TASK_HISTORY)) {
                    // Without a submission, the history opens with no arguments; with one, the
                    // submission is wrapped under the "submission" key.
                    if (submission == null) {
                        showFragment(fragmentManager, R.id.container, false, new TaskHistoryFragment(),
                                TaskHistoryFragment.class.getSimpleName());
                    } else {
                        TaskHistoryFragment taskHistoryFragment = new TaskHistoryFragment();
                        Bundle taskHistoryArguments = new Bundle();
                        taskHistoryArguments.putParcelable("submission", ParcelWrapper.wrap(submission));
                        taskHistoryFragment.setArguments(taskHistoryArguments);
                        showFragment(fragmentManager, R.id.container, false, taskHistoryFragment,
                                TaskHistoryFragment.class.getSimpleName());
                    }
                } else if (openingPage.equals(OpeningPage.UPLOADING_SUBMISSIONS)) {
                    showFragment(fragmentManager, R.id.container, false, new UploadingSubmissionsFragment(),
                            UploadingSubmissionsFragment.class.getSimpleName());
                } else if (openingPage.equals(OpeningPage.VERIFICATION)) {
                    // VERIFICATION is the only page that builds the profile fragment with true;
                    // every page reaching the final else passes false.
                    showFragment(fragmentManager, R.id.container, false, new ProfileFragment(true),
                            ProfileFragment.class.getSimpleName());
                } else {
                    // PROFILE, DEEPLINK and PAYMENT_INFORMATION_LIST all arrive here.
                    showFragment(fragmentManager, R.id.container, false, new ProfileFragment(false),
                            ProfileFragment.class.getSimpleName());
                    // The list is opened through the same method the fragments call, with the
                    // profile already placed in the container beneath it.
                    if (openingPage.equals(OpeningPage.PAYMENT_INFORMATION_LIST)) {
                        showPaymentInformationList();
                    }
                }
            } else {
                showFragment(fragmentManager, R.id.container, false, new ProfileFragment(false),
                        ProfileFragment.class.getSimpleName());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hand the result on to the fragments through the library's result bus
        com.inthecheesefactory.thecheeselibrary.fragment.support.v4.app.bus.b bus =
                com.inthecheesefactory.thecheeselibrary.fragment.support.v4.app.bus.b.a();
        com.inthecheesefactory.thecheeselibrary.fragment.support.v4.app.bus.c event =
                new com.inthecheesefactory.thecheeselibrary.fragment.support.v4.app.bus.c(requestCode, resultCode, data);
        // The request code, result code and data are passed on unchanged; the activity itself
        // never inspects the result.
        bus.a.post(new com.inthecheesefactory.thecheeselibrary.fragment.support.v4.app.bus.a_2(bus, event));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void configureToolbar(Toolbar toolbar) {
        // A transparent colour resource as the logo draws nothing where a logo would go.
        toolbar.setLogo(android.R.color.transparent);
        toolbar.setTitle(getString(R.string.title_activity_profile));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // For these two opening pages, Up starts the dashboard and finishes this activity,
            // whichever page is showing; in every other case, including a null page, the base
            // class decides.
            if (openingPage != null && (openingPage.equals(OpeningPage.DEEPLINK) || openingPage.equals(OpeningPage.PAYMENT_INFORMATION_LIST))) {
                startActivity(DashboardActivity.createIntent(this));
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    //<editor-fold desc="Listener methods">

    @Override
    public void showEditProfile() {
        EditProfileFragment editProfileFragment = new EditProfileFragment();
        Bundle editArguments = new Bundle();
        editArguments.putString("user.profile.edit.source", "PROFILE");
        editProfileFragment.setArguments(editArguments);
        // Pages opened on request pass true to showFragment, whereas the first page chosen in
        // onCreate passes false.
        showFragment(fragmentManager, R.id.container, true, editProfileFragment,
                EditProfileFragment.class.getSimpleName());
    }

    @Override
    public void showTaskHistory() {
        showFragment(fragmentManager, R.id.container, true, new TaskHistoryFragment(),
                TaskHistoryFragment.class.getSimpleName());
    }

    @Override
    public void showUploadingSubmissions() {
        showFragment(fragmentManager, R.id.container, true, new UploadingSubmissionsFragment(),
                UploadingSubmissionsFragment.class.getSimpleName());
    }

    @Override
    public void showChangePassword() {
        showFragment(fragmentManager, R.id.container, true, new ChangePasswordFragment(),
                ChangePasswordFragment.class.getSimpleName());
    }

    @Override
    public void showPaymentInformationList() {
        showFragment(fragmentManager, R.id.container, true, new PaymentInformationListFragment(),
                PaymentInformationListFragment.class.getSimpleName());
    }

    @Override
    public void showWithdrawMoney() {
        showFragment(fragmentManager, R.id.container, true, new WithdrawMoneyFragment(),
                WithdrawMoneyFragment.class.getSimpleName());
    }

    @Override
    public void showNewPaymentInformation(PaymentInformationModel.Type type, PaymentInformationFragment.Source source) {
        PaymentInformationFragment paymentFragment = new PaymentInformationFragment();
        Bundle paymentArguments = new Bundle();
        paymentArguments.putString("user.payment.type", type.toString());
        // A new entry gets a type and a source with is.new set to true; showPaymentInformation
        // sends a wrapped model with is.new false and no type or source.
        paymentArguments.putBoolean("user.payment.is.new", true);
        paymentArguments.putString("user.payment.source", source.toString());
        paymentFragment.setArguments(paymentArguments);
        // The tag ends with the type's string, so new-entry fragments of different types carry
        // different tags, while showPaymentInformation uses the bare class name.
        showFragment(fragmentManager, R.id.container, true, paymentFragment,
                PaymentInformationFragment.class.getSimpleName() + type.toString());
    }

    @Override
    public void showPaymentInformation(PaymentInformationModel paymentInformation) {
        PaymentInformationFragment paymentFragment = new PaymentInformationFragment();
        Bundle paymentArguments = new Bundle();
        paymentArguments.putParcelable("user.payment.model", ParcelWrapper.wrap(paymentInformation));
        paymentArguments.putBoolean("user.payment.is.new", false);
        paymentFragment.setArguments(paymentArguments);
        showFragment(fragmentManager, R.id.container, true, paymentFragment,
                PaymentInformationFragment.class.getSimpleName());

    }

    @Override
    public void navigateBack() {
        // Routes through onBackPressed, so this call and the Back button behave alike.
        onBackPressed();
    }
    //</editor-fold>

    //<editor-fold desc="Builders">

    @Override
    public Object getComponent() {
        // Null until onCreate has built it.
        return component;
    }

    public static Intent createIntent(Activity activity, OpeningPage openingPage) {
        Intent intent = new Intent(activity, ProfileActivity.class);
        // This enum does not override toString, so the stored string is the constant name that
        // valueOf in onCreate expects.
        intent.putExtra("profile.opening.page", openingPage.toString());
        return intent;
    }

    public static Intent createIntentWithSubmission(Activity activity, OpeningPage openingPage, SubmissionModel submission) {
        Intent intent = new Intent(activity, ProfileActivity.class);
        intent.putExtra("profile.opening.page", openingPage.toString());
        // onCreate unwraps this again and skips it when the extra is null.
        intent.putExtra("profile.submission", ParcelWrapper.wrap(submission));
        return intent;
    }
    //</editor-fold>
}
