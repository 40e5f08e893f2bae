package com.renralin.helpers

import android.util.Log
import io.branch.referral.Branch
import io.branch.referral.BranchError

/**
 * Branch reports the movie link it created, or why it could not create it; both are logged.
 */
internal object ShareMovieCreateListener : Branch.BranchLinkCreateListener {
    override fun onLinkCreate(url: String?, error: BranchError?) {
        if (error == null)
            Log.i("BranchHelper", "movie link created: $url")
        else
            Log.i("BranchHelper", "movie link not created: ${error.message}")
    }
}
