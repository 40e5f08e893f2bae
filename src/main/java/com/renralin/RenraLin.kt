/*
 * Android Application class that sets up the app at process start. onCreate injects dependencies,
 * installs a bundled default config, starts a fetch of a remote config, records the permission
 * state, and starts the analytics, deep-link and push SDKs only when a stored token and privacy
 * consent allow it. marsAppConfig, tabsArray and appStyles are shared state: a background
 * coroutine in loadMarsAppConfig writes them and other code reads them, so they are volatile.
 * inject() has to run before any @Inject field is touched, and initCommon has to run before the
 * ExoPlayer factories because it sets userAgent. The class also has helpers for fonts, low-device
 * detection, locale-change broadcasts and composing email.
 */
package com.renralin

import android.app.ActivityManager
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.format.DateFormat
import android.util.Log
import android.view.accessibility.AccessibilityManager

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.renralin.di.app.DaggerAppComponent
import com.renralin.extentions.Result
import com.renralin.helpers.AssetsLoadHelper
import com.renralin.helpers.BranchHelper
import com.renralin.helpers.MixpanelHelper
import com.renralin.helpers.NetworkHelper
import com.renralin.helpers.NotificationHelper
import com.renralin.helpers.PermissionHelper
import com.renralin.helpers.PureHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.model.AppStyles
import com.renralin.model.MarsAppConfig
import com.renralin.model.Tab
import com.renralin.mvvm.main.MainActivity
import com.renralin.pushs.NotificationOpenedHandler
import com.renralin.usecases.GetCinemaValueUseCase
import com.renralin.usecases.GetContactPhoneUseCase
import com.renralin.usecases.GetMarsAppConfigUseCase
import com.renralin.usecases.GetMarsConfigLocalCase
import com.renralin.usecases.GetUserEmailUseCase
import com.renralin.usecases.GetUserIdUseCase
import com.renralin.usecases.GetUserNameUseCase
import com.renralin.usecases.IsPerformanceEnable
import com.renralin.usecases.SaveMarsConfigUseCase
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.onesignal.OneSignal

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import io.branch.referral.Branch

import java.io.File
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Implements HasAndroidInjector so Dagger's Android injection can find the
 * DispatchingAndroidInjector that inject() puts into this instance.
 */
open class RenraLin : AdServiceListener(), HasAndroidInjector {
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * androidInjector is lateinit, so calling this before inject() throws
     * UninitializedPropertyAccessException.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    /**
     * Stays false until initCommon reads the system 12/24-hour setting.
     */
    var is24HourFormat = false
    @Inject
    lateinit var getMarsAppConfigUseCase: GetMarsAppConfigUseCase

    @Inject
    lateinit var saveMarsConfigUseCase: SaveMarsConfigUseCase

    @Inject
    lateinit var getMarsConfigLocalCase: GetMarsConfigLocalCase

    @Inject
    lateinit var getUserIdUseCase: GetUserIdUseCase

    @Inject
    lateinit var getUserNameUseCase: GetUserNameUseCase

    @Inject
    lateinit var getUserEmailUseCase: GetUserEmailUseCase

    @Inject
    lateinit var isPerformanceEnableUseCase: IsPerformanceEnable

    @Inject
    lateinit var getContactPhoneUseCase: GetContactPhoneUseCase

    @Inject
    lateinit var getCinemaValueUseCase: GetCinemaValueUseCase

    /**
     * The asset update callback in loadMarsAppConfig feeds this from an IO coroutine, so it is
     * written with postValue, not setValue.
     */
    val percentLoading = MediatorLiveData<Float>()
    val goToNextLiveData = MediatorLiveData<String>()

    /**
     * The version is read once, on first access. If config assets or their version is null, the
     * helper gets 0.
     */
    val assetsLoadHelper: AssetsLoadHelper by lazy {
        AssetsLoadHelper(this, marsAppConfig?.assets?.version ?: 0)
    }
    /**
     * A LinkedHashSet, so duplicates collapse and getPermissions joins names in insertion order. A
     * name that is removed and added again moves to the end.
     */
    private val permissions: MutableSet<String> = mutableSetOf()

    @Inject
    lateinit var mixpanelHelper: MixpanelHelper

    @Inject
    lateinit var branchHelper: BranchHelper

    @Inject
    lateinit var networkHelper: NetworkHelper

    @Inject
    lateinit var pureHelper: PureHelper

    @Inject
    lateinit var permissionHelper: PermissionHelper

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    /**
     * Set only after a remote config fetch finishes, so it stays null until then.
     */
    @Volatile
    var appStyles: AppStyles? = null
        private set

    var soundOn: Boolean = false

    var start: Long = 0

    var firebaseRemoteConfig: FirebaseRemoteConfig? = null

    /**
     * Filled from the remote config in onCreate and filled again when the fetch completes.
     */
    @Volatile
    var tabsArray: List<Tab> = arrayListOf()
        private set

    val ourApps: Map<String, String> = mapOf(
        "bergen-kino" to "com.examplevendor.android.sample.debug"
    )

    private lateinit var userAgent: String

    /**
     * Null only until onCreate assigns defaultConfig. Later it holds either the fetched config or
     * defaultConfig again when the fetch fails.
     */
    @Volatile
    var marsAppConfig: MarsAppConfig? = null

    /**
     * Guard that lets only one fetch run at a time. It is set before the coroutine starts and
     * cleared only on a failed result, so a later call can retry.
     */
    @Volatile
    var isMarsConfigReceived = false

    /**
     * Set by either OneSignal init path, so reinitOneSignal does not initialize the SDK a second
     * time.
     */
    var isOneSignalStarted = false

    /**
     * NEW_TASK is needed because the Activity is started from the application context.
     * REORDER_TO_FRONT brings an existing MainActivity forward instead of stacking a new one.
     * MainActivity gets the "logout" flag and the message as extras.
     */
    fun logout(errorMessage: String = "") {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("logout", true)
        intent.putExtra("errorMessage", errorMessage)
        startActivity(intent)
    }

    fun inject() {
        DaggerAppComponent.builder().application(this).build().inject(this)
    }

    /**
     * The token is copied into a local before removeOldToken runs, then saved again through
     * saveNewToken. Nothing happens when the token is empty.
     */
    fun initTokenAfterUpdate() {
        Log.e("TEST", "initTokenAfterUpdate")
        if (sharedPreferencesHelper.token.isNotEmpty()) {
            Log.e("TEST", "initTokenAfterUpdate exist")
            val savedToken = sharedPreferencesHelper.token
            sharedPreferencesHelper.removeOldToken()
            sharedPreferencesHelper.saveNewToken(savedToken)
        }
    }

    /**
     * Stores the low-device result as the performance flag, swaps in the app font and reads the
     * HTML template. It also sets userAgent, which buildHttpDataSourceFactory needs, and sets the
     * baseline oldLocale that onConfigurationChanged compares against.
     */
    fun initCommon() {

        sharedPreferencesHelper.savePerformanceEnable(isLowDevice())

        setFont()

        // loads the html template up front
        emptyHtmlString

        userAgent = Util.getUserAgent(this, "ExoPlayerDemo")

        oldLocale = Locale.getDefault().toString()

        // The saved flag means the first-open event reaches Mixpanel on one launch only.
        if (!sharedPreferencesHelper.getFirstOpened()) {
            sharedPreferencesHelper.saveFirstOpened(true)
            mixpanelHelper.first_time_opened_the_app()
        }

        // Reset first, so a null applicationContext leaves the value false.
        is24HourFormat = false
        applicationContext?.let {
            is24HourFormat = DateFormat.is24HourFormat(it)
        }
    }

    /**
     * Rebuilds the set of names from current state. "location" means fine location is granted.
     * "bluetooth" means an adapter exists and is switched on, not that a permission is granted.
     * "notifications" follows the system notification toggle.
     */
    fun checkPermissions() {
        if (ContextCompat.checkSelfPermission(
                this, android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            setPermissions("location")
        } else {
            removePermissions("location")
        }

        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled) {
            setPermissions("bluetooth")
        } else {
            removePermissions("bluetooth")
        }

        val notificationManagerCompat = NotificationManagerCompat.from(this)
        if (notificationManagerCompat.areNotificationsEnabled()) {
            setPermissions("notifications")
        } else {
            removePermissions("notifications")
        }

    }

    /**
     * Refreshes the state, then appends the stored hidden permission. Example: location and
     * notifications are on and the hidden value is "camera", which gives
     * "location,notifications,camera".
     */
    fun getPermissions(): String {
        checkPermissions()
        var permissionsResult = permissions.joinToString(",")
        val hiddenPermission = sharedPreferencesHelper.getHiddenPermission()
        permissionsResult += if (hiddenPermission.isNotEmpty()) ",$hiddenPermission" else hiddenPermission
        return permissionsResult
    }

    /**
     * Returns true only if the name was not already in the set.
     */
    fun setPermissions(permission:String): Boolean {
        return permissions.add(permission)
    }

    /**
     * Returns true only if the name was in the set.
     */
    fun removePermissions(permission:String): Boolean {
        return permissions.remove(permission)
    }

    fun initPure() {
        pureHelper.initState()
    }

    fun initPermissions() {
        permissionHelper.updatePermissions()
    }

    fun initNotificationChannels() {
        NotificationHelper.initChannels(this, getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    }

    /**
     * Each guard returns early and leaves mixpanelApi as it was. The guards require a stored
     * token, a Mixpanel consent value of exactly "1", a non-empty privacy version and a non-empty
     * Mixpanel token from remote config.
     */
    fun initMixpanel() {
        if (sharedPreferencesHelper.token.isEmpty()) return

        val mixpanel = sharedPreferencesHelper.getAppPrivacy().mixpanel ?: return
        if (mixpanel != "1") return

        val privacyVersion = sharedPreferencesHelper.getPrivacyVersion() ?: return
        if (privacyVersion.isEmpty()) return

        val token = remoteConfigHelper.getConfig().serviceMixpanelToken
        if (token.isEmpty()) return
        mixpanelApi = MixpanelAPI.getInstance(this@RenraLin, token)

    }

    /**
     * Unlike initMixpanel, this skips the token and consent checks and needs only the remote
     * Mixpanel token.
     */
    fun reinitMixpanel() {
        val token = remoteConfigHelper.getConfig().serviceMixpanelToken
        if (token.isEmpty()) return
        mixpanelApi = MixpanelAPI.getInstance(this@RenraLin, token)
    }

    var mixpanelApi: MixpanelAPI? = null

    /**
     * Creates the Branch instance before choosing tracking. Tracking starts only when a token
     * exists, a privacy version is saved and the Branch consent value is "1". Every other case
     * stops tracking.
     */
    private fun initBranch() {
        Branch.enableLogging()
        Branch.getAutoInstance(this)

        if (sharedPreferencesHelper.token.isEmpty()) {
            branchHelper.stopTracking()
        } else if (sharedPreferencesHelper.getPrivacyVersion().isEmpty()) {
            branchHelper.stopTracking()
        } else if (sharedPreferencesHelper.getAppPrivacy().branch == "1") {
            branchHelper.startTracking()
        } else {
            branchHelper.stopTracking()
        }
    }

    /**
     * Needs a stored token and a saved privacy version. The in-focus display and location-sharing
     * options are set before init. After init the device is tagged with the saved user id as a
     * string.
     */
    private fun initOneSignal() {
        if (sharedPreferencesHelper.token.isEmpty()) return
        if (sharedPreferencesHelper.getPrivacyVersion().isEmpty()) return

        isOneSignalStarted = true
        OneSignal.setInFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
        OneSignal.setLocationShared(false)
        OneSignal.init(
            this,
            remoteConfigHelper.getConfig().serviceOnesignalProjectid,
            remoteConfigHelper.getConfig().serviceOnesignalAppid,
            NotificationOpenedHandler(this)
        )
        OneSignal.getCurrentOrNewInitBuilder().unsubscribeWhenNotificationsAreDisabled(true)

        val userId = sharedPreferencesHelper.getUserId()
        OneSignal.sendTag("UserId", userId.toString())
        Log.i(
            "OneSignalAAA",
            "OneSignal init with ${remoteConfigHelper.getConfig().serviceOnesignalProjectid}|${remoteConfigHelper.getConfig().serviceOnesignalAppid}"
        )
        Log.i(
            "OneSignalAAA",
            "UserId ${userId}"
        )
    }

    /**
     * Runs no token or privacy checks and sends no UserId tag. It does the SDK setup only if
     * neither init path has run yet.
     */
    fun reinitOneSignal() {
        if (!isOneSignalStarted) {
            isOneSignalStarted = true
            OneSignal.setInFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
            OneSignal.setLocationShared(false)
            OneSignal.init(
                this,
                remoteConfigHelper.getConfig().serviceOnesignalProjectid,
                remoteConfigHelper.getConfig().serviceOnesignalAppid,
                NotificationOpenedHandler(this)
            )
            OneSignal.getCurrentOrNewInitBuilder().unsubscribeWhenNotificationsAreDisabled(true)
            Log.i(
                "OneSignalAAA",
                "OneSignal init with ${remoteConfigHelper.getConfig().serviceOnesignalProjectid}|${remoteConfigHelper.getConfig().serviceOnesignalAppid}"
            )
        }
    }

    /**
     * Replaces four static Typeface fields with the same font asset. The asset is loaded again for
     * each field.
     */
    private fun setFont() {
        setDefaultFont(this, "DEFAULT", "roboto_regular.ttf");
        setDefaultFont(this, "MONOSPACE", "roboto_regular.ttf");
        setDefaultFont(this, "SERIF", "roboto_regular.ttf");
        setDefaultFont(this, "SANS_SERIF", "roboto_regular.ttf");
    }

    fun setDefaultFont(
        context: Context,
        staticTypefaceFieldName: String, fontAssetName: String
    ) {
        val regular = Typeface.createFromAsset(context.assets, fontAssetName)
        replaceFont(staticTypefaceFieldName, regular)
    }

    /**
     * Sets the named static field on Typeface through reflection. The receiver is null because the
     * field is static. If the lookup or the write fails, the exception is printed and that field
     * keeps its old typeface.
     */
    protected fun replaceFont(
        staticTypefaceFieldName: String,
        newTypeface: Typeface
    ) {
        try {
            val staticField = Typeface::class.java
                .getDeclaredField(staticTypefaceFieldName)
            staticField.isAccessible = true
            staticField.set(null, newTypeface)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns "Unknown" both when the package is not found and when versionName is null.
     */
    fun getBuildVersionName(): String {
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            return pInfo.versionName ?: "Unknown"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return "Unknown"
    }

    fun getAppName(): String {
        return resources.getString(R.string.app_name)
    }

    /**
     * Creates the tracker on the first call and returns the same one afterwards. IP anonymizing
     * and advertising-id collection are set only when it is created.
     */
    fun getAppTracker(): Tracker? {
        if (mTracker == null) {
            val analytics = GoogleAnalytics.getInstance(this)
            mTracker = analytics.newTracker(R.xml.app_tracker)
            mTracker?.setAnonymizeIp(true)
            mTracker?.enableAdvertisingIdCollection(true)
        }
        return mTracker
    }

    private var mTracker: Tracker? = null

    var oldLocale = ""

    /**
     * The raw resource is read on first access and the text is kept for the life of the process.
     */
    val emptyHtmlString: String by lazy {
        getStringFromRaw(R.raw.index)
    }

    /**
     * Parsed from the raw JSON once. Every fallback assigns this same instance, so edits made
     * through marsAppConfig, such as removing a page, also change it.
     */
    val defaultConfig: MarsAppConfig by lazy {
        Gson().fromJson(getStringFromRaw(R.raw.default_config), MarsAppConfig::class.java)
    }

    /**
     * Order matters. inject() fills the fields the later steps use, and defaultConfig is assigned
     * before the fetch so readers have a config while the remote one loads.
     */
    override fun onCreate() {
        super.onCreate()

        inject()
        marsAppConfig = defaultConfig
        fetchRemoteConfig()
        checkPermissions()

        // Read synchronously here. tabsArray is replaced again when the asynchronous fetch
        // completes.
        val config = remoteConfigHelper.getConfig()

        tabsArray = config.tabsArray
        initCommon()
        initCrashlytics()

        initAd()

        initMixpanel()
        initBranch()
        initOneSignal()

        initNotificationChannels()
    }

    fun initCrashlytics() {
    }

    companion object {
        var screenHeight = 0

        /**
         * Looks up the platform dimension by name. getIdentifier returns 0 when it is missing, and
         * then the result is 0.
         */
        fun getStatusBarHeight(context: Context): Int {
            var statusBarHeight = 0
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
            }
            return statusBarHeight
        }
    }

    /**
     * DefaultDataSourceFactory serves non-network URIs itself and hands http(s) to the factory
     * below. Both share one bandwidth meter. It needs userAgent, so initCommon must have run.
     */
    fun buildDataSourceFactory(bandwidthMeter: DefaultBandwidthMeter): DataSource.Factory {
        return DefaultDataSourceFactory(this,
            bandwidthMeter,
            buildHttpDataSourceFactory(bandwidthMeter))
    }

    fun buildHttpDataSourceFactory(bandwidthMeter: DefaultBandwidthMeter): HttpDataSource.Factory {
        // Connect and read timeouts are ExoPlayer's defaults, 8000 ms each. The final true allows redirects between http
        // and https.
        return DefaultHttpDataSourceFactory(userAgent,
            bandwidthMeter,
            DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
            DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS, true)
    }

    /**
     * True only for the build flavor named exactly "withExtensions".
     */
    fun useExtensionRenderers(): Boolean {
        return BuildConfig.FLAVOR == "withExtensions"
    }

    fun getSavedUserId(): Long {
        return sharedPreferencesHelper.getUserId()
    }

    /**
     * Broadcasts a language change only when the locale differs from the last one seen. Example:
     * "en_US" to "nb_NO" sends the broadcast and stores "nb_NO". A second change to "nb_NO" sends
     * nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)


        Log.i("onConfigurationChedAAAA", "onConfigurationChanged")
        // API 24 and up reads the first entry of the locale list. Older versions use the single
        // locale field.
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            newConfig.getLocales().get(0).toString()
        } else {
            newConfig.locale.toString()
        }

        // An empty baseline takes on the new locale without sending a broadcast.
        if (oldLocale.isEmpty()) oldLocale = locale
        if (oldLocale != locale) {

            Log.i("onConfigurationChedAAAA", "Language.changed.com.examplevendor.android.sample_kino")
            sendBroadcast(Intent("Language.changed.com.examplevendor.android.sample_kino"))
        }
        oldLocale = locale
    }

    fun fetchRemoteConfig() {
        loadMarsAppConfig()
    }

    /**
     * The guard plus the flag make repeat calls return at once. When the URL is empty, the default
     * config is used and the flag stays set, so no retry happens.
     */
    fun loadMarsAppConfig() {
        if (isMarsConfigReceived) return
        isMarsConfigReceived = true
        Log.i("RenraLinLog", "getMarsAppConfig")

        val marsAppconfigUrl = remoteConfigHelper.MarsConfig().marsAppconfigUrl

        if (marsAppconfigUrl.isEmpty()){
            Log.i("RenraLinLog", "defaultConfig")
            marsAppConfig = defaultConfig
            return
        }

        // Runs on the IO dispatcher. The fields it changes are volatile, and the progress LiveData
        // is posted.
        GlobalScope.launch(Dispatchers.IO) {

            // The current token is saved as the old one before the request, so it can be dropped
            // once the response puts a new token in the cookie.
            if (sharedPreferencesHelper.isToken()) {
                sharedPreferencesHelper.saveOldToken()
            }

            val resultConfig = getMarsAppConfigUseCase.invoke(getMarsAppConfigUseCase.Params(marsAppconfigUrl))
            Log.i("RenraLinLog", "marsAppconfigUrl: ${marsAppconfigUrl}")
            Log.i("RenraLinLog", "GetMarsAppConfigUseCase: ${resultConfig}")

            marsAppConfig = when (resultConfig) {
                is Result.Ok -> {

                    // once the API has put a new token into the cookie, the old one is dropped
                    if (sharedPreferencesHelper.isToken()) {
                        val tokenFromCookie = sharedPreferencesHelper.getCookieByName("mars_token")
                        if (!tokenFromCookie.isNullOrBlank()) {
                            sharedPreferencesHelper.removeOldToken()
                            sharedPreferencesHelper.removeOldTokenFromCookie()
                        }
                    }

                    resultConfig.value
                }
                else -> {
                    // Clearing the flag lets a later loadMarsAppConfig call try the fetch again.
                    isMarsConfigReceived = false
                    defaultConfig
                }
            }

            // The config is saved whether it was fetched or is the default.
            saveMarsConfigUseCase.invoke(marsAppConfig)

            // Read before the asset update starts, so the completion callback uses the start page
            // as it was at this moment.
            val startPage = remoteConfigHelper.getConfig().startPage

            initPure()
            // A new RemoteConfigHelper is built over the application context to read the styles,
            // while the tabs below come from the injected one.
            appStyles = RemoteConfigHelper(applicationContext as RenraLin).getConfig().appStyle
            tabsArray = remoteConfigHelper.getConfig().tabsArray
            assetsLoadHelper.let {

                it.update(
                    marsAppConfig?.assets,
                    { percentLoading.postValue(it) },
                    {
                        // When the start page names a tab, its entry is removed from pages once
                        // assets finish. Example: startPage "tab_home" takes the "tab_home" key
                        // out of the map.
                        if (startPage.isNotEmpty() && startPage.startsWith("tab_")) {
                            marsAppConfig?.pages?.let { pages ->
                                if (pages.containsKey(startPage)) {
                                    pages.remove(startPage)
                                }
                            }
                        }
                    }
                )

            }
        }

    }

    val iconFiles = HashMap<String, File>()
    val assetsFiles = HashMap<String, File>()

    fun getSeenStories(): List<String> {
        return sharedPreferencesHelper.getSeenStoriesId().seenStories
    }

    /**
     * A manual performance setting always wins. If accessibility is on, the answer is true and it
     * is not cached. Otherwise the cached memory check is used if present.
     */
    fun isLowDevice(): Boolean {
        if (sharedPreferencesHelper.isPerformanceEnableManualy()) {
            return sharedPreferencesHelper.isPerformanceEnable()
        }
        if (isEnableAccessibility()) return true
        isLow?.let {
            return it
        }
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager?.getMemoryInfo(memoryInfo)
        // Low unless totalMem is at least 2000000000, the system is not in low-memory state and
        // the API is at least 23. If ActivityManager is missing, totalMem stays 0, so the result
        // is true.
        isLow = !(memoryInfo.totalMem >= 2000000000 && !memoryInfo.lowMemory && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        return isLow!!
    }

    var isLow: Boolean? = null

    /**
     * Returns false when the accessibility service is not available.
     */
    fun isEnableAccessibility(): Boolean {
        val accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        return accessibilityManager?.isEnabled ?: false
    }

    /**
     * A null result from the use case counts as false.
     */
    fun isPerformanceEnable(): Boolean {
        return isPerformanceEnableUseCase.invoke() ?: false
    }

    /**
     * Reads the whole resource as UTF-8 text, and use closes the stream even if reading throws.
     */
    fun getStringFromRaw(res: Int): String {
        return resources.openRawResource(res).bufferedReader().use {
            it.readText()
        }
    }

    /**
     * A non-empty input is returned as is. For an empty one, each listed name found in the version
     * name is assigned, so the last match in list order wins. Example: a version name containing
     * "edda" gives "edda".
     */
    private fun getCinemaValue(cinema: String): String {
        var cinema = cinema

        applicationContext?.let {
            val appName = (it as RenraLin).getBuildVersionName()
            if (cinema.isEmpty()) {
                listOf("bergen", "edda", "fredrikstad", "bryne").forEach { str ->
                    if (appName.contains(str)) cinema = str
                }
            }
        }
        return cinema
    }

    /**
     * Builds a mailto: SENDTO intent in which subject and body are URI-encoded and the cc address
     * is inserted as is. Returns true after starting an email app, or false when no Activity can
     * handle the intent.
     */
    fun email(
        email: String,
        copyEmail: String,
        subject: String = "",
        text: String = ""
    ): Boolean {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Only the exact uppercase "<BR>" becomes a newline. The converted text goes into both the
        // URI, encoded, and the extras.
        val text = text.replace("<BR>", "\n")
        emailIntent.data =
            Uri.parse("mailto:$email?cc=$copyEmail&subject=${Uri.encode(subject)}&body=${Uri.encode(text)}")
        emailIntent.putExtra(
            Intent.EXTRA_CC, arrayOf(
                copyEmail
            )
        )
        if (subject.isNotEmpty()) emailIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            subject
        )
        // The same converted text goes to both the plain and the HTML extra.
        if (text.isNotEmpty()) emailIntent.putExtra(Intent.EXTRA_TEXT, text)
        if (text.isNotEmpty())
            emailIntent.putExtra(Intent.EXTRA_HTML_TEXT, text)
        if (emailIntent.resolveActivity(packageManager) != null) {
            startActivity(emailIntent)
            return true
        }
        return false
    }

}
