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

class MainViewModel @Inject constructor(
    val navigationController: NavigationController,
    val dataSender: DataSender,
    val mixpanelHelper: MixpanelHelper,
    val networkHelper: NetworkHelper,
    val GetPrompterUsersUseCase: GetPrompterUsersUseCase,
    val GetPrompterMoviesUseCase: GetPrompterMoviesUseCase,
    val RequestAppFeaturesUseCase: RequestAppFeaturesUseCase,
    val GetTokenUseCase: GetTokenUseCase,
    val GetPrivacyVersionUseCase: GetPrivacyVersionUseCase,
    val SaveAppFeaturesUseCase: SaveAppFeaturesUseCase,
    val SaveLoginInfoUseCase: SaveLoginInfoUseCase,
    val GetLoginInfoUseCase: GetLoginInfoUseCase,
    val GetUserIdUseCase: GetUserIdUseCase,
    val GetUserNameUseCase: GetUserNameUseCase,
    val RunNewAppUseCase: RunNewAppUseCase,
    val GetAppFeaturesUseCase: GetAppFeaturesUseCase,
    val SearchUsersUseCase: SearchUsersUseCase,
    val PostDataEmptyUseCase: PostDataEmptyUseCase,
    val PostBodyUseCase: PostBodyUseCase,
    val GetMyTicketUseCase: GetMyTicketUseCase,
    val GeUserUseCase: GeUserUseCase,
    val PostDeeplink: PostDeeplink,
    val IsGuestUseCase: IsGuestUseCase,
    val GetItemsUseCase: GetItemsUseCase,
    val GetData2UseCase: GetData2UseCase,
    val GetFcmTokenUseCase: GetFcmTokenUseCase,
    val ChooseAvatarUseCase: ChooseAvatarUseCase
) : BaseViewModal()
