/*
 * Robolectric tests that drive the profile screens against the server set up by the inherited base
 * class. They check both what the UI shows and what the server holds afterwards. Each test opens
 * ProfileActivity on a chosen page and waits for asynchronous loads before touching views. It then
 * acts through clicks and text input, reads the resulting dialog text, and confirms the change
 * with a direct REST or admin call. A dialog shown by one step is dismissed before the next step,
 * because later steps wait for a dialog text to appear and would otherwise read the old one at
 * once.
 */
package com.fenmenex.bounty.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.event.profile.ProfileVerifiedEvent;
import com.fenmenex.bounty.model.rest.request.AuthorizationRequest;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.ui.adapter.ProfileAdapter;
import com.fenmenex.bounty.ui.fragment.profile.ChangePasswordFragment;
import com.fenmenex.bounty.ui.fragment.profile.EditProfileFragment;
import com.fenmenex.bounty.ui.fragment.profile.PaymentInformationListFragment;
import com.fenmenex.bounty.ui.fragment.profile.ProfileFragment;
import com.fenmenex.bounty.ui.fragment.profile.WithdrawMoneyFragment;
import com.fenmenex.bounty.ui.profile.ProfileActivity;
import com.fenmenex.bounty.ui.profile.ProfileVerificationActivity;
import com.fenmenex.bounty.ui.profile.dynamicform.internal.ui.view.DynamicFormEditText;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends ProfileServerTest {

    /**
     * Each OpeningPage value must lead to its own first fragment; page is given the expected
     * fragment class for each of the three values tried.
     */
    @Test
    public void openingPageChoosesTheFirstScreen() throws Exception {
        page(open(ProfileActivity.OpeningPage.PROFILE), ProfileFragment.class);
        page(open(ProfileActivity.OpeningPage.EDIT_PROFILE), EditProfileFragment.class);
        page(open(ProfileActivity.OpeningPage.PAYMENT_INFORMATION_LIST), PaymentInformationListFragment.class);
    }

    /**
     * Waits until the adapter has a user and the row at adapter position 1 is bound and carries
     * the withdraw icon, then returns that icon. A reload can rebind the row, so callers fetch the
     * icon again after a reload instead of reusing an earlier view.
     */
    View withdrawIcon(ProfileFragment profile) throws InterruptedException {
        waitFor(() -> profile.adapter.user != null && profile.recyclerView.findViewHolderForAdapterPosition(1) != null
                && profile.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_withdraw_money) != null);
        return profile.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_withdraw_money);
    }

    /**
     * Below the minimum balance the icon only opens a dialog whose text contains the account
     * email. After earnAboveMinimum and a reload, the balance reads 60.0 and the same icon leads
     * to WithdrawMoneyFragment.
     */
    @Test
    public void overviewShowsTheUserAndWithdrawalOpensOnlyAboveTheMinimum() throws Exception {
        ProfileActivity activity = open(ProfileActivity.OpeningPage.PROFILE);
        ProfileFragment profile = page(activity, ProfileFragment.class);
        View icon = withdrawIcon(profile);
        // Position 0 is the header row, bound as a HeaderHolder that carries the full name.
        RecyclerView.ViewHolder header = profile.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("Mehmet Kaya", ((ProfileAdapter.HeaderHolder) header).bountyTextViewNameSurname.getText().toString());
        icon.performClick();
        // The dialog lives in the profile fragment's child fragment manager, not the activity's.
        waitFor(() -> dialogText(profile.getChildFragmentManager()) != null);
        assertTrue(dialogText(profile.getChildFragmentManager()).contains(EMAIL));

        earnAboveMinimum();
        // Reloads through the presenter so the adapter takes the new balance from the server.
        profile.presenter.loadProfile();
        waitFor(() -> profile.adapter.user.getBalance().getTransactionMoney() == 60.0);
        // Fetched again rather than reusing icon, since the reload may have rebound row 1.
        withdrawIcon(profile).performClick();
        assertNotNull(page(activity, WithdrawMoneyFragment.class));
    }

    /**
     * Opening on VERIFICATION makes ProfileActivity start ProfileVerificationActivity for the
     * national_id form. The test fills that form, sends it and approves it through the admin
     * endpoint, then expects the verified badge on the profile.
     */
    @Test
    public void verificationFormIsFilledAndSentAndTheProfileShowsTheBadge() throws Exception {
        ActivityController<ProfileActivity> opened = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.createIntent(Robolectric.buildActivity(Activity.class).setup().get(), ProfileActivity.OpeningPage.VERIFICATION)).setup();
        ProfileActivity profile = opened.get();
        // Robolectric records started activities instead of launching them, so the test waits for
        // the intent and builds the verification screen from it itself.
        waitFor(() -> shadowOf(profile).peekNextStartedActivity() != null);
        opened.pause(); // under the form
        Intent form = shadowOf(profile).getNextStartedActivity();
        assertEquals("national_id", form.getStringExtra("profile.verification.form"));
        ProfileVerificationActivity screen = Robolectric.buildActivity(ProfileVerificationActivity.class, form).setup().get();
        // Four rows must be bound before the inputs are looked up, or the input list below would
        // be short.
        waitFor(() -> screen.recyclerView.getChildCount() == 4);
        // Sending the empty form must fail on the first field with a "First name is required"
        // dialog.
        screen.textViewVerifyProfileButton.performClick();
        waitFor(() -> dialogText(screen.getSupportFragmentManager()) != null);
        assertEquals("First name is required", dialogText(screen.getSupportFragmentManager()));
        tapDialog(screen.getSupportFragmentManager(), "InformationDialogFragment", R.id.ll_information_ok);

        // Collects the DynamicFormEditText views of each bound row, in row order, by searching
        // each row's focusables. The indices used below therefore follow the form's row order.
        List<EditText> inputs = new ArrayList<>();
        for (int i = 0; i < screen.recyclerView.getChildCount(); i++) {
            View row = screen.recyclerView.getChildAt(i);
            for (View input : row.getFocusables(View.FOCUS_DOWN)) if (input instanceof DynamicFormEditText) inputs.add((EditText) input);
        }
        inputs.get(0).setText("Mehmet");
        inputs.get(1).setText("Kaya");
        inputs.get(2).setText("12345678901");
        screen.textViewVerifyProfileButton.performClick();
        // Waits until the dialog shows the verified title from app resources, which means the form
        // was accepted.
        waitFor(() -> screen.getString(R.string.tv_profile_verified_title).equals(dialogText(screen.getSupportFragmentManager())));
        // Reads the user back through the admin endpoint to confirm the server now marks the
        // identity as pending.
        JsonObject user = http("GET", "__admin/users?email=" + EMAIL, null).getAsJsonArray().get(0).getAsJsonObject();
        assertTrue(user.get("identity_pending").getAsBoolean());

        // reviewed at once: back on the profile, the badge shows
        http("POST", "__admin/users/" + user.get("id").getAsInt() + "/verify_identity", null);
        // Dismisses the verified dialog, then resumes the paused ProfileActivity so the profile
        // page is shown again and reloads.
        tapDialog(screen.getSupportFragmentManager(), "InformationDialogFragment", R.id.ll_information_ok);
        opened.resume();
        ProfileFragment page = page(profile, ProfileFragment.class);
        waitFor(() -> page.imageViewProfileVerified.getVisibility() == View.VISIBLE);
        // Removes the sticky ProfileVerifiedEvent from the shared bus, so it is not delivered
        // again to subscribers in later tests.
        EventBusProvider.bus.removeStickyEvent(ProfileVerifiedEvent.class);
    }

    /**
     * The edit page first loads the stored profile, which the test waits for before changing the
     * first name. It then checks the server copy once the result dialog appears, and expects the
     * activity to finish after that dialog is dismissed.
     */
    @Test
    public void editedNameIsSavedAndTheScreenCloses() throws Exception {
        ProfileActivity activity = open(ProfileActivity.OpeningPage.EDIT_PROFILE);
        EditProfileFragment edit = page(activity, EditProfileFragment.class);
        waitFor(() -> edit.bountyEditTextFirstName.getText().toString().equals("Mehmet"));
        assertEquals("+905334445566", edit.textViewPhoneNumber.getText().toString());
        edit.bountyEditTextFirstName.setText("Mahmut");
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> dialogText(edit.getChildFragmentManager()) != null);
        // Checked on the server through the REST client once the dialog is up.
        assertEquals("Mahmut", client.getUserService().getProfile().execute().body().getUserModel().getFirstName());
        tapDialog(edit.getChildFragmentManager(), "InformationDialogFragment", R.id.ll_information_ok);
        waitFor(activity::isFinishing);
    }

    /**
     * Fills the three password fields and submits. It then waits for the result dialog, captures
     * its text and dismisses it before returning, so the next call starts with no dialog showing.
     */
    String changePassword(ChangePasswordFragment screen, String current, String password, String again) throws Exception {
        screen.bountyEditTextOldPassword.setText(current);
        screen.bountyEditTextNewPassword.setText(password);
        screen.bountyEditTextNewConfirmPassword.setText(again);
        screen.getView().findViewById(R.id.btn_submit).performClick();
        waitFor(() -> dialogText(screen.getChildFragmentManager()) != null);
        String text = dialogText(screen.getChildFragmentManager());
        tapDialog(screen.getChildFragmentManager(), "InformationDialogFragment", R.id.ll_information_ok);
        return text;
    }

    /**
     * The first three attempts fail: a confirmation mismatch whose message comes from app
     * resources, then a wrong current password and a too-short new one, whose messages are literal
     * server texts. The fourth attempt succeeds, the page returns to EditProfileFragment, and a
     * login with the new password must succeed.
     */
    @Test
    public void passwordChangeChecksConfirmationCurrentPasswordAndLength() throws Exception {
        ProfileActivity activity = open(ProfileActivity.OpeningPage.EDIT_PROFILE);
        page(activity, EditProfileFragment.class);
        activity.findViewById(R.id.btn_change_password).performClick();
        ChangePasswordFragment screen = page(activity, ChangePasswordFragment.class);
        // The current password stays password1 through every failed attempt, since none of them
        // changes it.
        assertEquals(activity.getString(R.string.et_password_mismatch), changePassword(screen, "password1", "secret12", "secret13"));
        assertEquals("Current password is not correct", changePassword(screen, "wrong", "secret12", "secret12"));
        assertEquals("Password must be at least 6 characters", changePassword(screen, "password1", "abc", "abc"));
        assertEquals(activity.getString(R.string.tv_password_changed_information_content), changePassword(screen, "password1", "secret12", "secret12"));
        // After a successful change the activity shows EditProfileFragment again.
        page(activity, EditProfileFragment.class);
        assertTrue(client.getUserService().login(new AuthorizationRequest(EMAIL, "secret12")).execute().isSuccessful());
    }
}
