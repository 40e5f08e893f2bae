/*
 * Builds MainViewModel objects from twenty-seven javax.inject providers, one per constructor
 * parameter. The providers are supplied once, through create or the constructor, and kept in
 * fields. Each call to get() asks all of them for a value in parameter order and passes the values
 * to newInstance, which calls the MainViewModel constructor. No built view model is cached, so
 * every get() yields a new object, and any reuse has to come from whoever calls get(). newInstance
 * is static and can also be used with dependencies already in hand, skipping the providers.
 */
package com.renralin.mvvm.main;

import com.renralin.DataSender;
import com.renralin.NavigationController;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.helpers.NetworkHelper;
import com.renralin.usecases.ChooseAvatarUseCase;
import com.renralin.usecases.GeUserUseCase;
import com.renralin.usecases.GetAppFeaturesUseCase;
import com.renralin.usecases.GetData2UseCase;
import com.renralin.usecases.GetFcmTokenUseCase;
import com.renralin.usecases.GetItemsUseCase;
import com.renralin.usecases.GetLoginInfoUseCase;
import com.renralin.usecases.GetMyTicketUseCase;
import com.renralin.usecases.GetPrivacyVersionUseCase;
import com.renralin.usecases.GetPrompterMoviesUseCase;
import com.renralin.usecases.GetPrompterUsersUseCase;
import com.renralin.usecases.GetTokenUseCase;
import com.renralin.usecases.GetUserIdUseCase;
import com.renralin.usecases.GetUserNameUseCase;
import com.renralin.usecases.IsGuestUseCase;
import com.renralin.usecases.PostBodyUseCase;
import com.renralin.usecases.PostDataEmptyUseCase;
import com.renralin.usecases.PostDeeplink;
import com.renralin.usecases.RequestAppFeaturesUseCase;
import com.renralin.usecases.RunNewAppUseCase;
import com.renralin.usecases.SaveAppFeaturesUseCase;
import com.renralin.usecases.SaveLoginInfoUseCase;
import com.renralin.usecases.SearchUsersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so it can serve wherever a Provider<MainViewModel> is asked for.
 * Apart from the stored providers it keeps no state between calls.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Field order matches the MainViewModel constructor's parameter order, and get() lists the
   * providers in that same sequence.
   */
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<DataSender> dataSenderProvider;

  /**
   * NavigationController, MixpanelHelper, NetworkHelper and GetTokenUseCase are also supplied to
   * MainActivity by its members injector. Whether both receive one shared object depends on how
   * each provider is bound.
   */
  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  /**
   * None of these fields is read anywhere except in get(), so a provider does its work only when a
   * view model is requested.
   */
  private final Provider<GetPrompterUsersUseCase> getPrompterUsersUseCaseProvider;

  private final Provider<GetPrompterMoviesUseCase> getPrompterMoviesUseCaseProvider;

  private final Provider<RequestAppFeaturesUseCase> requestAppFeaturesUseCaseProvider;

  private final Provider<GetTokenUseCase> getTokenUseCaseProvider;

  private final Provider<GetPrivacyVersionUseCase> getPrivacyVersionUseCaseProvider;

  private final Provider<SaveAppFeaturesUseCase> saveAppFeaturesUseCaseProvider;

  private final Provider<SaveLoginInfoUseCase> saveLoginInfoUseCaseProvider;

  private final Provider<GetLoginInfoUseCase> getLoginInfoUseCaseProvider;

  private final Provider<GetUserIdUseCase> getUserIdUseCaseProvider;

  private final Provider<GetUserNameUseCase> getUserNameUseCaseProvider;

  private final Provider<RunNewAppUseCase> runNewAppUseCaseProvider;

  private final Provider<GetAppFeaturesUseCase> getAppFeaturesUseCaseProvider;

  private final Provider<SearchUsersUseCase> searchUsersUseCaseProvider;

  private final Provider<PostDataEmptyUseCase> postDataEmptyUseCaseProvider;

  private final Provider<PostBodyUseCase> postBodyUseCaseProvider;

  private final Provider<GetMyTicketUseCase> getMyTicketUseCaseProvider;

  private final Provider<GeUserUseCase> geUserUseCaseProvider;

  /**
   * The provider types all differ, so an argument placed in the wrong position in create or the
   * constructor fails to compile instead of mixing up dependencies.
   */
  private final Provider<PostDeeplink> postDeeplinkProvider;

  private final Provider<IsGuestUseCase> isGuestUseCaseProvider;

  private final Provider<GetItemsUseCase> getItemsUseCaseProvider;

  private final Provider<GetData2UseCase> getData2UseCaseProvider;

  private final Provider<GetFcmTokenUseCase> getFcmTokenUseCaseProvider;

  /**
   * This is the last of the twenty-seven providers. A new MainViewModel constructor parameter
   * needs several matching additions at the same position: a field, a parameter in both the
   * constructor and create, a get() call, and a newInstance parameter.
   */
  private final Provider<ChooseAvatarUseCase> chooseAvatarUseCaseProvider;

  /**
   * Only stores the providers; nothing is resolved or built here.
   */
  public MainViewModel_Factory(Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider, Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<GetPrompterUsersUseCase> getPrompterUsersUseCaseProvider,
      Provider<GetPrompterMoviesUseCase> getPrompterMoviesUseCaseProvider,
      Provider<RequestAppFeaturesUseCase> requestAppFeaturesUseCaseProvider,
      Provider<GetTokenUseCase> getTokenUseCaseProvider,
      Provider<GetPrivacyVersionUseCase> getPrivacyVersionUseCaseProvider,
      Provider<SaveAppFeaturesUseCase> saveAppFeaturesUseCaseProvider,
      Provider<SaveLoginInfoUseCase> saveLoginInfoUseCaseProvider,
      Provider<GetLoginInfoUseCase> getLoginInfoUseCaseProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider,
      Provider<GetUserNameUseCase> getUserNameUseCaseProvider,
      Provider<RunNewAppUseCase> runNewAppUseCaseProvider,
      Provider<GetAppFeaturesUseCase> getAppFeaturesUseCaseProvider,
      Provider<SearchUsersUseCase> searchUsersUseCaseProvider,
      Provider<PostDataEmptyUseCase> postDataEmptyUseCaseProvider,
      Provider<PostBodyUseCase> postBodyUseCaseProvider,
      Provider<GetMyTicketUseCase> getMyTicketUseCaseProvider,
      Provider<GeUserUseCase> geUserUseCaseProvider,
      Provider<PostDeeplink> postDeeplinkProvider,
      Provider<IsGuestUseCase> isGuestUseCaseProvider,
      Provider<GetItemsUseCase> getItemsUseCaseProvider,
      Provider<GetData2UseCase> getData2UseCaseProvider,
      Provider<GetFcmTokenUseCase> getFcmTokenUseCaseProvider,
      Provider<ChooseAvatarUseCase> chooseAvatarUseCaseProvider) {
    // These are plain assignments with no null check. A null provider is kept and fails with a
    // NullPointerException only when get() calls it.
    this.navigationControllerProvider = navigationControllerProvider;
    this.dataSenderProvider = dataSenderProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.getPrompterUsersUseCaseProvider = getPrompterUsersUseCaseProvider;
    this.getPrompterMoviesUseCaseProvider = getPrompterMoviesUseCaseProvider;
    this.requestAppFeaturesUseCaseProvider = requestAppFeaturesUseCaseProvider;
    this.getTokenUseCaseProvider = getTokenUseCaseProvider;
    this.getPrivacyVersionUseCaseProvider = getPrivacyVersionUseCaseProvider;
    this.saveAppFeaturesUseCaseProvider = saveAppFeaturesUseCaseProvider;
    this.saveLoginInfoUseCaseProvider = saveLoginInfoUseCaseProvider;
    this.getLoginInfoUseCaseProvider = getLoginInfoUseCaseProvider;
    this.getUserIdUseCaseProvider = getUserIdUseCaseProvider;
    this.getUserNameUseCaseProvider = getUserNameUseCaseProvider;
    this.runNewAppUseCaseProvider = runNewAppUseCaseProvider;
    this.getAppFeaturesUseCaseProvider = getAppFeaturesUseCaseProvider;
    this.searchUsersUseCaseProvider = searchUsersUseCaseProvider;
    this.postDataEmptyUseCaseProvider = postDataEmptyUseCaseProvider;
    this.postBodyUseCaseProvider = postBodyUseCaseProvider;
    this.getMyTicketUseCaseProvider = getMyTicketUseCaseProvider;
    this.geUserUseCaseProvider = geUserUseCaseProvider;
    this.postDeeplinkProvider = postDeeplinkProvider;
    this.isGuestUseCaseProvider = isGuestUseCaseProvider;
    this.getItemsUseCaseProvider = getItemsUseCaseProvider;
    this.getData2UseCaseProvider = getData2UseCaseProvider;
    this.getFcmTokenUseCaseProvider = getFcmTokenUseCaseProvider;
    this.chooseAvatarUseCaseProvider = chooseAvatarUseCaseProvider;
  }

  /**
   * Java evaluates the arguments left to right, so providers are resolved in field order. For
   * example, if getItemsUseCaseProvider.get() (the twenty-fourth) throws, the first twenty-three
   * have already been resolved and the last three are never asked. No MainViewModel is created in
   * that case. A provider that returns null has that null passed straight on, since this method
   * does no check.
   */
  @Override
  public MainViewModel get() {
    return newInstance(navigationControllerProvider.get(), dataSenderProvider.get(), mixpanelHelperProvider.get(), networkHelperProvider.get(), getPrompterUsersUseCaseProvider.get(), getPrompterMoviesUseCaseProvider.get(), requestAppFeaturesUseCaseProvider.get(), getTokenUseCaseProvider.get(), getPrivacyVersionUseCaseProvider.get(), saveAppFeaturesUseCaseProvider.get(), saveLoginInfoUseCaseProvider.get(), getLoginInfoUseCaseProvider.get(), getUserIdUseCaseProvider.get(), getUserNameUseCaseProvider.get(), runNewAppUseCaseProvider.get(), getAppFeaturesUseCaseProvider.get(), searchUsersUseCaseProvider.get(), postDataEmptyUseCaseProvider.get(), postBodyUseCaseProvider.get(), getMyTicketUseCaseProvider.get(), geUserUseCaseProvider.get(), postDeeplinkProvider.get(), isGuestUseCaseProvider.get(), getItemsUseCaseProvider.get(), getData2UseCaseProvider.get(), getFcmTokenUseCaseProvider.get(), chooseAvatarUseCaseProvider.get());
  }

  /**
   * This static entry point takes the same providers in the same order as the constructor and
   * passes them through unchanged. Its return type is the concrete factory class rather than just
   * Factory<MainViewModel>.
   */
  public static MainViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider, Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<NetworkHelper> networkHelperProvider,
      Provider<GetPrompterUsersUseCase> getPrompterUsersUseCaseProvider,
      Provider<GetPrompterMoviesUseCase> getPrompterMoviesUseCaseProvider,
      Provider<RequestAppFeaturesUseCase> requestAppFeaturesUseCaseProvider,
      Provider<GetTokenUseCase> getTokenUseCaseProvider,
      Provider<GetPrivacyVersionUseCase> getPrivacyVersionUseCaseProvider,
      Provider<SaveAppFeaturesUseCase> saveAppFeaturesUseCaseProvider,
      Provider<SaveLoginInfoUseCase> saveLoginInfoUseCaseProvider,
      Provider<GetLoginInfoUseCase> getLoginInfoUseCaseProvider,
      Provider<GetUserIdUseCase> getUserIdUseCaseProvider,
      Provider<GetUserNameUseCase> getUserNameUseCaseProvider,
      Provider<RunNewAppUseCase> runNewAppUseCaseProvider,
      Provider<GetAppFeaturesUseCase> getAppFeaturesUseCaseProvider,
      Provider<SearchUsersUseCase> searchUsersUseCaseProvider,
      Provider<PostDataEmptyUseCase> postDataEmptyUseCaseProvider,
      Provider<PostBodyUseCase> postBodyUseCaseProvider,
      Provider<GetMyTicketUseCase> getMyTicketUseCaseProvider,
      Provider<GeUserUseCase> geUserUseCaseProvider,
      Provider<PostDeeplink> postDeeplinkProvider, Provider<IsGuestUseCase> isGuestUseCaseProvider,
      Provider<GetItemsUseCase> getItemsUseCaseProvider,
      Provider<GetData2UseCase> getData2UseCaseProvider,
      Provider<GetFcmTokenUseCase> getFcmTokenUseCaseProvider,
      Provider<ChooseAvatarUseCase> chooseAvatarUseCaseProvider) {
    return new MainViewModel_Factory(navigationControllerProvider, dataSenderProvider, mixpanelHelperProvider, networkHelperProvider, getPrompterUsersUseCaseProvider, getPrompterMoviesUseCaseProvider, requestAppFeaturesUseCaseProvider, getTokenUseCaseProvider, getPrivacyVersionUseCaseProvider, saveAppFeaturesUseCaseProvider, saveLoginInfoUseCaseProvider, getLoginInfoUseCaseProvider, getUserIdUseCaseProvider, getUserNameUseCaseProvider, runNewAppUseCaseProvider, getAppFeaturesUseCaseProvider, searchUsersUseCaseProvider, postDataEmptyUseCaseProvider, postBodyUseCaseProvider, getMyTicketUseCaseProvider, geUserUseCaseProvider, postDeeplinkProvider, isGuestUseCaseProvider, getItemsUseCaseProvider, getData2UseCaseProvider, getFcmTokenUseCaseProvider, chooseAvatarUseCaseProvider);
  }

  /**
   * Takes ready values instead of providers, so it can build a view model with no providers at
   * all, for example from hand-made dependencies. Its parameters mirror the MainViewModel
   * constructor one to one and in the same order, and get() is its only caller in this class.
   */
  public static MainViewModel newInstance(NavigationController navigationController,
      DataSender dataSender, MixpanelHelper mixpanelHelper, NetworkHelper networkHelper,
      GetPrompterUsersUseCase getPrompterUsersUseCase,
      GetPrompterMoviesUseCase getPrompterMoviesUseCase,
      RequestAppFeaturesUseCase requestAppFeaturesUseCase, GetTokenUseCase getTokenUseCase,
      GetPrivacyVersionUseCase getPrivacyVersionUseCase,
      SaveAppFeaturesUseCase saveAppFeaturesUseCase,
      SaveLoginInfoUseCase saveLoginInfoUseCase, GetLoginInfoUseCase getLoginInfoUseCase,
      GetUserIdUseCase getUserIdUseCase, GetUserNameUseCase getUserNameUseCase,
      RunNewAppUseCase runNewAppUseCase, GetAppFeaturesUseCase getAppFeaturesUseCase,
      SearchUsersUseCase searchUsersUseCase, PostDataEmptyUseCase postDataEmptyUseCase,
      PostBodyUseCase postBodyUseCase, GetMyTicketUseCase getMyTicketUseCase,
      GeUserUseCase geUserUseCase, PostDeeplink postDeeplink, IsGuestUseCase isGuestUseCase,
      GetItemsUseCase getItemsUseCase, GetData2UseCase getData2UseCase,
      GetFcmTokenUseCase getFcmTokenUseCase, ChooseAvatarUseCase chooseAvatarUseCase) {
    // Always creates a new object. Two calls with the same arguments give two separate view models
    // that share those dependency objects.
    return new MainViewModel(navigationController, dataSender, mixpanelHelper, networkHelper, getPrompterUsersUseCase, getPrompterMoviesUseCase, requestAppFeaturesUseCase, getTokenUseCase, getPrivacyVersionUseCase, saveAppFeaturesUseCase, saveLoginInfoUseCase, getLoginInfoUseCase, getUserIdUseCase, getUserNameUseCase, runNewAppUseCase, getAppFeaturesUseCase, searchUsersUseCase, postDataEmptyUseCase, postBodyUseCase, getMyTicketUseCase, geUserUseCase, postDeeplink, isGuestUseCase, getItemsUseCase, getData2UseCase, getFcmTokenUseCase, chooseAvatarUseCase);
  }
}
