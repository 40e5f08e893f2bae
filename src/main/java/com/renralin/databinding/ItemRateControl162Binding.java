/*
 * Holds the views of a rate control's layout. inflate inflates it, and the private constructor
 * looks each view up once by id. A holder can then use them as fields.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import com.renralin.R;

/**
 * Binding of item_rate_control_162.xml, written by hand: it holds the layout's views.
 */
public class ItemRateControl162Binding extends FlexViewDataBinding {
    public final ConstraintLayout container;
    public final LinearLayout block;
    /**
     * A rating bar from the MaterialRatingBar library, found by R.id.rating.
     */
    public final MaterialRatingBar rating;
    public final TextView text;

    private ItemRateControl162Binding(View root) {
        super(root);
        // A missing id leaves its field null, since findViewById returns null when nothing
        // matches.
        container = root.findViewById(R.id.container);
        block = root.findViewById(R.id.block);
        rating = root.findViewById(R.id.rating);
        text = root.findViewById(R.id.text);
    }

    public static ItemRateControl162Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemRateControl162Binding(inflater.inflate(R.layout.item_rate_control_162, parent, attachToParent));
    }
}
