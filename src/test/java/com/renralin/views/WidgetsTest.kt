/*
 * Holds helpers that the view and main-screen tests share, and tests three small widgets. themed
 * wraps the application in AppTheme, and all walks a view tree. idle and waitUntil advance
 * Robolectric's paused main looper, and waitUntil also sleeps for real so background threads can
 * post. WidgetsTest checks that builder-made and XML-made CustomViewPagers differ in whether they
 * take touches, and that the column views measure to whole twelfths of the given width.
 */
package com.renralin.views

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.renralin.R
import com.renralin.adapters.items.FlexSliderAdapter
import com.renralin.mvvm.main.MainActivity
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.verticalLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// Small helpers shared by the tests of views/ and mvvm/main/.
fun themed(): Context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

/**
 * Walks the tree pre-order and depth-first: the view itself comes before its children, and each
 * child's subtree comes before the next child. A layout holding buttons A then B therefore gives
 * [A, B].
 */
fun <T : View> View.all(type: Class<T>): List<T> =
    (if (type.isInstance(this)) listOf(type.cast(this)!!) else listOf()) +
        (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all(type) } else listOf())

inline fun <reified T : View> View.all(): List<T> = all(T::class.java)

/**
 * Moves the main looper's clock forward by ms and runs every task due by then; with 0, only tasks
 * already due run.
 */
fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Runs the main looper and the clock until the condition holds, for work that background threads post. */
fun waitUntil(condition: () -> Boolean): Boolean {
    // Runs up to 300 rounds of 20 ms of looper time plus 20 ms of real sleep, about 6 s of each,
    // before the final check.
    repeat(300) {
        if (condition()) return true
        idle(20)
        Thread.sleep(20)
    }
    return condition()
}

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {
    private fun exactly(px: Int) = MeasureSpec.makeMeasureSpec(px, MeasureSpec.EXACTLY)
    private fun touch(pager: CustomViewPager): Boolean {
        // Sends a single ACTION_DOWN at (10, 10); the result tells whether the pager consumed it.
        val down = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        return pager.onTouchEvent(down)
    }

    @Test
    fun widgetsBuiltInAnkoLayout() {
        lateinit var list: RecycleLoadView
        lateinit var pager: CustomViewPager
        val root = verticalLayoutOf {
            list = recycleLoadView { layoutManager = LinearLayoutManager(context) }
            pager = customViewPager { adapter = FlexSliderAdapter(context, listOf(View(context), View(context))) }
        }
        assertSame(root, list.parent)
        assertTrue(list.layoutManager is LinearLayoutManager)
        assertSame(root, pager.parent)
        // The builder's pager takes touches; a disabled one ignores them.
        assertTrue(touch(pager))
        pager.isEnabled = false
        assertFalse(touch(pager))
        // A disabled pager does not intercept touches either.
        assertFalse(pager.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)))
    }

    private fun verticalLayoutOf(init: org.jetbrains.anko._LinearLayout.() -> Unit): View =
        AnkoContext.create(themed()).verticalLayout(init = init)

    @Test
    fun xmlPagerStartsDisabled() {
        // Built from an attribute set, as XML inflation would build it, the pager starts disabled,
        // unlike the builder's pager.
        val pager = CustomViewPager(themed(), Robolectric.buildAttributeSet().build())
        pager.adapter = FlexSliderAdapter(pager.context, listOf(View(pager.context), View(pager.context)))
        assertFalse(touch(pager))
        pager.isEnabled = true
        assertTrue(touch(pager))
    }

    @Test
    fun columnsShareTwelfthsOfTheWidth() {
        val layout = ColumnLinearLayout(themed())
        layout.measure(exactly(1000), exactly(100))
        // The widths match a twelfth floored to whole pixels, times the column count. 1000 / 12 =
        // 83, so 12 columns give 996 and 6 give 498; 720 / 12 = 60, so 4 give 240.
        assertEquals(996, layout.measuredWidth)
        layout.setColumnWidth(6)
        layout.measure(exactly(1000), exactly(100))
        assertEquals(498, layout.measuredWidth)

        val button = ColumnMaterialButton(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        button.setColumnWidth(4)
        button.measure(exactly(720), exactly(100))
        assertEquals(240, button.measuredWidth)
        button.setColumnWidth(0)
        button.measure(exactly(720), exactly(100))
        // A column width of 0 leaves the full measured width.
        assertEquals(720, button.measuredWidth)
    }
}
