/*
 * Produces a RemoteConfigHelper from the Application alone by passing it to the AppModule's
 * matching method and rejecting a null result.
 */
package com.renralin.di.app;

import android.app.Application;

import com.renralin.helpers.RemoteConfigHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRemoteConfigHelper$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory implements Factory<RemoteConfigHelper> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideRemoteConfigHelper$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory(
      AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Fetches the Application from its provider on every call and builds through the static method,
   * so both paths share the same null check.
   */
  @Override
  public RemoteConfigHelper get() {
    return provideRemoteConfigHelper$4_10_121_oppdalOppdalProdWithoutLibsRelease(module, applicationProvider.get());
  }

  public static AppModule_ProvideRemoteConfigHelper$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideRemoteConfigHelper$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory(module, applicationProvider);
  }

  public static RemoteConfigHelper provideRemoteConfigHelper$4_10_121_oppdalOppdalProdWithoutLibsRelease(
      AppModule instance, Application application) {
    // A NullPointerException is raised here if the module method returns null, instead of handing
    // null to whoever requested the helper.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigHelper$4_10_121_oppdalOppdalProdWithoutLibsRelease(application));
  }
}
