package com.renralin.model

/**
 * A ticket of the user; sharedWithUsers are the contacts it is shared with.
 */
class YourTickets(
    var ticketId: String? = null,
    var movieTitle: String? = null,
    var cinema: String? = null,
    var sharingUrl: String? = null,
    var QRCode: String? = null,
    var sharedWithUsers: List<PrompterUser>? = null,
    var ticketsCount: Int? = null
)

/**
 * The server's answer to sharing or unsharing a ticket: the updated ticket.
 */
class ShareTicketResponse(
    var ticket: YourTickets? = null
)

/**
 * The contacts to share a ticket with, or to unshare it from.
 */
class ShareTicketRequest(
    var contactPhones: List<String> = listOf()
)
