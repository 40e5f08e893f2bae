/*
 * Renders FORM_PAGE through a started activity's openPage and checks the resulting views. Styles
 * map to gravity, width, colour and sp size. The EditText, switch and rating holders write into
 * the page viewModel's form values and per-form validity, slide pagers auto-advance on the main
 * looper, and link attributes become spans. Views are found by text, hint or type, and models by
 * index within the single container, so reordering FORM_PAGE breaks the model lookups.
 */
package com.renralin.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.viewpager.widget.ViewPager

import com.renralin.R
import com.renralin.adapters.items.Slides160Holder
import com.renralin.extentions.px
import com.renralin.model.FlexType
import com.renralin.model.FormData
import com.renralin.model.Type141Container
import com.renralin.model.Type146EditText
import com.renralin.model.Type147Switch
import com.renralin.model.Type162RateControlTyped
import com.renralin.mvvm.main.custom.CustomPageFragment
import com.renralin.views.idle

import me.relex.circleindicator.FlexCircleIndicator
import me.zhanghai.android.materialratingbar.MaterialRatingBar

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A form page: a container with a switch (with a link), a rate control, two text fields and two sliders. */
const val FORM_PAGE = """{items:[{type:141,items:[
  {type:147,id:'sw',formId:'f',name:'sw',isRequired:true,text:'Read the terms',onChange:'sw_changed',
   attributes:[{name:'link',value:'https://example.com/terms',position:9,length:5}],
   style:{align:{horizontal:'center',vertical:'bottom'},columnWidth:0,font:{color:'accent',size:18}}},
  {type:147,id:'opt',formId:'g',name:'opt',text:'Optional',selected:true},
  {type:162,id:'rate',formId:'f',name:'rate',isRequired:true,maxValue:4,value:'2',
   items:[{id:'empty',style:{font:{color:'gray',size:15}}},{id:'full',style:{font:{color:'accent'}}}],
   messages:[{value:3,message:'Good'}]},
  {type:146,id:'mail',formId:'f',name:'mail',isRequired:true,hint:'E-mail',inputType:'email',onChange:'mail_changed'},
  {type:146,id:'note',formId:'g',name:'note',hint:'Note'},
  {type:160,style:{font:{color:'black'}},items:[{type:147,text:'One'},{type:147,text:'Two\nlines',style:{align:{horizontal:'right'}}}]},
  {type:160,style:{align:{vertical:'justify'},font:{color:'#FFFFFF'}},items:[{type:147,text:'Three'}]}
]}]}"""

@RunWith(RobolectricTestRunner::class)
class FlexHoldersTest {
    /**
     * Expected values of the "accent" and "gray" colour names used in FORM_PAGE's styles.
     */
    private val accent = Color.parseColor("#E53935")
    private val gray = Color.parseColor("#9E9E9E")

    private fun CustomPageFragment.switch(text: String) = views<SwitchCompat>().first { it.text.toString() == text }
    private fun CustomPageFragment.edit(hint: String) = views<EditText>().first { it.hint == hint }
    /**
     * The index counts within the container's items in FORM_PAGE order: 0 sw, 1 opt, 2 rate, 3
     * mail, 4 note.
     */
    private fun CustomPageFragment.model(index: Int) = (viewModel.items.value!![0] as Type141Container).items!![index]
    /**
     * Converts sp to pixels with the view's display metrics, for comparing against textSize, which
     * is in pixels.
     */
    private fun sp(view: View, size: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, view.resources.displayMetrics)

    @Test
    fun pageRendersItsBlocksWithTheStylesOfTheItems() {
        val page = startApp().openPage("form", FORM_PAGE)

        val sw = page.switch("Read the terms")
        // Centre and bottom apply both to the text and to the layout gravity of the switch's
        // grandparent inside its LinearLayout.
        assertEquals(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM, sw.gravity)
        assertEquals(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM,
            ((sw.parent.parent as View).layoutParams as LinearLayout.LayoutParams).gravity)
        // columnWidth 0 gives a wrap-content width, while the unstyled switch below gets
        // match-parent.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, sw.layoutParams.width)
        assertEquals(accent, sw.currentTextColor)
        assertEquals(sp(sw, 18f), sw.textSize, 0.01f)
        // Without a style: full width, black, 14 sp, top start.
        val opt = page.switch("Optional")
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, opt.layoutParams.width)
        assertEquals(Color.BLACK, opt.currentTextColor)
        assertEquals(sp(opt, 14f), opt.textSize, 0.01f)
        assertEquals(Gravity.START or Gravity.TOP, opt.gravity)

        val rating = page.views<MaterialRatingBar>().single()
        assertEquals(4, rating.numStars)
        assertEquals(2f, rating.rating)
        assertEquals(listOf("E-mail", "Note"), page.views<EditText>().map { it.hint })
        // Adapter counts follow the slides in each type 160 block: two in the first, one in the
        // second.
        assertEquals(listOf(2, 1), page.views<ViewPager>().map { it.adapter!!.count })
        assertTrue(page.views<SwitchCompat>().map { it.text.toString() }.containsAll(listOf("One", "Two\nlines", "Three")))
    }

    @Test
    fun editTextValidatesShowsTheClearIconAndReportsEachChange() {
        val page = startApp().openPage("form", FORM_PAGE)
        val mail = page.edit("E-mail")
        val clear = (mail.parent as View).findViewById<ImageView>(R.id.iconClearText)!!
        val item = page.model(3) as Type146EditText
        // The tag carries the form id, the field name and the required flag from the item.
        assertEquals(FormData("f", "mail", true), mail.tag)

        // An incomplete address fails email validation, shows the clear icon, is stored under the
        // field's name and marks form f invalid.
        mail.setText("ola@")
        assertFalse(item.valid)
        assertEquals(View.VISIBLE, clear.visibility)
        assertEquals("ola@", page.viewModel.formValues["mail"])
        assertEquals(false, page.viewModel.formsValidity.value!!["f"])

        mail.setText("ola@kino.no")
        assertTrue(item.valid)
        assertEquals("ola@kino.no", item.value)

        // Clearing empties the field, hides the icon as INVISIBLE so it keeps its space, and
        // records an empty string rather than removing the value.
        clear.performClick()
        assertEquals("", mail.text.toString())
        assertEquals(View.INVISIBLE, clear.visibility)
        assertFalse(item.valid)
        assertEquals("", page.viewModel.formValues["mail"])

        // Any other input type: any text is valid.
        val note = page.model(4) as Type146EditText
        page.edit("Note").setText("x")
        assertTrue(note.valid)
        // Form g's only text field is optional, so any text makes that form valid.
        assertEquals(true, page.viewModel.formsValidity.value!!["g"])
    }

    @Test
    fun switchReportsItsStateAndValidatesItsFormWhenRequired() {
        val page = startApp().openPage("form", FORM_PAGE)
        val sw = page.switch("Read the terms")
        assertEquals(FormData("f", "sw", true), sw.tag)

        sw.performClick()
        assertTrue((page.model(0) as Type147Switch).selected)
        // formValues stores the switch state as the string "true" or "false", not as a Boolean.
        assertEquals("true", page.viewModel.formValues["sw"])
        assertEquals(false, page.viewModel.formsValidity.value!!["f"])

        // Shown as the item says, with no change reported; not required: a change is reported, but its
        // form is not validated.
        val opt = page.switch("Optional")
        assertTrue(opt.isChecked)
        assertNull(page.viewModel.formValues["opt"])
        opt.performClick()
        assertFalse((page.model(1) as Type147Switch).selected)
        assertEquals("false", page.viewModel.formValues["opt"])
        assertNull(page.viewModel.formsValidity.value!!["g"])
    }

    @Test
    fun rateControlShowsTheMessageOfTheChosenRatingInItsColours() {
        val page = startApp().openPage("form", FORM_PAGE)
        val rating = page.views<MaterialRatingBar>().single()
        val caption = (rating.parent as View).findViewById<TextView>(R.id.text)!!
        val item = page.model(2) as Type162RateControlTyped
        assertEquals(FormData("f", "rate", true), rating.tag)
        val layers = rating.progressDrawable as LayerDrawable
        // The three progress layers are tinted with SRC_IN: the first two in the "empty" item's
        // colour, the third in the "full" item's colour.
        assertEquals(listOf(gray, gray, accent).map { PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN) },
            (0..2).map { layers.getDrawable(it).colorFilter })
        // The caption takes the "empty" item's font: gray at 15 sp.
        assertEquals(gray, caption.currentTextColor)
        assertEquals(sp(caption, 15f), caption.textSize, 0.01f)

        rating.rating = 3f
        // Setting the rating updates currentValue as an Int. A value with a message shows it, and
        // a value without one clears the caption.
        assertEquals(3, item.currentValue)
        assertEquals("Good", caption.text.toString())
        rating.rating = 1f
        assertEquals(1, item.currentValue)
        assertEquals("", caption.text.toString())
    }

    @Test
    fun slidesAdvanceEvery3sWrapAndPauseWhileDragged() {
        val pager = startApp().openPage("form", FORM_PAGE).views<ViewPager>()[0]
        assertEquals(0, pager.currentItem)
        // Each 3000 ms of main-looper time moves to the next slide, and after the last of two
        // slides it wraps to the first.
        idle(3000)
        assertEquals(1, pager.currentItem)
        idle(3000)
        assertEquals(0, pager.currentItem)

        // While a fake drag is active, 4000 ms pass with no advance; after endFakeDrag the 3 s
        // cycle resumes.
        pager.beginFakeDrag()
        idle(4000)
        assertEquals(0, pager.currentItem)
        pager.endFakeDrag()
        idle(3000)
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun slidesStayWhenAccessibilityIsOn() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.ACCESSIBILITY_SERVICE)
        // Accessibility is turned on before the page is built, and the pager must not advance even
        // over more than two periods.
        shadowOf(manager as AccessibilityManager).setEnabled(true)
        val pager = startApp().openPage("form", FORM_PAGE).views<ViewPager>()[0]
        idle(7000)
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun slidesPagerHeightAndIndicatorColour() {
        val page = startApp().openPage("form", FORM_PAGE)
        val (pager, justified) = page.views<ViewPager>()
        // Each slide model carries a measured _height, and the two-line slide is the taller; the
        // pager's height is that height plus 6.px.
        val heights = (pager.tag as Slides160Holder).item!!.items!!.map { (it as FlexType)._height }
        assertTrue(heights[1] > heights[0])
        assertEquals(heights[1] + 6.px, pager.layoutParams.height)
        // The block whose vertical alignment is "justify" fills its parent's height instead.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, justified.layoutParams.height)
        // Slides sit at the start of their row unless aligned right.
        assertEquals(listOf(Gravity.START, Gravity.END), listOf("One", "Two\nlines").map { text ->
            val row = generateSequence<View>(page.switch(text)) { it.parent as? View }.first { it.parent === pager }
            (row as LinearLayout).gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK
        })
        // Black dots for the black font, white ones for the white font.
        assertEquals(listOf(R.drawable.circle_indi_dark, R.drawable.circle_indi_light),
            page.views<FlexCircleIndicator>().map { it.mIndicatorBackgroundResId })
    }

    @Test
    fun linkInATextIsColouredAndATapOpensItInTheBrowser() {
        val activity = startApp()
        val page = activity.openPage("form", FORM_PAGE)
        val sw = page.switch("Read the terms")
        val text = sw.text as Spanned
        // The link attribute at position 9 with length 5 becomes a colour span and a clickable
        // span over the same range, 9 to 14, whose end is position plus length.
        val colour = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        assertEquals(Color.parseColor("#014a91"), colour.foregroundColor)
        assertEquals(9 to 14, text.getSpanStart(colour) to text.getSpanEnd(colour))
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals(9 to 14, text.getSpanStart(link) to text.getSpanEnd(link))
        // Without LinkMovementMethod, taps on the text would never reach the span's onClick.
        assertTrue(sw.movementMethod is LinkMovementMethod)

        // Calling onClick directly must start an ACTION_VIEW intent for the link's value from the
        // activity.
        link.onClick(sw)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://example.com/terms"), intent.data)
    }
}
