/*
 * Yields a SharedPreferences instance by passing the Application from its provider to the
 * AppModule's matching method and rejecting a null result.
 */
package com.renralin.di.app;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPreferences$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideSharedPreferences$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory(
      AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Queries the Application provider again on every call; any reuse of one SharedPreferences
   * object is decided outside this class.
   */
  @Override
  public SharedPreferences get() {
    return provideSharedPreferences$4_10_121_oppdalOppdalProdWithoutLibsRelease(module, applicationProvider.get());
  }

  public static AppModule_ProvideSharedPreferences$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideSharedPreferences$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory(module, applicationProvider);
  }

  public static SharedPreferences provideSharedPreferences$4_10_121_oppdalOppdalProdWithoutLibsRelease(
      AppModule instance, Application application) {
    // A null return from the module method becomes a NullPointerException here, before any caller
    // can use it.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences$4_10_121_oppdalOppdalProdWithoutLibsRelease(application));
  }
}
