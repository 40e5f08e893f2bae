/*
 * Supplies a RateControl162Holder when invoked by casting the stored binding to
 * ItemRateControl162Binding, so a binding of any other type throws ClassCastException.
 */
package com.renralin.adapters

import androidx.databinding.ViewDataBinding

import com.renralin.adapters.items.RateControl162Holder
import com.renralin.databinding.ItemRateControl162Binding

internal class RateControl162HolderFactory(
    private val binding: ViewDataBinding
) : () -> RateControl162Holder {
    override fun invoke(): RateControl162Holder {
        return RateControl162Holder(binding as ItemRateControl162Binding)

    }
}
