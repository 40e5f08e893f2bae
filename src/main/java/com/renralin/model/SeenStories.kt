package com.renralin.model

/**
 * Ids of the stories the user has seen.
 */
class SeenStories(
    var seenStories: List<String> = listOf()
)
