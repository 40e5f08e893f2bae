/*
 * Runs a countdown on a background coroutine that adds interval to currentDuration after each
 * delay and posts the remaining time as an "mm:ss" string to callbacks on the main thread. The
 * first tick goes to onTickFirst and later ticks go to onTick; onFinish is posted once the loop
 * ends, and onSeenTrailer fires once when elapsed time passes seenTrailerTime. pause and resume
 * cancel and relaunch the loop without clearing currentDuration, so counting continues from where
 * it stopped, while reset and seekTo only move the position.
 */
package com.renralin.views

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class CountDown(internal val duration: Long, internal val interval: Long, private val seenTrailerTime : Long) {
    /**
     * The background loop writes this and main-thread callbacks read it.
     */
    @Volatile
    internal var currentDuration: Long = 0
    private var isSeenTrailer = false
    internal var job : Job? = null
    internal var isTickFirst = true
    var onTickFirst : (mss: String) -> Unit = {}
    var onTick : (mss: String) -> Unit = {}
    var onFinish : () -> Unit = {}
    var onSeenTrailer : () -> Unit = {}

    fun start(){
        // Any running loop is stopped first, so two loops never advance currentDuration at the
        // same time.
        cancel()
        job = GlobalScope.launch {
            while (currentDuration < duration) {

                delay(interval)

                currentDuration += interval

                seenTrailer()

                val timeLeft = getTime(maxOf(duration - currentDuration, 0))

                GlobalScope.launch(Dispatchers.Main) {
                    // This check runs on the main thread because a post can still arrive after
                    // cancel. isTickFirst is only read and changed here, so exactly one tick goes
                    // to onTickFirst per instance.
                    if(job?.isCancelled != true) {
                        if(isTickFirst) {
                            isTickFirst = false
                            onTickFirst(timeLeft)
                        }else{
                            onTick(timeLeft)
                        }
                    }
                }

            }

            seenTrailer()

            GlobalScope.launch(Dispatchers.Main) {
                if (job?.isCancelled != true) {
                    onFinish()
                }
            }
        }
    }

    internal fun seenTrailer(){
        if(!isSeenTrailer) {
            GlobalScope.launch(Dispatchers.Main) {
                // Fires once, when currentDuration is strictly past seenTrailerTime, evaluated on
                // the main thread.
                if (!isSeenTrailer && job?.isCancelled != true && currentDuration > seenTrailerTime) {
                    isSeenTrailer = true
                    onSeenTrailer()
                }
            }
        }
    }

    fun pause(){
        cancel()
    }

    fun resume(){
        start()
    }

    fun reset(){
        currentDuration = 0
    }

    fun cancel(){
        if(job?.isActive == true){
            job?.cancel()
        }
    }

    fun seekTo(seek : Long){
        currentDuration = seek
    }

    internal fun getTime(duration: Long): String {
        // Millis are read as a UTC time of day, so whole hours wrap away: 75000 gives "01:15",
        // 3600000 gives "00:00".
        val time = DateTime(duration).withZone(DateTimeZone.UTC)

        val minutes = time.minuteOfHour().asString.let{
            if (it.toInt() > 9) it else "0$it"
        }

        val seconds = time.secondOfMinute().asString.let{
            if (it.toInt() > 9) it else "0$it"
        }

        return "$minutes:$seconds"
    }
}
