/*
 * Copies seventeen provider-supplied dependencies onto the fields of an existing RenraLin
 * instance. The constructor or create stores one Provider per field, and injectMembers calls get()
 * on each once, in a fixed order, handing each result to a static inject method that assigns
 * exactly one field. The static methods take a ready value, so a caller can set a single field
 * without building any providers. The only state held here is the stored providers, which are
 * reused on every injectMembers call.
 */
package com.renralin;

import com.renralin.helpers.BranchHelper;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.helpers.NetworkHelper;
import com.renralin.helpers.PermissionHelper;
import com.renralin.helpers.PureHelper;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.helpers.SharedPreferencesHelper;
import com.renralin.usecases.GetCinemaValueUseCase;
import com.renralin.usecases.GetContactPhoneUseCase;
import com.renralin.usecases.GetMarsAppConfigUseCase;
import com.renralin.usecases.GetMarsConfigLocalCase;
import com.renralin.usecases.GetUserEmailUseCase;
import com.renralin.usecases.GetUserIdUseCase;
import com.renralin.usecases.GetUserNameUseCase;
import com.renralin.usecases.IsPerformanceEnable;
import com.renralin.usecases.SaveMarsConfigUseCase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets RenraLin's dependency fields from one provider each by writing them directly on the
 * instance. Every target field on RenraLin must stay non-private and visible from package
 * com.renralin, and renaming or retyping one of them means this class has to change with it.
 */
public final class RenraLin_MembersInjector implements MembersInjector<RenraLin> {
  /**
   * Each provider field is read once per injectMembers call. Whether two calls hand back the same
   * object or a new one depends on how that provider was bound, not on this class.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  private final Provider<PureHelper> pureHelperProvider;

  private final Provider<BranchHelper> branchHelperProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<GetUserIdUseCase> getUserIdUseCaseProvider;

  private final Provider<GetUserNameUseCase> getUserNameUseCaseProvider;

  private final Provider<GetUserEmailUseCase> getUserEmailUseCaseProvider;

  private final Provider<GetContactPhoneUseCase> getContactPhoneUseCaseProvider;

  private final Provider<GetCinemaValueUseCase> getCinemaValueUseCaseProvider;

  private final Provider<GetMarsAppConfigUseCase> getMarsAppConfigUseCaseProvider;

  private final Provider<IsPerformanceEnable> isPerformanceEnableProvider;

  private final Provider<GetMarsConfigLocalCase> getMarsConfigLocalCaseProvider;

  private final Provider<SaveMarsConfigUseCase> saveMarsConfigUseCaseProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  /**
   * Arguments are stored positionally with no null check. Because every Provider has a distinct
   * type argument, passing two of them in swapped order fails to compile. A null provider is only
   * noticed when injectMembers calls get() on it, which throws a NullPointerException after the
   * fields earlier in the order have already been set.
   */
  public RenraLin_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider, Provider<MixpanelHelper> mixpanelHelperProvider, Provider<PureHelper> pureHelperProvider, Provider<BranchHelper> branchHelperProvider, Provider<RemoteConfigHelper> remoteConfigHelperProvider, Provider<NetworkHelper> networkHelperProvider, Provider<GetUserIdUseCase> getUserIdUseCaseProvider, Provider<GetUserNameUseCase> getUserNameUseCaseProvider, Provider<GetUserEmailUseCase> getUserEmailUseCaseProvider, Provider<GetContactPhoneUseCase> getContactPhoneUseCaseProvider, Provider<GetCinemaValueUseCase> getCinemaValueUseCaseProvider, Provider<GetMarsAppConfigUseCase> getMarsAppConfigUseCaseProvider, Provider<IsPerformanceEnable> isPerformanceEnableProvider, Provider<GetMarsConfigLocalCase> getMarsConfigLocalCaseProvider, Provider<SaveMarsConfigUseCase> saveMarsConfigUseCaseProvider, Provider<PermissionHelper> permissionHelperProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.pureHelperProvider = pureHelperProvider;
    this.branchHelperProvider = branchHelperProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.getUserIdUseCaseProvider = getUserIdUseCaseProvider;
    this.getUserNameUseCaseProvider = getUserNameUseCaseProvider;
    this.getUserEmailUseCaseProvider = getUserEmailUseCaseProvider;
    this.getContactPhoneUseCaseProvider = getContactPhoneUseCaseProvider;
    this.getCinemaValueUseCaseProvider = getCinemaValueUseCaseProvider;
    this.getMarsAppConfigUseCaseProvider = getMarsAppConfigUseCaseProvider;
    this.isPerformanceEnableProvider = isPerformanceEnableProvider;
    this.getMarsConfigLocalCaseProvider = getMarsConfigLocalCaseProvider;
    this.saveMarsConfigUseCaseProvider = saveMarsConfigUseCaseProvider;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  /**
   * Static factory with the same seventeen parameters as the constructor, returning the result as
   * the MembersInjector interface so callers depend only on injectMembers.
   */
  public static MembersInjector<RenraLin> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider, Provider<MixpanelHelper> mixpanelHelperProvider, Provider<PureHelper> pureHelperProvider, Provider<BranchHelper> branchHelperProvider, Provider<RemoteConfigHelper> remoteConfigHelperProvider, Provider<NetworkHelper> networkHelperProvider, Provider<GetUserIdUseCase> getUserIdUseCaseProvider, Provider<GetUserNameUseCase> getUserNameUseCaseProvider, Provider<GetUserEmailUseCase> getUserEmailUseCaseProvider, Provider<GetContactPhoneUseCase> getContactPhoneUseCaseProvider, Provider<GetCinemaValueUseCase> getCinemaValueUseCaseProvider, Provider<GetMarsAppConfigUseCase> getMarsAppConfigUseCaseProvider, Provider<IsPerformanceEnable> isPerformanceEnableProvider, Provider<GetMarsConfigLocalCase> getMarsConfigLocalCaseProvider, Provider<SaveMarsConfigUseCase> saveMarsConfigUseCaseProvider, Provider<PermissionHelper> permissionHelperProvider) {
    return new RenraLin_MembersInjector(androidInjectorProvider, sharedPreferencesHelperProvider, mixpanelHelperProvider, pureHelperProvider, branchHelperProvider, remoteConfigHelperProvider, networkHelperProvider, getUserIdUseCaseProvider, getUserNameUseCaseProvider, getUserEmailUseCaseProvider, getContactPhoneUseCaseProvider, getCinemaValueUseCaseProvider, getMarsAppConfigUseCaseProvider, isPerformanceEnableProvider, getMarsConfigLocalCaseProvider, saveMarsConfigUseCaseProvider, permissionHelperProvider);
  }

  @Override
  public void injectMembers(RenraLin instance) {
    // The get() calls run in this order. A provider that throws leaves RenraLin with the fields
    // above it set and the rest untouched.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectMixpanelHelper(instance, mixpanelHelperProvider.get());
    injectPureHelper(instance, pureHelperProvider.get());
    injectBranchHelper(instance, branchHelperProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
    injectNetworkHelper(instance, networkHelperProvider.get());
    injectGetUserIdUseCase(instance, getUserIdUseCaseProvider.get());
    injectGetUserNameUseCase(instance, getUserNameUseCaseProvider.get());
    injectGetUserEmailUseCase(instance, getUserEmailUseCaseProvider.get());
    injectGetContactPhoneUseCase(instance, getContactPhoneUseCaseProvider.get());
    injectGetCinemaValueUseCase(instance, getCinemaValueUseCaseProvider.get());
    injectGetMarsAppConfigUseCase(instance, getMarsAppConfigUseCaseProvider.get());
    // The provider is named isPerformanceEnableProvider, but the method and the RenraLin field it
    // writes are named isPerformanceEnableUseCase. Renaming one side requires following this
    // mapping rather than matching names.
    injectIsPerformanceEnableUseCase(instance, isPerformanceEnableProvider.get());
    injectGetMarsConfigLocalCase(instance, getMarsConfigLocalCaseProvider.get());
    injectSaveMarsConfigUseCase(instance, saveMarsConfigUseCaseProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
  }

  /**
   * Every inject method is a plain assignment: it overwrites whatever the field held, and a null
   * value is stored as it is. Calling injectMembers a second time on the same instance replaces
   * all seventeen fields with fresh get() results.
   */
  public static void injectAndroidInjector(RenraLin instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  /**
   * Like its siblings, this is public and static, so code outside the injector can set just this
   * field, for example to give RenraLin a substitute helper without going through the providers.
   */
  public static void injectSharedPreferencesHelper(RenraLin instance,
      SharedPreferencesHelper sharedPreferencesHelper) {
    instance.sharedPreferencesHelper = sharedPreferencesHelper;
  }

  public static void injectMixpanelHelper(RenraLin instance, MixpanelHelper mixpanelHelper) {
    instance.mixpanelHelper = mixpanelHelper;
  }

  public static void injectPureHelper(RenraLin instance, PureHelper pureHelper) {
    instance.pureHelper = pureHelper;
  }

  public static void injectBranchHelper(RenraLin instance, BranchHelper branchHelper) {
    instance.branchHelper = branchHelper;
  }

  public static void injectRemoteConfigHelper(RenraLin instance,
      RemoteConfigHelper remoteConfigHelper) {
    instance.remoteConfigHelper = remoteConfigHelper;
  }

  public static void injectNetworkHelper(RenraLin instance, NetworkHelper networkHelper) {
    instance.networkHelper = networkHelper;
  }

  /**
   * The use-case setters from here down follow the same one-field pattern. Each field's declared
   * type on RenraLin must accept the parameter type exactly as written here.
   */
  public static void injectGetUserIdUseCase(RenraLin instance, GetUserIdUseCase getUserIdUseCase) {
    instance.getUserIdUseCase = getUserIdUseCase;
  }

  public static void injectGetUserNameUseCase(RenraLin instance,
      GetUserNameUseCase getUserNameUseCase) {
    instance.getUserNameUseCase = getUserNameUseCase;
  }

  public static void injectGetUserEmailUseCase(RenraLin instance,
      GetUserEmailUseCase getUserEmailUseCase) {
    instance.getUserEmailUseCase = getUserEmailUseCase;
  }

  public static void injectGetContactPhoneUseCase(RenraLin instance,
      GetContactPhoneUseCase getContactPhoneUseCase) {
    instance.getContactPhoneUseCase = getContactPhoneUseCase;
  }

  public static void injectGetCinemaValueUseCase(RenraLin instance,
      GetCinemaValueUseCase getCinemaValueUseCase) {
    instance.getCinemaValueUseCase = getCinemaValueUseCase;
  }

  public static void injectGetMarsAppConfigUseCase(RenraLin instance,
      GetMarsAppConfigUseCase getMarsAppConfigUseCase) {
    instance.getMarsAppConfigUseCase = getMarsAppConfigUseCase;
  }

  public static void injectIsPerformanceEnableUseCase(RenraLin instance,
      IsPerformanceEnable isPerformanceEnableUseCase) {
    instance.isPerformanceEnableUseCase = isPerformanceEnableUseCase;
  }

  public static void injectGetMarsConfigLocalCase(RenraLin instance,
      GetMarsConfigLocalCase getMarsConfigLocalCase) {
    instance.getMarsConfigLocalCase = getMarsConfigLocalCase;
  }

  public static void injectSaveMarsConfigUseCase(RenraLin instance,
      SaveMarsConfigUseCase saveMarsConfigUseCase) {
    instance.saveMarsConfigUseCase = saveMarsConfigUseCase;
  }

  /**
   * Last in the injectMembers order. If any earlier provider throws, this field is left untouched.
   */
  public static void injectPermissionHelper(RenraLin instance,
      PermissionHelper permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }
}
