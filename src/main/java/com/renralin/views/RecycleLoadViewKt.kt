@file:JvmName("RecycleLoadViewKt")

package com.renralin.views

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

/**
 * Anko builder, so RecycleLoadView can be declared inside layout DSL blocks.
 */
inline fun ViewManager.recycleLoadView(theme: Int = 0, init: RecycleLoadView.() -> Unit) = ankoView(::RecycleLoadView, theme, init)
