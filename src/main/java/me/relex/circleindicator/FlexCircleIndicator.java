package me.relex.circleindicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The slide indicator. Opens the base's two background resource fields as get/set pairs, so the
 * slides holder can give the dots its own drawables before setViewPager.
 */
public class FlexCircleIndicator extends CircleIndicator {

    public FlexCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMIndicatorBackgroundResId() {
        return mIndicatorBackgroundResId;
    }

    public void setMIndicatorBackgroundResId(int resId) {
        mIndicatorBackgroundResId = resId;
    }

    public int getMIndicatorUnselectedBackgroundResId() {
        return mIndicatorUnselectedBackgroundResId;
    }

    public void setMIndicatorUnselectedBackgroundResId(int resId) {
        mIndicatorUnselectedBackgroundResId = resId;
    }
}
