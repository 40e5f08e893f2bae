package com.renralin.model

/**
 * The permission states last reported to the server.
 */
class UserPermissions(
    var location: String? = null,
    var notifications: String? = null,
    var bluetooth: String? = null
)
