/*
 * Sets MainActivity's dependency fields from fourteen javax.inject providers. The providers are
 * handed in once, through create or the constructor, and kept. Nothing is resolved until
 * injectMembers runs. That method asks every provider for a value in a fixed order and writes each
 * value into the activity. The first value goes through DaggerAppCompatActivity_MembersInjector.
 * The other thirteen go through this class's public static setters, each of which does one plain
 * field write and can also be called on its own.
 */
package com.renralin.mvvm.main;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renralin.NavigationController;
import com.renralin.di.common.NetworkModule;
import com.renralin.helpers.BranchHelper;
import com.renralin.helpers.GAHelper;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.helpers.NetworkHelper;
import com.renralin.helpers.PermissionHelper;
import com.renralin.helpers.PureHelper;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.helpers.SharedPreferencesHelper;
import com.renralin.usecases.GetTokenUseCase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * The only state held here is the providers, with nothing kept per activity, so one instance can
 * inject any number of MainActivity objects one after another.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {

  /**
   * The two dispatcher providers differ only in their type argument: Object here and Fragment on
   * the next line. Because of those types, swapping them in the constructor or in create is a
   * compile error rather than a silent mix-up.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;
  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;
  private final Provider<NavigationController> navigationControllerProvider;
  private final Provider<MixpanelHelper> mixpanelHelperProvider;
  private final Provider<GAHelper> gaHelperProvider;
  private final Provider<PureHelper> pureHelperProvider;
  private final Provider<BranchHelper> branchHelperProvider;
  private final Provider<GetTokenUseCase> getTokenUseCaseProvider;
  private final Provider<NetworkModule.MyCookieJar> cookieJarProvider;
  private final Provider<PermissionHelper> permissionHelperProvider;
  private final Provider<NetworkHelper> networkHelperProvider;

  /**
   * The constructor only stores the providers and calls no get(), so no dependency is built until
   * an activity is injected. A null provider is accepted here and fails with a
   * NullPointerException only when injectMembers calls it.
   */
  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<GAHelper> gaHelperProvider,
      Provider<PureHelper> pureHelperProvider,
      Provider<BranchHelper> branchHelperProvider,
      Provider<GetTokenUseCase> getTokenUseCaseProvider,
      Provider<NetworkModule.MyCookieJar> cookieJarProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.gaHelperProvider = gaHelperProvider;
    this.pureHelperProvider = pureHelperProvider;
    this.branchHelperProvider = branchHelperProvider;
    this.getTokenUseCaseProvider = getTokenUseCaseProvider;
    this.cookieJarProvider = cookieJarProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  /**
   * Takes the same fourteen providers in the same order as the constructor and passes them on
   * unchanged, returning the injector typed as MembersInjector<MainActivity>.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<GAHelper> gaHelperProvider,
      Provider<PureHelper> pureHelperProvider,
      Provider<BranchHelper> branchHelperProvider,
      Provider<GetTokenUseCase> getTokenUseCaseProvider,
      Provider<NetworkModule.MyCookieJar> cookieJarProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new MainActivity_MembersInjector(androidInjectorProvider, dispatchingAndroidInjectorProvider, remoteConfigHelperProvider, viewModelFactoryProvider, sharedPreferencesHelperProvider, navigationControllerProvider, mixpanelHelperProvider, gaHelperProvider, pureHelperProvider, branchHelperProvider, getTokenUseCaseProvider, cookieJarProvider, permissionHelperProvider, networkHelperProvider);
  }

  /**
   * Each call asks every provider again, so whether two activities receive the same object depends
   * on how that provider is bound, not on this class. Values are stored as returned, with no null
   * check. If a get() throws, the fields set before it keep their new values and the later ones
   * are left as they were.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // The Object-typed dispatcher is set through DaggerAppCompatActivity_MembersInjector's static
    // method rather than by a field write to MainActivity in this class.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
    injectMixpanelHelper(instance, mixpanelHelperProvider.get());
    injectGaHelper(instance, gaHelperProvider.get());
    injectPureHelper(instance, pureHelperProvider.get());
    injectBranchHelper(instance, branchHelperProvider.get());
    injectGetTokenUseCase(instance, getTokenUseCaseProvider.get());
    injectCookieJar(instance, cookieJarProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
    // After this last step all fourteen values have been handed to the activity. The order of the
    // steps is also the order in which the providers are resolved.
    injectNetworkHelper(instance, networkHelperProvider.get());
  }

  /**
   * Each static setter writes straight into a MainActivity field, so those fields must stay
   * visible within this package. Making one private or renaming it breaks these setters at compile
   * time. A setter overwrites whatever the field held, without any check.
   */
  public static void injectDispatchingAndroidInjector(MainActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectRemoteConfigHelper(MainActivity instance,
      RemoteConfigHelper remoteConfigHelper) {
    instance.remoteConfigHelper = remoteConfigHelper;
  }

  public static void injectViewModelFactory(MainActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSharedPreferencesHelper(MainActivity instance,
      SharedPreferencesHelper sharedPreferencesHelper) {
    instance.sharedPreferencesHelper = sharedPreferencesHelper;
  }

  public static void injectNavigationController(MainActivity instance,
      NavigationController navigationController) {
    instance.navigationController = navigationController;
  }

  public static void injectMixpanelHelper(MainActivity instance, MixpanelHelper mixpanelHelper) {
    instance.mixpanelHelper = mixpanelHelper;
  }

  public static void injectGaHelper(MainActivity instance, GAHelper gaHelper) {
    instance.gaHelper = gaHelper;
  }

  public static void injectPureHelper(MainActivity instance, PureHelper pureHelper) {
    instance.pureHelper = pureHelper;
  }

  public static void injectBranchHelper(MainActivity instance, BranchHelper branchHelper) {
    instance.branchHelper = branchHelper;
  }

  public static void injectGetTokenUseCase(MainActivity instance, GetTokenUseCase getTokenUseCase) {
    instance.getTokenUseCase = getTokenUseCase;
  }

  /**
   * The parameter type is the nested class NetworkModule.MyCookieJar, so the activity's cookieJar
   * field must be able to hold that type.
   */
  public static void injectCookieJar(MainActivity instance,
      NetworkModule.MyCookieJar cookieJar) {
    instance.cookieJar = cookieJar;
  }

  public static void injectPermissionHelper(MainActivity instance,
      PermissionHelper permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  /**
   * injectMembers reaches this setter last, after every other field has been set.
   */
  public static void injectNetworkHelper(MainActivity instance, NetworkHelper networkHelper) {
    instance.networkHelper = networkHelper;
  }
}
