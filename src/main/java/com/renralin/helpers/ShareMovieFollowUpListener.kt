package com.renralin.helpers

import android.util.Log
import io.branch.referral.Branch
import io.branch.referral.BranchError

/**
 * Branch reports the movie link (follow-up) it created, or why it could not create it; both are logged.
 */
internal object ShareMovieFollowUpListener : Branch.BranchLinkCreateListener {
    override fun onLinkCreate(url: String?, error: BranchError?) {
        if (error == null)
            Log.i("BranchHelper", "movie link (follow-up) created: $url")
        else
            Log.i("BranchHelper", "movie link (follow-up) not created: ${error.message}")
    }
}
