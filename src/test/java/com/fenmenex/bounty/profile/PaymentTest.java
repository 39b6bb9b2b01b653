/*
 * Tests the profile payment screens: adding, editing and deleting payment accounts, validating the
 * new account form, and requesting a withdrawal. Each test opens ProfileActivity on a given page
 * and waits for the page fragment. It then drives buttons and reads the dialog text shown in that
 * fragment's child fragment manager. The stored accounts and pending payment requests are checked
 * against the server through the REST client or the http helper. Every dialog is dismissed with
 * tapDialog before the next step, so a new dialog can be found by its tag.
 */
package com.fenmenex.bounty.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.user.payment.PaymentInformationModel;
import com.fenmenex.bounty.model.user.payment.PaymentPaparaModel;
import com.fenmenex.bounty.ui.fragment.profile.PaymentInformationFragment;
import com.fenmenex.bounty.ui.fragment.profile.PaymentInformationListFragment;
import com.fenmenex.bounty.ui.fragment.profile.ProfileFragment;
import com.fenmenex.bounty.ui.fragment.profile.WithdrawMoneyFragment;
import com.fenmenex.bounty.ui.profile.ProfileActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends ProfileServerTest {

    List<PaymentInformationModel> accounts() throws Exception {
        // Reads the stored accounts from the server, independent of what the list screen shows.
        return client.getUserService().getPaymentInformationList().execute().body().getPaymentInformationModels();
    }

    /** Taps the save, update or delete button of the form and returns the dialog text it leads to. */
    static String submit(PaymentInformationFragment form, int button) throws Exception {
        // Validation and save results both arrive as an information dialog in the form's child
        // fragment manager, so the same wait covers success and error.
        form.getView().findViewById(button).performClick();
        waitFor(() -> dialogText(form.getChildFragmentManager()) != null);
        return dialogText(form.getChildFragmentManager());
    }

    /** Back on the list, opens the first saved account once the reloaded list shows it. */
    static PaymentInformationFragment openFirstAccount(ProfileActivity activity) throws Exception {
        // After save or update the list reloads asynchronously, so the first row's view holder may
        // not exist yet.
        PaymentInformationListFragment list = page(activity, PaymentInformationListFragment.class);
        waitFor(() -> list.recyclerView.findViewHolderForAdapterPosition(0) != null);
        // The open button inside the row, not the row itself, opens the account form.
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_open_payment_information).performClick();
        return page(activity, PaymentInformationFragment.class);
    }

    @Test
    public void listOffersTheCountrysTypesAndANewAccountIsAddedEditedAndDeleted() throws Exception {
        ProfileActivity activity = open(ProfileActivity.OpeningPage.PAYMENT_INFORMATION_LIST);
        PaymentInformationListFragment list = page(activity, PaymentInformationListFragment.class);
        // With no accounts yet, the list shows its empty view before anything else is done.
        waitFor(() -> list.noPaymentAccountView.getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.btn_add_new_payment).performClick();
        waitFor(list.typeDialog::isShowing);
        // The type choices offered for the user's country, in this order; position 1 in the type
        // dialog is papara.
        assertEquals(Arrays.asList("bank", "papara", "ininal"), list.typeListAdapter.items);
        ((ListView) list.typeDialog.getHolderView()).performItemClick(null, 1, 1);

        PaymentInformationFragment form = page(activity, PaymentInformationFragment.class);
        // Choosing papara shows the Papara field block in the form.
        assertEquals(View.VISIBLE, form.linearLayoutPaymentPaparaContainer.getVisibility());
        form.editTextTitle.setText("Papara");
        form.editTextPaparaFirstName.setText("Mehmet");
        form.editTextPaparaLastName.setText("Kaya");
        form.editTextPaparaAccountNumber.setText("1234567890");
        assertEquals(activity.getString(R.string.tv_payment_added_information_content), submit(form, R.id.btn_add_new_payment));
        assertEquals("1234567890", ((PaymentPaparaModel) accounts().get(0)).getPaparaAccountNumber());
        // Dismissing the dialog returns to the list, which openFirstAccount then waits on.
        tapDialog(form.getChildFragmentManager(), "InformationDialogFragment", R.id.ll_information_ok);

        PaymentInformationFragment saved = openFirstAccount(activity);
        // The saved title is loaded back into the form.
        assertEquals("Papara", saved.editTextTitle.getText().toString());
        saved.editTextTitle.setText("Savings");
        assertEquals(activity.getString(R.string.tv_payment_updated_information_content), submit(saved, R.id.btn_add_udpate_payment));
        assertEquals("Savings", accounts().get(0).getTitle());
        tapDialog(saved.getChildFragmentManager(), "InformationDialogFragment", R.id.ll_information_ok);

        // Delete is sent from a freshly opened form, and the server then holds no accounts.
        assertEquals(activity.getString(R.string.tv_payment_removed_information_content), submit(openFirstAccount(activity), R.id.btn_add_delete_payment));
        assertTrue(accounts().isEmpty());
    }

    @Test
    public void newAccountNeedsTitleAllFieldsAndAValidIban() throws Exception {
        ProfileActivity activity = open(ProfileActivity.OpeningPage.PROFILE);
        page(activity, ProfileFragment.class);
        // Opens an empty bank form directly from the profile page instead of going through the
        // list.
        activity.openNewPaymentInformation(PaymentInformationModel.Type.bank, PaymentInformationFragment.Source.PAYMENT_METHODS);
        PaymentInformationFragment form = page(activity, PaymentInformationFragment.class);
        // With nothing entered, the title is checked first.
        assertEquals(activity.getString(R.string.error_payment_title_empty), submit(form, R.id.btn_add_new_payment));
        tapDialog(form.getChildFragmentManager(), "InformationDialogFragment", R.id.ll_information_ok);
        form.editTextTitle.setText("Bank");
        form.editTextFirstName.setText("Mehmet");
        // A title and a first name alone still fail with the generic empty fields message.
        assertEquals(activity.getString(R.string.error_payment_fields_empty), submit(form, R.id.btn_add_new_payment));
        tapDialog(form.getChildFragmentManager(), "InformationDialogFragment", R.id.ll_information_ok);
        form.editTextLastName.setText("Kaya");
        form.editTextIBAN.setText("tr330006100519786457841327");
        // The field upper-cases the IBAN and groups it in blocks of four as it is typed.
        assertEquals("TR33 0006 1005 1978 6457 8413 27", form.editTextIBAN.getText().toString());
        // This IBAN is refused, and no account is stored.
        assertEquals(activity.getString(R.string.error_payment_iban_not_valid), submit(form, R.id.btn_add_new_payment));
        tapDialog(form.getChildFragmentManager(), "InformationDialogFragment", R.id.ll_information_ok);
        assertTrue(accounts().isEmpty());
        // Differs from the refused IBAN only in its last digit, 6 instead of 7, and is accepted.
        form.editTextIBAN.setText("TR330006100519786457841326");
        assertEquals(activity.getString(R.string.tv_payment_added_information_content), submit(form, R.id.btn_add_new_payment));
        assertEquals(1, accounts().size());
    }

    @Test
    public void withdrawalIsRequestedOnlyAboveTheCountrysMinimum() throws Exception {
        // Creates a Papara account through the API so the withdrawal page has one to offer.
        http("POST", "mobile_api/v1/payment_informations", "{\"payment_information\":{\"payment_type\":\"papara\",\"title\":\"Papara\","
                + "\"data\":{\"first_name\":\"Mehmet\",\"last_name\":\"Kaya\",\"papara_account_number\":\"1234567890\"}}}");
        ProfileActivity activity = open(ProfileActivity.OpeningPage.PROFILE);
        page(activity, ProfileFragment.class);
        activity.openMoneyWithdrawal();
        WithdrawMoneyFragment withdraw = page(activity, WithdrawMoneyFragment.class);
        // The select button appears only after the accounts and balance have loaded.
        waitFor(() -> withdraw.bountyButtonSelectPayment.getVisibility() == View.VISIBLE);
        // The only account is selected by default.
        assertTrue(withdraw.paymentList.get(0).isSelected());
        withdraw.bountyButtonSelectPayment.performClick();
        tapDialog(withdraw.getChildFragmentManager(), "ConfirmationDialogFragment", R.id.iv_confirmation_ok);
        waitFor(() -> dialogText(withdraw.getChildFragmentManager()) != null);
        // Before any earnings the withdrawal is refused with the country's 50.0 TRY minimum.
        assertEquals("Your balance must be above 50.0 TRY to withdraw", dialogText(withdraw.getChildFragmentManager()));
        tapDialog(withdraw.getChildFragmentManager(), "InformationDialogFragment", R.id.ll_information_ok);

        earnAboveMinimum();
        // The page does not refresh by itself, so the presenter reloads it to pick up the new
        // balance.
        withdraw.presenter.loadPaymentInformation();
        // Two accepted surveys at 30 TRY each give 60.0, above the 50.0 minimum.
        waitFor(() -> withdraw.adapter.user.getBalance().getTransactionMoney() == 60.0);
        withdraw.bountyButtonSelectPayment.performClick();
        tapDialog(withdraw.getChildFragmentManager(), "ConfirmationDialogFragment", R.id.iv_confirmation_ok);
        waitFor(() -> activity.getString(R.string.tv_withdraw_money_information_content).equals(dialogText(withdraw.getChildFragmentManager())));
        JsonArray requests = http("GET", "__admin/payment_requests?status=pending", null).getAsJsonArray();
        // The request is for the whole balance of 60.0.
        assertEquals(60.0, requests.get(0).getAsJsonObject().get("amount").getAsDouble(), 0.0);
    }
}
