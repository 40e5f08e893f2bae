/*
 * Declares, for each of two activities, an injector scoped to that activity and the modules it
 * installs. dagger.android turns each abstract method into an activity subcomponent holding those
 * modules, with a factory keyed by the activity's class.
 */
package com.renralin.di.common

import com.renralin.di.fullscreen.FullscreenFragmentBuildersModule
import com.renralin.di.fullscreen.FullscreenVideoActivityModule
import com.renralin.di.main.MainActivityModule
import com.renralin.di.main.MainFragmentBuildersModule
import com.renralin.di.main.MainViewModelModule
import com.renralin.di.scopes.ActivityScoped
import com.renralin.mvvm.fullscreenvideo.FullscreenVideoActivity
import com.renralin.mvvm.main.MainActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityBuilderModule {
    @ActivityScoped
    @ContributesAndroidInjector(
        modules = [MainFragmentBuildersModule::class, MainActivityModule::class, MainViewModelModule::class]
    )
    /**
     * Only MainActivity's subcomponent gets the view model map; the fullscreen activity's
     * subcomponent has none.
     */
    internal abstract fun contributeMainActivity(): MainActivity

    @ActivityScoped
    @ContributesAndroidInjector(
        modules = [FullscreenFragmentBuildersModule::class, FullscreenVideoActivityModule::class]
    )
    internal abstract fun contributeFullscreenVideoActivity(): FullscreenVideoActivity
}
