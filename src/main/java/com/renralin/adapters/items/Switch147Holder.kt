/*
 * Binds a form switch to its model. bind copies the model's selected flag into the switch. Each
 * toggle then writes back to the model and reports the id, the new state and the onChange string,
 * and it triggers form validation when the field is required. The switch also serves as the styled
 * text view and carries FormData in its tag.
 */
package com.renralin.adapters.items

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.renralin.databinding.ItemSwitch147Binding
import com.renralin.model.FlexType
import com.renralin.model.FormData
import com.renralin.model.Type
import com.renralin.model.Type147Switch

/**
 * Holder for a form switch. Links in its label open through openUrl; the click callback passed to the base is a no-op.
 */
class Switch147Holder(val binding: ItemSwitch147Binding, private val onSwitchChanged: (id: String, isChecked: Boolean, onChange: String) -> Unit = { _, _, _ -> }, private val validate: (formId: String?) -> Unit = {}, onScrollEnded: (String) -> Unit = {}, private val hideKeyboard: () -> Unit = {}, openUrl: (String) -> Unit = {}) : ContentBaseHolder(binding.root, openUrl, {}, onScrollEnded, hideKeyboard) {


    override fun getViewForMargin(): ViewGroup {
        return binding.container
    }

    override fun getViewForPadding(): ConstraintLayout {
        return binding.container
    }

    override fun getForegroundView(): View {
        return binding.container
    }

    override fun getBackgroundView(): View {
        return binding.container
    }

    override fun getBlock(): LinearLayout {
        return binding.block
    }

    // SwitchCompat is a TextView, so the base holder styles the switch's own label.
    override fun getText(): SwitchCompat {

        return binding.switchView
    }

    // No icon; the base receives null.
    override fun getIcon(): ImageView? {

        return null
    }

    override fun bind(trendingItem: Type, position: Int) {
        // item comes from the base class; the cast throws for any other Type.
        item = trendingItem as Type147Switch
        setItemActionStyled(item as FlexType)
        super.bind(trendingItem, position)
        val id = item?.id ?: ""
        // Clearing the listener first keeps the isChecked assignment from reporting a change the
        // user did not make, including through a listener left by an earlier bind.
        binding.switchView.setOnCheckedChangeListener(null)
        binding.switchView.isChecked = trendingItem.selected
        binding.switchView.setOnCheckedChangeListener { _, isChecked ->
            (item as Type147Switch).selected = isChecked
            onSwitchChanged(id, isChecked, trendingItem.onChange ?: "")
            (item as Type147Switch).run {
                // Validation runs only for required fields, using the switch's formId.
                if (isRequired) {
                    validate(formId)
                }
            }
        }

        // A null formId or name becomes an empty string in the tag.
        binding.switchView.tag = FormData(
            formId = trendingItem.formId ?: "",
            name = trendingItem.name ?: "",
            required = trendingItem.isRequired
        )
    }
}
