package com.renralin.views

import android.app.Application
import android.view.View
import android.view.ViewManager
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.internals.AnkoInternals

/**
 * Callbacks are noinline because they are handed to the CustomPlayerView constructor and kept
 * beyond this call.
 */
inline fun ViewManager.customPlayerView(
    theme: Int = 0,
    noinline onPlayerError: (error: String) -> Unit = {},
    noinline onPlayerStateEnded: () -> Unit = {},
    noinline onPlayerStateStarted: (Boolean) -> Unit = {},
    noinline onClick: () -> Unit = {},
    noinline seenTrailer: () -> Unit = {},
    noinline changeValume: (isMute: Boolean) -> Unit = {},
    noinline onFullVideo : () -> Unit = {},
    app : Application? = null,
    pad: Int = 5,
    init: View.(CustomPlayerView) -> Unit
): View {
    val player = CustomPlayerView(onPlayerError, onPlayerStateEnded, onPlayerStateStarted, onClick, seenTrailer, changeValume,app, pad, onFullVideo)
    // A non-zero theme wraps the parent context before the player builds its views.
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    // The player is a component: build its view tree, then attach it to this manager
    val view = player.createView(AnkoContext.create(context))
    // init runs before the view is added to this manager.
    view.init(player)
    AnkoInternals.addView(this, view)
    return view
}
