/*
 * Hosts the phone verification screens, choosing the first fragment from a Source taken from the
 * launch intent or saved state, and swapping fragments in one container through showFragment.
 * Fragments call back through the listener methods to move to the number or code screen, or to
 * finish verification, which opens the dashboard. The dependency component is built in onCreate
 * and handed to fragments through getComponent, so it must exist before any fragment injects
 * itself. The back arrow state and the source are saved and restored across recreation.
 */
package com.fenmenex.bounty.ui.welcome.verification;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.EventTracker;
import com.fenmenex.bounty.model.enums.EventType;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.mvp.injection.HasComponent;
import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.mvp.injection.component.DaggerFragmentComponent;
import com.fenmenex.bounty.mvp.injection.component.FragmentComponent;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.PhoneVerificationModule;
import com.fenmenex.bounty.ui.activity.BaseActivity;
import com.fenmenex.bounty.ui.fragment.BaseFragment;
import com.fenmenex.bounty.ui.home.DashboardActivity;
import com.fenmenex.bounty.ui.listener.PhoneVerificationActivityFragmentListener;

public class PhoneVerificationActivity extends BaseActivity implements PhoneVerificationActivityFragmentListener, HasComponent {

    /**
     * Where the flow was started from; it picks the first screen and whether screens go on the
     * back stack.
     */
    public enum Source {
        SIGN_UP, LOGIN, NORMAL, PHONE_CHANGE
    }

    public FragmentComponent component;
    public FragmentManager fragmentManager;
    /**
     * Whether the back arrow is showing; it is saved so recreation can restore the arrow without
     * replaying showFragment.
     */
    public boolean toolbarStatus = false;

    public EventTracker eventTracker;

    /**
     * Stays null when neither the intent nor saved state holds a source, which onCreate treats
     * like SIGN_UP.
     */
    public Source source = null;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_phone_verification;
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        toolbar.setLogo(null);
        toolbar.setTitle("");
        toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ApplicationComponent applicationComponent = getApplicationComponent();
        if (applicationComponent == null) {
            // Throwing null raises a NullPointerException, so creation stops here when the
            // application component is missing.
            throw null;
        }
        ActivityModule activityModule = new ActivityModule(this);
        PhoneVerificationModule phoneVerificationModule = new PhoneVerificationModule();
        d.a(activityModule, ActivityModule.class);
        d.a(applicationComponent, ApplicationComponent.class);
        // The component is stored before any fragment is added, because fragments fetch it through
        // getComponent to inject their dependencies.
        component = new DaggerFragmentComponent(activityModule, phoneVerificationModule, applicationComponent, null);
        eventTracker = component.eventTracker();

        // From intent
        if (getIntent().hasExtra("activity.phone.verification.source")) {
            // The extra holds the enum name written by createIntent, so valueOf maps it back; an
            // unknown name would throw IllegalArgumentException.
            source = Enum.valueOf(Source.class, getIntent().getStringExtra("activity.phone.verification.source"));
        }

        // From restore instance
        if (savedInstanceState != null) {
            // Saved state is read second, so on recreation it overrides the intent value.
            source = Enum.valueOf(Source.class, savedInstanceState.getString("activity.phone.verification.source"));
        }

        fragmentManager = getSupportFragmentManager();

        // Fragments are only added on a fresh start; after recreation the fragment manager
        // restores the existing ones, and only the back arrow is reapplied.
        if (savedInstanceState == null) {
            // A null source takes the sign-up path, which starts at the overview; a NORMAL source
            // matches no branch and adds no fragment.
            if (source == null || source.equals(Source.SIGN_UP)) {
                showFragment(new PhoneVerificationOverviewFragment());
            } else if (source.equals(Source.PHONE_CHANGE)) {
                showFragment(PhoneVerificationNumberFragment.newInstance(Source.PHONE_CHANGE));
            } else if (source.equals(Source.LOGIN)) {
                showFragment(PhoneVerificationNumberFragment.newInstance(Source.LOGIN));
            }
        } else {
            setBackNavigation(savedInstanceState.getBoolean("activity.home.toolbar.status"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recorded on every resume, whatever the source.
        eventTracker.trackEvent(EventType.OPENED_CHANGE_PHONE_NUMBER);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keys match those read in onCreate; a null source is left out of the bundle.
        outState.putBoolean("activity.home.toolbar.status", toolbarStatus);

        if (source != null) {
            outState.putString("activity.phone.verification.source", source.toString());
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public Object getComponent() {
        return component;
    }

    public final void setBackNavigation(boolean status) {
        if (status) {
            toolbar.setNavigationIcon(R.drawable.icn_back);
            toolbarStatus = true;
        } else {
            toolbar.setNavigationIcon(null);
            toolbarStatus = false;
            d.b(this);
        }
    }

    /**
     * The source travels as its enum name; CLEAR_TOP removes activities above an existing instance
     * of this activity in the task instead of stacking another on top.
     */
    public static Intent createIntent(Activity activity, Source source) {
        Intent intent = new Intent(activity, PhoneVerificationActivity.class);
        intent.putExtra("activity.phone.verification.source", source.toString());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void showNumberScreen() {
        // A number screen reached this way is tagged SIGN_UP.
        showFragment(PhoneVerificationNumberFragment.newInstance(Source.SIGN_UP));
    }

    @Override
    public void onPhoneVerified(UserModel user) {
        // Finishing after starting the dashboard removes this screen, so back does not return to
        // verification.
        startActivity(DashboardActivity.createIntent(this));
        finish();
    }

    @Override
    public void showCodeScreen(Source caller) {
        PhoneVerificationCodeFragment codeFragment = new PhoneVerificationCodeFragment();

        Bundle args = new Bundle();
        // The key matches the one the code fragment reads in onCreate; the caller is passed, not
        // the activity's own source.
        args.putString("PhoneVerificationSMSCodeFragment.source", caller.toString());

        codeFragment.setArguments(args);
        showFragment(codeFragment);
    }

    @Override
    public void onBackPressed() {
        d.b(this);
        super.onBackPressed();
    }

    /**
     * Replaces the container's fragment. Only non-overview screens opened with a null or SIGN_UP
     * source join the back stack: sign-up goes overview, number, code, and back from code returns
     * to number. With LOGIN or PHONE_CHANGE each screen replaces the last, and there is no
     * fragment to pop.
     */
    public final void showFragment(BaseFragment fragment) {
        boolean addToBackStack = true;
        if (fragment instanceof PhoneVerificationOverviewFragment) {
            addToBackStack = false;
        } else if ((source != null && source.equals(Source.PHONE_CHANGE))
                || (source != null && source.equals(Source.LOGIN))) {
            addToBackStack = false;
        }

        // Back navigation is shown on every screen but the overview
        setBackNavigation(!(fragment instanceof PhoneVerificationOverviewFragment));

        // The animations are given in the order enter, exit, pop enter, pop exit.
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_right,
                R.anim.enter_from_right,
                R.anim.exit_to_left);

        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        // commitAllowingStateLoss lets the change go through even after state was saved, at the
        // risk of it being lost if the activity is then recreated.
        transaction.replace(R.id.container, fragment).commitAllowingStateLoss();
    }
}
