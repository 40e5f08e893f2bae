/*
 * Renders a flex block's child items as an auto-advancing horizontal slider with a page indicator.
 * bind stores the item and styles the block through the base holder. setSlides then builds each
 * child view with UniversalAdapter, wraps it in an aligned container, sizes the pager and hooks up
 * the page listener and indicator, and onSlide arms the timer. The nextSlide runnable and page
 * selection share the index i, and a user drag cancels the timer until the drag ends.
 */
package com.renralin.adapters.items

import android.graphics.Color
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.renralin.RenraLin
import com.renralin.adapters.UniversalAdapter
import com.renralin.databinding.ItemSlides160Binding
import com.renralin.extentions.getCircleIndi
import com.renralin.extentions.getColor
import com.renralin.extentions.px
import com.renralin.extentions.timeout
import com.renralin.model.FlexType
import com.renralin.model.Type
import com.renralin.model.Type160SlidersTyped

class Slides160Holder(val binding: ItemSlides160Binding, private val onChanged: (blockId: String, scrollEnded: Boolean, id: String) -> Unit = { _, _, _ -> }, private val openUrl: (url: String) -> Unit = {}, private val onClick: (id: String?) -> Unit = {}, onScrollEnded: (String) -> Unit = {}) : ShadowActionStyleBaseFlexHolder(binding.root, openUrl, onClick, onScrollEnded) {


    // Set on each bind; setSlides and nextSlide read its items for the slide list and the wrap
    // count.
    var item: Type160SlidersTyped? = null
    // Handler returned by the latest timeout call, kept so the pending step can be removed.
    var handler: Handler? = null
    // Current page index, written by nextSlide and by page selection; bind does not reset it, so
    // setSlides restores it on a rebound holder.
    var i = 0
    // True from the start of a user drag until the next scroll state change.
    var scrollStarted = false
    // False during a user drag and true again once it ends.
    var isSlide = true
    // All four styling views are the same container, so margin, padding, foreground and background
    // land on one layout.
    override fun getViewForMargin(): ViewGroup {
        return binding.container
    }

    override fun getViewForPadding(): ConstraintLayout {
        return binding.container
    }

    override fun getForegroundView(): View {
        return binding.container
    }

    override fun getBackgroundView(): View {
        return binding.container
    }

    override fun getBlock(): LinearLayout {
        return binding.block
    }




    // Used as a factory: setSlides asks it for holders by child type rather than attaching it to a
    // list.
    val adapter: UniversalAdapter = UniversalAdapter(
        openUrl = openUrl,
        app = binding.root.context.applicationContext as? RenraLin
    )


    // Advances to the next slide, wrapping back to the first, and schedules the next step
    val nextSlide: Runnable = Runnable {
        i += 1
        // The index goes back to 0 after the last slide; with no items it is reset to 0 on every
        // step.
        if (i >= (item?.items?.size ?: 0)) {
            i = 0
        }
        binding.vp.currentItem = i
        onSlide()
    }


    // Order matters: item must be set before super.bind and setSlides read it, and onSlide runs
    // last so the timer starts after the pager has its pages.
    override fun bind(trendingItem: Type, position: Int) {

        // Throws ClassCastException if handed any other Type.
        this.item = trendingItem as Type160SlidersTyped
        setItemActionStyled(item as FlexType)
        // Lets code holding only the pager reach this holder.
        binding.vp.tag = this
        super.bind(trendingItem, position)
        setSlides()
        onSlide()
    }

    fun setSlides() {
        binding.root.context?.run {
            var minHeight = 0
            // Children whose holder yields no itemView are dropped from the pages.
            val views = (item?.items ?: arrayListOf()).mapIndexed { index, type ->
                val vh = adapter.onCreateViewHolder(binding.vp, type.type)
                // Each child is bound with its index within the slider, not the outer list
                // position.
                vh.baseFlexHolder?.bind(type, index)

                val view = vh.baseFlexHolder?.itemView
                var align = "left"
                if (type is FlexType) {
                    align = type.style?.align?.horizontal ?: "left"
                    // The pager is as tall as the tallest slide
                    val height = type._height
                    if (minHeight < height) {
                        minHeight = height
                    }
                }

                if (view != null) {
                    val container = LinearLayout(this)
                    container.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Any align value other than center or right, including the left default,
                    // starts the slide at the leading edge.
                    when (align) {
                        "center" -> container.gravity = Gravity.CENTER_HORIZONTAL
                        "right" -> container.gravity = Gravity.END
                        else -> container.gravity = Gravity.START
                    }
                    container.addView(view)
                    container
                } else {
                    null
                }
            }.mapNotNull { it }
            // Only the first slide's vertical alignment counts toward the justify check.
            val first = this@Slides160Holder.item?.items?.firstOrNull() as? FlexType
            // The pager height is the tallest slide plus 6 dp-converted px, for example slides of
            // 120 and 200 give 200 plus 6.px. If the block or the first slide aligns
            // vertically as "justify", the pager fills its parent instead.
            if (getItemActionStyled()?.style?.align?.vertical != "justify" && first?.style?.align?.vertical != "justify") {
                binding.vp.layoutParams.height = (6.px + minHeight)
            } else {
                binding.vp.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }


            binding.vp.adapter = FlexSliderAdapter(this, views)
            // A rebound holder drops its earlier listeners; setViewPager below adds the
            // indicator's again.
            binding.vp.clearOnPageChangeListeners()
            binding.vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    // A user drag cancels the pending step, and the next state change after that
                    // drag restarts the timer.
                    if (!scrollStarted && state == ViewPager.SCROLL_STATE_DRAGGING) {
                        handler?.removeCallbacks(nextSlide)
                        scrollStarted = true
                        isSlide = false
                    } else {
                        if (scrollStarted) {
                            isSlide = true
                            onSlide()
                        }
                        scrollStarted = false
                    }
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    i = position
                }
            })

            // The indicator dots take the block's font color through the app palette, defaulting
            // to #000000, and fall back to black when the lookup yields null.
            val indiColor = getAppStyle()?.colors?.getColor(item?.style?.font?.color ?: "#000000") ?: Color.BLACK
            // Selected and unselected dots use the same color.
            binding.indi.mIndicatorBackgroundResId = binding.indi.context.getCircleIndi(indiColor)
            binding.indi.mIndicatorUnselectedBackgroundResId = binding.indi.context.getCircleIndi(indiColor)
            binding.indi.setViewPager(binding.vp)

            // Restores the saved index without animation after the new adapter is set.
            binding.vp.setCurrentItem(i, false)
        }

    }

    // Restarts the auto-advance countdown; called on bind, after each step and after a drag ends.
    fun onSlide() {
        binding.root.context?.run {
            val app = this.applicationContext as? RenraLin

            // With accessibility on it returns before cancelling or arming, so no new step is
            // scheduled.
            if (app?.isEnableAccessibility() == true) return@run

            // Removing the old callback first keeps a single pending step when onSlide runs again
            // before it fires.
            handler?.removeCallbacks(nextSlide)
            handler = timeout(nextSlide, 3000L)


        }
    }
}
