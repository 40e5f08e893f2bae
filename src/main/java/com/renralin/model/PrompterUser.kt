package com.renralin.model

/**
 * A contact in the share list; isLoading and isSelected are its row state.
 */
class PrompterUser(
    var name: String? = null,
    var phone: String? = null,
    var isLoading: Boolean = false,
    var isSelected: Boolean = false,
    var errorMessage: String? = null
)
