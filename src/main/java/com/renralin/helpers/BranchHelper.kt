/*
 * Shares app content through Branch deep links and plain Android send intents, and switches Branch
 * tracking on or off. shareMovie and share build a BranchUniversalObject and LinkProperties from
 * their inputs. Each then requests a short URL, shows the Branch share sheet and requests the
 * short URL again, and every step reports to its own listener object. shareTicket and shareUrl
 * skip Branch and open a system chooser for a text/plain ACTION_SEND intent. shareForSms returns a
 * short link for the app root. Deep-link URLs use the R.string.deeplink scheme, read through the
 * injected Application.
 */
package com.renralin.helpers

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent

import com.renralin.R
import com.renralin.extentions.decode
import com.renralin.model.YourTickets

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.SharingHelper
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import io.branch.referral.util.ShareSheetStyle

import java.net.URLDecoder

/**
 * Holds the Application used for resources and Branch calls; the methods keep no state between
 * calls.
 */
class BranchHelper(val application: Application, val sharedPreferencesHelper: SharedPreferencesHelper) {

    /**
     * movieId feeds the canonical identifier, the custom metadata and the deep-link path, so a
     * movieId of "42" gives "movie/42" in each place and an android URL of "<deeplink
     * scheme>://movie/42". overview defaults to an empty string, but a caller may pass null.
     */
    fun shareMovie(activity: Activity, title: String, imageUrl: String, overview: String? = "", movieId: String, productionYear: Int){
        val branchUniversalObject = BranchUniversalObject()
            .setCanonicalIdentifier("movie/$movieId")
            .setTitle(title)
            .setContentDescription(overview)
            .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .setContentMetadata(ContentMetadata().addCustomMetadata("movieId", movieId))

        val linkProperties = LinkProperties()
            .setChannel("facebook")
            .setFeature("sharing")
            .addControlParameter("\$og_title", title)
            .addControlParameter("\$og_description", overview)
            .addControlParameter("\$deeplink_path", "movie/$movieId")
            .addControlParameter("\$android_url", application.resources.getString(R.string.deeplink) + "://movie/$movieId")

        // Both short-URL requests and the share sheet use the same link properties, so those must
        // be fully built before this point.
        branchUniversalObject.generateShortUrl(application, linkProperties, ShareMovieCreateListener)
        // The sheet subtitle adds the year only when it is positive: "Up" with 2009 shows "Up
        // (2009)", and with 0 it shows just "Up".
        branchUniversalObject.showShareSheet(activity,
            linkProperties,
            ShareSheetStyle(application,
                "Check this out!",
                "$title${if (productionYear > 0) " ($productionYear)" else ""}")
                .setCopyUrlStyle(application.resources.getDrawable(android.R.drawable.ic_menu_send), "Copy", "Added to clipboard")
                .setMoreOptionStyle(application.resources.getDrawable(android.R.drawable.ic_menu_search), "Show more")
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.FACEBOOK)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.EMAIL)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.MESSAGE)
                .setAsFullWidthStyle(true)
                .setSharingTitle("Share With"), ShareMovieShareListener())
        branchUniversalObject.generateShortUrl(application, linkProperties, ShareMovieFollowUpListener)
    }

    /**
     * Sends four lines: the title, the cinema, the sharing URL (an empty line when it is null) and
     * the QR code value as the reference number.
     */
    fun shareTicket(context: Context, yourTickets: YourTickets){
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "${yourTickets.movieTitle}\n${yourTickets.cinema}\n${yourTickets.sharingUrl ?: ""}\nReference No.: ${yourTickets.QRCode}")

        context.startActivity(
            Intent.createChooser(
                sharingIntent,
                context.getString(R.string.choose_one).toLowerCase()
            )
        )
    }

    /**
     * Does nothing when context is null or url is null or empty.
     */
    fun shareUrl(context: Context?, url: String?){
        if (context != null) {
            if (url.isNullOrEmpty()) return

            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_TEXT, url)

            context.startActivity(
                Intent.createChooser(
                    sharingIntent,
                    context.getString(R.string.choose_one).toLowerCase()
                )
            )
        }
    }

    /**
     * Returns what getShortUrl yields for the "app" identifier and deep-link path, or null when
     * context is null; the android URL still comes from the Application resources, not from
     * context.
     */
    fun shareForSms(context: Context?): String?{
        if (context != null) {
            val branchUniversalObject = BranchUniversalObject()
                .setCanonicalIdentifier("app")

            val linkProperties = LinkProperties()
                .addControlParameter("\$android_url", application.resources.getString(R.string.deeplink) + "://app")
                .addControlParameter("\$deeplink_path", "app")

            return branchUniversalObject.getShortUrl(context, linkProperties)
        }
        else{
            return null
        }
    }

    /**
     * Shares a server-supplied Branch entry and returns silently if any required field is null or
     * fails decode(). Title and description are URL-decoded as UTF-8, so "Big+Night%21" becomes
     * "Big Night!", and a malformed percent escape makes URLDecoder throw.
     */
    fun share(act: Activity?, branch: com.renralin.model.Branch?){
        if (act == null || branch == null){
            return
        }

        val entityId = branch.id ?: return
        val title = URLDecoder.decode(branch.title ?: return, "UTF-8")
        val description = URLDecoder.decode(branch.description ?: return, "UTF-8")
        // metaKey becomes the custom metadata key, with the entity id as its value.
        val metaKey = branch.metaKey ?: return
        val deeplinkPath = (branch.deeplink ?: return).decode() ?: return
        val androidUrl = branch.androidUrl ?: return
        val decodedAndroidUrl = androidUrl.decode() ?: return

        val branchUniversalObject = BranchUniversalObject()
            .setCanonicalIdentifier(deeplinkPath)
            .setTitle(title)
            .setContentDescription(description)
            .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
            .setContentMetadata(ContentMetadata().addCustomMetadata(metaKey, entityId))

        // Unlike shareMovie, no channel is set here.
        val linkProperties = LinkProperties()
            .setFeature("sharing")
            .addControlParameter("\$og_title", title)
            .addControlParameter("\$og_description", description)
            .addControlParameter("\$deeplink_path", deeplinkPath)
            .addControlParameter("\$android_url", decodedAndroidUrl)

        branchUniversalObject.generateShortUrl(application, linkProperties, ShareCreateListener)
        branchUniversalObject.showShareSheet(act,
            linkProperties,
            ShareSheetStyle(application,
                "Check this out!",
                title)
                .setCopyUrlStyle(application.resources.getDrawable(android.R.drawable.ic_menu_send), "Copy", "Added to clipboard")
                .setMoreOptionStyle(application.resources.getDrawable(android.R.drawable.ic_menu_search), "Show more")
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.FACEBOOK)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.EMAIL)
                .addPreferredSharingOption(SharingHelper.SHARE_WITH.MESSAGE)
                .setAsFullWidthStyle(true)
                .setSharingTitle("Share With"),
            ShareShareListener())
        branchUniversalObject.generateShortUrl(application, linkProperties, ShareFollowUpListener)
    }

    /**
     * Re-enables Branch tracking only if it is currently disabled; stopTracking below does the
     * reverse.
     */
    fun startTracking() {
        val branch = Branch.getInstance()
        if (branch.isTrackingDisabled) {
            branch.disableTracking(false)
        }
    }

    fun stopTracking() {
        val branch = Branch.getInstance()
        if (!branch.isTrackingDisabled) {
            branch.disableTracking(true)
        }
    }

}
