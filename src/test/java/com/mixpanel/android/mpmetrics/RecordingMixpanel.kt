package com.mixpanel.android.mpmetrics

import android.content.Context
import java.lang.reflect.Proxy
import java.util.concurrent.CompletableFuture
import org.json.JSONObject

/**
 * Test double (in Mixpanel's package for its package-private constructor): a real MixpanelAPI that
 * records the events, ids and profile values the app hands it instead of sending them.
 */
class RecordingMixpanel(context: Context) : MixpanelAPI(
    context, CompletableFuture.completedFuture(context.getSharedPreferences("recording_referrer", 0)),
    "recording", false, null
) {
    // false while the super constructor runs (it tracks its own events), true afterwards.
    private val recording = true
    val events = mutableListOf<Pair<String, JSONObject?>>()
    val ids = mutableListOf<String>()
    val profile = mutableMapOf<String, Any?>()

    private val people = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(People::class.java)) { _, m, a ->
        if (m.name == "set" && a?.size == 2) profile[a[0] as String] = a[1]
        if (m.name == "identify") ids += "people:" + a!![0]
        null
    } as People

    override fun track(eventName: String, properties: JSONObject?) {
        if (recording) events += eventName to properties
    }

    override fun identify(distinctId: String) {
        ids += "identify:$distinctId"
    }

    override fun alias(alias: String, original: String?) {
        ids += "alias:$alias"
    }

    override fun getPeople(): People = people
}
