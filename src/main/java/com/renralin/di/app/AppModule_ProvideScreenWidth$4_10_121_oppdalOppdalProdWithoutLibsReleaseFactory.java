/*
 * Supplies the screen width as an Integer by passing a Context from its provider to the
 * AppModule's matching method.
 */
package com.renralin.di.app;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideScreenWidth$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory implements Factory<Integer> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideScreenWidth$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The int from the static method is boxed into an Integer on return, and the Context provider is
   * queried again on each call.
   */
  @Override
  public Integer get() {
    return provideScreenWidth$4_10_121_oppdalOppdalProdWithoutLibsRelease(module, contextProvider.get());
  }

  public static AppModule_ProvideScreenWidth$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideScreenWidth$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory(module, contextProvider);
  }

  public static int provideScreenWidth$4_10_121_oppdalOppdalProdWithoutLibsRelease(
      AppModule instance, Context context) {
    // No null check is made here, unlike the object-returning factories beside it, because the
    // module method's int result cannot be null.
    return instance.provideScreenWidth$4_10_121_oppdalOppdalProdWithoutLibsRelease(context);
  }
}
