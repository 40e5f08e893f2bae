/*
 * Shares or unshares one ticket with one contact's phone through use cases on the IO dispatcher,
 * then reports each outcome through LiveData fields that observers read. Each call first reads
 * oldQuery and, when the result comes back, posts the list position only if oldQuery is still the
 * same. This keeps a position from being applied to a list that changed while the request ran. The
 * ticket must be set first, or both calls return without a request. A successful call replaces the
 * ticket's sharedWithUsers with the server's list and sends an analytics event.
 */
package com.renralin.mvvm.main.ticket.share_tabs.contacts

import androidx.lifecycle.MutableLiveData
import com.renralin.DataSender
import com.renralin.NavigationController
import com.renralin.extentions.Result
import com.renralin.helpers.BranchHelper
import com.renralin.helpers.MixpanelHelper
import com.renralin.model.PrompterUser
import com.renralin.model.YourTickets
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.usecases.GetUserNameUseCase
import com.renralin.usecases.ShareTicketUseCase
import com.renralin.usecases.UnshareTicketUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShareTicketContactsViewModel @Inject constructor(
    val navigationController: NavigationController,
    val dataSender: DataSender,
    val mixpanelHelper: MixpanelHelper,
    val branchHelper: BranchHelper,
    val shareTicketUseCase: ShareTicketUseCase,
    val unshareTicketUseCase: UnshareTicketUseCase,
    val getUserNameUseCase: GetUserNameUseCase
    ): BaseViewModal() {

    /**
     * While this is null, or its ticketId is null, shareTicket and unshareTicket end without doing
     * anything.
     */
    var ticket: YourTickets? = null
    var contacts: MutableList<PrompterUser>? = null
    /**
     * Compared with a copy taken at the start of each request, so that position events go out only
     * if it did not change in between.
     */
    var oldQuery: String = ""
    var job: Job? = null

    /**
     * Receives the position of a contact whose share or unshare failed, so observers can stop its
     * loading state.
     */
    var cancelLoadShare = MutableLiveData<Int>()
    /**
     * Used for a successful share and for a successful unshare, and carries the list position in
     * both cases.
     */
    var isSuccessShare = MutableLiveData<Int>()
    var isNoInternetOnShare = MutableLiveData<Boolean>()
    var isTimeoutOnShare = MutableLiveData<Boolean>()
    /**
     * Carries the contact itself, with errorMessage filled from the error response body.
     */
    var isErrorOnShare = MutableLiveData<PrompterUser>()

    /**
     * The returned Job lets the caller cancel or wait for the request. The entity's flags are
     * changed on the IO thread before any LiveData value is posted.
     */
    fun shareTicket(entity: PrompterUser, position: Int): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            // A contact with no phone or name is skipped, since both are needed for the request
            // and for analytics.
            val ticketId = ticket?.ticketId ?: return@launch
            val phone = entity.phone ?: return@launch
            val name = entity.name ?: return@launch
            val oldQueryStr = oldQuery

            when (val result = shareTicketUseCase.invoke(
                params = shareTicketUseCase.Params(contactPhones = listOf(phone), ticketId = ticketId))) {
                is Result.Ok -> {
                    val sharedWithUsers = result.value?.ticket?.sharedWithUsers
                    entity.isLoading = false
                    entity.isSelected = true
                    if (oldQueryStr == oldQuery) {
                        isSuccessShare.postValue(position)
                    }
                    // If the response has no list, the ticket keeps the list it already had
                    // instead of being set to null.
                    ticket?.sharedWithUsers = sharedWithUsers ?: ticket?.sharedWithUsers
                    withContext(Dispatchers.Main) {
                        sharedWithUsers?.let { ticket?.sharedWithUsers = sharedWithUsers }
                    }
                    mixpanelHelper.ticket_shared(ticketId = ticketId, uname = name, phone = phone)
                    // Missing values count as 0. For example, 2 tickets and 3 shared users send
                    // the extra-guests event, while 3 and 3 do not.
                    val senderTicketCount = ticket?.ticketsCount ?: 0
                    val sharedWithUsersCount = sharedWithUsers?.count() ?: 0
                    if (senderTicketCount < sharedWithUsersCount) {
                        mixpanelHelper.extra_guests_have_been_added(ticketId = ticketId, ticketsCount = senderTicketCount, usersCount = sharedWithUsersCount)
                    }
                }
                is Result.Error -> {
                    // Reads the error body as text when one is present, and otherwise stores null.
                    entity.errorMessage = result.error.errorBody?.string()
                    entity.isLoading = false
                    // A failure clears the selection again. The error, no-internet and timeout
                    // branches each leave the entity unselected and not loading.
                    entity.isSelected = false
                    isErrorOnShare.postValue(entity)
                    if (oldQueryStr == oldQuery) {
                        cancelLoadShare.postValue(position)
                    }
                }
                is Result.NoInternet -> {
                    entity.isLoading = false
                    entity.isSelected = false
                    isNoInternetOnShare.postValue(true)
                    if (oldQueryStr == oldQuery) {
                        cancelLoadShare.postValue(position)
                    }
                }
                is Result.Timeout -> {
                    entity.isLoading = false
                    entity.isSelected = false
                    isTimeoutOnShare.postValue(true)
                    if (oldQueryStr == oldQuery) {
                        cancelLoadShare.postValue(position)
                    }
                }
            }
        }
    }

    /**
     * Works like shareTicket with the selection reversed: success unselects the contact, and each
     * failure restores it to selected. It sends no extra-guests check.
     */
    fun unshareTicket(entity: PrompterUser, position: Int): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val ticketId = ticket?.ticketId ?: return@launch
            val phone = entity.phone ?: return@launch
            val name = entity.name ?: return@launch
            val oldQueryStr = oldQuery

            when (val result = unshareTicketUseCase.invoke(params = unshareTicketUseCase.Params(contactPhones = listOf(phone), ticketId = ticketId))) {
                is Result.Ok -> {
                    val sharedWithUsers = result.value?.ticket?.sharedWithUsers
                    entity.isLoading = false
                    entity.isSelected = false
                    if (oldQueryStr == oldQuery) {
                        isSuccessShare.postValue(position)
                    }
                    ticket?.sharedWithUsers = sharedWithUsers ?: ticket?.sharedWithUsers
                    withContext(Dispatchers.Main) {
                        sharedWithUsers?.let { ticket?.sharedWithUsers = sharedWithUsers }
                    }
                    mixpanelHelper.ticket_unshared(ticketId = ticketId, uname = name, phone = phone)
                }
                is Result.Error -> {
                    entity.errorMessage = result.error.errorBody?.string()
                    entity.isLoading = false
                    entity.isSelected = true
                    isErrorOnShare.postValue(entity)
                    if (oldQueryStr == oldQuery) {
                        cancelLoadShare.postValue(position)
                    }
                }
                is Result.NoInternet -> {
                    entity.isLoading = false
                    entity.isSelected = true
                    isNoInternetOnShare.postValue(true)
                    if (oldQueryStr == oldQuery) {
                        cancelLoadShare.postValue(position)
                    }
                }
                is Result.Timeout -> {
                    entity.isLoading = false
                    entity.isSelected = true
                    isTimeoutOnShare.postValue(true)
                    if (oldQueryStr == oldQuery) {
                        cancelLoadShare.postValue(position)
                    }
                }
            }
        }
    }

    /**
     * Passes the call straight to the use case and returns its result.
     */
    fun getUserName() = getUserNameUseCase.invoke()
}
