/*
 * Holds the views of a slides item's layout. inflate inflates it, and the private constructor
 * looks each view up once by id. Slides160Holder can then use them as fields.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import me.relex.circleindicator.FlexCircleIndicator;
import com.renralin.R;

/**
 * Binding of item_slides_160.xml, written by hand: it holds the layout's views.
 */
public class ItemSlides160Binding extends FlexViewDataBinding {
    public final ConstraintLayout container;
    public final LinearLayout block;
    /**
     * The ViewPager found by R.id.vp.
     */
    public final ViewPager vp;
    /**
     * The view found by R.id.indi, typed as FlexCircleIndicator.
     */
    public final FlexCircleIndicator indi;

    private ItemSlides160Binding(View root) {
        super(root);
        container = root.findViewById(R.id.container);
        block = root.findViewById(R.id.block);
        vp = root.findViewById(R.id.vp);
        indi = root.findViewById(R.id.indi);
    }

    public static ItemSlides160Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ItemSlides160Binding(inflater.inflate(R.layout.item_slides_160, parent, attachToParent));
    }
}
