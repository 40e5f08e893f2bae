/*
 * Holds the views of a flex container's layout. The static inflate inflates the layout and hands
 * the root to the private constructor. The constructor looks up both views once by id, so holders
 * reach them as fields.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.renralin.R;

/**
 * Binding of item_container_flex.xml, written by hand: it holds the layout's views.
 */
public class ItemContainerFlexBinding extends FlexViewDataBinding {
    /**
     * The outer view, used by FlexContainerHolder for margin, padding, foreground and background.
     */
    public final ConstraintLayout container;
    /**
     * The LinearLayout that FlexContainerHolder empties and fills with its children's views.
     */
    public final LinearLayout block;

    private ItemContainerFlexBinding(View root) {
        super(root);
        // findViewById gives null when the layout lacks the id, so a final field can still be
        // null.
        container = root.findViewById(R.id.container);
        block = root.findViewById(R.id.block);
    }

    public static ItemContainerFlexBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemContainerFlexBinding(inflater.inflate(R.layout.item_container_flex, parent, attachToParent));
    }
}
