package com.renralin.adapters.items

import kotlinx.coroutines.delay

/**
 * The debounced step after a change of a text field: it waits, so a newer value can cancel it
 * before it completes.
 */
internal suspend fun editText146ValueChangeBlock(value: String) {
    delay(500L)
}
