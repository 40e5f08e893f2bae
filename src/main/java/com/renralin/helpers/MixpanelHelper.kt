/*
 * Sends the app's analytics events through the Mixpanel client held by the application object, and
 * ties the analytics profile to the device. The identify methods read the device's ANDROID_ID,
 * fill profile properties from SharedPreferencesHelper, then call identify and alias on the
 * client; their Mixpanel calls are skipped while app.mixpanelApi is null. Most event methods build
 * a JSONObject headed by the stored user name and id and pass it to track. track logs each event
 * and sends it only when the stored privacy value for mixpanel is "1". Event methods catch their
 * own exceptions, so a failed put drops that single event and nothing reaches the caller.
 */
package com.renralin.helpers

import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import com.renralin.RenraLin
import com.renralin.model.Property
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no state of its own: every method reads name, id, email, phone and privacy values from
 * sharedPreferencesHelper at call time. So an event records whatever is stored at the moment it is
 * fired, not what was stored when this helper was built.
 */
class MixpanelHelper(val sharedPreferencesHelper: SharedPreferencesHelper, val app: RenraLin) {

    /**
     * feedback_click sends the value string, not the constant name, under "Option"; for example
     * Email is sent as "E-mail".
     */
    enum class FeedbackOptions(val value: String) {
        LiveChat ("Live chat"),
        PhoneCall ("Phone call"),
        Email ("E-mail")
    }

    /**
     * Sent with toString(), which for these plain enum constants is the constant name, so the
     * Status property is either "Denied" or "Always".
     */
    enum class PermissionStatus {
        Denied,
        Always
    }

    /**
     * Registers an anonymous device. The profile name is the raw ANDROID_ID, and the alias is
     * "Anonimous-" followed by that same id. If mixpanelApi is null, the whole method
     * does nothing, including the profile update.
     */
    fun identify() {
        val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        app.mixpanelApi?.let {
            this.identifyUserInfo(tempUserName = androidId)
            it.identify(androidId)
            it.people.identify(androidId)
            // people.initPushHandling (here and below) is gone from mixpanel-android 5.x: push goes through OneSignal.
            // With null as the original, the alias is attached to the current distinct id. Here
            // that is androidId, set by identify just above. This call has to come after identify,
            // or the alias would point to whatever id was active before.
            it.alias("Anonimous-$androidId", null)
        }
    }

    /**
     * Registers a known user. The profile gets the full user properties and the carrier, the
     * distinct id stays the ANDROID_ID, and the user name (not the numeric id) becomes the alias.
     * alias(name, null) relies on the same ordering as the anonymous identify, so it must stay
     * after it.identify(androidId).
     */
    fun identify(name: String, id: Long) {

        // The ANDROID_ID is read before the null check, so it is fetched even when no client
        // exists and is then unused.
        val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        app.mixpanelApi?.let {
            this.identifyUserInfo(name, id)
            this.identifyCarrierName()
            it.identify(androidId)
            it.people.identify(androidId)
            it.alias(name, null)
        }
    }

    /**
     * Same call sequence as identifyUser, with the name and id taken from preferences and passed
     * into identify(name, id).
     */
    fun updateUser() {

        this.identify(sharedPreferencesHelper.getUserName(), sharedPreferencesHelper.getUserId())
    }

    /**
     * Repeats the body of identify(name, id) with stored values instead of arguments. A change to
     * one of the two copies has to be made in the other, or the two login paths will set different
     * profiles.
     */
    fun identifyUser() {

        val name = sharedPreferencesHelper.getUserName()
        val id = sharedPreferencesHelper.getUserId()
        val androidId = Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)
        app.mixpanelApi?.let {
            this.identifyUserInfo(name, id)
            this.identifyCarrierName()
            it.identify(androidId)
            it.people.identify(androidId)
            it.alias(name, null)
        }
    }

    /**
     * Minimal profile for an unidentified device: only $name and the language. identify() passes
     * the raw ANDROID_ID as the name.
     */
    fun identifyUserInfo(tempUserName: String) {
        // The leading backslash in "\$name" keeps the dollar sign literal instead of starting a
        // Kotlin string template. The $-prefixed keys are Mixpanel's reserved profile properties.
        app.mixpanelApi?.people?.apply {
            set("\$name", tempUserName)
            // getISO3Language gives a three-letter code, for example "eng" for English. It
            // reflects the default locale at call time, so a language change shows up the next
            // time a profile is written.
            val locale = Locale.getDefault()
            set("Android Device Language", locale.isO3Language)
        }
    }

    /**
     * Full profile for a signed-in user. The name is written twice, as $name and $username. Email
     * and phone come from preferences rather than arguments, so they must already be saved when
     * this runs.
     */
    fun identifyUserInfo(name: String, id: Long) {
        app.mixpanelApi?.people?.apply {
            set("\$name", name)
            set("\$username", name)
            set("\$email", sharedPreferencesHelper.getUserEmail())
            set("\$phone", sharedPreferencesHelper.getContactPhone())
            set("User ID", id)
            // Performance mode is stored as the string "0.0" when app.isLowDevice() is true and
            // "1.0" otherwise, not as a number or boolean.
            val locale = Locale.getDefault()
            set("Android Device Language", locale.isO3Language)
            set("Is Parking Enabled", sharedPreferencesHelper.getParkingEnabled())
            set("Performance mode", if (app.isLowDevice()) "0.0" else "1.0")
        }
    }

    /**
     * Adds the mobile network operator name as the $Carrier profile property.
     */
    fun identifyCarrierName() {
        app.mixpanelApi?.people?.let {
            try {
                // The cast is to a nullable type, so a missing service gives null. tm!! then
                // throws, and the empty catch swallows it along with any other exception, leaving
                // $Carrier unset.
                val tm = app.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                it.set("\$Carrier", tm!!.networkOperatorName)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Single exit point for every event in this class. All consent checking and null handling for
     * the client happen here, so event methods don't repeat them.
     */
    fun track(eventName: String, obj: JSONObject?) {
        // Logging happens before the consent check, so every call appears in the log, including
        // events that are then not sent. A null obj is logged as "null".
        Log.i("Mixpanel events", "$eventName: $obj")

        // Compares the stored value with the string "1". Any other value, such as "0" or an empty
        // string, suppresses sending. The value is read on each call, so a consent change applies
        // to the very next event.
        if (sharedPreferencesHelper.getAppPrivacy().mixpanel == "1") {
            // With no client the safe call does nothing, so events fired before the client exists
            // are dropped, not queued.
            app.mixpanelApi?.track(eventName, obj)
        }
    }

    /**
     * Sends "Logout" with no properties at all. It catches every Exception, not only
     * JSONException, so a runtime failure inside track is swallowed here while the same failure
     * would escape the other event methods.
     */
    fun logout() {
        try {
            track("Logout", null)
        } catch (ex: Exception) {

        }
    }

    /**
     * Anonymous payload used before sign-in: "NULL" and "NONAME" are literal strings, not JSON
     * null. The User value is "Anonimous-" plus Date().toString(), which includes the current
     * time, so two calls a second apart carry different User values. Neither value is linked to
     * the ANDROID_ID alias set in identify().
     */
    fun first_time_opened_the_app() {
        try {
            val obj = JSONObject()
            obj.put("User ID", "NULL")
            // Date().toString() is formatted in the device's default time zone, so the same moment
            // reads differently on devices set to different zones.
            obj.put("User", "Anonimous-" + Date().toString())
            obj.put("User name", "NONAME")
            track("First time opened the app", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Same anonymous payload as first_time_opened_the_app; only the event name differs.
     */
    fun sign_up_view_appeared() {
        try {
            val obj = JSONObject()
            obj.put("User ID", "NULL")
            obj.put("User", "Anonimous-" + Date().toString())
            obj.put("User name", "NONAME")
            track("Sign Up view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Same anonymous payload as first_time_opened_the_app, sent as "Login view appeared".
     */
    fun login_view_appeared() {
        try {
            val obj = JSONObject()
            obj.put("User ID", "NULL")
            obj.put("User", "Anonimous-" + Date().toString())
            obj.put("User name", "NONAME")
            track("Login view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Same anonymous payload, sent as "Start view appeared".
     */
    fun start_view_appeared() {
        try {
            val obj = JSONObject()
            obj.put("User ID", "NULL")
            obj.put("User", "Anonimous-" + Date().toString())
            obj.put("User name", "NONAME")
            track("Start view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Same anonymous payload, sent as "Facebook login pressed".
     */
    fun facebook_login_pressed() {
        try {
            val obj = JSONObject()
            obj.put("User ID", "NULL")
            obj.put("User", "Anonimous-" + Date().toString())
            obj.put("User name", "NONAME")
            track("Facebook login pressed", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Same anonymous payload, sent as "Google login pressed".
     */
    fun google_login_pressed() {
        try {
            val obj = JSONObject()
            obj.put("User ID", "NULL")
            obj.put("User", "Anonimous-" + Date().toString())
            obj.put("User name", "NONAME")
            track("Google login pressed", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * First method to use the identified header that most later methods repeat: User is "$name -
     * $id", so name "anna" with id 42 gives "anna - 42". User ID is put as a number and User name
     * as a string. Calling it before the login data is saved records the previously stored values.
     */
    fun frst_login_in_the_app() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            track("First login in the app", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Uses the anonymous payload even though it is an e-mail action, so it carries no stored user
     * data.
     */
    fun email_button_pressed() {
        try {
            val obj = JSONObject()
            obj.put("User ID", "NULL")
            obj.put("User", "Anonimous-" + Date().toString())
            obj.put("User name", "NONAME")
            track("E-mail button pressed", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Only the password length reaches the payload, never the password itself. Name, id and email
     * are read from preferences, so they must be saved before this is called.
     */
    fun sign_up_success(length: Int, via: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val email = sharedPreferencesHelper.getUserEmail()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("Name", name)
            obj.put("Email", email)
            obj.put("Password length", length)
            obj.put("Via", via)
            track("Sign up success", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Shares the event name "Sign up success" with sign_up_success. The two are told apart only by
     * Via, fixed here to "Phone", and this version has no Name, Email or Password length keys.
     */
    fun sign_up_success_phone() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("Via", "Phone")
            track("Sign up success", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * The version string is passed in by the caller; the stored user is read at call time.
     */
    fun privacy_policy_accepted(version: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Version", version)
            track("Privacy Policy accepted", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Carries only the identified header.
     */
    fun onboarding_started() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            track("Onboarding started", obj)
        } catch (ex: JSONException) {

        }
    }

    fun watchlisting_view_appeared() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            track("Watchlisting view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Page ID joins page and date with one space, so page "P" and date "D" give "P D". The date is
     * also sent alone as Search date.
     */
    fun in_cinema_tab_appeared(day: String, page: String, date: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Day", day)
            obj.put("Page ID", "$page $date")
            obj.put("Search date", date)
            track("In Cinema tab appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * The Selected User fields are filled with the current user's own name and id, so the event
     * describes the viewer's own profile; only the role comes from the caller.
     */
    fun profile_tab_appeared(userRole: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Selected User", "$name - $id")
            obj.put("Selected User ID", id)
            obj.put("Selected User name", name)
            obj.put("Selected User Role", userRole)
            track("Profile tab appeared\n", obj)
        } catch (ex: JSONException) {

        }
    }

    fun settings_view_appeared() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            track("Settings view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Enabled is put as a JSON boolean.
     */
    fun parking_discount_switched(isEnabled: Boolean) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Enabled", isEnabled)
            track("Parking discount switched", obj)
        } catch (ex: JSONException) {

        }
    }

    fun autoplay_settings_view_appeared() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            track("Autoplay Settings view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    fun invite_button_pressed() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            track("Invite button pressed", obj)
        } catch (ex: JSONException) {

        }
    }

    fun invites_view_appeared() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            track("Invites view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Like profile_tab_appeared, the selected user is the current user, but the role is fixed to
     * "User". Option carries the enum's display value and E-mail the stored email.
     */
    fun feedback_click(option: FeedbackOptions) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val email = sharedPreferencesHelper.getUserEmail()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Selected User", "$name - $id")
            obj.put("Selected User ID", id)
            obj.put("Selected User name", name)
            obj.put("Selected User Role", "User")
            obj.put("Option", option.value)
            obj.put("E-mail", email)
            track("Feedback click", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Page ID is a fixed label here, unlike in_cinema_tab_appeared, which builds it from page and
     * date.
     */
    fun coming_soon_in_cinema_tab_appeared() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Page ID", "Coming soon in cinema")
            track("Coming Soon In Cinema tab appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Besides the movie fields, this can record where the view was opened from. fromUrl is reduced
     * to a normalized path plus one key per query parameter. Index and SubIndex are optional
     * through negative values.
     */
    fun movie_view_appeared(fromUrl: String,movieId: String, movieTitle: String,posterPath: String, isUpcoming: Boolean, type: String, index: Int, subindex: Int) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Movie", "$movieTitle - $movieId")
            obj.put("Movie ID", movieId)
            obj.put("Movie title", movieTitle)
            obj.put("Poster Path", posterPath)

            // An empty fromUrl adds no FromUrl or FromUrlParam_ keys at all.
            if (fromUrl.isNotEmpty()) {
                val uri = Uri.parse(fromUrl)
                // Only the path is lowercased; query values keep their case. A URI with no path,
                // such as an opaque "mailto:" form, gives "".
                val path = uri.path?.toLowerCase() ?: ""
                // Each query segment is split on "=", so "id=7&x=1" becomes
                // [["id","7"],["x","1"]]. With no query the list is empty and the loop below adds
                // nothing.
                val urlParams = uri.query?.split("&")?.map { it.split("=") } ?: emptyList()
                var url = path
                // Removes a version segment together with both of its slashes:
                // "/apiv2_15/movies/get" becomes "movies/get". The second number must have exactly
                // two digits, so "/apiv2_5/" does not match and stays. replace acts on every
                // match, not only at the start.
                url = url.replace(Regex("/apiv[1-9]_[1-9][0-9]/"),"")
                // Each suffix rule is anchored at the end and the rules run in order: "movies/get"
                // becomes "movies", and "/x/put/get" becomes "/x/put" and then "/x". A trailing
                // slash, as in "/movies/get/", stops the match.
                url = url.replace(Regex("/get\$"),"")
                url = url.replace(Regex("/post\$"),"")
                url = url.replace(Regex("/put\$"),"")
                url = url.replace(Regex("/delete\$"),"")
                url = url.replace(Regex("/patch\$"),"")

                obj.put("FromUrl", url)
                for (param in urlParams) {
                    // first() and last() are used rather than indexes: "flag" with no "=" gives
                    // the key FromUrlParam_flag with the value "flag", and "a=b=c" gives key a
                    // with value c. A repeated key keeps its last value, because put overwrites.
                    obj.put("FromUrlParam_${param.first()}", param.last())
                }
            }
            obj.put("Is upcoming", isUpcoming)
            obj.put("Type", type)
            // A negative index or subindex, such as -1, leaves the key out; 0 is kept.
            if (index >= 0) obj.put("Index", index)
            if (subindex >= 0) obj.put("SubIndex", subindex)
            track("Movie view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    fun fullscreen_video_player_displayed(movieId: String, movieTitle: String, videoLink: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Movie", "$movieTitle - $movieId")
            obj.put("Movie ID", movieId)
            obj.put("Movie title", movieTitle)
            obj.put("Video link", videoLink)
            track("Fullscreen video player displayed", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * The collection is always the watchlist: fixed name, fixed id 0 and combined label
     * "Watchlist-0". Only movie and From vary.
     */
    fun movie_added_to_collection(movieId: String, movieTitle: String, from: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Movie", "$movieTitle - $movieId")
            obj.put("Movie ID", movieId)
            obj.put("Movie title", movieTitle)
            obj.put("Collection", "Watchlist-0")
            obj.put("Collection ID", 0)
            obj.put("Collection name", "Watchlist")
            obj.put("From", from)
            track("Movie added to collection", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Carries the movie fields only, with no date; showtime_date_selected adds the chosen date.
     */
    fun showtimes_popup_opened(movieId: String, movieTitle: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Movie", "$movieTitle - $movieId")
            obj.put("Movie ID", movieId)
            obj.put("Movie title", movieTitle)
            track("Showtimes popup opened", obj)
        } catch (ex: JSONException) {

        }
    }

    fun showtime_date_selected(movieId: String, movieTitle: String, date: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Movie", "$movieTitle - $movieId")
            obj.put("Movie ID", movieId)
            obj.put("Movie title", movieTitle)
            obj.put("Date selected", date)
            track("Showtime date selected", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * type has a default but index and subindex after it do not, so a caller that skips type must
     * pass index and subindex by name. An empty type is still sent, while negative index values
     * are left out.
     */
    fun user_view_appeared(userId: String, userName: String, userRole: String, from: String, type: String = "", index: Int, subindex: Int) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Selected User", "$userName - $userId")
            obj.put("Selected User ID", userId)
            obj.put("Selected User name", userName)
            obj.put("Selected User Role", userRole)
            obj.put("Opened from", from)
            obj.put("Type", type)
            if (index >= 0) obj.put("Index", index)
            if (subindex >= 0) obj.put("SubIndex", subindex)
            track("User view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * The followed user's id is put as the given string, while User ID is the stored number.
     */
    fun user_followed(userId: String, userName: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Followed user", "$userName - $userId")
            obj.put("Followed user ID", userId)
            obj.put("Followed user name", userName)
            track("User followed", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Tag and place are caller strings, sent under "Master Tag" and "Place".
     */
    fun ad_pressed(tag: String, place: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Master Tag", tag)
            obj.put("Place", place)
            track("Ad pressed", obj)
        } catch (ex: JSONException) {

        }
    }

    fun tickets_tab_appeared() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            track("Tickets tab appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Pressed Favorite is a JSON boolean here, while view_appeared sends a key of the same name as
     * a string.
     */
    fun program_tab_appeared(sorting: String, filter: String, date: String, favorite: Boolean) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Sorting", sorting)
            obj.put("Filter", filter)
            obj.put("Date", date)
            obj.put("Pressed Favorite", favorite)
            track("Program tab appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    fun showtime_clicked(movieId: String, movieName: String, pressed: String, showtimeText: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Movie", "$movieName - $movieId")
            obj.put("Movie ID", movieId)
            obj.put("Movie title", movieName)
            obj.put("Pressed button", pressed)
            obj.put("Showtime text", showtimeText)
            track("Showtime clicked", obj)
        } catch (ex: JSONException) {

        }
    }

    fun ticket_categories_view_appeared() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            track("Ticket Categories view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Categories and detailed categories are passed as ready-made strings; only the ticket count
     * is numeric.
     */
    fun tickets_order_categories_selected(movieId: String, movieName: String, categories: String, detailed: String, numberOfTickets: Int) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Movie", "$movieName - $movieId")
            obj.put("Movie ID", movieId)
            obj.put("Movie title", movieName)
            obj.put("Categories", categories)
            obj.put("Detailed categories", detailed)
            obj.put("Number of tickets", numberOfTickets)
            track("Tickets order categories selected", obj)
        } catch (ex: JSONException) {

        }
    }

    fun seatmap_view_appeared() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            track("Seatmap view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Price, paid and unpaid amounts are sent as the strings given, with no parsing. Only the
     * company-payment flag is a boolean.
     */
    fun tickets_checkout_view_appeared(movieId: String, movieName: String, cinema: String, giftcardPaid: String, paymentSystem: String, places: String, price: String, screen: String, startTime: String, unpaid: String, isFirma: Boolean) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Movie", "$movieName - $movieId")
            obj.put("Movie ID", movieId)
            obj.put("Movie title", movieName)
            obj.put("Cinema", cinema)
            obj.put("Paid by giftcard/voucher", giftcardPaid)
            obj.put("Payment System", paymentSystem)
            obj.put("Places", places)
            obj.put("Price", price)
            obj.put("Screen", screen)
            obj.put("Start time", startTime)
            obj.put("Unpaid", unpaid)
            obj.put("Paid by Firmabillett/Norgebillet ", isFirma)
            track("Tickets Checkout view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    fun giftcard_view_appeared() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            track("Giftcard view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Sends the giftcard number as passed by the caller.
     */
    fun giftcard_number_is_entered(giftcardNumber: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Giftcard number", giftcardNumber)
            track("Giftcard number is entered", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * PIN enabled is a JSON boolean.
     */
    fun giftcard_pin_view_appeared(giftcardNumber: String, isPINEnabled: Boolean) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Giftcard number", giftcardNumber)
            obj.put("PIN enabled", isPINEnabled)
            track("Giftcard Pin view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * GiftcardName is sent under "Giftcard name" and transactionId under "Transaction Id".
     */
    fun giftcard_is_applied(GiftcardName: String, giftcardNumber: String, transactionId: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Giftcard number", giftcardNumber)
            obj.put("Giftcard name", GiftcardName)
            obj.put("Transaction Id", transactionId)
            track("Giftcard is applied", obj)
        } catch (ex: JSONException) {

        }
    }

    fun contact_info_view_appeared() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            track("Contact Info view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    fun edit_profile_view_appeared() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            track("Edit profile view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * User and User name are built from the name passed in, not the stored one, so after an edit
     * the event carries the new name next to the stored id. The email is sent as "Contact email".
     */
    fun contact_info_was_changed(name: String, phone: String, email: String) {
        try {
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Phone", phone)
            obj.put("Contact email", email)
            track("Contact info was changed", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Email and phone are read from preferences, not from arguments, so they reflect the stored
     * contact data at the moment of pressing pay. Save to use next time and the company-payment
     * flag are booleans.
     */
    fun tickets_pay_pressed(movieId: String, movieName: String, cinema: String, giftcardPaid: String, paymentSystem: String, places: String, price: String, screen: String, startTime: String, unpaid: String,isSave: Boolean,isFirma: Boolean) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val email = sharedPreferencesHelper.getUserEmail()
            val phone = sharedPreferencesHelper.getContactPhone()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Movie", "$movieName - $movieId")
            obj.put("Movie ID", movieId)
            obj.put("Movie title", movieName)
            obj.put("Cinema", cinema)
            obj.put("Email", email)
            obj.put("Phone", phone)
            obj.put("Save to use next time", isSave)
            obj.put("Paid by giftcard/voucher", giftcardPaid)
            obj.put("Payment System", paymentSystem)
            obj.put("Places", places)
            obj.put("Price", price)
            obj.put("Screen", screen)
            obj.put("Start time", startTime)
            obj.put("Unpaid", unpaid)
            obj.put("Paid by Firmabillett/Norgebillet", isFirma)
            track("Tickets Pay pressed", obj)
        } catch (ex: JSONException) {

        }
    }

    fun transaction_view_appeared() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            track("Transaction view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Category name is the only addition to the identified header.
     */
    fun ticket_code_view_appeared(categoryName: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Category name", categoryName)
            track("Ticket code view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    fun ticket_code_is_applied(categoryName: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Category name", categoryName)
            track("Ticket code is applied ", obj)
        } catch (ex: JSONException) {

        }
    }

    fun enable_parking_discount_view_appeared() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            track("Enable Parking Discount view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    fun parking_view_appeared() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            track("Parking view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * The lpn argument is sent unchanged under "LPN".
     */
    fun parking_discount_is_received(lpn: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("LPN", lpn)
            track("Parking discount is received", obj)
        } catch (ex: JSONException) {

        }
    }

    fun tickets_order_successful(movieId: String, movieName: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Movie", "$movieName - $movieId")
            obj.put("Movie ID", movieId)
            obj.put("Movie title", movieName)
            track("Tickets order successful", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Option is a free string here, unlike feedback_click, which takes the enum.
     */
    fun parking_discount_is_canceled(option: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Option", option)
            track("Parking discount is canceled", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * IsActive is the negation of isExpired, so an expired ticket is sent with IsActive false. All
     * other ticket fields are strings or booleans passed through as given.
     */
    fun ticket_opened(ad: String, cinema: String, isExpired: Boolean, movie: String, notes: String, code: String, number: String, screen: String, seats: String, startTime: String, ticketId: String, status: String, online: Boolean, buttons: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Ad", ad)
            obj.put("Cinema", cinema)
            obj.put("IsActive", !isExpired)
            obj.put("Movie", movie)
            obj.put("Notes", notes)
            obj.put("QR Code", code)
            obj.put("Reference number", number)
            obj.put("Screen", screen)
            obj.put("Seats", seats)
            obj.put("Start time", startTime)
            obj.put("Ticket Id", ticketId)
            obj.put("Status", status)
            obj.put("Online", online)
            obj.put("Buttons", buttons)
            track("Ticket opened", obj)
        } catch (ex: JSONException) {

        }
    }

    fun qr_view_appeared() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            track("Qr view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Number of cards is put as an integer.
     */
    fun giftcards_settings_view_appeared(numberOfCards: Int) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Number of cards", numberOfCards)
            track("Giftcards Settings view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    fun payment_method_is_reset(paymentMethod: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Payment method", paymentMethod)
            track("Payment method is reset", obj)
        } catch (ex: JSONException) {

        }
    }

    fun search_tab_appeared() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            track("Search tab appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * The URL is sent raw under "URL", without the path normalization used by movie_view_appeared
     * and Universal_page_appeared.
     */
    fun server_error(code: Int, desc: String, url: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Error code", code)
            obj.put("Localized description", desc)
            obj.put("URL", url)
            track("Server error", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * The event name has literal double quotes inside it, escaped for the Kotlin string.
     */
    fun user_has_already_bought_tickets() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            track("Alert \"User has already bought tickets\" presented", obj)
        } catch (ex: JSONException) {

        }
    }

    fun saved_giftcards_view_appeared() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            track("Saved Giftcards view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    fun tickets_order_close_pressed(page: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Page", page)
            track("Tickets order close pressed", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * method defaults to "", and Payment method is still sent when it is empty.
     */
    fun tickets_order_failure(movieId: String, movieName: String, message: String, method: String = "") {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Movie", "$movieName - $movieId")
            obj.put("Movie ID", movieId)
            obj.put("Movie title", movieName)
            obj.put("Message", message)
            obj.put("Payment method", method)
            track("Tickets order failure", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * The giftcard number is sent under the key "Message".
     */
    fun giftcard_is_removed(giftcardNumber: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Message", giftcardNumber)
            track("Giftcard is removed", obj)
        } catch (ex: JSONException) {

        }
    }

    fun rate_view_appeared() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            track("Rate view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * rating is boxed as a Float when put. A NaN or infinite rating makes put throw JSONException,
     * which is caught, so that event is silently not sent.
     */
    fun movie_rated(movieId: String, movieName: String, rating: Float, from: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Movie", "$movieName - $movieId")
            obj.put("Movie ID", movieId)
            obj.put("Movie title", movieName)
            obj.put("Rating", rating)
            obj.put("From", from)
            track("Movie rated", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * The full comment text is sent as given.
     */
    fun sent_a_comment(movieId: String, movieName: String, comment: String, from: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Movie", "$movieName - $movieId")
            obj.put("Movie ID", movieId)
            obj.put("Movie title", movieName)
            obj.put("Comment", comment)
            obj.put("From", from)
            track("Sent a comment", obj)
        } catch (ex: JSONException) {

        }
    }

    fun review_back_pressed(movieId: String, movieName: String, from: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Movie", "$movieName - $movieId")
            obj.put("Movie ID", movieId)
            obj.put("Movie title", movieName)
            obj.put("From", from)
            track("Review back pressed", obj)
        } catch (ex: JSONException) {

        }
    }

    fun review_skip_pressed(movieId: String, movieName: String, from: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Movie", "$movieName - $movieId")
            obj.put("Movie ID", movieId)
            obj.put("Movie title", movieName)
            obj.put("From", from)
            track("Review skip pressed", obj)
        } catch (ex: JSONException) {

        }
    }

    fun review_rating_skip_pressed(movieId: String, movieName: String, from: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Movie", "$movieName - $movieId")
            obj.put("Movie ID", movieId)
            obj.put("Movie title", movieName)
            obj.put("From", from)
            track("Review rating skip pressed", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Returns before any work when movieId is null or empty, so no event is sent for a trailer
     * without a movie id. Autoplay is always false on this path.
     */
    fun play_trailer(movieId: String?, movieName: String, link: String) {
        if ((null == movieId) || (movieId.isEmpty())) return
        try {
            val name = sharedPreferencesHelper.getUserName()
            val id = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $id")
            obj.put("User ID", id)
            obj.put("User name", name)
            obj.put("Movie", "$movieName - $movieId")
            obj.put("Movie ID", movieId)
            obj.put("Movie title", movieName)
            obj.put("Trailer Link", link)
            obj.put("Autoplay", false)
            track("Play trailer", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Here id is the review id, so the stored user id is read into userid to avoid a clash. Only
     * the normalized path of url is kept; its query is dropped.
     */
    fun comment_liked(movieId: String, movieName: String, id: String, comment: String, url: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)
            obj.put("Movie", "$movieName - $movieId")
            obj.put("Movie ID", movieId)
            obj.put("Movie title", movieName)
            obj.put("Review ID", id)
            obj.put("Comment", comment)

            // Reads the url parameter. The local var url declared two lines below shadows it only
            // from that point on, so the parameter is parsed before being replaced by its
            // normalized path. An empty url yields an empty Url value.
            val uri = Uri.parse(url)
            val path = uri.path?.toLowerCase() ?: ""
            var url = path
            url = url.replace(Regex("/apiv[1-9]_[1-9][0-9]/"),"")
            url = url.replace(Regex("/get\$"),"")
            url = url.replace(Regex("/post\$"),"")
            url = url.replace(Regex("/put\$"),"")
            url = url.replace(Regex("/delete\$"),"")
            url = url.replace(Regex("/patch\$"),"")

            obj.put("Url", url)
            track("Comment liked", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Same payload and normalization as comment_liked, sent as "Comment unliked".
     */
    fun comment_unliked(movieId: String, movieName: String, id: String, comment: String, url: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)
            obj.put("Movie", "$movieName - $movieId")
            obj.put("Movie ID", movieId)
            obj.put("Movie title", movieName)
            obj.put("Review ID", id)
            obj.put("Comment", comment)

            val uri = Uri.parse(url)
            val path = uri.path?.toLowerCase() ?: ""
            var url = path
            url = url.replace(Regex("/apiv[1-9]_[1-9][0-9]/"),"")
            url = url.replace(Regex("/get\$"),"")
            url = url.replace(Regex("/post\$"),"")
            url = url.replace(Regex("/put\$"),"")
            url = url.replace(Regex("/delete\$"),"")
            url = url.replace(Regex("/patch\$"),"")

            obj.put("Url", url)
            track("Comment unliked", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Review ID is the id argument; the user id goes through userid as in comment_liked.
     */
    fun delete_review(movieId: String, movieName: String, id: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)
            obj.put("Movie", "$movieName - $movieId")
            obj.put("Movie ID", movieId)
            obj.put("Movie title", movieName)
            obj.put("Review ID", id)
            track("Delete review", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Carries only the identified header.
     */
    fun privacy_policy_view_appeared() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)
            track("Privacy Policy view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    fun terms_and_conditions_view_appeared() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)
            track("Terms and Conditions view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    fun privacy_and_notifications_view_appeared() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)
            track("Privacy and notifications view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    fun home_tab_appeared() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)
            track("Home tab appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    fun error_playing_trailer(message: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)
            obj.put("Message", message)
            track("Error playing trailer", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * The flags are sent under lowercase keys. Whether this event is sent depends on the privacy
     * value stored when track runs, not on the mixpanel argument, so the order of saving the new
     * settings and calling this decides if the change itself is recorded.
     */
    fun privacy_settings_changed(pure: Boolean, branch: Boolean, adform: Boolean, mixpanel: Boolean, offers: Boolean, date: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)
            obj.put("pure", pure)
            obj.put("branch", branch)
            obj.put("adform", adform)
            obj.put("mixpanel", mixpanel)
            obj.put("offers", offers)
            obj.put("date", date)
            track("Privacy settings changed", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Unlike logout, which sends no properties, this sends the identified header under the
     * separate event name "Logout click".
     */
    fun logout_click() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)
            track("Logout click", obj)
        } catch (ex: JSONException) {

        }
    }

    fun culture_tab_appeared() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)
            track("Culture tab appeared\n", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Enabled is a JSON boolean.
     */
    fun switch_culture_tab(isEnabled: Boolean) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)
            obj.put("Enabled", isEnabled)
            track("Switch culture tab\n", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * The raw query text is sent with its type.
     */
    fun Prompter_text_changed(query: String, type: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)
            obj.put("Prompter query", query)
            obj.put("Type", type)
            track("Prompter text changed", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Ticket Id is sent as the string given.
     */
    fun ticket_refunded(ticketId: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)
            obj.put("Ticket Id", ticketId)
            track("Ticket refunded", obj)
        } catch (ex: JSONException) {

        }
    }

    fun ticket_share_pressed(ticketId: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)
            obj.put("Ticket Id", ticketId)
            track("Ticket share pressed", obj)
        } catch (ex: JSONException) {

        }
    }

    fun ticket_refund_pressed(ticketId: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)
            obj.put("Ticket Id", ticketId)
            track("Ticket refund pressed", obj)
        } catch (ex: JSONException) {

        }
    }

    fun ticket_send_to_friend_pressed(ticketId: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)
            obj.put("Ticket Id", ticketId)
            track("Ticket send to friend pressed", obj)
        } catch (ex: JSONException) {

        }
    }

    fun ticket_need_help_pressed(ticketId: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)
            obj.put("Ticket Id", ticketId)
            track("Ticket need help pressed", obj)
        } catch (ex: JSONException) {

        }
    }


    fun ticket_add_to_calendar_pressed(ticketId: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)
            obj.put("Ticket Id", ticketId)
            track("Ticket add to calendar pressed", obj)
        } catch (ex: JSONException) {

        }
    }

    fun help_opeded(from: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)
            obj.put("From", from)
            track("Help Center opened", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * The shared user may be known by id, by phone or both. Null arguments leave their own key
     * out, but the combined label is always built.
     */
    fun ticket_shared(ticketId: String, uid: Long? = null, uname: String, phone: String? = null) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)
            obj.put("Ticket Id", ticketId)
            // The combined label is built even when uid is null, so uname "bob" without an id
            // gives "bob - null".
            obj.put("Shared user", "$uname - $uid")
            uid?.let { obj.put("Shared user ID", uid) }
            // phone is put only when non-null; an empty string is still sent.
            phone?.let { obj.put("Shared user phone", it) }
            obj.put("Shared user name", uname)
            track("Ticket shared", obj)
        } catch (ex: JSONException) {

        }
    }


    /**
     * Same payload rules as ticket_shared, sent as "Ticket unshared".
     */
    fun ticket_unshared(ticketId: String, uid: Long? = null, uname: String, phone: String? = null) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)
            obj.put("Ticket Id", ticketId)
            obj.put("Shared user", "$uname - $uid")
            uid?.let { obj.put("Shared user ID", uid) }
            phone?.let { obj.put("Shared user phone", it) }
            obj.put("Shared user name", uname)
            track("Ticket unshared", obj)
        } catch (ex: JSONException) {

        }
    }


    /**
     * Both counts are put as integers.
     */
    fun extra_guests_have_been_added(ticketId: String, ticketsCount: Int, usersCount: Int) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)
            obj.put("Ticket Id", ticketId)
            obj.put("Tickets Count", ticketsCount)
            obj.put("Users Count", usersCount)
            track("Extra guests have been added", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Presentation time is turned from milliseconds into whole seconds with a floor of 1. Loading
     * time is sent as given. Both are sent as strings.
     */
    fun overlay_ad_dismissed(loadingTime: Long, tag: String, presentationTime: Long, isAdLoaded: Boolean) {

        // Integer division truncates toward zero, then 0 becomes 1: 999 ms gives 0 and then 1, and
        // 2500 ms gives 2. A value of -500 also gives 1, while -1500 stays -1.
        val presentationTimeSec = (presentationTime / 1000).let {
            if (it == 0L) {
                1
            } else it
        }
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)
            // No unit conversion here, unlike presentation time, so this is in whatever unit the
            // caller measured.
            obj.put("Loading time", "$loadingTime")
            obj.put("Master Tag", tag)
            obj.put("Presentation time", "$presentationTimeSec")
            obj.put("is Ad loaded", isAdLoaded)
            track("Overlay ad dismissed", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Records a page by its own URL and, optionally, the URL it was opened from. Both are
     * normalized as in movie_view_appeared. Day, page and date are optional strings.
     */
    fun Universal_page_appeared(url: String, fromUrl: String? = "",day:String? = "",page:String ? = "",date:String? = "") {
        // An empty url sends nothing; there is no check on the remaining arguments.
        if (url.isEmpty()) return
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)

            // Each optional field is added only when it is neither null nor empty, so the defaults
            // of "" leave the keys out.
            if (!day.isNullOrEmpty()) {
                obj.put("Day", day)
            }
            if (!page.isNullOrEmpty()) {
                obj.put("Page ID",page)
            }
            if (!date.isNullOrEmpty()) {
                obj.put("Search date",date)
            }

            // The page's own parameters use the prefix UrlParam_ and the origin's use
            // FromUrlParam_. A query "id=7" on both URLs therefore gives two separate keys instead
            // of one overwriting the other.
            val uri1 = Uri.parse(url)
            val path1 = uri1.path?.toLowerCase() ?: ""
            val urlParams1 = uri1.query?.split("&")?.map { it.split("=") } ?: emptyList()
            var url1 = path1
            url1 = url1.replace(Regex("/apiv[1-9]_[1-9][0-9]/"),"")
            url1 = url1.replace(Regex("/get\$"),"")
            url1 = url1.replace(Regex("/post\$"),"")
            url1 = url1.replace(Regex("/put\$"),"")
            url1 = url1.replace(Regex("/delete\$"),"")
            url1 = url1.replace(Regex("/patch\$"),"")
            obj.put("Url", url1)
            for (param in urlParams1) {
                obj.put("UrlParam_${param.first()}", param.last())
            }

            // A null or empty fromUrl adds no origin keys.
            if (!fromUrl.isNullOrEmpty()) {
                val uri = Uri.parse(fromUrl)
                val path = uri.path?.toLowerCase() ?: ""
                val urlParams = uri.query?.split("&")?.map { it.split("=") } ?: emptyList()
                var url = path
                url = url.replace(Regex("/apiv[1-9]_[1-9][0-9]/"),"")
                url = url.replace(Regex("/get\$"),"")
                url = url.replace(Regex("/post\$"),"")
                url = url.replace(Regex("/put\$"),"")
                url = url.replace(Regex("/delete\$"),"")
                url = url.replace(Regex("/patch\$"),"")
                obj.put("FromUrl", url)
                for (param in urlParams) {
                    obj.put("FromUrlParam_${param.first()}", param.last())
                }
            }

            track("Universal page appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * The capitalized parameter Date hides the imported java.util.Date inside this function, so
     * Date here is the String argument.
     */
    fun filters_changed(Filter: String, Sorting: String, Date: String, needSaveFilters: Boolean) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)

            obj.put("Filter", Filter)
            obj.put("Sorting", Sorting)
            obj.put("Date", Date)
            obj.put("Save filters", needSaveFilters)

            track("Filters changed", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * As in filters_changed, Date is the String parameter, not the imported class.
     */
    fun reset_filters(Date: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)

            obj.put("Date", Date)

            track("Reset filters", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Position and page count are sent as strings. Only the normalized path of url is kept; the
     * local var url replaces the parameter after it is parsed.
     */
    fun scroll_deep(LastVisibleItemPosition: String, PageCount: String, url: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)

            obj.put("Last visible item position", LastVisibleItemPosition)
            obj.put("Page count", PageCount)
            val uri = Uri.parse(url)
            val path = uri.path?.toLowerCase() ?: ""
            var url = path
            url = url.replace(Regex("/apiv[1-9]_[1-9][0-9]/"),"")
            url = url.replace(Regex("/get\$"),"")
            url = url.replace(Regex("/post\$"),"")
            url = url.replace(Regex("/put\$"),"")
            url = url.replace(Regex("/delete\$"),"")
            url = url.replace(Regex("/patch\$"),"")
            obj.put("Url", url)
            track("Scroll deep", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Generic view event whose properties come from the caller. The same data can be sent under
     * two event names depending on isTab.
     */
    fun view_appeared(name: String, isTab: Boolean, props: List<Property>? = ArrayList(),from: String? = null,pressedFavorite : String?) {
        try {
            val login = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            // name "Cinema" gives "Cinema tab appeared" when isTab is true, and "Cinema view
            // appeared" otherwise.
            val eventName = if (isTab) "$name tab appeared" else "$name view appeared"
            val obj = JSONObject()
            obj.put("User", "$login - $userid")
            obj.put("User ID", userid)
            obj.put("User name", login)
            // Props are added after the header, so a Property named "User" replaces the header
            // value, and duplicate names keep the last one. A null list adds nothing.
            props?.forEach {
                obj.put(it.name,it.value)
            }
            // From and Pressed Favorite are written after the props, so they override any prop of
            // the same name, and each is added only when non-empty.
            if (!from.isNullOrEmpty()) {
                obj.put("From",from)
            }
            if (!pressedFavorite.isNullOrEmpty()) {
                obj.put("Pressed Favorite",pressedFavorite)
            }
            track(eventName, obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * index is a string that defaults to ""; Index is sent only when it is non-empty.
     */
    fun play_video_pressed(video: String, page: String, index: String = "") {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)

            obj.put("Video", video)
            obj.put("Page", page)
            if (index.isNotEmpty())
                obj.put("Index",index)
            track("Play video pressed", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Number of items is an integer; the story id and title are strings.
     */
    fun story_presented(numberOfItems: Int, presentedBy: String, storyID: String, storyTitle: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)

            obj.put("Number of items", numberOfItems)
            obj.put("Presented by", presentedBy)
            obj.put("Story ID", storyID)
            obj.put("Story title", storyTitle)

            track("Story presented", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Presentation time is sent as the integer passed, with no unit conversion, unlike
     * overlay_ad_dismissed.
     */
    fun stories_dismissed(presentationTime: Int, numberOfStories: Int, numberOfItems: Int) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)

            obj.put("Presentation time", presentationTime)
            obj.put("Number of stories", numberOfStories)
            obj.put("Number of items", numberOfItems)

            track("Stories dismissed", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Index is always sent here, even when negative, unlike movie_view_appeared.
     */
    fun story_item_presented(storyID: String, storyTitle: String, presentedBy: String, hasVideo: Boolean, index: Int, hasAd: Boolean, numberOfItems: Int) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)

            obj.put("Story ID", storyID)
            obj.put("Story title", storyTitle)
            obj.put("Presented by", presentedBy)
            obj.put("Has video", hasVideo)
            obj.put("Index", index)
            obj.put("Has ad", hasAd)
            obj.put("Number of items", numberOfItems)

            track("Story item presented", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Duration is sent as the integer passed. The order of the puts doesn't matter, because each
     * value is stored under its own key.
     */
    fun story_item_paused(storyID: String, storyTitle: String, hasVideo: Boolean,
                           numberOfItems: Int, duration: Int, index: Int, hasAd: Boolean) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)

            obj.put("Story ID", storyID)
            obj.put("Story title", storyTitle)
            obj.put("Number of items", numberOfItems)
            obj.put("Has video", hasVideo)
            obj.put("Duration", duration)
            obj.put("Index", index)
            obj.put("Has ad", hasAd)

            track("Story item paused", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Link and Title are capitalized parameters, sent under keys of the same spelling.
     */
    fun story_button_pressed(storyID: String, storyTitle: String, numberOfItems: Int, hasVideo: Boolean, index: Int, hasAd: Boolean, buttonType: String, isTitle: Boolean, Link: String, Title: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)

            obj.put("Story ID", storyID)
            obj.put("Story title", storyTitle)
            obj.put("Number of items", numberOfItems)
            obj.put("Has video", hasVideo)
            obj.put("Index", index)
            obj.put("Has ad", hasAd)
            obj.put("Button Type", buttonType)
            obj.put("Is Title", isTitle)
            obj.put("Link", Link)
            obj.put("Title", Title)

            track("Story button pressed", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * The event name "Performance mode switched" differs from the method name, and the key is
     * "IsEnabled".
     */
    fun switch_performance(isEnabled: Boolean) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)

            obj.put("IsEnabled", isEnabled)

            track("Performance mode switched", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Sends an event with a caller-chosen name. After the isNullOrEmpty check Kotlin treats name
     * as non-null, which lets it be passed to track. A null or empty name returns before anything
     * is read or sent.
     */
    fun dinamic(name: String?, props: List<Property>? = ArrayList()) {
        try {
            if (name.isNullOrEmpty()) return
            val login = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()

            val obj = JSONObject()
            obj.put("User", "$login - $userid")
            obj.put("User ID", userid)
            obj.put("User name", login)

            // As in view_appeared, props can overwrite the header keys, and a duplicate name keeps
            // its last value.
            props?.forEach {
                obj.put(it.name,it.value)
            }

            track(name, obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Sent without user fields; the only property is the fixed Page value "Start".
     */
    fun phone_login_pressed() {
        try {
            val obj = JSONObject()

            obj.put("Page", "Start")


            track("Phone login pressed", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Sends an empty object rather than null, so the event carries no properties.
     */
    fun phone_login_canceled() {
        try {
            val obj = JSONObject()

            track("Phone login canceled", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * video may be null. With the platform's org.json, putting a null value removes the key, so a
     * null video leaves Video out of the payload.
     */
    fun Media_card_item_switched(video: String?, image: String, manually: Boolean, presentationTime: Long) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)

            obj.put("Video", video)
            obj.put("Image", image)
            obj.put("Manually", manually)
            // Presentation time is the Long passed, with no conversion.
            obj.put("Presentation time", presentationTime)

            track("Media card item switched", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * The keys are matched by name, not by argument order: manuallyCount goes to "Manual count"
     * and autoCount to "Auto count".
     */
    fun Media_card_dismissed(autoCount: Int, manuallyCount: Int, numberOfItems: Int) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)

            obj.put("Manual count", manuallyCount)
            obj.put("Auto count", autoCount)
            obj.put("Number of items", numberOfItems)


            track("Media card dismissed", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * From and Option are the capitalized parameters, sent as given.
     */
    fun Positive_app_rate_pressed(From: String,Option: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)

            obj.put("From", From)
            obj.put("Option", Option)


            track("Positive app-rate pressed", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Same keys as Positive_app_rate_pressed; only the event name differs.
     */
    fun Negative_app_rate_pressed(From: String,Option: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)

            obj.put("From", From)
            obj.put("Option", Option)


            track("Negative app-rate pressed", obj)
        } catch (ex: JSONException) {

        }
    }

    fun Save_credit_card_hint_view_appeared() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)

            track("Save Credit Card Hint view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Sent before any user data is known, with an empty object.
     */
    fun phone_auth_view_appeared() {
        try {
            val obj = JSONObject()

            track("Phone Auth view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Like phone_auth_view_appeared, sent with an empty object.
     */
    fun phone_auth_code_view_appeared() {
        try {
            val obj = JSONObject()

            track("Phone Auth Code view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    fun choose_date_view_appeared() {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)

            track("Choose Date view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Carries no user fields. Via is fixed to "Phone", the same value sign_up_success_phone uses.
     */
    fun sign_up_error(errorCode: String, desc: String) {
        try {
            val obj = JSONObject()
            obj.put("Via", "Phone")
            obj.put("Error code", errorCode)
            obj.put("Localized description", desc)

            track("Sign up error", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Status is the enum's toString(), so either "Denied" or "Always".
     */
    fun location_access_changed(status: PermissionStatus) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)
            obj.put("Status", status.toString())

            track("Location access changed", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * The never flag is sent as the boolean "Never Ask".
     */
    fun permissions_access_skiped(type: String, never: Boolean) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)
            obj.put("Type", type)
            obj.put("Never Ask", never)

            track("Permissions access skipped", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Type and From are free strings.
     */
    fun soft_permission_view_appeared(type: String, from: String) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)
            obj.put("Type", type)
            obj.put("From", from)

            track("Soft permission view appeared", obj)
        } catch (ex: JSONException) {

        }
    }

    /**
     * Same payload as location_access_changed; only the event name differs.
     */
    fun bluetooth_access_changed(status: PermissionStatus) {
        try {
            val name = sharedPreferencesHelper.getUserName()
            val userid = sharedPreferencesHelper.getUserId()
            val obj = JSONObject()
            obj.put("User", "$name - $userid")
            obj.put("User ID", userid)
            obj.put("User name", name)
            obj.put("Status", status.toString())

            track("Bluetooth access changed", obj)
        } catch (ex: JSONException) {

        }
    }
}
