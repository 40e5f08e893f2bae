package com.renralin.model

/**
 * The user's consent per service: "1" means allowed.
 */
class AppPrivacy(
    var mixpanel: String? = null,
    var branch: String? = null
)
