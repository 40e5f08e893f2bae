/*
 * map(item) picks a model class from the item's numeric type and fills it from the item's fields.
 * It then copies type and style, and the form fields for Form models. Containers and sliders call
 * map on their children, so nesting recurses and unknown children drop out at every level.
 */
package com.renralin.mappers

import android.graphics.Color
import android.view.Gravity
import com.renralin.extentions.getColor
import com.renralin.model.AppColor
import com.renralin.model.FlexType
import com.renralin.model.Form
import com.renralin.model.SuperResponse
import com.renralin.model.TrendingItem
import com.renralin.model.Type
import com.renralin.model.Type141Container
import com.renralin.model.Type146EditText
import com.renralin.model.Type147Switch
import com.renralin.model.Type160SlidersTyped
import com.renralin.model.Type162RateControlTyped

/**
 * Turns a page's items, as the server sends them, into the flex models that the holders show.
 * Items of a type that has no holder are left out. Colour names are looked up in colors.
 */
class Mapper(widthPixels: Int, private val colors: List<AppColor>) {

    fun map(response: SuperResponse?): List<Type> = map(response?.items)

    /**
     * Null items give an empty list. For example, types 141, 999 and 146 give two models, because
     * 999 returns null.
     */
    fun map(items: List<TrendingItem>?): List<Type> = (items ?: listOf()).mapNotNull { map(it) }

    fun map(item: TrendingItem): Type? {
        val result: FlexType = when (item.type) {
            141 -> Type141Container(items = map(item.items))
            // A missing maxLength defaults to 140 characters, and missing lines to one line.
            146 -> Type146EditText(
                onChange = item.onChange,
                value = item.value,
                hint = item.hint,
                inputType = item.inputType,
                maxLength = item.maxLength ?: 140,
                lines = item.lines ?: 1,
                icon = item.icon
            )
            147 -> Type147Switch(text = item.text ?: "", selected = item.selected, onChange = item.onChange).apply {
                icon = item.icon ?: ""
                // attributes keeps the model's own default when the item has none, and
                // linkAttribute then reads whichever list is set.
                attributes = item.attributes ?: attributes
                linkAttribute = attributes.firstOrNull { it.name == "link" }
                tSize = item.style?.font?.size ?: tSize
                // Unknown names and unparsable hex values make getColor return null, and the text
                // falls back to black.
                tColor = colors.getColor(item.style?.font?.color ?: "") ?: Color.BLACK
                // Unknown or absent alignments fall back to START horizontally and TOP vertically.
                hAlign = when (item.style?.align?.horizontal) {
                    "center" -> Gravity.CENTER_HORIZONTAL
                    "right" -> Gravity.END
                    else -> Gravity.START
                }
                vAlign = when (item.style?.align?.vertical) {
                    "center" -> Gravity.CENTER_VERTICAL
                    "bottom" -> Gravity.BOTTOM
                    else -> Gravity.TOP
                }
            }
            160 -> Type160SlidersTyped(items = map(item.items))
            162 -> Type162RateControlTyped(
                maxValue = item.maxValue,
                value = item.value,
                items = item.items?.map { Form(id = it.id).apply { style = it.style } },
                messages = item.messages
            )
            else -> return null
        }
        // These shared fields are set after construction, so each branch gets them without
        // repeating them.
        result.type = item.type
        result.style = item.style
        // The form fields are copied only into Form models, since other models have no place for
        // them.
        if (result is Form) {
            result.id = item.id
            result.formId = item.formId
            result.name = item.name
            result.isRequired = item.isRequired
        }
        return result
    }
}
