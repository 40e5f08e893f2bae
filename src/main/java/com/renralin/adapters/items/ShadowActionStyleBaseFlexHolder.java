package com.renralin.adapters.items;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Base of the flex holders whose item carries an action style (container, content, form and slide
 * holders).
 */
public abstract class ShadowActionStyleBaseFlexHolder extends ResponseBaseFlexHolder {

    public ShadowActionStyleBaseFlexHolder(View view, Function1<String, Unit> openUrl,
                                           Function1<String, Unit> onClick,
                                           Function1<String, Unit> onScrollEnded) {
        super(view, openUrl, onClick, onScrollEnded);
    }
}
