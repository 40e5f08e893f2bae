package com.renralin.mvvm.main.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope as lifecycleViewModelScope

/**
 * Base of the app's view models. Its subclasses launch their work in viewModelScope, which is
 * cancelled when the view model is cleared.
 */
abstract class BaseViewModal : ViewModel() {
    val viewModelScope: CoroutineScope
        get() = lifecycleViewModelScope
}
