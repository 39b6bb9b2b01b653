/*
 * Lets the hand-built invite component obtain a repository. Each get draws one value from each of
 * the four held providers and hands them to InviteModule, which returns a new InviteRepository per
 * call.
 */
package com.fenmenex.bounty.mvp.injection.module;

import com.fenmenex.bounty.mvp.injection.component.ManagerProvider;
import com.fenmenex.bounty.mvp.injection.component.NetworkProvider;
import com.fenmenex.bounty.mvp.injection.component.RepositoryProvider;
import com.fenmenex.bounty.mvp.injection.component.ServiceProvider;
import com.fenmenex.bounty.mvp.repository.InviteRepository;

import javax.inject.Provider;

/**
 * Provider of the invite repository for the invite screen's hand-built component.
 */
public final class InviteRepositoryFactory implements Provider<InviteRepository> {

    public final InviteModule module;
    public final ManagerProvider managerProvider;
    public final RepositoryProvider repositoryProvider;
    public final ServiceProvider serviceProvider;
    public final NetworkProvider networkProvider;

    public InviteRepositoryFactory(InviteModule module, ManagerProvider managerProvider, RepositoryProvider repositoryProvider,
                                   ServiceProvider serviceProvider, NetworkProvider networkProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public InviteRepository get() {
        // The order is positional: the manager, repository, service and network values fill the
        // AppController, SessionController, AnalyticsController and BountyClient parameters in
        // turn, and only the last two reach the repository's constructor.
        return module.provideInviteRepository(managerProvider.get(), repositoryProvider.get(), serviceProvider.get(), networkProvider.get());
    }
}
