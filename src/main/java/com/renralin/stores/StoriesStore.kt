package com.renralin.stores

import javax.inject.Inject

/**
 * Named by the view models' factories; no member is called.
 */
class StoriesStore @Inject constructor()
