package com.renralin.adapters.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.renralin.RenraLin;
import com.renralin.model.AppStyles;
import com.renralin.model.FlexType;
import com.renralin.model.Type;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Base of the flex holders. Written in Java so that Kotlin subclasses reach its getters both as
 * calls (getViewForPadding(), getAppStyle()) and as properties (viewForPadding, appStyle).
 */
public abstract class ResponseBaseFlexHolder extends RecyclerView.ViewHolder {
    private FlexType itemActionStyled;

    /**
     * The callbacks are those of the holder; the subclasses that react to links or clicks keep their own.
     */
    public ResponseBaseFlexHolder(View view, Function1<String, Unit> openUrl, Function1<String, Unit> onClick,
                                  Function1<String, Unit> onScrollEnded) {
        super(view);
    }

    public abstract ViewGroup getViewForMargin();

    public abstract ViewGroup getViewForPadding();

    public abstract View getForegroundView();

    public abstract View getBackgroundView();

    public abstract LinearLayout getBlock();

    public void bind(Type item, int position) {
        setSize();
    }

    public void setItemActionStyled(FlexType item) {
        itemActionStyled = item;
    }

    public FlexType getItemActionStyled() {
        return itemActionStyled;
    }

    /**
     * Measures the item's view at the screen's width and keeps its height in the item (_height), so
     * that a parent (the slides) can size itself from its children.
     */
    public void setSize() {
        int width = itemView.getResources().getDisplayMetrics().widthPixels;
        itemView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        itemActionStyled.set_height(itemView.getMeasuredHeight());
    }

    /**
     * The app's styles (colours), or null when the context is not the app's.
     */
    public AppStyles getAppStyle() {
        Context app = itemView.getContext().getApplicationContext();
        return app instanceof RenraLin ? ((RenraLin) app).getAppStyles() : null;
    }
}
