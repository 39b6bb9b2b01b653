/*
 * Dagger factory that builds BountyClient from four providers. get() queries every provider and
 * constructs a new client on each call; the factory itself caches nothing.
 */
package com.fenmenex.bounty.rest;

import android.content.Context;

import com.google.gson.Gson;
import com.fenmenex.bounty.controller.LocationController;
import com.fenmenex.bounty.controller.SessionController;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BountyClient_Factory implements Factory<BountyClient> {
  public final Provider<Context> contextProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<SessionController> userControllerProvider;

  public final Provider<LocationController> locationControllerProvider;

  public BountyClient_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<SessionController> userControllerProvider,
      Provider<LocationController> locationControllerProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.userControllerProvider = userControllerProvider;
    this.locationControllerProvider = locationControllerProvider;
  }

  @Override
  public BountyClient get() {
    // Providers are read in constructor-parameter order: context, gson, session controller, then
    // location controller.
    return newInstance(contextProvider.get(), gsonProvider.get(), userControllerProvider.get(), locationControllerProvider.get());
  }

  public static BountyClient_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<SessionController> userControllerProvider,
      Provider<LocationController> locationControllerProvider) {
    return new BountyClient_Factory(contextProvider, gsonProvider, userControllerProvider, locationControllerProvider);
  }

  /**
   * Builds the client directly from ready values, without going through providers.
   */
  public static BountyClient newInstance(Context context, Gson gson,
      SessionController userController, LocationController locationController) {
    return new BountyClient(context, gson, userController, locationController);
  }
}
