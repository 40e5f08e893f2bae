package com.renralin.databinding

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * Base of the bindings written by hand in the form of generated ones: they hold their layout's
 * views and have no variables, so there is nothing to bind.
 */
abstract class FlexViewDataBinding(root: View) : ViewDataBinding(null as Any?, root, 0) {
    override fun executeBindings() = Unit

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun setVariable(variableId: Int, value: Any?) = false

    override fun hasPendingBindings() = false

    override fun invalidateAll() = Unit
}
