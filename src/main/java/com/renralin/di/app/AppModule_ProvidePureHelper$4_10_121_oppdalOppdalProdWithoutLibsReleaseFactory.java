/*
 * Supplies a PureHelper by reading a SharedPreferencesHelper and a RemoteConfigHelper from their
 * providers and passing both to the AppModule's matching method, with the result checked for null
 * before it is returned.
 */
package com.renralin.di.app;

import com.renralin.helpers.PureHelper;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.helpers.SharedPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePureHelper$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory implements Factory<PureHelper> {
  private final AppModule module;

  private final Provider<SharedPreferencesHelper> preferencesHelperProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  public AppModule_ProvidePureHelper$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory(
      AppModule module, Provider<SharedPreferencesHelper> preferencesHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    this.module = module;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
  }

  /**
   * Each call asks both providers again, preferences helper first, and does no caching of its own.
   */
  @Override
  public PureHelper get() {
    return providePureHelper$4_10_121_oppdalOppdalProdWithoutLibsRelease(module, preferencesHelperProvider.get(), remoteConfigHelperProvider.get());
  }

  public static AppModule_ProvidePureHelper$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory create(
      AppModule module, Provider<SharedPreferencesHelper> preferencesHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider) {
    return new AppModule_ProvidePureHelper$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory(module, preferencesHelperProvider, remoteConfigHelperProvider);
  }

  public static PureHelper providePureHelper$4_10_121_oppdalOppdalProdWithoutLibsRelease(
      AppModule instance, SharedPreferencesHelper preferencesHelper,
      RemoteConfigHelper remoteConfigHelper) {
    // A null from the module method fails here with a NullPointerException; the static form lets a
    // caller that already holds both helpers skip the providers.
    return Preconditions.checkNotNullFromProvides(instance.providePureHelper$4_10_121_oppdalOppdalProdWithoutLibsRelease(preferencesHelper, remoteConfigHelper));
  }
}
