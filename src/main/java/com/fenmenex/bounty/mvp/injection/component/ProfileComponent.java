/*
 * Declares four accessors that hand app-wide objects to code that fetches them itself, nine inject
 * overloads that fill the profile fragments, and an initialize() step.
 */
package com.fenmenex.bounty.mvp.injection.component;

import com.fenmenex.bounty.controller.AnalyticsController;
import com.fenmenex.bounty.controller.AppContextController;
import com.fenmenex.bounty.controller.SessionController;
import com.fenmenex.bounty.rest.BountyClient;
import com.fenmenex.bounty.ui.fragment.profile.ChangePasswordFragment;
import com.fenmenex.bounty.ui.fragment.profile.EditProfileFragment;
import com.fenmenex.bounty.ui.fragment.profile.PaymentInformationFragment;
import com.fenmenex.bounty.ui.fragment.profile.PaymentInformationListFragment;
import com.fenmenex.bounty.ui.fragment.profile.ProfileFragment;
import com.fenmenex.bounty.ui.fragment.profile.TaskHistoryFragment;
import com.fenmenex.bounty.ui.fragment.profile.UploadingSubmissionsFragment;
import com.fenmenex.bounty.ui.fragment.profile.WithdrawMoneyFragment;
import com.fenmenex.bounty.ui.fragment.profile.history.SubmissionHistoryListFragment;

/**
 * Component of the profile screens (ProfileActivity, ProfileDetailActivity,
 * ServiceUnavailableActivity), built through ComponentBuilderProvider.
 */
public interface ProfileComponent {

    SessionController sessionController();

    AnalyticsController analyticsController();

    /**
     * Offered so profile code that is not injected can still reach the client.
     */
    BountyClient bountyClient();

    /**
     * The only accessor with a get prefix; implementations must keep this name.
     */
    AppContextController getAppContextController();

    /**
     * The overload is chosen by the argument's static type, so a subclass passed as its parent
     * type gets only the parent's fields.
     */
    void inject(ProfileFragment fragment);

    void inject(EditProfileFragment fragment);

    void inject(ChangePasswordFragment fragment);

    void inject(PaymentInformationListFragment fragment);

    void inject(PaymentInformationFragment fragment);

    void inject(WithdrawMoneyFragment fragment);

    void inject(TaskHistoryFragment fragment);

    /**
     * Lives in the history subpackage, unlike the other eight fragments.
     */
    void inject(SubmissionHistoryListFragment fragment);

    void inject(UploadingSubmissionsFragment fragment);

    /**
     * Nothing is built ahead: every inject makes its presenter when it is called.
     */
    void initialize();
}
