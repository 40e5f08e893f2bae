// Stand-in for Anko's ConstraintLayout DSL (org.jetbrains.anko.constraint.layout), which is not served:
// only the members this app calls.
package org.jetbrains.anko.constraint.layout

import android.content.Context
import android.view.View
import android.view.ViewManager
import androidx.constraintlayout.widget.ConstraintLayout
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.wrapContent

/** A ConstraintLayout whose children set their constraints with lparams. */
open class _ConstraintLayout(ctx: Context) : ConstraintLayout(ctx) {
    inline fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: ConstraintLayout.LayoutParams.() -> Unit = {}
    ): T {
        val params = ConstraintLayout.LayoutParams(width, height)
        params.init()
        params.validate()
        layoutParams = params
        return this
    }
}

inline fun ViewManager.constraintLayout(theme: Int = 0, init: _ConstraintLayout.() -> Unit = {}): ConstraintLayout =
    ankoView({ _ConstraintLayout(it) }, theme, init)
