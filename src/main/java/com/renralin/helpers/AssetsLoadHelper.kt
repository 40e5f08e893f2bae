/*
 * Pre-fetches a batch of asset files into Glide's disk cache and reports progress through
 * callbacks. update resets the shared counter to the batch size, then loadAssets counts each entry
 * once: non-http entries are counted at once, failed downloads in the Glide listener, and
 * successful ones after the blocking get returns on an IO coroutine. incrementAssetsCounter turns
 * the count into a percentage and calls the completion callback when the count reaches the batch
 * size. Counter updates come from several threads, so the methods that change the counter are
 * @Synchronized.
 */
package com.renralin.helpers

import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
import com.renralin.RenraLin
import com.renralin.model.Asset
import com.renralin.model.Assets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

class AssetsLoadHelper(val app: RenraLin, val version: Int) {
    /**
     * Entries finished so far, whether they succeeded, failed or were skipped.
     */
    var assetsCount = 0
    var isAssetsCompleted = false
    /**
     * Size of the current batch, and the divisor for the percentage.
     */
    var maxAssetsCount = 0

    fun update(
        assets: Assets? = null,
        assetsPercentLoaded: (Float) -> Unit = {},
        assetsLoaded: () -> Unit = {},
    ) {
        // Resetting before any request starts keeps counts from an earlier batch out of this one's
        // percentages.
        resetCounter(assets?.assets?.size ?: 0)

        // A null or empty list reports 100% and completion right away, so callers still get both
        // callbacks.
        if (assets?.assets.isNullOrEmpty().not()) {
            loadAssets(assets!!.assets, assetsPercentLoaded, assetsLoaded)
        } else {
            assetsPercentLoaded(100f)
            assetsLoaded()
        }
    }

    private fun loadAssets(
        assets: List<Asset>,
        assetsPercentLoaded: (Float) -> Unit = {},
        assetsLoaded: () -> Unit = {},
    ) {
        Log.e("Resources", "All size - ${assets.size}, started...")

        assets.forEach {
            val url = it.url.orEmpty()
            // Only URLs starting with "http" are requested. Other entries are skipped but counted,
            // so the batch still completes.
            if (!url.startsWith("http")) {
                incrementAssetsCounter(assetsLoaded, assetsPercentLoaded)
            } else {
                // downloadOnly with the DATA strategy keeps the source file in the disk cache
                // without decoding it; SIZE_ORIGINAL requests the file at its full size.
                val futureTarget = Glide.with(app)
                    .downloadOnly()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .load(url)
                    .listener(object : RequestListener<File> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<File>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Only failures are counted here; get() then throws and its catch
                            // block adds nothing, so each entry is counted once.
                            incrementAssetsCounter(assetsLoaded, assetsPercentLoaded)
                            return false
                        }

                        override fun onResourceReady(
                            resource: File?,
                            model: Any?,
                            target: Target<File>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Success is not counted here but after get() returns, which avoids
                            // counting it twice.
                            return false
                        }
                    })
                    .submit(SIZE_ORIGINAL, SIZE_ORIGINAL)

                // get() blocks until the download ends, so it runs on the IO dispatcher rather
                // than the calling thread.
                GlobalScope.launch(Dispatchers.IO) {
                    try {
                        futureTarget.get()
                        incrementAssetsCounter(assetsLoaded, assetsPercentLoaded)
                    } catch (e: Exception) {
                        // a failed download is counted by the request listener
                    }
                }
            }
        }
    }

    @Synchronized
    fun incrementAssetsCounter(
        assetsLoaded: () -> Unit = {},
        assetsPercentLoaded: (Float) -> Unit = {},
    ) {
        val count = ++assetsCount
        // With 4 assets and count 3, this gives 100 / 4 * 3 = 75. If the maximum is 0, the result
        // is Infinity and the clamp below turns it into 100.
        val percent = 100f / maxAssetsCount * count
        assetsPercentLoaded(if (percent > 100f) 100f else percent)

        // Once the count reaches the maximum, 100% is reported again and assetsLoaded runs. Any
        // later increment also passes this check.
        if (assetsCount >= maxAssetsCount) {
            assetsPercentLoaded(100f)
            assetsLoaded()
        }
    }

    /**
     * Synchronized with the increment, so a reset cannot interleave with a count update.
     */
    @Synchronized
    fun resetCounter(maxCount: Int) {
        maxAssetsCount = maxCount
        assetsCount = 0
        isAssetsCompleted = false
    }

    private fun checkVersion(newVersion: Int) = version != newVersion
}
