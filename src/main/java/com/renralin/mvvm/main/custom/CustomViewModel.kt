package com.renralin.mvvm.main.custom

import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.renralin.DataSender
import com.renralin.NavigationController
import com.renralin.R
import com.renralin.extentions.Result
import com.renralin.helpers.BranchHelper
import com.renralin.helpers.EditTextValidationHelper
import com.renralin.helpers.GAHelper
import com.renralin.helpers.MixpanelHelper
import com.renralin.helpers.NetworkHelper
import com.renralin.helpers.PureHelper
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.mappers.Mapper
import com.renralin.model.FormData
import com.renralin.model.Type
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.stores.StoriesStore
import com.renralin.usecases.AddToCollectionUseCase
import com.renralin.usecases.GetData2UseCase
import com.renralin.usecases.GetDataForTabsUseCase
import com.renralin.usecases.GetDataUseCase
import com.renralin.usecases.GetFilterUseCase
import com.renralin.usecases.GetFiltersByUrlUseCase
import com.renralin.usecases.GetFiltersFlagByUrlUseCase
import com.renralin.usecases.GetMyTicketUseCase
import com.renralin.usecases.GetSeenStoriesIdUseCase
import com.renralin.usecases.GetSortByUrlUseCase
import com.renralin.usecases.GetSortUseCase
import com.renralin.usecases.GetStringDataUseCase
import com.renralin.usecases.GetValumeUseCase
import com.renralin.usecases.IsGuestUseCase
import com.renralin.usecases.IsPerformanceEnable
import com.renralin.usecases.LikeReviewUseCase
import com.renralin.usecases.LoadPhotoUseCase
import com.renralin.usecases.PostAnaliticsUseCase
import com.renralin.usecases.PostDataUseCase
import com.renralin.usecases.RemoveFromCollectionUseCase
import com.renralin.usecases.SaveFilterUseCase
import com.renralin.usecases.SaveFiltersByUrlUseCase
import com.renralin.usecases.SaveFiltersFlagByUrlUseCase
import com.renralin.usecases.SaveSortByUrlUseCase
import com.renralin.usecases.SaveSortUseCase
import com.renralin.usecases.SaveValumeUseCase
import com.renralin.usecases.UnlikeReviewUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The view model of a flex page: loads the page of a route, keeps the values that its form fields
 * report and the validity of each form.
 */
class CustomViewModel @Inject constructor(
    val gaHelper: GAHelper,
    val pureHelper: PureHelper,
    val mixpanelHelper: MixpanelHelper,
    val networkHelper: NetworkHelper,
    val branchHelper: BranchHelper,
    val remoteConfigHelper: RemoteConfigHelper,
    val navigationController: NavigationController,
    val dataSender: DataSender,
    val storiesStore: StoriesStore,
    val mapper: Mapper,
    val isPerformanceEnable: IsPerformanceEnable,
    val postAnaliticsUseCase: PostAnaliticsUseCase,
    val getDataUseCase: GetDataUseCase,
    val postDataUseCase: PostDataUseCase,
    val getMyTicketUseCase: GetMyTicketUseCase,
    val getValumeUseCase: GetValumeUseCase,
    val saveValumeUseCase: SaveValumeUseCase,
    val saveSortUseCase: SaveSortUseCase,
    val saveFilterUseCase: SaveFilterUseCase,
    val getSortUseCase: GetSortUseCase,
    val getFilterUseCase: GetFilterUseCase,
    val addToCollectionUseCase: AddToCollectionUseCase,
    val removeFromCollectionUseCase: RemoveFromCollectionUseCase,
    val isGuestUseCase: IsGuestUseCase,
    val likeReviewUseCase: LikeReviewUseCase,
    val unlikeReviewUseCase: UnlikeReviewUseCase,
    val loadPhotoUseCase: LoadPhotoUseCase,
    val getSeenStoriesIdUseCase: GetSeenStoriesIdUseCase,
    val getDataForTabsUseCase: GetDataForTabsUseCase,
    val saveSortByUrlUseCase: SaveSortByUrlUseCase,
    val saveFiltersByUrlUseCase: SaveFiltersByUrlUseCase,
    val getSortByUrlUseCase: GetSortByUrlUseCase,
    val getFiltersByUrlUseCase: GetFiltersByUrlUseCase,
    val getFiltersFlagByUrlUseCase: GetFiltersFlagByUrlUseCase,
    val saveFiltersFlagByUrlUseCase: SaveFiltersFlagByUrlUseCase,
    val getData2UseCase: GetData2UseCase,
    val getStringDataUseCase: GetStringDataUseCase
) : BaseViewModal() {

    /** The page's blocks, once loaded. */
    val items = MutableLiveData<List<Type>>()

    /** The message (string resource) of a failed load. */
    val error = MutableLiveData<Int>()

    /** The last value of each form field, by field id. */
    val formValues = mutableMapOf<String, String>()

    /** Whether each form (by form id) has all its required fields valid. */
    val formsValidity = MutableLiveData<Map<String, Boolean>>(mapOf())

    /**
     * Loads the page once: from the app config's pages when the route is a key there, else from
     * the server.
     */
    fun load(route: String) {
        if (items.value != null) return
        viewModelScope.launch {
            val page = navigationController.app.marsAppConfig?.pages?.get(route)
            if (page != null) {
                items.value = mapper.map(page)
                return@launch
            }
            val url = "${remoteConfigHelper.MarsConfig().marsUrl}/$route"
            when (val result = getDataUseCase(GetDataUseCase.Params(url))) {
                is Result.Ok -> items.value = mapper.map(result.value)
                is Result.NoInternet -> error.value = R.string.No_internet_connection
                else -> error.value = R.string.Something_went_wrong
            }
        }
    }

    fun onChange(id: String, value: String, onChange: String) {
        formValues[id] = value
    }

    fun onSwitchChanged(id: String, isChecked: Boolean, onChange: String) {
        formValues[id] = isChecked.toString()
    }

    /**
     * A form is valid when each of its required fields on the page (the views whose FormData tag
     * names the form) has a value: a switch that is on, a chosen rating, a text that is not empty
     * (for an e-mail field, a valid address, as EditText146ValueChanged judges it).
     */
    fun validateForm(formId: String?, page: View?) {
        formId ?: return
        val valid = fields(page).filter { (it.tag as FormData).run { this.formId == formId && required } }.all {
            when (it) {
                is CompoundButton -> it.isChecked
                is RatingBar -> it.rating > 0
                is TextView -> it.text.isNotEmpty() &&
                    (it.inputType != InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS || EditTextValidationHelper.isValidEmail(it.text.toString()))
                else -> true
            }
        }
        formsValidity.value = (formsValidity.value ?: mapOf()) + (formId to valid)
    }

    private fun fields(view: View?): List<View> = when {
        view?.tag is FormData -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { fields(view.getChildAt(it)) }
        else -> listOf()
    }
}
