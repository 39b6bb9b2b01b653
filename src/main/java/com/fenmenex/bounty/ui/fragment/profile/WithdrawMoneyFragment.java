/*
 * Shows a user row and the saved payment accounts, and lets the user pick an account or add one
 * from a bottom sheet of payment types. It runs a withdrawal through a confirmation dialog
 * followed by an information dialog. onCreateView builds the list adapter and the bottom-sheet
 * dialog. onViewCreated then injects and attaches WithdrawMoneyPresenter and starts loading, after
 * which the presenter calls back with setUser, setPaymentList and setPaymentNames. paymentList and
 * selectedPosition are shared by setPaymentList, selectPayment, onPositive and the select button
 * wired in WithdrawMoneyFragment_ViewBinding, and both are saved when the fragment is recreated.
 */
package com.fenmenex.bounty.ui.fragment.profile;

import org.greenrobot.eventbus.Subscribe;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.model.event.profile.MoneyWithdrawnEvent;
import com.fenmenex.bounty.model.event.profile.PaymentInformationChangedEvent;
import com.fenmenex.bounty.model.user.UserModel;
import com.fenmenex.bounty.model.user.payment.PaymentInformationModel;
import com.fenmenex.bounty.mvp.event.EventBusProvider;
import com.fenmenex.bounty.mvp.injection.component.ProfileComponent;
import com.fenmenex.bounty.mvp.presenter.profile.WithdrawMoneyPresenter;
import com.fenmenex.bounty.mvp.view.profile.WithdrawMoneyView;
import com.fenmenex.bounty.ui.activity.BaseActivity;
import com.fenmenex.bounty.ui.adapter.PaymentInformationAdapter2;
import com.fenmenex.bounty.ui.adapter.WithdrawMoneyAdapter;
import com.fenmenex.bounty.ui.fragment.BaseFragment;
import com.fenmenex.bounty.ui.fragment.dialog.ConfirmationDialogFragment;
import com.fenmenex.bounty.ui.fragment.dialog.InformationDialogFragment;
import com.fenmenex.bounty.ui.listener.ProfileFragmentInteractor;
import com.fenmenex.bounty.ui.view.BountyProgress;
import com.fenmenex.bounty.ui.view.button.BountyButton;

import java.util.ArrayList;
import java.util.List;

import unnamed.ParcelWrapper;

public class WithdrawMoneyFragment extends BaseFragment implements WithdrawMoneyView, WithdrawMoneyAdapter.PaymentSelectionListener,
        ConfirmationDialogFragment.ConfirmationListener, InformationDialogFragment.DismissListener {
    /**
     * Injected in onViewCreated. The refresh and bottom-sheet lambdas built earlier in
     * onCreateView only read it when they fire.
     */
    public WithdrawMoneyPresenter presenter;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.btn_add_new_payment)
    public BountyButton bountyButtonAddNewPayment;

    @BindView(R.id.btn_select_payment_account)
    public BountyButton bountyButtonSelectPayment;

    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;

    public WithdrawMoneyAdapter adapter;
    public PaymentInformationAdapter2 accountAdapter;
    public DialogPlus paymentDialog;
    /**
     * Taken from the hosting activity in onAttach and cleared in onDetach; every caller checks it
     * for null.
     */
    public ProfileFragmentInteractor interactor;

    /**
     * Account i appears at adapter position i + 1, because position 0 is the row that setUser
     * refreshes.
     */
    public List<PaymentInformationModel> paymentList;

    /**
     * Index into paymentList. It is saved and restored with the list, and setPaymentList resets it
     * to 0 when it falls outside a new list.
     */
    public int selectedPosition = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_withdraw_money;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host activity that does not implement ProfileFragmentInteractor fails here with a
        // message naming it. A context that is not an Activity leaves interactor null.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            try {
                interactor = (ProfileFragmentInteractor) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString() + " must implement ProfileFragmentInteractor");
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Selection and list are restored in onCreate, before any view exists, so setPaymentList
        // can reapply the saved index.
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt("payment.information.position");
            paymentList = (List) ParcelWrapper.unwrap(savedInstanceState.getParcelable("payment.information.list"));
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        getBaseActivity().getSupportActionBar().setTitle(getString(R.string.title_fragment_withdraw_money));
        getBaseActivity().toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_blue));
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView != null) {
            rootView.setTag("WithdrawMoneyFragment");
        }

        setupRecyclerView(recyclerView, null);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            presenter.loadPaymentInformation();
        });

        adapter = new WithdrawMoneyAdapter(new ArrayList<>());
        adapter.listener = this;
        recyclerView.setAdapter(adapter);

        accountAdapter = new PaymentInformationAdapter2(new ArrayList<>());
        BaseActivity activity = getBaseActivity();
        DialogPlusBuilder builder = DialogPlus.newDialog(activity);
        builder.setAdapter(accountAdapter);
        // The clicked item is cast to String and passed to Type.valueOf, so every name given to
        // setPaymentNames must exactly match a Type constant. Any other name throws
        // IllegalArgumentException.
        builder.setOnItemClickListener((dialog, item, view, position) -> {
            dialog.dismiss();
            presenter.onPaymentTypeSelected(PaymentInformationModel.Type.valueOf((String) item));
        });
        builder.setGravity(Gravity.BOTTOM);
        builder.setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        paymentDialog = builder.create();

        return rootView;
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        interactor = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        presenter.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("payment.information.position", selectedPosition);
        outState.putParcelable("payment.information.list", ParcelWrapper.wrap(paymentList));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getComponent(ProfileComponent.class).inject(this);
        presenter.attachView(this);
        presenter.loadPaymentInformation();
    }

    /**
     * With no thread mode set, greenrobot EventBus delivers on the posting thread. Any change to
     * payment information reloads the whole list.
     */
    @Subscribe
    public void paymentInformationAdded(PaymentInformationChangedEvent event) {
        presenter.loadPaymentInformation();
    }

    /**
     * When this fragment is registered on the bus, it also receives the MoneyWithdrawnEvent that
     * it posts itself in onDismissed.
     */
    @Subscribe
    public void moneyWithdrwan(MoneyWithdrawnEvent event) {
        presenter.onMoneyWithdrawn();
    }

    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
        bountyProgress.showProgress();
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
        bountyProgress.hideProgress();
    }

    @Override
    public void showErrorState(ErrorModel errorModel) {
        bountyProgress.showError(getChildFragmentManager(), errorModel);
    }

    @Override
    public void hideError() {
        bountyProgress.hideError();
    }

    @Override
    public void setUser(UserModel userModel) {
        // Only position 0 is refreshed, the row that sits above the accounts.
        adapter.user = userModel;
        adapter.notifyItemChanged(0);
    }

    @Override
    public void setPaymentList(List<PaymentInformationModel> paymentInformationModelList) {
        this.paymentList = paymentInformationModelList;
        adapter.paymentInformations = paymentInformationModelList;
        adapter.notifyDataSetChanged();
        // Reapplies the saved selection, falling back to the first account if the new list is
        // shorter.
        if (paymentInformationModelList != null && selectedPosition >= paymentInformationModelList.size()) {
            selectedPosition = 0;
        }
        // selectPayment does nothing when the list is null or empty.
        selectPayment(selectedPosition);

        // Exactly one of the two buttons is shown: add when there are no accounts, select
        // otherwise. The select button's click handler therefore only runs when at least one
        // account exists.
        if (paymentInformationModelList == null || paymentInformationModelList.size() == 0) {
            bountyButtonAddNewPayment.setVisibility(View.VISIBLE);
            bountyButtonSelectPayment.setVisibility(View.GONE);
        } else {
            bountyButtonAddNewPayment.setVisibility(View.GONE);
            bountyButtonSelectPayment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPaymentNames(List<String> paymentNames) {
        // A null list becomes an empty one so the bottom sheet always has items to show.
        accountAdapter.items = paymentNames == null ? new ArrayList<>() : paymentNames;
        accountAdapter.notifyDataSetChanged();
    }

    @Override
    public void selectPayment(int position) {
        if (paymentList != null && paymentList.size() > 0) {
            // The old index is read before it is overwritten so both rows can be updated. For
            // example, moving from account 0 to account 2 clears the flag on 0, sets it on 2, and
            // refreshes adapter positions 1 and 3. position must be below the list size.
            int previouslySelectedPosition = selectedPosition;
            selectedPosition = position;
            // When position equals the current one, the flag is cleared and then set again, so the
            // row ends up selected.
            paymentList.get(previouslySelectedPosition).setSelected(false);
            paymentList.get(position).setSelected(true);
            adapter.notifyItemChanged(previouslySelectedPosition + 1);
            adapter.notifyItemChanged(position + 1);
        }
    }

    @Override
    public void onAddPaymentClicked() {
        paymentDialog.show();
    }

    @Override
    public void onPaymentSelected(int position, PaymentInformationModel paymentInformationModel) {
        presenter.onPaymentSelected(position, paymentInformationModel);
    }

    @Override
    public void navigateToPaymentInformation(PaymentInformationModel.Type paymentType) {
        if (interactor != null) {
            interactor.openPaymentInformation(paymentType, PaymentInformationFragment.Source.PAYMENT_REQUEST);
        }
    }

    @Override
    public void showWithdrawConfirmation() {
        ConfirmationDialogFragment.show(getChildFragmentManager(),
                getString(R.string.tv_withdraw_money_confirmation_title),
                getString(R.string.tv_withdraw_money_confirmation_content),
                true,
                "confirmation.withdraw.money",
                this
        );
    }

    @Override
    public void showWithdrawInformation() {
        InformationDialogFragment.show(getChildFragmentManager(),
                getString(R.string.tv_withdraw_money_information_title),
                getString(R.string.tv_withdraw_money_information_content),
                false,
                "confirmation.money.withdrawn",
                this
        );
    }

    @Override
    public void onNegative(String tag) {

    }

    @Override
    public void onPositive(String tag) {
        // The tag is ignored because only the dialog from showWithdrawConfirmation uses this
        // listener. The account at selectedPosition is withdrawn.
        presenter.withdrawMoney(paymentList.get(selectedPosition));
    }

    @Override
    public void onDismissed(String tag) {
        /* publish new event to let others know that money has been withdrawn */
        EventBusProvider.getInstance().post(new MoneyWithdrawnEvent());
        presenter.onWithdrawalCompleted();
    }

    @Override
    public void onWithdrawRequested() {
        // A fragment detached from its activity has a null interactor, so the request is dropped.
        if (interactor != null) {
            interactor.onWithdrawRequested();
        }
    }
}
