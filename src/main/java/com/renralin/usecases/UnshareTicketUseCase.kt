/*
 * Unshares a ticket by building the unshare URL from the remote config's marsUrl and the ticket
 * id, then sending the phones on the IO dispatcher. With ticket id 7 the path ends in
 * /api/tickets/7/unshare.
 */
package com.renralin.usecases

import com.renralin.extentions.Result
import com.renralin.helpers.NetworkHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.model.ShareTicketRequest
import com.renralin.model.ShareTicketResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Stops sharing a ticket with contacts; the answer holds the updated ticket.
 */
class UnshareTicketUseCase @Inject constructor(
    private val networkHelper: NetworkHelper,
    private val remoteConfigHelper: RemoteConfigHelper
) {
    inner class Params(val contactPhones: List<String>, val ticketId: String)

    suspend operator fun invoke(params: Params): Result<ShareTicketResponse?> = withContext(Dispatchers.IO) {
        val url = "${remoteConfigHelper.MarsConfig().marsUrl}/api/tickets/${params.ticketId}/unshare"
        /**
         * It uses the same api.shareTicket call and ShareTicketRequest body as sharing. Only the
         * last path segment tells the two apart.
         */
        networkHelper.execute(networkHelper.api.shareTicket(url, ShareTicketRequest(params.contactPhones)))
    }
}
