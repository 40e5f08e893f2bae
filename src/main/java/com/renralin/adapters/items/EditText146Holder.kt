/*
 * Binds one form text field of a flex page. bind stores the item and applies its action style, and
 * the base then measures the view. It then sets hint, input type, length limit, lines and text.
 * Last it attaches a fresh watcher that passes each finished edit to an EditText146ValueChanged
 * made for the field's id and form. The view's tag carries the field's FormData, so code that
 * walks the form's views can read it.
 */
package com.renralin.adapters.items

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.renralin.databinding.ItemEditText146Binding
import com.renralin.model.FlexType
import com.renralin.model.FormData
import com.renralin.model.Type
import com.renralin.model.Type146EditText
import kotlinx.coroutines.Job

/**
 * Holder for a form text field. Each change goes through EditText146ValueChanged: it marks the
 * item valid or not, reports the value and validates the field's form.
 */
class EditText146Holder(
    val binding: ItemEditText146Binding,
    val onChange: (id: String, value: String, onChange: String) -> Unit = { _, _, _ -> },
    val validateForm: (formId: String?) -> Unit = {}
) : ShadowActionStyleBaseFlexHolder(binding.root, {}, {}, {}) {

    var item: Type146EditText? = null
    var job: Job? = null
    private var watcher: TextWatcher? = null

    override fun getViewForMargin(): ViewGroup = binding.container

    override fun getViewForPadding(): ConstraintLayout = binding.container

    override fun getForegroundView(): View = binding.container

    override fun getBackgroundView(): View = binding.container

    override fun getBlock(): LinearLayout = binding.block

    override fun bind(trendingItem: Type, position: Int) {
        val item = trendingItem as Type146EditText
        this.item = item
        setItemActionStyled(item as FlexType)
        super.bind(trendingItem, position)
        // The previous watcher comes off before setText, so filling a recycled view for a new item
        // is not reported as an edit of the old one; on the first bind watcher is still null.
        binding.editText.removeTextChangedListener(watcher)
        binding.editText.hint = item.hint
        // A null or unknown inputType falls back to plain text.
        binding.editText.inputType = when (item.inputType) {
            "email" -> InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            "number" -> InputType.TYPE_CLASS_NUMBER
            "phone" -> InputType.TYPE_CLASS_PHONE
            else -> InputType.TYPE_CLASS_TEXT
        }
        // maxLength becomes a filter, so longer typed or pasted text is cut, and the setText below
        // passes through it too.
        binding.editText.filters = arrayOf(InputFilter.LengthFilter(item.maxLength))
        binding.editText.maxLines = item.lines
        // A null value shows an empty field; the new watcher is not yet attached, so this is not
        // reported as a change.
        binding.editText.setText(item.value ?: "")
        val valueChanged = EditText146ValueChanged(this, item.id ?: "", item.formId ?: "")
        watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Only the text after an edit is passed on; the other two callbacks do nothing.
            override fun afterTextChanged(s: Editable?) = valueChanged(s.toString())
        }
        binding.editText.addTextChangedListener(watcher)
        // The tag ties the view to its form: form id, field name and whether it is required, with
        // empty strings for a missing form id or name.
        binding.editText.tag = FormData(formId = item.formId ?: "", name = item.name ?: "", required = item.isRequired)
    }
}
