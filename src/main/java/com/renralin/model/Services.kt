/*
 * Holds one flag and six string keys that Gson fills from snake_case JSON fields.
 */
package com.renralin.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing JSON field leaves false or an empty string.
 */
data class Services(
    @SerializedName("is_pure_enabled") val isPureEnabled: Boolean = false,
    @SerializedName("google_app_id") val googleAppId: String = "",
    @SerializedName("onesignal_appid") val onesignalAppid: String = "",
    @SerializedName("mixpanel_token") val mixpanelToken: String = "",
    @SerializedName("branch_key") val branchKey: String = "",
    @SerializedName("onesignal_projectid") val onesignalProjectid: String = "",
    @SerializedName("pinch_key") val pinchKey: String = ""
)
