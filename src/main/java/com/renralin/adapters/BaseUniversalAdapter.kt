package com.renralin.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renralin.adapters.items.ResponseBaseFlexHolder
import com.renralin.model.Type

/**
 * The list of a flex page: items are the page's Type models, each shown by the flex holder of its
 * type. Each holder gets the callbacks that its constructor takes; a flex container gives them all
 * on to the adapter of its children.
 */
abstract class BaseUniversalAdapter(
    val itemClick: (String) -> Unit,
    val stopAllPlayers: () -> Unit,
    val clickPlay: (String) -> Unit,
    val isGuest: Boolean,
    val screenOn: (Boolean) -> Unit,
    val doAction: (String) -> Unit,
    val openUrl: (String) -> Unit,
    val onClick: (String?) -> Unit,
    val onScrollEnded: (String) -> Unit,
    val onChange: (id: String, value: String, onChange: String) -> Unit,
    val onSwitchChanged: (id: String, isChecked: Boolean, onChange: String) -> Unit,
    val changeDeep: (String) -> Unit,
    val likedReview: (String) -> Unit,
    val offAutoplayValue: () -> Unit,
    val seenTrailer: (String) -> Unit,
    val isAutoplay: Boolean,
    val onPlayerError: (String) -> Unit,
    val setVolumeHandler: (Boolean) -> Unit,
    val removeFromCollection: (String) -> Unit,
    val addToCollection: (String) -> Unit,
    val setOpenDeeplink: (String) -> Unit,
    val sendOptions: (String) -> Unit,
    val replacePage: (String) -> Unit,
    val openBrowser: (String) -> Unit,
    val newWindow: (String) -> Unit,
    val onFullVideo: (String) -> Unit,
    val validateForm: (formId: String?) -> Unit,
    val isPerformanceEnable: Boolean,
    val _position: Int,
    val hideKeyboard: () -> Unit
) : RecyclerView.Adapter<BaseUniversalAdapter.BrowseItemHolder>() {

    var items: List<Type> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The RecyclerView's holder of one item; baseFlexHolder is the flex holder made for its type
     * (null for a type that has none).
     */
    class BrowseItemHolder(view: View, val adapter: BaseUniversalAdapter) : RecyclerView.ViewHolder(view) {
        var baseFlexHolder: ResponseBaseFlexHolder? = null
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].type

    override fun onBindViewHolder(holder: BrowseItemHolder, position: Int) {
        holder.baseFlexHolder?.bind(items[position], position)
    }
}
