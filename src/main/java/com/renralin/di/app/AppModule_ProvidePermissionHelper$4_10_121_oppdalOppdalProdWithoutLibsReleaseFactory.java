/*
 * Builds a PermissionHelper by taking an Application, a SharedPreferencesHelper, a
 * RemoteConfigHelper and a GetData2UseCase from their providers and handing them to the
 * AppModule's matching method. The instance get() and the static method follow one route, so both
 * end in the same non-null check.
 */
package com.renralin.di.app;

import android.app.Application;

import com.renralin.helpers.PermissionHelper;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.helpers.SharedPreferencesHelper;
import com.renralin.usecases.GetData2UseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePermissionHelper$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory implements Factory<PermissionHelper> {
  /**
   * The module whose method does the actual construction; this class only gathers the arguments
   * for it.
   */
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<GetData2UseCase> getData2UseCaseProvider;

  public AppModule_ProvidePermissionHelper$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory(
      AppModule module, Provider<Application> applicationProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<GetData2UseCase> getData2UseCaseProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.getData2UseCaseProvider = getData2UseCaseProvider;
  }

  /**
   * Each call asks every provider again, left to right in parameter order, and this class keeps no
   * result, so whether the same helper comes back twice depends on the providers and the module
   * method.
   */
  @Override
  public PermissionHelper get() {
    return providePermissionHelper$4_10_121_oppdalOppdalProdWithoutLibsRelease(module, applicationProvider.get(), sharedPreferencesHelperProvider.get(), remoteConfigHelperProvider.get(), getData2UseCaseProvider.get());
  }

  /**
   * Only forwards its arguments to the constructor; no provider is called until get() runs.
   */
  public static AppModule_ProvidePermissionHelper$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory create(
      AppModule module, Provider<Application> applicationProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<GetData2UseCase> getData2UseCaseProvider) {
    return new AppModule_ProvidePermissionHelper$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory(module, applicationProvider, sharedPreferencesHelperProvider, remoteConfigHelperProvider, getData2UseCaseProvider);
  }

  public static PermissionHelper providePermissionHelper$4_10_121_oppdalOppdalProdWithoutLibsRelease(
      AppModule instance, Application application, SharedPreferencesHelper sharedPreferencesHelper,
      RemoteConfigHelper remoteConfigHelper, GetData2UseCase getData2UseCase) {
    // checkNotNullFromProvides turns a null return from the module method into a
    // NullPointerException here, so a null helper never reaches the code that asked for it.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionHelper$4_10_121_oppdalOppdalProdWithoutLibsRelease(application, sharedPreferencesHelper, remoteConfigHelper, getData2UseCase));
  }
}
