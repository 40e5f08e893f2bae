/*
 * Binds a star-rating form item to a RatingBar and a text label. bind stores the item, applies the
 * base flex styling, then calls setStyle, which sets the star count, the starting value, the tint
 * colors and the label font. A rating change writes the value back to the item and shows the
 * matching message. The rating view's tag carries the field's form metadata.
 */
package com.renralin.adapters.items

import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.renralin.databinding.ItemRateControl162Binding
import com.renralin.extentions.default
import com.renralin.extentions.getColor
import com.renralin.extentions.setColorFilter
import com.renralin.model.FlexType
import com.renralin.model.FormData
import com.renralin.model.Type
import com.renralin.model.Type162RateControlTyped
import org.jetbrains.anko.setTextColor

class RateControl162Holder(val binding: ItemRateControl162Binding,
                                     openUrl: (String) -> Unit = {},
                                    onClick: (String) -> Unit = {},
                                     onScrollEnded: (String) -> Unit = {},
                                     val validateForm: (String) -> Unit = {}):
        ResponseBaseFlexHolder(binding.root,openUrl,onClick,onScrollEnded){

    override fun getViewForMargin(): ViewGroup = binding.container
    override fun getViewForPadding(): ConstraintLayout = binding.container
    override fun getForegroundView()= View(binding.root.context)
    override fun getBackgroundView(): View = binding.container
    override fun getBlock() = binding.block
    protected var _position = 0
    protected var item:Type162RateControlTyped? = null
    // The cast throws ClassCastException for any other Type. setStyle runs last because it reads
    // item.
    override fun bind(trendingItem: Type, position: Int) {
        _position = position
        item = trendingItem as Type162RateControlTyped
        super.setItemActionStyled(item as FlexType )
        super.bind(trendingItem, position)
        setStyle()
    }
    private fun setStyle(){
        val rating = binding.rating
        // With no maxValue, five stars are shown.
        rating.numStars = item?.maxValue ?: 5
        rating.stepSize= 1.0f
        // The value text goes through toFloat, which throws NumberFormatException if the text is
        // not a number.
        rating.rating = item?.value.default("0").toFloat()

        // The child items with ids "empty" and "full" supply the star colors. If either is
        // missing, or getColor returns null, black is used.
        val emptyStyleColor = item?.items?.firstOrNull { it.id == "empty"}?.style?.font?.color ?: ""
        val fullStyleColor = item?.items?.firstOrNull { it.id == "full"}?.style?.font?.color ?: ""
        val fontColor = appStyle?.colors?.getColor(emptyStyleColor) ?: Color.BLACK
        val accentColor = appStyle?.colors?.getColor(fullStyleColor) ?: Color.BLACK
        val drawable = rating.progressDrawable
        // Layers 0 and 1, the RatingBar's background and secondary progress, get the empty color.
        // Layer 2, the progress, gets the full color.
        if (drawable is LayerDrawable) {
            drawable.getDrawable(0)?.setColorFilter(fontColor)
            drawable.getDrawable(1)?.setColorFilter(fontColor)
            drawable.getDrawable(2)?.setColorFilter(accentColor)
        }

        binding.text.textSize = item?.items?.firstOrNull { it.id == "empty"}?.style?.font?.size ?: 17f
        binding.text.setTextColor(fontColor)
        // With stepSize 1 the rating is whole, so 3 stars sets currentValue to 3. If no message
        // matches, the label is cleared.
        binding.rating.setOnRatingChangeListener { ratingBar, rating ->
            item!!.currentValue = rating.toInt()
            val message = item!!.messages?.firstOrNull{ it.value == rating }
            binding.text.text = message?.message ?: ""
        }
        //validate form
        val name = item?.name ?: ""
        val isRequired = item?.isRequired ?: false
        val formId = item?.formId ?: ""
        // Missing form id or name become empty strings, and a missing required flag becomes false.
        binding.rating.tag = FormData(formId,name,isRequired)
    }


}
