/*
 * Checks CustomPlayerView, built through its Anko builder, and the CountDown timer on its own. The
 * builder's callbacks append to local lists or counters, which the assertions then read. A
 * generated silent WAV gives the player real media of a known length. idle, waitUntil and
 * Thread.sleep advance both Robolectric's main looper and real time, so the player's background
 * work can post its results.
 */
package com.renralin.views

import android.net.Uri
import android.view.TextureView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.renralin.RenraLin
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dip
import org.jetbrains.anko.verticalLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class CustomPlayerViewTest {
    private val app get() = RuntimeEnvironment.getApplication() as RenraLin

    /** A silent mono 16-bit 8 kHz WAV file of the given length. */
    private fun wav(ms: Int): File {
        // The data size is 8000 samples a second times 2 bytes times the seconds, so 6000 ms gives
        // 96 000 bytes. The Int product stays in range only up to about 134 000 ms.
        val data = 8000 * 2 * ms / 1000
        // The 44-byte header describes one-channel 16-bit PCM at 8000 Hz, with byte rate 16000 and
        // block align 2. The zero-filled buffer after it is silence.
        val bytes = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data).array()
        return File.createTempFile("trailer", ".wav").apply { writeBytes(bytes); deleteOnExit() }
    }

    @Test
    fun controlsAndErrorsReachTheCallbacks() {
        val calls = mutableListOf<String>()
        lateinit var player: CustomPlayerView
        val root = AnkoContext.create(themed()).verticalLayout {
            customPlayerView(
                onPlayerError = { calls += "error" }, onClick = { calls += "click" },
                changeVolume = { calls += "mute=$it" }, onFullVideo = { calls += "full" }, app = app, pad = 8
            ) { player = it; it.play("file:///nonexistent/trailer.mp4") }
        }
        val view = root.getChildAt(0) as FrameLayout
        // all returns the ImageButtons in depth-first order, so the first is the mute button and
        // the second the full-screen one.
        val (mute, full) = view.all<ImageButton>()
        // pad = 8 becomes the full-screen button's top margin in pixels.
        assertEquals(view.dip(8), (full.layoutParams as FrameLayout.LayoutParams).topMargin)
        view.all<TextureView>().single().performClick()
        // Each click toggles the mute state: the first reports false and the second true.
        mute.performClick()
        mute.performClick()
        full.performClick()
        assertEquals(listOf("click", "mute=false", "mute=true", "full"), calls)
        // The error comes from the player's own work rather than from the clicks, so the test
        // waits for it.
        assertTrue(waitUntil { "error" in calls })
        player.release()
    }

    @Test
    fun theCountDownFollowsThePlayersPlayPauseAndSeek() {
        var seen = 0
        lateinit var player: CustomPlayerView
        val root = AnkoContext.create(themed()).verticalLayout {
            customPlayerView(seenTrailer = { seen++ }, app = app) {
                player = it
                it.play(Uri.fromFile(wav(6000)).toString())
                // Kept paused so that playback starts only after the seek below.
                it.player!!.playWhenReady = false
                // Robolectric's audio track takes the whole file at once; without the audio renderer the
                // player keeps time by the clock, as it does for a video.
                (it.player!!.trackSelector as DefaultTrackSelector).run { setParameters(buildUponParameters().setRendererDisabled(1, true)) }
            }
        }
        val exo = player.player!!
        val time = root.all<TextView>().single()
        // Advances the looper clock and real time in 20 ms steps, so 1200 ms is 60 steps.
        fun waitMs(ms: Int) = repeat(ms / 20) { idle(20); Thread.sleep(20) }
        assertTrue(waitUntil { exo.playbackState == Player.STATE_READY })
        waitMs(1200)
        // While paused at the start, nothing is shown and the trailer does not count as seen.
        assertEquals("", time.text.toString())
        assertEquals(0, seen)

        // Seeked to 3 s and played: one step later 2 s are left and half of it is seen.
        exo.seekTo(3000)
        exo.playWhenReady = true
        assertTrue(waitUntil { time.text.isNotEmpty() })
        assertEquals("00:02", time.text.toString())
        assertEquals(1, seen)
        exo.playWhenReady = false
        waitMs(1200)
        assertEquals("00:02", time.text.toString())
        player.release()
    }

    @Test
    fun countDownTicksPausesSeeksAndFinishes() {
        val ticks = mutableListOf<String>()
        var seen = 0
        var finished = false
        val countDown = CountDown(65_450, 100, 65_350).apply {
            onTickFirst = { ticks += "first $it" }
            onTick = { ticks += it }
            onSeenTrailer = { seen++ }
            onFinish = { finished = true }
        }
        countDown.seekTo(300)
        countDown.start()
        assertTrue(waitUntil { ticks.size >= 2 })
        // Paused once at least two ticks have arrived; the unchanged size after 300 ms shows that
        // no ticks arrive while paused.
        countDown.pause()
        assertEquals(listOf("first 01:05", "01:04"), ticks.take(2))
        val count = ticks.size
        Thread.sleep(300)
        idle()
        assertEquals(count, ticks.size)

        // Resumed near the end: the threshold is passed, seen once; the last step passes the end and
        // shows 00:00, then it finishes.
        countDown.seekTo(65_100)
        countDown.resume()
        assertTrue(waitUntil { finished })
        // Waits a little after finishing, so a late extra onSeenTrailer call would show up in
        // seen.
        Thread.sleep(100)
        idle()
        assertEquals(1, seen)
        assertEquals("00:00", ticks.last())

        // After reset the count starts from the full length again, so the first tick shows 01:05.
        countDown.reset()
        countDown.resume()
        assertTrue(waitUntil { ticks.last() != "00:00" })
        countDown.cancel()
        assertEquals("01:05", ticks.last())
    }
}
