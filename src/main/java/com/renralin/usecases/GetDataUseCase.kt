/*
 * Fetches a SuperResponse for the URL on the IO dispatcher. networkHelper.execute wraps success or
 * failure in a Result, so the caller only suspends.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.helpers.NetworkHelper
import com.renralin.model.SuperResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads a page from its absolute URL.
 */
class GetDataUseCase @Inject constructor(private val networkHelper: NetworkHelper) {
    /**
     * Params is nested rather than inner, so GetDataUseCase.Params(url) needs no use case
     * instance.
     */
    class Params(val url: String)

    suspend operator fun invoke(params: Params): Result<SuperResponse> = withContext(Dispatchers.IO) {
        networkHelper.execute(networkHelper.api.getData(params.url))
    }
}
