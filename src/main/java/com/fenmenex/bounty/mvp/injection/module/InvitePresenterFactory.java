/*
 * Lets the hand-built invite component obtain a presenter. Each get pulls a repository and two
 * more values from the held providers and passes them to InviteModule, which makes a new presenter
 * on every call.
 */
package com.fenmenex.bounty.mvp.injection.module;

import com.fenmenex.bounty.mvp.injection.component.NetworkProvider;
import com.fenmenex.bounty.mvp.injection.component.RepositoryProvider;
import com.fenmenex.bounty.mvp.presenter.InvitePresenter;
import com.fenmenex.bounty.mvp.repository.InviteRepository;

import javax.inject.Provider;

/**
 * Provider of the invite presenter for the invite screen's hand-built component.
 */
public final class InvitePresenterFactory implements Provider<InvitePresenter> {

    public final InviteModule module;
    public final Provider<InviteRepository> inviteRepositoryProvider;
    public final NetworkProvider networkProvider;
    public final RepositoryProvider repositoryProvider;

    public InvitePresenterFactory(InviteModule module, Provider<InviteRepository> inviteRepositoryProvider,
                                  NetworkProvider networkProvider, RepositoryProvider repositoryProvider) {
        this.module = module;
        this.inviteRepositoryProvider = inviteRepositoryProvider;
        this.networkProvider = networkProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public InvitePresenter get() {
        // Argument order matters: the repository comes first, then the network and repository
        // providers' values fill the BountyClient and SessionController parameters of
        // provideInvitePresenter.
        return module.provideInvitePresenter(inviteRepositoryProvider.get(), networkProvider.get(), repositoryProvider.get());
    }
}
