/*
 * Base for flex holders that show one Type143Content as styled text with an optional icon. bind
 * stores the item and applies the action style, then the text and its style, then alignment. Only
 * after that does it call the parent bind, whose sizing runs with the text already set. It then
 * installs an editor listener for the IME next action. An optional link attribute turns a range of
 * the text into a colored span that calls openUrl when tapped.
 */
package com.renralin.adapters.items

import android.graphics.Color
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.renralin.extentions.show
import com.renralin.model.Attribute
import com.renralin.model.FlexType
import com.renralin.model.Type
import com.renralin.model.Type143Content

@Suppress("LeakingThis")
abstract class ContentBaseHolder(
    view: View,
    private val openUrl: (String) -> Unit = {},
    private val onClick: (String) -> Unit = {},
    onScrollEnded: (String) -> Unit = {},
    private val hideKeyboard: () -> Unit = {}
) : ShadowActionStyleBaseFlexHolder(view, openUrl, onClick, onScrollEnded) {
    abstract fun getIcon(): ImageView?
    abstract fun getText(): TextView
    var item: Type143Content? = null
    override fun bind(trendingItem: Type, position: Int) {
        // Any other Type makes this cast throw ClassCastException.
        item = trendingItem as Type143Content

        setItemActionStyled(item as FlexType)
        setString()
        setAlign()
        // A columnWidth of exactly 0 lets the text wrap its content. A missing style or width
        // counts as 12 and keeps the layout width.
        if (((item?.style?.columnWidth ?: 12.0f) == 0.0f)) getText().layoutParams.width =
            ViewGroup.LayoutParams.WRAP_CONTENT
        // Sized (measured) once the text and its style are set.
        super.bind(trendingItem, position)
        // Hide the keyboard when "next" is pressed but the next field can't take focus
        getText().setOnEditorActionListener { v, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    val next: View? = v?.focusSearch(View.FOCUS_DOWN)
                    if (next != null) {
                        // If focus can't move, the keyboard is hidden and the event is consumed.
                        // With no next view, or when focus does move, false leaves the default
                        // handling to run.
                        if (!next.requestFocus(View.FOCUS_DOWN)) {
                            hideKeyboard.invoke()
                            return@setOnEditorActionListener true
                        }
                    }
                    false
                }
                else -> false
            }
        }

    }

    private fun setString() {
        item?.let { item ->
            getIcon()?.let {
                it.show(item.icon.isNotEmpty())

            }

            getText().apply {
                textSize = item.tSize
                setTextColor(item.tColor)
                setTypeface(null, item.tStyle)
                item.linkAttribute?.let { link ->
                    val position: Int = link.position ?: 0
                    val length: Int = link.length ?: 0
                    val spanOnClick: Any? = setStringAttributes(link)

                    if (spanOnClick != null) {
                        item.resultText.setSpan(
                            spanOnClick,
                            position,
                            position + length,
                            0
                        )
                        // The color span covers the same range because the clickable span's
                        // updateDrawState does nothing, so this span alone gives the link its
                        // look, without an underline.
                        item.resultText.setSpan(
                            ForegroundColorSpan(Color.parseColor("#014a91")),
                            position,
                            position + length,
                            0
                        )
                        // ClickableSpan only receives taps when the TextView uses
                        // LinkMovementMethod.
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                }

                setText(item.resultText)
            }
        }
    }


    override fun setSize() {
        super.setSize()
        // Runs after the parent sizing, so empty text collapses the view to zero height. A null
        // text leaves the height unchanged, because a null length is not 0.
        if (item?.text?.length == 0) {
            getText().height = 0
        }
    }

    // Only the name "link" yields a span. Any other name, or a null one treated as "", returns
    // null, and then no span or color is applied. An empty value still gives a span, but its
    // clicks do nothing.
    private fun setStringAttributes(attribute: Attribute): Any? {
        val name = attribute.name ?: ""
        val value = attribute.value ?: ""

        when (name) {
            "link" -> return object : ClickableSpan() {
                override fun onClick(widget: View) {
                    widget.cancelPendingInputEvents()
                    if (name == "link") {
                        if (value.isNotEmpty()) {
                            openUrl.invoke(value)
                        }
                    }
                }

                override fun updateDrawState(ds: TextPaint) = Unit
            }
        }
        return null
    }

    private fun setAlign() {
        item?.let { item ->
            getText().apply {
                // The horizontal and vertical gravity flags are combined with or. The same gravity
                // goes to viewForPadding's params only when they are LinearLayout ones.
                gravity = item.hAlign or item.vAlign
            }
            (viewForPadding?.layoutParams as? LinearLayout.LayoutParams)?.apply {
                gravity = item.hAlign or item.vAlign
            }
        }
    }
}
