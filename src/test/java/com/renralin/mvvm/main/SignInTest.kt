/*
 * Drives phone sign-in through deeplinks opened in a started MainActivity, and checks how the
 * activity builds its Google sign-in delegate. The page property reads the route of the last
 * fragment to show where each step led, and lastDialog wraps the newest alert dialog. Order
 * matters: a code link opened before any number link changes nothing.
 */
package com.renralin.mvvm.main

import com.google.android.gms.tasks.Tasks
import com.renralin.R
import com.renralin.RenraLin
import com.renralin.adapters.openPage
import com.renralin.adapters.startApp
import com.renralin.model.MarsAppConfig
import com.renralin.model.Services
import com.renralin.mvvm.main.auth.SignInWithPhoneAuthCredentialListener
import com.renralin.mvvm.main.custom.CustomPageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val MainActivity.page get() = (navigationController.lastFragment as CustomPageFragment).route

    private fun lastDialog() = shadowOf(ShadowAlertDialog.getLatestAlertDialog())

    @Test
    fun phoneNumberThenCodeSignsInAndOpensTheDeeplink() {
        val activity = startApp()
        // The decoded url parameter, page/phonecode, is the page opened once the number is
        // accepted.
        activity.openPage("renralin://action/phoneauthnumber?url=page%2Fphonecode&phone=%2B4791234567")
        assertEquals("page/phonecode", activity.page)
        activity.openPage("renralin://action/phoneauthcode?url=renralin%3A%2F%2Fpage%2Fprofile&code=123456")
        assertEquals("page/profile", activity.page)
        assertTrue(activity.phoneAuthDelegate.tokenId!!.isNotEmpty())
    }

    @Test
    fun earlyPinIsDroppedAndErrorsShowInAFixedDialog() {
        val activity = startApp()
        val home = activity.navigationController.lastFragment
        activity.openPage("renralin://action/phoneauthcode?url=renralin%3A%2F%2Fpage%2Fprofile&code=123456")
        // The same fragment means the code link opened no page, and no token is set without an
        // earlier number step.
        assertSame(home, activity.navigationController.lastFragment)
        assertNull(activity.phoneAuthDelegate.tokenId)

        // This number lacks the leading + of the first test. It is rejected: the page stays and an
        // invalid_phone dialog appears.
        activity.openPage("renralin://action/phoneauthnumber?url=page%2Fphonecode&phone=91234567")
        assertSame(home, activity.navigationController.lastFragment)
        assertEquals(activity.getString(R.string.invalid_phone), lastDialog().message)
        // The error dialog cannot be dismissed by cancelling it.
        assertFalse(lastDialog().isCancelable)

        // A failed credential task shows its exception message in the same kind of dialog.
        SignInWithPhoneAuthCredentialListener(activity.phoneAuthDelegate).onComplete(Tasks.forException(Exception("Code expired")))
        assertEquals("Code expired", lastDialog().message)
    }

    @Test
    fun googleDelegateTakesTheConfigAppIdAndTheNetworkHelper() {
        val activity = startApp()
        (activity.application as RenraLin).marsAppConfig = MarsAppConfig(services = Services(googleAppId = "1:42:android:kino"))
        // The config was replaced just before googleAuthDelegate is read here, and the delegate
        // reports that config's googleAppId.
        val delegate = activity.googleAuthDelegate
        assertEquals("1:42:android:kino", delegate.googleAppId)
        assertSame(activity.networkHelper, delegate.networkHelper)
        assertSame(delegate, delegate.callback.delegate)
        // A second read returns the same instance, and its callback points back to it.
        assertSame(delegate, activity.googleAuthDelegate)
    }
}
