package com.renralin.adapters.items

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.renralin.R

/**
 * The clear icon of a text field: a tap empties the field beside it.
 */
internal class ClearTextClickListener(value: String) : View.OnClickListener {
    override fun onClick(v: View) {
        (v.parent as? ViewGroup)?.findViewById<EditText>(R.id.editText)?.setText("")
    }
}
