/*
 * Declares the application-wide injection graph. The Builder takes the Application as a bound
 * instance, build makes the component, and inject fills RenraLin's fields. As a @Singleton
 * component, its scoped bindings exist once per component.
 */
package com.renralin.di.app

import android.app.Application

import com.renralin.RenraLin
import com.renralin.di.common.ActivityBuilderModule
import com.renralin.di.common.NetworkModule
import com.renralin.di.viewModels.ViewModelModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule::class,
        NetworkModule::class,
        ActivityBuilderModule::class,
        ViewModelModule::class
    ]
)
interface AppComponent {
    @Component.Builder
    interface Builder {
        /**
         * The Application is supplied here at build time rather than by a module, so a component
         * cannot be built without one.
         */
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }

    fun inject(app: RenraLin)
}
