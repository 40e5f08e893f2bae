/*
 * Builds the item views of a flex page or container. Every callback and flag passes unchanged to
 * BaseUniversalAdapter, whose items set each view type. onCreateViewHolder then inflates the
 * binding for that type and attaches the flex holder that onBindViewHolder binds later. Each
 * parameter has a default, so a caller names only the callbacks it needs. FlexContainerHolder
 * calls onCreateViewHolder directly to make its children outside any RecyclerView.
 */
package com.renralin.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renralin.RenraLin
import com.renralin.adapters.items.EditText146Holder
import com.renralin.adapters.items.Slides160Holder
import com.renralin.adapters.items.Switch147Holder
import com.renralin.databinding.ItemContainerFlexBinding
import com.renralin.databinding.ItemEditText146Binding
import com.renralin.databinding.ItemRateControl162Binding
import com.renralin.databinding.ItemSlides160Binding
import com.renralin.databinding.ItemSwitch147Binding

/**
 * Creates one flex holder per item type: 141 container, 146 text field, 147 switch, 160 slides,
 * 162 rate control. Any other type gets an empty view.
 */
class UniversalAdapter(
    itemClick: (String) -> Unit = {},
    stopAllPlayers: () -> Unit = {},
    clickPlay: (String) -> Unit = {},
    isGuest: Boolean = false,
    screenOn: (Boolean) -> Unit = {},
    doAction: (String) -> Unit = {},
    openUrl: (String) -> Unit = {},
    onClick: (String?) -> Unit = {},
    onScrollEnded: (String) -> Unit = {},
    onChange: (id: String, value: String, onChange: String) -> Unit = { _, _, _ -> },
    onSwitchChanged: (id: String, isChecked: Boolean, onChange: String) -> Unit = { _, _, _ -> },
    changeDeep: (String) -> Unit = {},
    likedReview: (String) -> Unit = {},
    offAutoplayValue: () -> Unit = {},
    seenTrailer: (String) -> Unit = {},
    isAutoplay: Boolean = false,
    onPlayerError: (String) -> Unit = {},
    setVolumeHandler: (Boolean) -> Unit = {},
    removeFromCollection: (String) -> Unit = {},
    addToCollection: (String) -> Unit = {},
    setOpenDeeplink: (String) -> Unit = {},
    sendOptions: (String) -> Unit = {},
    replacePage: (String) -> Unit = {},
    openBrowser: (String) -> Unit = {},
    newWindow: (String) -> Unit = {},
    onFullVideo: (String) -> Unit = {},
    validateForm: (formId: String?) -> Unit = {},
    isPerformanceEnable: Boolean = false,
    _position: Int = 0,
    hideKeyboard: () -> Unit = {},
    app: RenraLin? = null
) : BaseUniversalAdapter(
    itemClick, stopAllPlayers, clickPlay, isGuest, screenOn, doAction, openUrl, onClick, onScrollEnded, onChange,
    onSwitchChanged, changeDeep, likedReview, offAutoplayValue, seenTrailer, isAutoplay, onPlayerError,
    setVolumeHandler, removeFromCollection, addToCollection, setOpenDeeplink, sendOptions, replacePage, openBrowser,
    newWindow, onFullVideo, validateForm, isPerformanceEnable, _position, hideKeyboard
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowseItemHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The layout is chosen by view type; a type not listed gives a null binding, so nothing is
        // inflated for it.
        val binding = when (viewType) {
            // Inflated with attachToParent false, because the RecyclerView, or a container's
            // addView, attaches the root itself; passing parent still gives the root layout
            // parameters of that parent's kind.
            141 -> ItemContainerFlexBinding.inflate(inflater, parent, false)
            146 -> ItemEditText146Binding.inflate(inflater, parent, false)
            147 -> ItemSwitch147Binding.inflate(inflater, parent, false)
            160 -> ItemSlides160Binding.inflate(inflater, parent, false)
            162 -> ItemRateControl162Binding.inflate(inflater, parent, false)
            else -> null
        }
        // For an unknown type the holder wraps a bare View of the parent's context, so the row
        // exists but shows nothing.
        val holder = BrowseItemHolder(binding?.root ?: View(parent.context), this)
        // The flex holder is picked by the binding's class, which mirrors the type check above.
        // The two when blocks must stay in step, or a new type gets a layout but a null
        // baseFlexHolder, and onBindViewHolder then binds nothing. Containers and rate controls
        // are built through factory classes, while form fields and slides take only the callbacks
        // they use.
        holder.baseFlexHolder = when (binding) {
            is ItemContainerFlexBinding -> Container141HolderFactory(holder, binding).invoke()
            is ItemEditText146Binding -> EditText146Holder(binding, onChange, validateForm)
            is ItemSwitch147Binding -> Switch147Holder(binding, onSwitchChanged, validateForm, onScrollEnded, hideKeyboard, openUrl)
            is ItemSlides160Binding -> Slides160Holder(binding, onSwitchChanged, openUrl, onClick, onScrollEnded)
            is ItemRateControl162Binding -> RateControl162HolderFactory(binding).invoke()
            else -> null
        }
        return holder
    }
}
