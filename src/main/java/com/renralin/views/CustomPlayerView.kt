/*
 * Builds a trailer player as an Anko component and drives it through player events. createView
 * must run first: it creates the SimpleExoPlayer, wires its listener and fills timeView. play then
 * loads a URL into that player, and release ends both the player and the countdown. Player state
 * goes out through the constructor callbacks, while the listener keeps the countdown in step with
 * readiness, play or pause, seeks and the end. The customPlayerView builder creates the component,
 * builds its view and hands both to init.
 */
package com.renralin.views

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.TextureView
import android.view.View
import android.view.ViewManager
import android.widget.ImageButton
import android.widget.TextView
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.renralin.RenraLin
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textView

/**
 * A trailer player: the video on a TextureView, the time left, a mute button and a full-screen
 * button, each control pad dp from the edge. play(url) loads the video through the app's data source
 * factory; a CountDown over the video's length shows the time left and reports seenTrailer once half
 * of it has played; it runs while the player plays and follows its seeks. The sound follows the
 * app's soundOn.
 */
class CustomPlayerView(
    private val onPlayerError: (error: String) -> Unit,
    private val onPlayerStateEnded: () -> Unit,
    private val onPlayerStateStarted: (Boolean) -> Unit,
    private val onClick: () -> Unit,
    private val seenTrailer: () -> Unit,
    private val changeVolume: (isMute: Boolean) -> Unit,
    private val app: Application?,
    private val pad: Int,
    private val onFullVideo: () -> Unit
) : AnkoComponent<Context> {

    /**
     * Null until createView runs and again after release, so the safe calls in play and release do
     * nothing in those states.
     */
    var player: SimpleExoPlayer? = null
        private set
    private var countDown: CountDown? = null
    /**
     * Set inside createView. The countdown's tick callbacks write to it, and the countdown only
     * starts from the player that createView built.
     */
    private lateinit var timeView: TextView

    override fun createView(ui: AnkoContext<Context>): View = with(ui) {
        val exoPlayer = SimpleExoPlayer.Builder(ctx).build()
        player = exoPlayer
        // Starts muted unless the app is a RenraLin with soundOn true; a null or other Application
        // also gives volume 0.
        exoPlayer.volume = if ((app as? RenraLin)?.soundOn == true) 1f else 0f
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_READY -> {
                        onPlayerStateStarted(exoPlayer.playWhenReady)
                        // STATE_READY comes again after buffering or a seek, so the null check
                        // keeps one countdown for the whole video instead of restarting it.
                        if (countDown == null) startCountDown(exoPlayer.duration)
                    }
                    Player.STATE_ENDED -> {
                        countDown?.cancel()
                        onPlayerStateEnded()
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Pauses the countdown whenever playback stops, for example while buffering, so
                // the time shown follows what has played.
                if (isPlaying) countDown?.resume() else countDown?.pause()
            }

            override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
                // Only seeks move the countdown; other position jumps are ignored.
                if (reason == Player.DISCONTINUITY_REASON_SEEK) countDown?.seekTo(newPosition.positionMs)
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                // A missing message becomes an empty string, so the callback never gets null.
                this@CustomPlayerView.onPlayerError(error.message ?: "")
            }
        })

        frameLayout {
            ankoView({ TextureView(it) }, 0) {
                exoPlayer.setVideoTextureView(this)
                setOnClickListener { onClick() }
            }.lparams(width = matchParent, height = matchParent)

            timeView = textView {
                setTextColor(Color.WHITE)
            }.lparams {
                gravity = Gravity.BOTTOM or Gravity.START
                // pad is in dp; the default of 5 gives dip(5) on every side.
                setMargins(dip(pad), dip(pad), dip(pad), dip(pad))
            }

            imageButton {
                setBackgroundColor(Color.TRANSPARENT)
                // The first icon matches the starting volume taken from soundOn.
                showMute(exoPlayer.volume == 0f)
                setOnClickListener {
                    // isMute is true when sound is on now, so a tap flips it: at volume 1 it sets
                    // 0, stores soundOn false, shows the silent icon and reports true.
                    val isMute = exoPlayer.volume > 0f
                    exoPlayer.volume = if (isMute) 0f else 1f
                    (app as? RenraLin)?.soundOn = !isMute
                    showMute(isMute)
                    changeVolume(isMute)
                }
            }.lparams {
                gravity = Gravity.BOTTOM or Gravity.END
                setMargins(dip(pad), dip(pad), dip(pad), dip(pad))
            }

            imageButton {
                setBackgroundColor(Color.TRANSPARENT)
                setImageResource(android.R.drawable.ic_menu_view)
                setOnClickListener { onFullVideo() }
            }.lparams {
                gravity = Gravity.TOP or Gravity.END
                setMargins(dip(pad), dip(pad), dip(pad), dip(pad))
            }
        }
    }

    /** Loads the video at url and plays it; without the app there is no data source. */
    fun play(url: String) {
        // Without a RenraLin app nothing is loaded and the player stays idle.
        val renraLin = app as? RenraLin ?: return
        val dataSourceFactory = renraLin.buildDataSourceFactory(DefaultBandwidthMeter.Builder(renraLin).build())
        player?.setMediaSource(ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url)))
        player?.prepare()
        // Playback starts once STATE_READY arrives, which also starts the countdown.
        player?.playWhenReady = true
    }

    fun release() {
        countDown?.cancel()
        player?.release()
        // Cleared so that a later play finds no player and does nothing.
        player = null
    }

    private fun startCountDown(duration: Long) {
        // The third argument is half the length: a 60000 ms video gives 30000, with a tick period
        // of 1000 ms.
        countDown = CountDown(duration, 1000L, duration / 2).apply {
            onTickFirst = { timeView.text = it }
            onTick = { timeView.text = it }
            onSeenTrailer = seenTrailer
        }
    }

    private fun ImageButton.showMute(isMute: Boolean) {
        setImageResource(if (isMute) android.R.drawable.ic_lock_silent_mode else android.R.drawable.ic_lock_silent_mode_off)
    }
}

inline fun ViewManager.customPlayerView(
    theme: Int = 0,
    noinline onPlayerError: (error: String) -> Unit = {},
    noinline onPlayerStateEnded: () -> Unit = {},
    noinline onPlayerStateStarted: (Boolean) -> Unit = {},
    noinline onClick: () -> Unit = {},
    noinline seenTrailer: () -> Unit = {},
    noinline changeVolume: (isMute: Boolean) -> Unit = {},
    noinline onFullVideo : () -> Unit = {},
    app : Application? = null,
    pad: Int = 5,
    init: View.(CustomPlayerView) -> Unit
): View {
    val player = CustomPlayerView(onPlayerError, onPlayerStateEnded, onPlayerStateStarted, onClick, seenTrailer, changeVolume,app, pad, onFullVideo)
    val context = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    // The player is a component: build its view tree, then attach it to this manager
    val view = player.createView(AnkoContext.create(context))
    // init runs before the view is attached and receives the component, so callers can keep it to
    // call play or release later.
    view.init(player)
    AnkoInternals.addView(this, view)
    return view
}
