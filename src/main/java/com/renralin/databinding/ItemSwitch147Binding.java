/*
 * Holds the views of a form switch's layout. inflate inflates it, and the private constructor
 * looks each view up once by id. Switch147Holder can then use them as fields.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.renralin.R;

/**
 * Binding of item_switch_147.xml, written by hand: it holds the layout's views.
 */
public class ItemSwitch147Binding extends FlexViewDataBinding {
    public final ConstraintLayout container;
    public final LinearLayout block;
    /**
     * The SwitchCompat found by R.id.switchView.
     */
    public final SwitchCompat switchView;

    private ItemSwitch147Binding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
        block = root.findViewById(R.id.block);
        switchView = root.findViewById(R.id.switchView);
    }

    public static ItemSwitch147Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemSwitch147Binding(inflater.inflate(R.layout.item_switch_147, parent, attachToParent));
    }
}
