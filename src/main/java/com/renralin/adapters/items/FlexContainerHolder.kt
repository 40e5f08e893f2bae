/*
 * Shows a flex container by building its children in place. bind clears the block and asks the
 * holder's own UniversalAdapter for a holder of each child's type. It then binds that holder at
 * the child's index and adds its view to the block. The children are plain views in a
 * LinearLayout, not rows of a RecyclerView, and a nested container repeats these steps one level
 * down. Every callback given to this holder reaches each child holder unchanged through that
 * adapter.
 */
package com.renralin.adapters.items

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.renralin.adapters.UniversalAdapter
import com.renralin.databinding.ItemContainerFlexBinding
import com.renralin.model.FlexType
import com.renralin.model.Type
import com.renralin.model.Type141Container

/**
 * Holder for a flex container (type 141): its children are made by a UniversalAdapter with the
 * same callbacks and stacked in the block.
 */
class FlexContainerHolder(
    val binding: ItemContainerFlexBinding,
    itemClick: (String) -> Unit,
    stopAllPlayers: () -> Unit,
    clickPlay: (String) -> Unit,
    isGuest: Boolean,
    screenOn: (Boolean) -> Unit,
    doAction: (String) -> Unit,
    openUrl: (String) -> Unit,
    onClick: (String?) -> Unit,
    onScrollEnded: (String) -> Unit,
    onChange: (id: String, value: String, onChange: String) -> Unit,
    onSwitchChanged: (id: String, isChecked: Boolean, onChange: String) -> Unit,
    changeDeep: (String) -> Unit,
    likedReview: (String) -> Unit,
    offAutoplayValue: () -> Unit,
    seenTrailer: (String) -> Unit,
    isAutoplay: Boolean,
    onPlayerError: (String) -> Unit,
    setVolumeHandler: (Boolean) -> Unit,
    removeFromCollection: (String) -> Unit,
    addToCollection: (String) -> Unit,
    setOpenDeeplink: (String) -> Unit,
    sendOptions: (String) -> Unit,
    replacePage: (String) -> Unit,
    openBrowser: (String) -> Unit,
    newWindow: (String) -> Unit,
    onFullVideo: (String) -> Unit,
    validateForm: (formId: String?) -> Unit,
    isPerformanceEnable: Boolean,
    _position: Int,
    hideKeyboard: () -> Unit
) : ShadowActionStyleBaseFlexHolder(binding.root, openUrl, onClick, onScrollEnded) {

    /**
     * One adapter per holder, made once with the container's callbacks. It serves only as a
     * factory of child holders, so its items list stays empty and it never binds rows itself.
     */
    val adapter = UniversalAdapter(
        itemClick, stopAllPlayers, clickPlay, isGuest, screenOn, doAction, openUrl, onClick, onScrollEnded, onChange,
        onSwitchChanged, changeDeep, likedReview, offAutoplayValue, seenTrailer, isAutoplay, onPlayerError,
        setVolumeHandler, removeFromCollection, addToCollection, setOpenDeeplink, sendOptions, replacePage, openBrowser,
        newWindow, onFullVideo, validateForm, isPerformanceEnable, _position, hideKeyboard
    )

    override fun getViewForMargin(): ViewGroup = binding.container

    override fun getViewForPadding(): ConstraintLayout = binding.container

    override fun getForegroundView(): View = binding.container

    override fun getBackgroundView(): View = binding.container

    override fun getBlock(): LinearLayout = binding.block

    override fun bind(trendingItem: Type, position: Int) {
        val item = trendingItem as Type141Container
        setItemActionStyled(item as FlexType)
        // A recycled holder still has the previous container's children, so they are removed
        // first; each bind builds every child anew.
        binding.block.removeAllViews()
        (item.items ?: listOf()).forEachIndexed { index, child ->
            val holder = adapter.onCreateViewHolder(binding.block, child.type)
            // A child of unknown type has no flex holder and stays an empty view; each child gets
            // its index within the container, not the container's position.
            holder.baseFlexHolder?.bind(child, index)
            binding.block.addView(holder.itemView)
        }
        // Measured after the children are in, so the container's height counts them.
        super.bind(trendingItem, position)
    }
}
