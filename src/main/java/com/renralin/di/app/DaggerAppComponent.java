/*
 * Implements AppComponent by wiring every binding to a Provider in the constructor. The
 * Application from the builder feeds the providers of AppModule and NetworkModule. A provider
 * wrapped in DoubleCheck makes its value on the first get and returns that value afterwards; an
 * unwrapped one makes a new object on each get. inject(RenraLin) gives RenraLin's members injector
 * these providers, including a dispatching injector that maps MainActivity and
 * FullscreenVideoActivity to their subcomponent factories. Each MainActivity then gets a
 * subcomponent with its own NavigationController and a view model factory built on the shared
 * providers.
 */
package com.renralin.di.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.renralin.DataSender;
import com.renralin.NavigationController;
import com.renralin.RenraLin;
import com.renralin.RenraLin_MembersInjector;
import com.renralin.di.common.ActivityBuilderModule_ContributeFullscreenVideoActivity$4_10_121_oppdalOppdalProdWithoutLibsRelease;
import com.renralin.di.common.ActivityBuilderModule_ContributeMainActivity$4_10_121_oppdalOppdalProdWithoutLibsRelease;
import com.renralin.di.common.NetworkModule;
import com.renralin.di.main.MainActivityModule;
import com.renralin.di.viewModels.KinoViewModelFactory;
import com.renralin.helpers.BranchHelper;
import com.renralin.helpers.GAHelper;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.helpers.NetworkHelper;
import com.renralin.helpers.PermissionHelper;
import com.renralin.helpers.PureHelper;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.helpers.SharedPreferencesHelper;
import com.renralin.mappers.Mapper;
import com.renralin.mvvm.fullscreenvideo.FullscreenVideoActivity;
import com.renralin.mvvm.main.MainActivity;
import com.renralin.mvvm.main.MainActivity_MembersInjector;
import com.renralin.mvvm.main.MainViewModel;
import com.renralin.mvvm.main.MainViewModel_Factory;
import com.renralin.mvvm.main.custom.CustomViewModel;
import com.renralin.mvvm.main.custom.CustomViewModel_Factory;
import com.renralin.mvvm.main.dxpayment.DxPaymentViewModel;
import com.renralin.mvvm.main.ticket.share_tabs.contacts.ShareTicketContactsViewModel;
import com.renralin.stores.StoriesStore;
import com.renralin.usecases.*;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Written by hand in the form of Dagger's output for AppComponent (the annotation processor does not run in this
 * build). Singleton bindings are held in DoubleCheck; each activity gets its own subcomponent.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Both module instances are made with the component and shared by all its providers.
   */
  private final AppModule appModule = new AppModule();

  private final NetworkModule networkModule = new NetworkModule();

  /**
   * The Application given to the builder; many providers close over it, so the constructor assigns
   * it first.
   */
  private final Application application;

  /**
   * Not cached: each get asks AppModule for the context again.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<PureHelper> pureHelperProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  private final Provider<GAHelper> gaHelperProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<BranchHelper> branchHelperProvider;

  /**
   * An Integer from AppModule, computed once from the context and then given to the Mapper.
   */
  private final Provider<Integer> screenWidthProvider;

  private final Provider<Mapper> mapperProvider;

  private final Provider<GetData2UseCase> getData2UseCaseProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  private final Provider<NetworkModule.MyCookieJar> cookieJarProvider;

  /**
   * Each get returns a factory whose create makes a new subcomponent for the activity passed in.
   */
  private final Provider<ActivityBuilderModule_ContributeMainActivity$4_10_121_oppdalOppdalProdWithoutLibsRelease.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private final Provider<ActivityBuilderModule_ContributeFullscreenVideoActivity$4_10_121_oppdalOppdalProdWithoutLibsRelease.FullscreenVideoActivitySubcomponent.Factory> fullscreenVideoActivitySubcomponentFactoryProvider;

  /**
   * A provider handed to a factory's create is read when it is passed. It must therefore be
   * assigned above the line that takes it, or the factory would hold null. Lambdas read the fields
   * only at get time.
   */
  private DaggerAppComponent(Application applicationParam) {
    this.application = applicationParam;
    this.contextProvider = () -> appModule.provideContext$4_10_121_oppdalOppdalProdWithoutLibsRelease(application);
    // The preferences are made once; the Application reaches the module's factory through a lambda
    // provider.
    this.sharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferences$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory.create(appModule, () -> application));
    this.gsonProvider = DoubleCheck.provider(() -> appModule.provideGson$4_10_121_oppdalOppdalProdWithoutLibsRelease());
    // The preferences helper is made once from the cached preferences and Gson. Most helpers below
    // read it on their own first get, so the first get of any of them creates the whole chain.
    this.sharedPreferencesHelperProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesHelper$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory.create(appModule, sharedPreferencesProvider, gsonProvider));
    this.remoteConfigHelperProvider = DoubleCheck.provider(AppModule_ProvideRemoteConfigHelper$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory.create(appModule, () -> application));
    this.pureHelperProvider = DoubleCheck.provider(AppModule_ProvidePureHelper$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory.create(appModule, sharedPreferencesHelperProvider, remoteConfigHelperProvider));
    // Each of these helpers is created on its first get, reading the preferences helper at that
    // moment; the Application is captured directly.
    this.mixpanelHelperProvider = DoubleCheck.provider(() -> appModule.provideMixpanelHelper$4_10_121_oppdalOppdalProdWithoutLibsRelease(sharedPreferencesHelperProvider.get(), application));
    this.gaHelperProvider = DoubleCheck.provider(() -> appModule.provideGAHelper$4_10_121_oppdalOppdalProdWithoutLibsRelease(application));
    this.networkHelperProvider = DoubleCheck.provider(() -> appModule.provideNetworkHelper$4_10_121_oppdalOppdalProdWithoutLibsRelease(application, sharedPreferencesHelperProvider.get()));
    this.branchHelperProvider = DoubleCheck.provider(() -> appModule.provideBranchHelper$4_10_121_oppdalOppdalProdWithoutLibsRelease(application, sharedPreferencesHelperProvider.get()));
    // The width is computed once, on the first get, and the Mapper below is built with that value.
    this.screenWidthProvider = DoubleCheck.provider(AppModule_ProvideScreenWidth$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory.create(appModule, contextProvider));
    this.mapperProvider = DoubleCheck.provider(() -> appModule.provideMapper$4_10_121_oppdalOppdalProdWithoutLibsRelease(screenWidthProvider.get(), application));
    // Not cached: each get makes a new GetData2UseCase over the shared NetworkHelper.
    this.getData2UseCaseProvider = () -> new GetData2UseCase(networkHelperProvider.get());
    // PermissionHelper receives the use case's provider, not an instance, so it can get a new use
    // case each time it asks.
    this.permissionHelperProvider = DoubleCheck.provider(AppModule_ProvidePermissionHelper$4_10_121_oppdalOppdalProdWithoutLibsReleaseFactory.create(appModule, () -> application, sharedPreferencesHelperProvider, remoteConfigHelperProvider, getData2UseCaseProvider));
    this.cookieJarProvider = DoubleCheck.provider(() -> networkModule.provideCookieJar$4_10_121_oppdalOppdalProdWithoutLibsRelease(sharedPreferencesHelperProvider.get()));
    // The factory is a constructor reference. Each create(activity) builds a new
    // MainActivitySubcomponentImpl, an inner class that shares this component's providers.
    this.mainActivitySubcomponentFactoryProvider = () -> MainActivitySubcomponentImpl::new;
    this.fullscreenVideoActivitySubcomponentFactoryProvider = () -> FullscreenVideoActivitySubcomponentImpl::new;
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * A new dispatching injector is built on each call. Only the two activity classes have
   * factories, so a request for any other class finds none, and the second, empty map adds no
   * injectors keyed by class name.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
    Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories = new HashMap<>();
    // The raw Provider cast is needed because the map's value type is a provider of the generic
    // injector factory.
    injectorFactories.put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider);
    injectorFactories.put(FullscreenVideoActivity.class, (Provider) fullscreenVideoActivitySubcomponentFactoryProvider);
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
  }

  @Override
  public void inject(RenraLin app) {
    // RenraLin receives providers, not values. The cached helpers are shared app-wide, while each
    // use case given as a constructor reference or lambda is made anew on each get. The first
    // argument rebuilds the dispatching injector on each get.
    RenraLin_MembersInjector.create(this::dispatchingAndroidInjector, sharedPreferencesHelperProvider, mixpanelHelperProvider, pureHelperProvider, branchHelperProvider, remoteConfigHelperProvider, networkHelperProvider, GetUserIdUseCase::new, () -> new GetUserNameUseCase(sharedPreferencesHelperProvider.get()), GetUserEmailUseCase::new, GetContactPhoneUseCase::new, GetCinemaValueUseCase::new, () -> new GetMarsAppConfigUseCase(networkHelperProvider.get()), () -> new IsPerformanceEnable(sharedPreferencesHelperProvider.get()), GetMarsConfigLocalCase::new, () -> new SaveMarsConfigUseCase(sharedPreferencesHelperProvider.get()), permissionHelperProvider).injectMembers(app);
  }

  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null Application fails here at once instead of at its first use.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // build fails if application was never called, before any provider is wired.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(application);
    }
  }

  /**
   * MainActivity's subcomponent: NavigationController is made once per activity, and the view model factory maps
   * each view model class of MainViewModelModule to its provider.
   */
  private final class MainActivitySubcomponentImpl implements ActivityBuilderModule_ContributeMainActivity$4_10_121_oppdalOppdalProdWithoutLibsRelease.MainActivitySubcomponent {
    /**
     * Cached per subcomponent, so each MainActivity has one NavigationController. The activity and
     * each view model here that takes one share it.
     */
    private final Provider<NavigationController> navigationControllerProvider;

    /**
     * Not cached: each get makes a new KinoViewModelFactory, but all of them share the one
     * creators map below.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private MainActivitySubcomponentImpl(MainActivity mainActivity) {
      // A fresh module per activity, used only for the NavigationController.
      MainActivityModule mainActivityModule = new MainActivityModule();
      this.navigationControllerProvider = DoubleCheck.provider(() -> mainActivityModule.provideNavigationController$4_10_121_oppdalOppdalProdWithoutLibsRelease(mainActivity));
      // Each get makes a new DataSender.
      Provider<DataSender> dataSenderProvider = DataSender::new;
      // Each get makes a new GetUserNameUseCase over the shared preferences helper.
      Provider<GetUserNameUseCase> getUserNameUseCaseProvider = () -> new GetUserNameUseCase(sharedPreferencesHelperProvider.get());
      // Maps each view model class to the provider that makes it; the map is built once per
      // subcomponent.
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators = new HashMap<>();
      // MainViewModel's factory receives providers: use cases given as constructor references are
      // made anew on each get, while helpers and the NavigationController come from the cached
      // providers.
      creators.put(MainViewModel.class, (Provider) MainViewModel_Factory.create(navigationControllerProvider, dataSenderProvider, mixpanelHelperProvider, networkHelperProvider, GetPrompterUsersUseCase::new, GetPrompterMoviesUseCase::new, RequestAppFeaturesUseCase::new, GetTokenUseCase::new, GetPrivacyVersionUseCase::new, SaveAppFeaturesUseCase::new, SaveLoginInfoUseCase::new, GetLoginInfoUseCase::new, GetUserIdUseCase::new, getUserNameUseCaseProvider, RunNewAppUseCase::new, GetAppFeaturesUseCase::new, SearchUsersUseCase::new, PostDataEmptyUseCase::new, PostBodyUseCase::new, GetMyTicketUseCase::new, GeUserUseCase::new, PostDeeplink::new, IsGuestUseCase::new, GetItemsUseCase::new, getData2UseCaseProvider, GetFcmTokenUseCase::new, ChooseAvatarUseCase::new));
      creators.put(CustomViewModel.class, (Provider) CustomViewModel_Factory.create(gaHelperProvider, pureHelperProvider, mixpanelHelperProvider, networkHelperProvider, branchHelperProvider, remoteConfigHelperProvider, navigationControllerProvider, dataSenderProvider, StoriesStore::new, mapperProvider, () -> new IsPerformanceEnable(sharedPreferencesHelperProvider.get()), PostAnaliticsUseCase::new, () -> new GetDataUseCase(networkHelperProvider.get()), PostDataUseCase::new, GetMyTicketUseCase::new, GetValumeUseCase::new, SaveValumeUseCase::new, SaveSortUseCase::new, SaveFilterUseCase::new, GetSortUseCase::new, GetFilterUseCase::new, AddToCollectionUseCase::new, RemoveFromCollectionUseCase::new, IsGuestUseCase::new, LikeReviewUseCase::new, UnlikeReviewUseCase::new, LoadPhotoUseCase::new, GetSeenStoriesIdUseCase::new, GetDataForTabsUseCase::new, SaveSortByUrlUseCase::new, SaveFiltersByUrlUseCase::new, GetSortByUrlUseCase::new, GetFiltersByUrlUseCase::new, GetFiltersFlagByUrlUseCase::new, SaveFiltersFlagByUrlUseCase::new, getData2UseCaseProvider, GetStringDataUseCase::new));
      // Built directly on each get, with new share and unshare use cases over the shared
      // NetworkHelper and RemoteConfigHelper, and this activity's NavigationController.
      creators.put(ShareTicketContactsViewModel.class, () -> new ShareTicketContactsViewModel(navigationControllerProvider.get(), dataSenderProvider.get(), mixpanelHelperProvider.get(), branchHelperProvider.get(), new ShareTicketUseCase(networkHelperProvider.get(), remoteConfigHelperProvider.get()), new UnshareTicketUseCase(networkHelperProvider.get(), remoteConfigHelperProvider.get()), getUserNameUseCaseProvider.get()));
      // DxPaymentViewModel is made with no dependencies.
      creators.put(DxPaymentViewModel.class, DxPaymentViewModel::new);
      this.viewModelFactoryProvider = () -> new KinoViewModelFactory(creators);
    }

    @Override
    public void inject(MainActivity instance) {
      // MainActivity receives the app-wide dispatching injector, a second dispatching injector
      // with empty maps, its view model factory and its own NavigationController. It also gets the
      // shared helpers, cookie jar and permission helper, plus a new GetTokenUseCase on each get.
      MainActivity_MembersInjector.create(DaggerAppComponent.this::dispatchingAndroidInjector, () -> DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap()), remoteConfigHelperProvider, viewModelFactoryProvider, sharedPreferencesHelperProvider, navigationControllerProvider, mixpanelHelperProvider, gaHelperProvider, pureHelperProvider, branchHelperProvider, GetTokenUseCase::new, cookieJarProvider, permissionHelperProvider, networkHelperProvider).injectMembers(instance);
    }
  }

  /**
   * FullscreenVideoActivity's subcomponent holds no bindings, and its constructor does not keep
   * the activity.
   */
  private final class FullscreenVideoActivitySubcomponentImpl implements ActivityBuilderModule_ContributeFullscreenVideoActivity$4_10_121_oppdalOppdalProdWithoutLibsRelease.FullscreenVideoActivitySubcomponent {
    private FullscreenVideoActivitySubcomponentImpl(FullscreenVideoActivity activity) {
    }

    @Override
    public void inject(FullscreenVideoActivity instance) {
      // The activity only receives the app's dispatching injector, built anew for this call.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
    }
  }
}
