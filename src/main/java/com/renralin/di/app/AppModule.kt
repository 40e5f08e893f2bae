/*
 * Dagger module that builds app-wide objects from the running Application. Most providers are
 * @Singleton, so each helper is created once and shared; several receive the same
 * SharedPreferencesHelper, which wraps the default SharedPreferences and the single Gson.
 * Providers that cast the Application need the app class to be RenraLin.
 */
package com.renralin.di.app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.view.WindowManager

import com.google.gson.Gson
import com.renralin.RenraLin
import com.renralin.helpers.BranchHelper
import com.renralin.helpers.GAHelper
import com.renralin.helpers.MixpanelHelper
import com.renralin.helpers.NetworkHelper
import com.renralin.helpers.PermissionHelper
import com.renralin.helpers.PureHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.mappers.Mapper
import com.renralin.usecases.GetData2UseCase

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class AppModule {
    /**
     * Not scoped, but it returns the Application itself, so each Context injected from here is the
     * application context and lives for the whole process.
     */
    @Provides
    internal fun provideContext(application: Application): Context =
        application

    /**
     * Throws ClassCastException if the running Application is not a RenraLin.
     */
    @Provides
    internal fun provideRenraLin(application: Application): RenraLin =
        application as RenraLin

    @Provides
    @Singleton
    internal fun provideSharedPreferences(application: Application): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(application)

    @Provides
    @Singleton
    internal fun provideSharedPreferencesHelper(
        preferences: SharedPreferences,
        gson: Gson
    ): SharedPreferencesHelper =
        SharedPreferencesHelper(preferences, gson)

    @Provides
    @Singleton
    internal fun providePureHelper(
        preferencesHelper: SharedPreferencesHelper,
        remoteConfigHelper: RemoteConfigHelper
    ) = PureHelper(
        preferencesHelper,
        remoteConfigHelper
    )

    /**
     * Casts like provideRenraLin, failing with ClassCastException for any other Application class.
     */
    @Provides
    @Singleton
    internal fun provideMixpanelHelper(
        preferencesHelper: SharedPreferencesHelper,
        application: Application
    ): MixpanelHelper =
        MixpanelHelper(preferencesHelper, application as RenraLin)

    @Provides
    @Singleton
    internal fun provideGAHelper(
        application: Application
    ): GAHelper =
        GAHelper(application)

    @Provides
    @Singleton
    internal fun provideNetworkHelper(
        application: Application,
        sharedPreferencesHelper: SharedPreferencesHelper
    ): NetworkHelper =
        NetworkHelper(application, sharedPreferencesHelper)

    /**
     * The single Gson instance also handed to SharedPreferencesHelper.
     */
    @Provides
    @Singleton
    internal fun provideGson(): Gson =
        Gson()

    @Provides
    @Singleton
    internal fun provideBranchHelper(
        application: Application,
        sharedPreferencesHelper: SharedPreferencesHelper
    ): BranchHelper =
        BranchHelper(application, sharedPreferencesHelper)

    @Provides
    @Singleton
    internal fun provideRemoteConfigHelper(
        application: Application
    ): RemoteConfigHelper =
        RemoteConfigHelper(application as RenraLin)

    /**
     * Real metrics include system bars, so this is the full display width in the orientation
     * current at first use. If the window service is missing, metrics keep their default and 0 is
     * returned; as a singleton the value is never refreshed on rotation.
     */
    @Provides
    @Singleton
    @Named("ScreenWidth")
    internal fun provideScreenWidth(context: Context): Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val display = wm?.defaultDisplay
        val metrics = DisplayMetrics()
        display?.getRealMetrics(metrics)
        return metrics.widthPixels
    }

    /**
     * Colors are read from appStyles once, when Mapper is first injected; if appStyles is null
     * then, the Mapper keeps an empty color list for the life of the process.
     */
    @Provides
    @Singleton
    internal fun provideMapper(
        @Named("ScreenWidth") widthPixels: Int,
        application: Application
    ): Mapper =
        Mapper(widthPixels, (application as RenraLin).appStyles?.colors ?: arrayListOf())

    /**
     * Receives GetData2UseCase from the graph; this module has no provider for it.
     */
    @Provides
    @Singleton
    internal fun providePermissionHelper(
        application: Application,
        sharedPreferencesHelper: SharedPreferencesHelper,
        remoteConfigHelper: RemoteConfigHelper,
        getData2UseCase: GetData2UseCase
    ) = PermissionHelper(
        application,
        sharedPreferencesHelper,
        remoteConfigHelper,
        getData2UseCase
    )
}
