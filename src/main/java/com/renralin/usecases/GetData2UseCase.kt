/*
 * Runs the API's getData2 call for the link on the IO dispatcher. networkHelper.execute turns the
 * call into a Result, so callers suspend and never block the main thread.
 */
package com.renralin.usecases

import com.google.gson.JsonElement
import com.renralin.extentions.Result
import com.renralin.helpers.NetworkHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A GET of an absolute link whose answer is any JSON.
 */
class GetData2UseCase @Inject constructor(private val networkHelper: NetworkHelper) {
    /**
     * Because Params is an inner class, it is created from a use case instance, as
     * useCase.Params(link).
     */
    inner class Params(val link: String)

    suspend operator fun invoke(params: Params): Result<JsonElement> = withContext(Dispatchers.IO) {
        networkHelper.execute(networkHelper.api.getData2(params.link))
    }
}
