package com.renralin.model

/**
 * A page: its blocks.
 */
class SuperResponse(
    var items: List<TrendingItem>? = null
)
