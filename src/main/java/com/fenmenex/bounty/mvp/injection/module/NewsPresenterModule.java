/*
 * A hand-built provider that makes a news interactor on each get. It pulls the client and the
 * session from the two held providers and passes them to NewsModule.
 */
package com.fenmenex.bounty.mvp.injection.module;

import com.fenmenex.bounty.mvp.injection.component.AppProvidersModule;
import com.fenmenex.bounty.mvp.injection.component.ControllerModule;
import com.fenmenex.bounty.mvp.interactor.NewsInteractor;

import javax.inject.Provider;

/**
 * Provider of the news interactor for the news screen's hand-built component.
 */
public final class NewsPresenterModule implements Provider<NewsInteractor> {

    public final NewsModule newsModule;
    public final AppProvidersModule bountyClientProvider;
    public final ControllerModule sessionControllerProvider;

    public NewsPresenterModule(NewsModule newsModule, AppProvidersModule bountyClientProvider, ControllerModule sessionControllerProvider) {
        this.newsModule = newsModule;
        this.bountyClientProvider = bountyClientProvider;
        this.sessionControllerProvider = sessionControllerProvider;
    }

    @Override
    public NewsInteractor get() {
        // Both providers are read on every call, so each interactor gets the values they return at
        // that moment.
        return newsModule.provideInteractor(bountyClientProvider.get(), sessionControllerProvider.get());
    }
}
