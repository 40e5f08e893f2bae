package com.renralin.helpers

import android.util.Log
import io.branch.referral.Branch
import io.branch.referral.BranchError

/**
 * Logs what happens in the share sheet of a link: the sheet opening and closing, the chosen channel
 * and the shared link or the error.
 */
internal class ShareShareListener : Branch.BranchLinkShareListener {
    override fun onShareLinkDialogLaunched() {
        Log.i("BranchHelper", "share sheet opened")
    }

    override fun onShareLinkDialogDismissed() {
        Log.i("BranchHelper", "share sheet closed")
    }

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
