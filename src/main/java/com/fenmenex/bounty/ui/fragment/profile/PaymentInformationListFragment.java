/*
 * Shows the user's saved payment accounts in a pull-to-refresh list, and lets them start adding
 * one by picking a payment type from a bottom sheet. The injected presenter drives loading. The
 * fragment asks it to load in onViewCreated, on a swipe and on a change event. The presenter then
 * calls back through the view methods to toggle progress, errors, the empty-state panel and the
 * two lists. Row clicks go either to the host activity, through the ProfileFragmentInteractor it
 * must implement, or back to the presenter. The presenter follows the fragment's lifecycle through
 * attach, pause, resume and destroy calls.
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
import android.widget.LinearLayout;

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
import com.fenmenex.bounty.model.event.profile.PaymentInformationChangedEvent;
import com.fenmenex.bounty.model.user.payment.PaymentInformationModel;
import com.fenmenex.bounty.mvp.injection.component.ProfileComponent;
import com.fenmenex.bounty.mvp.presenter.profile.PaymentInformationListPresenter;
import com.fenmenex.bounty.mvp.view.profile.PaymentInformationListView;
import com.fenmenex.bounty.ui.activity.BaseActivity;
import com.fenmenex.bounty.ui.adapter.PaymentInformationAdapter;
import com.fenmenex.bounty.ui.adapter.PaymentInformationAdapter2;
import com.fenmenex.bounty.ui.fragment.BaseFragment;
import com.fenmenex.bounty.ui.listener.ProfileFragmentInteractor;
import com.fenmenex.bounty.ui.view.BountyProgress;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;


/**
 * Serves as the presenter's view and as the account adapter's click listener, so adapter row
 * events come back to this class.
 */
public class PaymentInformationListFragment extends 
        BaseFragment implements 
        PaymentInformationListView, 
        PaymentInformationAdapter.PaymentInformationListener {
    @Inject
    public PaymentInformationListPresenter presenter;

    /**
     * Cast from the host in onAttach and cleared in onDetach; each use checks it for null, so
     * calls made while detached do nothing.
     */
    public ProfileFragmentInteractor listener;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.bounty_progress)
    public BountyProgress bountyProgress;

    @BindView(R.id.no_payment_account_layout)
    public ViewGroup noPaymentAccountView;

    public PaymentInformationAdapter paymentInformationAdapter;
    public PaymentInformationAdapter2 typeListAdapter;
    /**
     * Built once in onCreateView around typeListAdapter; its rows change only when setPaymentTypes
     * replaces that adapter's items.
     */
    public DialogPlus typeDialog;

    public PaymentInformationListFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Only an Activity context is cast, so any other context leaves listener null, which the
        // later null checks allow for.
        if (context instanceof Activity){
            Activity activity =(Activity) context;
            try {
                listener = (ProfileFragmentInteractor) activity;
            } catch (ClassCastException e) {
                // Rethrown with the host's toString so the crash message names the activity that
                // lacks the interface.
                throw new ClassCastException(activity.toString()
                        + " must implement ProfileFragmentInteractor"
                );
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called, and that is where the title and
        // toolbar colour are set.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Inflates no menu items; it only retitles the host activity's toolbar and paints it blue,
        // so the change lasts until something else resets the toolbar.
        getHomeActivity().getSupportActionBar()
                .setTitle(getString( R.string.title_fragment_payment_accounts_title));

        getHomeActivity().toolbar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.app_blue));
    }

    @Override public int getLayoutId() {
        return R.layout.fragment_payment_information_list;
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The bound fields are dereferenced right after this call, so super.onCreateView must
        // already have inflated the layout from getLayoutId and filled them.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (view != null) view.setTag("PaymentInformationListFragment");

        setupRecyclerView(recyclerView, null);

        // presenter is still null here because injection happens in onViewCreated; the lambda
        // reads the field only when a swipe fires, after it is set.
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.loadPaymentInformationList());

        // Starts empty; setPaymentInformationList later swaps in the loaded accounts.
        paymentInformationAdapter = new PaymentInformationAdapter(new ArrayList<>());
        paymentInformationAdapter.listener = PaymentInformationListFragment.this;
        recyclerView.setAdapter(paymentInformationAdapter);

        typeListAdapter = new PaymentInformationAdapter2(new ArrayList<>());
        BaseActivity appCompatActivity = getHomeActivity();
        DialogPlusBuilder builder = DialogPlus.newDialog(appCompatActivity);
        builder.setAdapter(typeListAdapter);
        // Each item is the name of a payment type
        builder.setOnItemClickListener((dialog, item, view1, position) -> {
            // The sheet is dismissed before the presenter is told about the choice.
            dialog.dismiss();
            String itemValue = (String) item;
            // valueOf needs the exact enum constant name: an item that matches no constant throws
            // IllegalArgumentException, and a non-String item already fails the cast above.
            presenter.addPaymentInformation(PaymentInformationModel.Type.valueOf(itemValue));
        });
        builder.setGravity(Gravity.BOTTOM);
        // WRAP_CONTENT lets the bottom sheet grow with the number of types instead of taking a
        // fixed height.
        builder.setContentHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        typeDialog = builder.create();

        return view;
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    @Override
    public void onPause() {
        // pause runs before super.onPause and resume after super.onResume, so the presenter is
        // active only while the fragment is fully resumed.
        presenter.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must come first: presenter is null until this injection, and the next two lines
        // dereference it.
        getComponent(ProfileComponent.class)
                .inject(this);

        // Attaching before loading gives the presenter a view to call showProgress and
        // setPaymentInformationList on.
        presenter.attachView(this);
        presenter.loadPaymentInformationList();
    }

    /**
     * Reloads the whole list when EventBus delivers this event; with no threadMode given, EventBus
     * uses POSTING, so this runs on the thread that posted it.
     */
    @Subscribe
    public void paymentInformationAdded(PaymentInformationChangedEvent event){
        presenter.loadPaymentInformationList();
    }

    @Override
    public void showProgress() {
        // The swipe spinner and BountyProgress are driven together, and hideProgress turns both
        // off.
        swipeRefreshLayout.setRefreshing(true);
        bountyProgress.showProgress();
    }

    @Override
    public void showNoPaymentAccount() {
        noPaymentAccountView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoPaymentAccount() {
        noPaymentAccountView.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        swipeRefreshLayout.setRefreshing(false);
        bountyProgress.hideProgress();
    }

    @Override
    public void showError(final ErrorModel errorModel) {
        bountyProgress.showError(getChildFragmentManager(), errorModel);
    }

    @Override
    public void hideError() {
        bountyProgress.hideError();
    }

    @Override
    public void setPaymentInformationList(List<PaymentInformationModel> paymentInformationList) {
        // A null list is ignored and the previous rows stay on screen; a non-null list replaces
        // the adapter's items by reference and redraws every row.
        if (paymentInformationList != null) {
            paymentInformationAdapter.items = paymentInformationList;
            paymentInformationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPaymentTypes(List<String> paymentTypes) {
        // Unlike the account list, null here clears the sheet by substituting an empty list, so no
        // stale types remain.
        typeListAdapter.items = paymentTypes == null ? new ArrayList<>() : paymentTypes;
        typeListAdapter.notifyDataSetChanged();
    }

    //region Interface Methods

    @Override
    public void onPaymentInformationClicked(PaymentInformationModel paymentInformationModel) {
        // A row tap hands the account to the host activity.
        if (listener != null) listener.openPaymentInformation(paymentInformationModel);
    }

    @Override
    public void onOpenPayment(PaymentInformationModel paymentInformationModel) {
        // Goes through the presenter rather than straight to the host, unlike
        // onPaymentInformationClicked.
        presenter.openPaymentInformation(paymentInformationModel);
    }

    @Override
    public void onAddNewPaymentClicked() {
        // Shows the sheet built in onCreateView; its rows are whatever setPaymentTypes last
        // supplied, or none if it was never called.
        typeDialog.show();
    }

    @Override
    public void onPaymentTypeSelected(PaymentInformationModel.Type type) {
        // Opens the new-account screen through the host, tagging the source as the payment methods
        // list.
        if (listener != null) listener.openNewPaymentInformation(type, PaymentInformationFragment.Source.PAYMENT_METHODS);
    }

    //endregion
}
