/*
 * Declares the subcomponent that injects MainActivity and registers its factory with
 * dagger.android, keyed by MainActivity's class. Besides the fragment and activity modules it
 * installs MainViewModelModule, so the view model map and MainActivityModule's
 * NavigationController live in this activity-scoped subcomponent, one per injected MainActivity.
 */
package com.renralin.di.common;

import com.renralin.di.main.MainActivityModule;
import com.renralin.di.main.MainFragmentBuildersModule;
import com.renralin.di.main.MainViewModelModule;
import com.renralin.di.scopes.ActivityScoped;
import com.renralin.mvvm.main.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilderModule_ContributeMainActivity$4_10_121_oppdalOppdalProdWithoutLibsRelease.MainActivitySubcomponent.class)
public abstract class ActivityBuilderModule_ContributeMainActivity$4_10_121_oppdalOppdalProdWithoutLibsRelease {
  private ActivityBuilderModule_ContributeMainActivity$4_10_121_oppdalOppdalProdWithoutLibsRelease() {
  }

  /**
   * Map entry keyed by MainActivity that lets dagger.android find this subcomponent's factory when
   * the activity is injected. Removing it makes that injection fail.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

  @ActivityScoped
  @Subcomponent(
      modules = {
          MainFragmentBuildersModule.class,
          MainActivityModule.class,
          MainViewModelModule.class
      }
  )
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    // The create method of AndroidInjector.Factory binds the MainActivity instance it is given,
    // which is how MainActivityModule receives the activity it passes to NavigationController.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {
    }
  }
}
