/*
 * Declares the subcomponent that injects FullscreenVideoActivity and registers its factory with
 * dagger.android. Listing the subcomponent on the module lets the parent component create it, and
 * the map binding lets dagger.android's injector find that factory by the activity's class. The
 * subcomponent installs the two fullscreen modules under ActivityScoped, so scoped bindings are
 * shared within one injected activity.
 */
package com.renralin.di.common;

import com.renralin.di.fullscreen.FullscreenFragmentBuildersModule;
import com.renralin.di.fullscreen.FullscreenVideoActivityModule;
import com.renralin.di.scopes.ActivityScoped;
import com.renralin.mvvm.fullscreenvideo.FullscreenVideoActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeFullscreenVideoActivity$4_10_121_oppdalOppdalProdWithoutLibsRelease.FullscreenVideoActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeFullscreenVideoActivity$4_10_121_oppdalOppdalProdWithoutLibsRelease {
  /**
   * The private constructor stops anyone from creating the module; it only carries declarations.
   */
  private ActivityBuilderModule_ContributeFullscreenVideoActivity$4_10_121_oppdalOppdalProdWithoutLibsRelease() {
  }

  /**
   * Registers the subcomponent factory in the map keyed by FullscreenVideoActivity. Without this
   * entry, dagger.android finds no injector factory and injection of that activity fails.
   */
  @Binds
  @IntoMap
  @ClassKey(FullscreenVideoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FullscreenVideoActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent(
      modules = {
          FullscreenFragmentBuildersModule.class,
          FullscreenVideoActivityModule.class
      }
  )
  public interface FullscreenVideoActivitySubcomponent extends AndroidInjector<FullscreenVideoActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FullscreenVideoActivity> {
    }
  }
}
