/*
 * Provides one NavigationController per MainActivity subcomponent, built on the activity instance
 * that the subcomponent's factory binds.
 */
package com.renralin.di.main

import com.renralin.NavigationController
import com.renralin.di.scopes.ActivityScoped
import com.renralin.mvvm.main.MainActivity

import dagger.Module
import dagger.Provides

@Module
class MainActivityModule {
    @Provides
    @ActivityScoped
    internal fun provideNavigationController(mainActivity: MainActivity): NavigationController =
        NavigationController(mainActivity)
}
