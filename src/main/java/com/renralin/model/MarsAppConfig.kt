package com.renralin.model

/**
 * The app config of the Mars server (or res/raw/default_config.json). startPage is the route
 * opened first; pages holds flex pages by route, so they open without a request.
 */
class MarsAppConfig(
    var timeout: Timeout? = null,
    var services: Services? = null,
    var tabsArray: List<Tab>? = null,
    var installed_apps: List<String>? = null,
    var styles: AppStyles? = null,
    var rootApi: String? = null,
    var startPage: String? = null,
    var pages: MutableMap<String, SuperResponse>? = null,
    var assets: Assets? = null
)

/**
 * Network timeouts in seconds.
 */
class Timeout(
    var common: Long? = null
)

/**
 * A tab of the app and the route it opens.
 */
class Tab(
    var route: String? = null
)
