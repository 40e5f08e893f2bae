// Stand-in for Anko (org.jetbrains.anko), which is not served: only the members this app calls.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager

/** A piece of UI written in code: createView builds its view tree. */
interface AnkoComponent<in T> {
    fun createView(ui: AnkoContext<T>): View
}

@DslMarker
@Target(AnnotationTarget.TYPE)
annotation class AnkoViewDslMarker

/** The parent of the first view a component builds; builders add their view to it. */
interface AnkoContext<out T> : ViewManager {
    val ctx: Context

    override fun updateViewLayout(view: View, params: ViewGroup.LayoutParams) {
        throw UnsupportedOperationException()
    }

    override fun removeView(view: View) {
        throw UnsupportedOperationException()
    }

    companion object {
        /** With setContentView the view added to it becomes the activity's content. */
        fun create(ctx: Context, setContentView: Boolean = false): AnkoContext<Context> =
            AnkoContextImpl(ctx, setContentView)

        /** Adds every view to owner. */
        fun <T : ViewGroup> createDelegate(owner: T): AnkoContext<T> = DelegatingAnkoContext(owner)
    }
}

internal class AnkoContextImpl<T>(
    override val ctx: Context,
    private val setContentView: Boolean
) : AnkoContext<T> {
    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view == null) return
        if (setContentView) (ctx as Activity).setContentView(view)
    }
}

internal class DelegatingAnkoContext<T : ViewGroup>(private val owner: T) : AnkoContext<T> {
    override val ctx: Context = owner.context

    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view == null) return
        if (params == null) owner.addView(view) else owner.addView(view, params)
    }
}
