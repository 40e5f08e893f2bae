/*
 * Tests the payment bottom sheet that DxPaymentFragment shows and the CheckoutFooterView it
 * contains. The sheet test adds the fragment to a MainActivity. It finds the header, the two
 * footer buttons, the method buttons and the not-paid message among the dialog's views, then
 * drives them through the fragment's viewModel and by clicks. The footer test builds the view
 * alone in a themed Anko context. It checks how enable, disable and the text setters change each
 * button's enabled state, fill, background resource and icon tint. color() reads the fill of a
 * GradientDrawable background, so it only works while the buttons keep that kind of drawable.
 */
package com.renralin.mvvm.main.dxpayment

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renralin.R
import com.renralin.model.CheckoutTransaction
import com.renralin.mvvm.main.MainActivity
import com.renralin.views.ChangePaymentButtonView
import com.renralin.views.CheckoutFooterView
import com.renralin.views.PaymentHeaderView
import com.renralin.views.all
import com.renralin.views.idle
import com.renralin.views.themed
import org.jetbrains.anko.AnkoContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PaymentSheetTest {
    /**
     * The theme's accent colour, which enabled buttons use for their fill.
     */
    private val accent get() = ContextCompat.getColor(themed(), R.color.colorAccent)
    private fun color(view: View) = (view.background as GradientDrawable).color!!.defaultColor
    private fun icon(button: ChangePaymentButtonView) = button.getChildAt(1) as ImageView

    @Test
    fun sheetPaysThroughTheStandInAndTellsItWasNotPaid() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = DxPaymentFragment()
        // commitNow adds the fragment at once, and idle lets the sheet dialog show before it is
        // looked up.
        activity.supportFragmentManager.beginTransaction().add(fragment, "payment").commitNow()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(dialog.isShowing)
        val root = dialog.window!!.decorView
        val header = root.all<PaymentHeaderView>().single()
        assertEquals(activity.getString(R.string.payment), header.titleView.text.toString())
        // The destructuring relies on the change button coming before the pay button in view
        // order.
        val (change, pay) = root.all<ChangePaymentButtonView>()
        assertFalse(pay.isEnabled)
        assertEquals(0xFFBDBDBD.toInt(), color(pay))

        // A vipps transaction enables pay and gives it the vipps background resource.
        fragment.viewModel!!.transaction.value = CheckoutTransaction("vipps")
        assertTrue(pay.isEnabled)
        assertEquals(activity.getString(R.string.pay), pay.text)
        assertEquals(R.drawable.button_vipps_right, pay.bgResource)

        // The method button opens the row of methods; choosing nets closes it and shows nets.
        val (_, nets) = root.all<ImageButton>().filter { (it.parent as View).parent !is PaymentHeaderView }
        // ImageButtons whose grandparent is the header are filtered out. The second one left is
        // nets, and its parent is the row of methods.
        val methods = nets.parent as View
        assertEquals(View.GONE, methods.visibility)
        change.performClick()
        assertEquals(View.VISIBLE, methods.visibility)
        nets.performClick()
        assertEquals(View.GONE, methods.visibility)
        assertEquals("nets", fragment.viewModel!!.paymentMethod.value)
        // Choosing nets gives the pay button the accent fill again.
        assertEquals(accent, color(pay))

        val message = root.all<TextView>().single { it.text.toString() == activity.getString(R.string.not_paid) }
        assertEquals(View.GONE, message.visibility)
        pay.performClick()
        // Here a click on pay leaves paid false, which reveals the message. Tapping the message
        // hides it again.
        assertEquals(false, fragment.viewModel!!.paid.value)
        assertEquals(View.VISIBLE, message.visibility)
        message.performClick()
        assertEquals(View.GONE, message.visibility)

        // The close icon is on the right, clear of the title.
        assertEquals(View.GONE, header.iconLeftView.visibility)
        // Only the right icon is shown, and clicking it dismisses the dialog.
        assertEquals(View.VISIBLE, header.iconRightView.visibility)
        header.iconRightView.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun noSheetWithoutContext() {
        // Without an attached context, the initializer returns null instead of a dialog.
        assertNull(DxPaymentBottomDialogInitializer(DxPaymentFragment())())
    }

    @Test
    fun footerIsGrayUntilEnabledAndFollowsThePayment() {
        var pays = 0
        var changes = 0
        // The counters record how often each callback runs.
        val footer = CheckoutFooterView(R.string.pay, { pays++ }, { changes++ })
        val root = footer.createView(AnkoContext.create(themed()))
        val (change, pay) = root.all<ChangePaymentButtonView>()
        val progress = root.all<ProgressBar>().single()
        // Both buttons start disabled with different fills, and the progress bar shows until the
        // first enable.
        assertFalse(change.isEnabled || pay.isEnabled)
        assertEquals(0xFF9E9E9E.toInt(), color(change))
        assertEquals(0xFFBDBDBD.toInt(), color(pay))
        assertEquals(View.VISIBLE, progress.visibility)

        footer.setPayBtnText("Pay 120 kr")
        // Text set before enable is held back. The pay button stays empty until enable shows it.
        assertEquals("", pay.text)
        footer.enable(CheckoutTransaction("nets"))
        assertTrue(change.isEnabled && pay.isEnabled)
        assertEquals(View.GONE, progress.visibility)
        assertEquals("Pay 120 kr", pay.text)
        assertEquals(accent, color(change))
        assertEquals(accent, color(pay))
        // For nets, the change icon gets a colour filter. A vipps transaction below clears it.
        assertNotNull(icon(change).colorFilter)
        pay.performClick()
        change.performClick()
        assertEquals(1, pays)
        assertEquals(1, changes)

        footer.enable(CheckoutTransaction("vipps"))
        assertEquals(R.drawable.button_vipps_left, change.bgResource)
        assertEquals(R.drawable.button_vipps_right, pay.bgResource)
        assertNull(icon(change).colorFilter)
        val background = pay.background
        footer.enable(CheckoutTransaction("card"))
        // Enabling card right after vipps leaves the pay button's background object unchanged.
        assertSame(background, pay.background)

        // With the flag set, the text change also sets the size to 16. changePayBtnTextSize then
        // sets the size directly.
        footer.changePayBtnText("Retry", true)
        assertEquals("Retry", pay.text)
        assertEquals(16, pay.textSize)
        footer.changePayBtnTextSize(14)
        assertEquals(14, pay.textSize)

        // disable turns off both buttons, gives them the button_gray left and right resources, and
        // tints the change icon again.
        footer.disable("vipps")
        assertFalse(change.isEnabled || pay.isEnabled)
        assertEquals(R.drawable.button_gray_left, change.bgResource)
        assertEquals(R.drawable.button_gray_right, pay.bgResource)
        assertNotNull(icon(change).colorFilter)
    }
}
