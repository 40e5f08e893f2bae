/*
 * Hosts the app's pages. On a fresh start it gets MainViewModel from the injected factory, opens
 * the start page named by the remote config and then handles the launch intent; later intents
 * arrive through onNewIntent and take the same path. handleIntent logs the user out when the
 * intent carries the logout extra: it clears the fragment back stack, the stored token and cookies
 * and the Mixpanel identity, and shows any error message. A link in the intent is then opened
 * through NavigationController, after any logout.
 */
package com.renralin.mvvm.main

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.renralin.NavigationController
import com.renralin.R
import com.renralin.di.common.NetworkModule
import com.renralin.helpers.BranchHelper
import com.renralin.helpers.GAHelper
import com.renralin.helpers.MixpanelHelper
import com.renralin.helpers.NetworkHelper
import com.renralin.helpers.PermissionHelper
import com.renralin.helpers.PureHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.helpers.SharedPreferencesHelper
import com.renralin.usecases.GetTokenUseCase
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

class MainActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigHelper

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var sharedPreferencesHelper: SharedPreferencesHelper

    @Inject
    lateinit var navigationController: NavigationController

    @Inject
    lateinit var mixpanelHelper: MixpanelHelper

    @Inject
    lateinit var gaHelper: GAHelper

    @Inject
    lateinit var pureHelper: PureHelper

    @Inject
    lateinit var branchHelper: BranchHelper

    @Inject
    lateinit var getTokenUseCase: GetTokenUseCase

    @Inject
    lateinit var cookieJar: NetworkModule.MyCookieJar

    @Inject
    lateinit var permissionHelper: PermissionHelper

    @Inject
    lateinit var networkHelper: NetworkHelper

    var viewModel: MainViewModel? = null

    /**
     * Built on first read by PhoneAuthDelegateInitializer with this activity, so the delegate is
     * not created until something uses it.
     */
    val phoneAuthDelegate by lazy(PhoneAuthDelegateInitializer(this))

    val googleAuthDelegate by lazy(GoogleAuthDelegateInitializer(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        viewModel = ViewModelProvider(this, viewModelFactory).get(MainViewModel::class.java)
        // A recreated activity keeps its fragments, so the start page is opened and the launch
        // intent handled only on a fresh start; otherwise both would be opened a second time on
        // top of the restored ones.
        if (savedInstanceState == null) {
            openStartPage()
            handleIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * After RenraLin.logout() the user is logged out (token and cookies removed), the opened pages
     * are dropped back to the start page and the error, if any, is shown. A link (a
     * notification's) opens its page.
     */
    private fun handleIntent(intent: Intent) {
        if (intent.getBooleanExtra("logout", false)) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry of the back stack.
            supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            sharedPreferencesHelper.removeTokenAndCookies()
            mixpanelHelper.logout()
            val errorMessage = intent.getStringExtra("errorMessage").orEmpty()
            if (errorMessage.isNotEmpty()) {
                AlertDialog.Builder(this).setMessage(errorMessage).setPositiveButton(R.string.ok, null).show()
            }
        }
        intent.data?.let { navigationController.openDeeplink(it, true) }
    }

    private fun openStartPage() {
        // The route comes from the config's startPage; when that is empty the first tab's route is
        // used, and with no tabs an empty string is parsed.
        val startPage = remoteConfigHelper.getConfig().startPage
            .ifEmpty { remoteConfigHelper.getConfig().tabsArray.firstOrNull()?.route.orEmpty() }
        navigationController.openDeeplink(Uri.parse(startPage), false)
    }

    fun onBackPressedSuper() {
        super.onBackPressed()
    }
}
