/*
 * Shows the user's invite code, lets them copy it to the clipboard and builds the text they share
 * with friends. onCreate builds the invite presenter by hand from providers drawn from the
 * application component, attaches this activity as its view and asks it to load the code, which
 * comes back through setInviteCode. The copy handler here and the share handler in the view
 * binding both read the code back out of inviteCodeText through getShareText, so the text view is
 * the only place the code is kept. The presenter is notified after each copy and each share.
 */
package com.fenmenex.bounty.ui.invite;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavatix.usagemonitor.android.touchpoints.d;
import com.fenmenex.bounty.R;
import com.fenmenex.bounty.controller.AppController;
import com.fenmenex.bounty.model.error.ErrorModel;
import com.fenmenex.bounty.mvp.injection.component.ApplicationComponent;
import com.fenmenex.bounty.mvp.injection.component.ManagerProvider;
import com.fenmenex.bounty.mvp.injection.component.NetworkProvider;
import com.fenmenex.bounty.mvp.injection.component.RepositoryProvider;
import com.fenmenex.bounty.mvp.injection.component.ServiceProvider;
import com.fenmenex.bounty.mvp.injection.module.ActivityFactory;
import com.fenmenex.bounty.mvp.injection.module.ActivityModule;
import com.fenmenex.bounty.mvp.injection.module.InviteModule;
import com.fenmenex.bounty.mvp.injection.module.InvitePresenterFactory;
import com.fenmenex.bounty.mvp.injection.module.InviteRepositoryFactory;
import com.fenmenex.bounty.mvp.presenter.InvitePresenter;
import com.fenmenex.bounty.mvp.view.InviteView;
import com.fenmenex.bounty.ui.activity.BaseActivity;
import com.fenmenex.bounty.ui.view.BountyProgress;

import dagger.internal.SingleCheck;
import javax.inject.Provider;

public class InviteActivity extends BaseActivity implements InviteView {

    /**
     * Single widget for both loading and error states; every progress and error callback of the
     * view interface is routed to it.
     */
    @BindView(R.id.bounty_progress) public BountyProgress bountyProgress;
    @BindView(R.id.invite_code) public TextView inviteCodeText;

    /**
     * Set in onCreate from the presenter provider; both the copy handler and the share handler in
     * the binding call into it, so it must exist before any click.
     */
    public InvitePresenter presenter;

    @Override
    public int getLayoutResId() {
        return R.layout.invite_activity;
    }

    @Override
    public void showProgress() {
        bountyProgress.showProgress();
    }

    @Override
    public void hideProgress() {
        bountyProgress.hideProgress();
    }

    @Override
    public void configureToolbar(Toolbar toolbar) {
        setBackIcon();
    }

    @Override
    public void showError(ErrorModel error) {
        bountyProgress.showError(getSupportFragmentManager(), error);
    }

    @Override
    public void hideError() {
        bountyProgress.hideError();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        ApplicationComponent appComponent = getAppComponent();
        if (appComponent == null) {
            throw null;
        }
        ActivityModule activityModule = new ActivityModule(this);
        d.a(activityModule, ActivityModule.class);
        InviteModule inviteModule = new InviteModule();
        d.a(appComponent, ApplicationComponent.class);
        ManagerProvider managerProvider = new ManagerProvider(appComponent);
        RepositoryProvider repositoryProvider = new RepositoryProvider(appComponent);
        ServiceProvider serviceProvider = new ServiceProvider(appComponent);
        NetworkProvider networkProvider = new NetworkProvider(appComponent);
        // SingleCheck wraps a factory so that get() builds its object once and then returns the
        // same instance. The repository provider is passed into the presenter factory, so the
        // presenter receives the repository built from the manager, repository, service and
        // network providers.
        Provider inviteRepository = SingleCheck.provider(new InviteRepositoryFactory(inviteModule, managerProvider,
                repositoryProvider, serviceProvider, networkProvider));
        Provider presenterProvider = SingleCheck.provider(new InvitePresenterFactory(inviteModule, inviteRepository,
                networkProvider, repositoryProvider));
        SingleCheck.provider(new ActivityFactory(activityModule));
        d.a(appComponent.repository());
        d.a(appComponent.network());
        AppController controller = appComponent.appController();
        d.a(controller);
        // Stores the controller in the appController field inherited from the base activity.
        appController = controller;
        // The provider is declared without a type argument, so the cast is needed.
        presenter = (InvitePresenter) presenterProvider.get();
        presenter.attachView(this);
        // The presenter delivers the result through setInviteCode.
        presenter.loadInviteCode();

        inviteCodeText.setOnClickListener(v -> onInviteCodeClick());
        findViewById(R.id.invite_code).setOnClickListener(v -> onInviteCodeClick());
    }

    @OnClick(R.id.invite_code)
    public void onInviteCodeClick() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(getShareText(), getShareText());
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);

            Toast.makeText(this, getResources().getString(R.string.tv_refer_a_friend_code_copied), Toast.LENGTH_LONG).show();
        }

        presenter.onInviteCodeCopied();
    }

    @Override
    public void setInviteCode(String code) {
        inviteCodeText.setText(code);
    }

    /**
     * Fills the share title format with three values in this order: the displayed code, the
     * ios_link string, and a store listing address that ends in this app's package name. If no
     * code has been set yet, the first value is whatever text the view currently holds.
     */
    public final String getShareText() {
        return String.format(getString(R.string.tv_refer_a_friend_share_title), inviteCodeText.getText().toString(), getString(R.string.ios_link), "http://play.google.com/store/apps/details?id=" + getPackageName());
    }
}
