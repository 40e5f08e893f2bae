package com.renralin.model

/**
 * An entity to share through a Branch link.
 */
class Branch(
    var id: String? = null,
    var title: String? = null,
    var image: String? = null,
    var description: String? = null,
    var metaKey: String? = null,
    var deeplink: String? = null,
    var androidUrl: String? = null
)
