@file:JvmName("RatingCommentViewKt")

package com.renralin.views

import android.view.ViewManager
import org.jetbrains.anko.custom.ankoView

/**
 * Anko builder, so RatingCommentView can be declared inside layout DSL blocks.
 */
inline fun ViewManager.ratingCommentView(theme: Int = 0, init: RatingCommentView.() -> Unit) = ankoView(::RatingCommentView, theme, init)
