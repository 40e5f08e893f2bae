/*
 * Handles each text change of an EditText146Holder. It shows or hides the clear icon, validates
 * the value and stores it on the holder's item, reports the change, and asks the form group to
 * revalidate. For non-empty values it then restarts a main-thread coroutine running
 * editText146ValueChangeBlock.
 */
package com.renralin.adapters.items

import android.text.InputType
import android.view.View
import com.renralin.helpers.EditTextValidationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class EditText146ValueChanged(
    private val holder: EditText146Holder,
    private val id: String,
    private val formGroupId: String
) : (String) -> Unit {
    override fun invoke(value: String) {
        holder.item?.apply {
            holder.binding.iconClearText.visibility = if (value.isNotEmpty()) {
                holder.binding.iconClearText.setOnClickListener(ClearTextClickListener(value))
                View.VISIBLE
            } else {
                holder.binding.iconClearText.setOnClickListener(null)
                View.INVISIBLE
            }
        }

        // An email input type is checked for address format, and any other only for being
        // non-empty. The match holds only when inputType equals that variation exactly.
        val isCorrectValue = if (holder.binding.editText.inputType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
            EditTextValidationHelper.isValidEmail(holder.binding.editText.text.toString())
        } else {
            holder.binding.editText.text.toString().isNotEmpty()
        }

        holder.item!!.valid = isCorrectValue
        holder.item!!.value = holder.binding.editText.text.toString()

        holder.onChange.invoke(id, value, holder.item?.onChange ?: "")
        holder.validateForm.invoke(formGroupId)

        // Cancelling an unfinished job means only the latest value's block runs to completion. An
        // empty value cancels the job and starts nothing.
        if (holder.job != null && holder.job?.isCompleted?.not() == true) {
            holder.job?.cancel()
        }

        if (value.isEmpty()) return

        holder.job = GlobalScope.launch(Dispatchers.Main) {
            editText146ValueChangeBlock(value)
        }
    }
}
