/*
 * Each callback only writes an info line under tag BranchHelper and changes no app state. The four
 * link objects differ only in the label that starts their log line, which tells first links apart
 * from follow-up links, for movies and for general shares.
 */
package com.renralin.helpers

import android.util.Log
import io.branch.referral.Branch
import io.branch.referral.BranchError

/**
 * BranchHelper's listeners: they log the links that Branch creates and what happens in its share
 * sheet.
 */
internal open class LinkCreateLogger(private val link: String) : Branch.BranchLinkCreateListener {
    override fun onLinkCreate(url: String?, error: BranchError?) {
        // A null error means the link was created, so its url is logged; otherwise the error's
        // message is logged.
        if (error == null)
            Log.i("BranchHelper", "$link created: $url")
        else
            Log.i("BranchHelper", "$link not created: ${error.message}")
    }
}

internal object ShareMovieCreateListener : LinkCreateLogger("movie link")

internal object ShareMovieFollowUpListener : LinkCreateLogger("movie link (follow-up)")

internal object ShareCreateListener : LinkCreateLogger("share link")

internal object ShareFollowUpListener : LinkCreateLogger("share link (follow-up)")

/**
 * The class is open so that ShareShareListener can reuse the same logging for general shares.
 */
internal open class ShareMovieShareListener : Branch.BranchLinkShareListener {
    override fun onShareLinkDialogLaunched() {
        Log.i("BranchHelper", "share sheet opened")
    }

    override fun onShareLinkDialogDismissed() {
        Log.i("BranchHelper", "share sheet closed")
    }

    /**
     * sharedLink and sharedChannel may be null, and the string template then prints null.
     */
    override fun onLinkShareResponse(sharedLink: String?, sharedChannel: String?, error: BranchError?) {
        if (error == null)
            Log.i("BranchHelper", "shared $sharedLink on $sharedChannel")
        else
            Log.i("BranchHelper", "share failed: ${error.message}")
    }

    override fun onChannelSelected(channelName: String?) {
        Log.i("BranchHelper", "channel chosen: $channelName")
    }
}

internal class ShareShareListener : ShareMovieShareListener()
