/*
 * Fetches the MarsAppConfig from the given URL on the IO dispatcher. networkHelper.execute wraps
 * the answer in a Result, and nothing here stores it.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.helpers.NetworkHelper
import com.renralin.model.MarsAppConfig
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the app config from its URL.
 */
class GetMarsAppConfigUseCase @Inject constructor(private val networkHelper: NetworkHelper) {
    /**
     * Because Params is an inner class, callers create it from the use case instance, as
     * useCase.Params(url).
     */
    inner class Params(val url: String)

    suspend operator fun invoke(params: Params): Result<MarsAppConfig> = withContext(Dispatchers.IO) {
        networkHelper.execute(networkHelper.api.getMarsAppConfig(params.url))
    }
}
