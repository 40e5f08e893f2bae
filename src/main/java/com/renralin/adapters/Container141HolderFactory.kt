/*
 * Supplies a FlexContainerHolder when invoked. It casts the stored binding to
 * ItemContainerFlexBinding and passes the callbacks and flags read from the owning holder's
 * adapter, in the order the FlexContainerHolder constructor takes them.
 */
package com.renralin.adapters

import androidx.databinding.ViewDataBinding
import com.renralin.adapters.items.FlexContainerHolder
import com.renralin.databinding.ItemContainerFlexBinding

internal class Container141HolderFactory(
    private val holder: BaseUniversalAdapter.BrowseItemHolder,
    private val binding: ViewDataBinding
) : () -> FlexContainerHolder {
    override fun invoke(): FlexContainerHolder {
        // The adapter fields are read on each invoke, not at construction, so the new holder gets
        // whatever the adapter holds at that moment. A binding of any other type makes the cast
        // throw ClassCastException.
        return FlexContainerHolder(
            binding as ItemContainerFlexBinding,
            holder.adapter.itemClick,
            holder.adapter.stopAllPlayers,
            holder.adapter.clickPlay,
            holder.adapter.isGuest,
            holder.adapter.screenOn,
            holder.adapter.doAction,
            holder.adapter.openUrl,
            holder.adapter.onClick,
            holder.adapter.onScrollEnded,
            holder.adapter.onChange,
            holder.adapter.onSwitchChanged,
            holder.adapter.changeDeep,
            holder.adapter.likedReview,
            holder.adapter.offAutoplayValue,
            holder.adapter.seenTrailer,
            holder.adapter.isAutoplay,
            holder.adapter.onPlayerError,
            holder.adapter.setVolumeHandler,
            holder.adapter.removeFromCollection,
            holder.adapter.addToCollection,
            holder.adapter.setOpenDeeplink,
            holder.adapter.sendOptions,
            holder.adapter.replacePage,
            holder.adapter.openBrowser,
            holder.adapter.newWindow,
            holder.adapter.onFullVideo,
            holder.adapter.validateForm,
            holder.adapter.isPerformanceEnable,
            holder.adapter._position,
            holder.adapter.hideKeyboard
        )
    }
}
