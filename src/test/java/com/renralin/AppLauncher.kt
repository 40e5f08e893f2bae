/*
 * Starts MainActivity under Robolectric and polls the application's percentLoading until it
 * reaches 100. It then lays out the decor view at a fixed 1080x1920 size, prints the visible tree
 * depth first through show, and draws the same layout into a PNG.
 */
package com.renralin

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RatingBar
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.renralin.mvvm.main.MainActivity

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

import java.io.File

/**
 * The host's start of the app (README, start.sh): Robolectric creates RenraLin and MainActivity from the manifest,
 * the launcher waits for the start page, prints what the screen shows and saves target/start-page.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val app = controller.get().application as RenraLin
        // The loop stops at whichever comes first, 100 percent or the 15000 ms deadline. Either
        // way the run goes on, so a stalled load still prints and saves the partly loaded screen.
        val until = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < until && app.percentLoading.value != 100f) {
            // idleFor moves the main looper's clock on by 100 ms so delayed posts run, while the
            // real sleep gives background threads wall-clock time.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = controller.get().window.decorView
        // There is no real screen to size against, so EXACTLY specs fix the size; measure and
        // layout must both run before draw.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 1920)
        println("Start page: ${app.remoteConfigHelper.getConfig().startPage}")
        show(root, "")
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-page.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/start-page.png")
    }

    /**
     * Indents two spaces per depth level; a view that is not VISIBLE is skipped together with its
     * whole subtree.
     */
    private fun show(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val name = view.javaClass.simpleName
        // CompoundButton extends TextView, so it must be matched first to print its checked state.
        // A TextView with empty text and no hint prints nothing, and slides print 1-based, so the
        // first of three reads "slide 1 of 3".
        when (view) {
            is CompoundButton -> println("$indent$name \"${view.text}\" checked=${view.isChecked}")
            is TextView -> if (view.text.isNotEmpty() || view.hint != null) println("$indent$name \"${view.text}\" hint=\"${view.hint ?: ""}\"")
            is RatingBar -> println("$indent$name rating=${view.rating} of ${view.numStars}")
            is ViewPager -> println("$indent$name slide ${view.currentItem + 1} of ${view.adapter?.count ?: 0}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i), "$indent  ")
    }
}
