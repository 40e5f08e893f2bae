/*
 * Declares MainViewModel, the view model that MainActivity gets from its injected factory. It has
 * no methods of its own: Dagger builds it through its @Inject constructor, and it holds the
 * navigation controller, data sender, helpers and use cases it receives as public properties. Code
 * reaches them through the activity's viewModel field. Because the activity creates it with
 * ViewModelProvider, one instance outlives configuration changes of that activity. As a
 * BaseViewModal it also offers viewModelScope, which is cancelled when the view model is cleared.
 */
package com.renralin.mvvm.main

import com.renralin.DataSender
import com.renralin.NavigationController
import com.renralin.helpers.MixpanelHelper
import com.renralin.helpers.NetworkHelper
import com.renralin.mvvm.main.base.BaseViewModal
import com.renralin.usecases.ChooseAvatarUseCase
import com.renralin.usecases.GeUserUseCase
import com.renralin.usecases.GetAppFeaturesUseCase
import com.renralin.usecases.GetData2UseCase
import com.renralin.usecases.GetFcmTokenUseCase
import com.renralin.usecases.GetItemsUseCase
import com.renralin.usecases.GetLoginInfoUseCase
import com.renralin.usecases.GetMyTicketUseCase
import com.renralin.usecases.GetPrivacyVersionUseCase
import com.renralin.usecases.GetPrompterMoviesUseCase
import com.renralin.usecases.GetPrompterUsersUseCase
import com.renralin.usecases.GetTokenUseCase
import com.renralin.usecases.GetUserIdUseCase
import com.renralin.usecases.GetUserNameUseCase
import com.renralin.usecases.IsGuestUseCase
import com.renralin.usecases.PostBodyUseCase
import com.renralin.usecases.PostDataEmptyUseCase
import com.renralin.usecases.PostDeeplink
import com.renralin.usecases.RequestAppFeaturesUseCase
import com.renralin.usecases.RunNewAppUseCase
import com.renralin.usecases.SaveAppFeaturesUseCase
import com.renralin.usecases.SaveLoginInfoUseCase
import com.renralin.usecases.SearchUsersUseCase
import javax.inject.Inject

/**
 * Each constructor parameter must have a binding in the Dagger graph; adding one here means
 * providing it there, or the graph fails to compile.
 */
class MainViewModel @Inject constructor(
    val navigationController: NavigationController,
    val dataSender: DataSender,
    val mixpanelHelper: MixpanelHelper,
    val networkHelper: NetworkHelper,
    val getPrompterUsersUseCase: GetPrompterUsersUseCase,
    val getPrompterMoviesUseCase: GetPrompterMoviesUseCase,
    val requestAppFeaturesUseCase: RequestAppFeaturesUseCase,
    val getTokenUseCase: GetTokenUseCase,
    val getPrivacyVersionUseCase: GetPrivacyVersionUseCase,
    val saveAppFeaturesUseCase: SaveAppFeaturesUseCase,
    val saveLoginInfoUseCase: SaveLoginInfoUseCase,
    val getLoginInfoUseCase: GetLoginInfoUseCase,
    val getUserIdUseCase: GetUserIdUseCase,
    val getUserNameUseCase: GetUserNameUseCase,
    val runNewAppUseCase: RunNewAppUseCase,
    val getAppFeaturesUseCase: GetAppFeaturesUseCase,
    val searchUsersUseCase: SearchUsersUseCase,
    val postDataEmptyUseCase: PostDataEmptyUseCase,
    val postBodyUseCase: PostBodyUseCase,
    val getMyTicketUseCase: GetMyTicketUseCase,
    val geUserUseCase: GeUserUseCase,
    val postDeeplink: PostDeeplink,
    val isGuestUseCase: IsGuestUseCase,
    val getItemsUseCase: GetItemsUseCase,
    val getData2UseCase: GetData2UseCase,
    val getFcmTokenUseCase: GetFcmTokenUseCase,
    val chooseAvatarUseCase: ChooseAvatarUseCase
) : BaseViewModal()
