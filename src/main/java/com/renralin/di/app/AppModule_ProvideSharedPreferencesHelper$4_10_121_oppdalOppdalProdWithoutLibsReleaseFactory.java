/*
 * Builds a SharedPreferencesHelper from a SharedPreferences and a Gson instance taken from their
 * providers, passing both to the AppModule's matching method and rejecting a null result.
 */
package com.renralin.di.app;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.renralin.helpers.SharedPreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPreferencesHelper$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory implements Factory<SharedPreferencesHelper> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideSharedPreferencesHelper$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory(
      AppModule module, Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Pulls preferences first, then Gson, on each call and stores neither, so this factory adds no
   * caching of its own.
   */
  @Override
  public SharedPreferencesHelper get() {
    return provideSharedPreferencesHelper$4_10_121_oppdalOppdalProdWithoutLibsRelease(module, preferencesProvider.get(), gsonProvider.get());
  }

  /**
   * Only stores the providers; no preferences or Gson object is requested until get() is called.
   */
  public static AppModule_ProvideSharedPreferencesHelper$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory create(
      AppModule module, Provider<SharedPreferences> preferencesProvider,
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvideSharedPreferencesHelper$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory(module, preferencesProvider, gsonProvider);
  }

  public static SharedPreferencesHelper provideSharedPreferencesHelper$4_10_121_oppdalOppdalProdWithoutLibsRelease(
      AppModule instance, SharedPreferences preferences, Gson gson) {
    // A null from the module method fails fast here with a NullPointerException instead of
    // reaching the classes that depend on the helper.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferencesHelper$4_10_121_oppdalOppdalProdWithoutLibsRelease(preferences, gson));
  }
}
