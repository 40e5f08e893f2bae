package com.renralin.extentions

import android.graphics.Color
import com.renralin.model.AppColor
import java.net.URLDecoder

/**
 * other when the string is null or empty.
 */
fun String?.default(other: String): String = if (this.isNullOrEmpty()) other else this

/**
 * URL-decoded, or null when it cannot be decoded.
 */
fun String.decode(): String? = try {
    URLDecoder.decode(this, "UTF-8")
} catch (e: Exception) {
    null
}

/**
 * The colour of a name in the app's colours, or of a "#hex" value; null when neither is known.
 */
fun List<AppColor>.getColor(name: String): Int? {
    val value = if (name.startsWith("#")) name else firstOrNull { it.name == name }?.value ?: return null
    return try {
        Color.parseColor(value)
    } catch (e: IllegalArgumentException) {
        null
    }
}
