package com.renralin.model

/**
 * A page: its title and its blocks.
 */
class SuperResponse(
    var title: String? = null,
    var items: List<TrendingItem>? = null
)
