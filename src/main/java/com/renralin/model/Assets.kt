package com.renralin.model

/**
 * The asset files to cache, and their version.
 */
class Assets(
    var version: Int = 0,
    var assets: List<Asset> = listOf()
)

class Asset(
    var url: String? = null
)
