package com.renralin.stores

import javax.inject.Inject

/**
 * Keeps the stories that the story pages show.
 */
class StoriesStore @Inject constructor()
