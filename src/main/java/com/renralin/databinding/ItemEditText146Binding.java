/*
 * Holds the views of a form text field's layout. inflate inflates it, and the private constructor
 * finds each view once by id. EditText146Holder therefore reaches them as fields, not through
 * repeated lookups.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.renralin.R;

/**
 * Binding of item_edit_text_146.xml, written by hand: it holds the layout's views.
 */
public class ItemEditText146Binding extends FlexViewDataBinding {
    public final ConstraintLayout container;
    public final LinearLayout block;
    /**
     * The input that EditText146Holder fills, watches and tags with the field's FormData.
     */
    public final EditText editText;
    /**
     * The clear icon. ClearTextClickListener looks up R.id.editText in the parent of the clicked
     * view, so it only finds this field when the icon and the field share a parent.
     */
    public final ImageView iconClearText;

    private ItemEditText146Binding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
        block = root.findViewById(R.id.block);
        editText = root.findViewById(R.id.editText);
        iconClearText = root.findViewById(R.id.iconClearText);
    }

    public static ItemEditText146Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemEditText146Binding(inflater.inflate(R.layout.item_edit_text_146, parent, attachToParent));
    }
}
