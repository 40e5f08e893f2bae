/*
 * Builds CustomViewModel instances from 37 dependency providers held by one factory object. A
 * caller gets the factory through create or the constructor, and both only store the providers;
 * nothing is resolved at that point. Each get call asks every provider for its current object, in
 * the fixed order of the stored fields, and hands the results to newInstance, which passes them
 * straight to the CustomViewModel constructor. The factory keeps no state beyond the final
 * provider references, so one factory can serve repeated get calls, and each call produces a
 * separate CustomViewModel.
 */
package com.renralin.mvvm.main.custom;

import com.renralin.DataSender;
import com.renralin.NavigationController;
import com.renralin.helpers.BranchHelper;
import com.renralin.helpers.GAHelper;
import com.renralin.helpers.MixpanelHelper;
import com.renralin.helpers.NetworkHelper;
import com.renralin.helpers.PureHelper;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.mappers.Mapper;
import com.renralin.stores.StoriesStore;
import com.renralin.usecases.AddToCollectionUseCase;
import com.renralin.usecases.GetData2UseCase;
import com.renralin.usecases.GetDataForTabsUseCase;
import com.renralin.usecases.GetDataUseCase;
import com.renralin.usecases.GetFilterUseCase;
import com.renralin.usecases.GetFiltersByUrlUseCase;
import com.renralin.usecases.GetFiltersFlagByUrlUseCase;
import com.renralin.usecases.GetMyTicketUseCase;
import com.renralin.usecases.GetSeenStoriesIdUseCase;
import com.renralin.usecases.GetSortByUrlUseCase;
import com.renralin.usecases.GetSortUseCase;
import com.renralin.usecases.GetStringDataUseCase;
import com.renralin.usecases.GetValumeUseCase;
import com.renralin.usecases.IsGuestUseCase;
import com.renralin.usecases.IsPerformanceEnable;
import com.renralin.usecases.LikeReviewUseCase;
import com.renralin.usecases.LoadPhotoUseCase;
import com.renralin.usecases.PostAnaliticsUseCase;
import com.renralin.usecases.PostDataUseCase;
import com.renralin.usecases.RemoveFromCollectionUseCase;
import com.renralin.usecases.SaveFilterUseCase;
import com.renralin.usecases.SaveFiltersByUrlUseCase;
import com.renralin.usecases.SaveFiltersFlagByUrlUseCase;
import com.renralin.usecases.SaveSortByUrlUseCase;
import com.renralin.usecases.SaveSortUseCase;
import com.renralin.usecases.SaveValumeUseCase;
import com.renralin.usecases.UnlikeReviewUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the dagger Factory contract for CustomViewModel, so an injector can hold it wherever
 * a Provider of that type is expected and call get for a view model. Every field is final and set
 * once in the constructor, so the factory cannot change after it is built. If a provider itself
 * returns different objects over time, consecutive view models see those different objects.
 */
public final class CustomViewModel_Factory implements Factory<CustomViewModel> {
  /**
   * Supplies the GAHelper that becomes the first constructor argument of each view model. Like
   * every provider field here, it is read only inside get and never while the factory is being
   * constructed.
   */
  private final Provider<GAHelper> gaHelperProvider;

  private final Provider<PureHelper> pureHelperProvider;

  private final Provider<MixpanelHelper> mixpanelHelperProvider;

  /**
   * The helper providers in this block and the use case providers below follow one rule: the field
   * order mirrors the parameter order of the constructor, create, newInstance and the
   * CustomViewModel constructor. Keeping those lists aligned is what makes adding or removing a
   * dependency safe.
   */
  private final Provider<NetworkHelper> networkHelperProvider;

  private final Provider<BranchHelper> branchHelperProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  /**
   * The navigation, sending, store and mapper providers sit between the helpers and the use cases
   * because that is their position in the view model's parameter list. Moving a field changes
   * nothing at runtime, but keeping it in step makes the lists easier to compare.
   */
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<DataSender> dataSenderProvider;

  private final Provider<StoriesStore> storiesStoreProvider;

  private final Provider<Mapper> mapperProvider;

  /**
   * IsPerformanceEnable is the first of 27 dependencies imported from the usecases package.
   * Together with the ten before it, they make up the 37 arguments the view model receives in
   * exactly this order.
   */
  private final Provider<IsPerformanceEnable> isPerformanceEnableProvider;

  private final Provider<PostAnaliticsUseCase> postAnaliticsUseCaseProvider;

  private final Provider<GetDataUseCase> getDataUseCaseProvider;

  private final Provider<PostDataUseCase> postDataUseCaseProvider;

  private final Provider<GetMyTicketUseCase> getMyTicketUseCaseProvider;

  private final Provider<GetValumeUseCase> getValumeUseCaseProvider;

  private final Provider<SaveValumeUseCase> saveValumeUseCaseProvider;

  private final Provider<SaveSortUseCase> saveSortUseCaseProvider;

  private final Provider<SaveFilterUseCase> saveFilterUseCaseProvider;

  private final Provider<GetSortUseCase> getSortUseCaseProvider;

  private final Provider<GetFilterUseCase> getFilterUseCaseProvider;

  private final Provider<AddToCollectionUseCase> addToCollectionUseCaseProvider;

  private final Provider<RemoveFromCollectionUseCase> removeFromCollectionUseCaseProvider;

  private final Provider<IsGuestUseCase> isGuestUseCaseProvider;

  private final Provider<LikeReviewUseCase> likeReviewUseCaseProvider;

  private final Provider<UnlikeReviewUseCase> unlikeReviewUseCaseProvider;

  private final Provider<LoadPhotoUseCase> loadPhotoUseCaseProvider;

  private final Provider<GetSeenStoriesIdUseCase> getSeenStoriesIdUseCaseProvider;

  private final Provider<GetDataForTabsUseCase> getDataForTabsUseCaseProvider;

  private final Provider<SaveSortByUrlUseCase> saveSortByUrlUseCaseProvider;

  private final Provider<SaveFiltersByUrlUseCase> saveFiltersByUrlUseCaseProvider;

  private final Provider<GetSortByUrlUseCase> getSortByUrlUseCaseProvider;

  private final Provider<GetFiltersByUrlUseCase> getFiltersByUrlUseCaseProvider;

  private final Provider<GetFiltersFlagByUrlUseCase> getFiltersFlagByUrlUseCaseProvider;

  private final Provider<SaveFiltersFlagByUrlUseCase> saveFiltersFlagByUrlUseCaseProvider;

  /**
   * GetData2UseCase is a separate type from GetDataUseCase, so both providers are kept and both
   * are resolved on every get. Because every one of the 37 types is distinct, mixing two of them
   * up in an argument list fails to compile rather than passing the wrong object.
   */
  private final Provider<GetData2UseCase> getData2UseCaseProvider;

  /**
   * Last provider field. Its value is appended last in every parameter and argument list in this
   * class, matching the last parameter of the CustomViewModel constructor.
   */
  private final Provider<GetStringDataUseCase> getStringDataUseCaseProvider;

  /**
   * Stores the 37 providers as given, without calling any of them and without null checks.
   * Building the factory is therefore cheap and cannot fail because of a dependency. A null
   * provider only shows up later, as a NullPointerException when get dereferences it.
   */
  public CustomViewModel_Factory(Provider<GAHelper> gaHelperProvider,
      Provider<PureHelper> pureHelperProvider, Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<NetworkHelper> networkHelperProvider, Provider<BranchHelper> branchHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider, Provider<StoriesStore> storiesStoreProvider,
      Provider<Mapper> mapperProvider, Provider<IsPerformanceEnable> isPerformanceEnableProvider,
      Provider<PostAnaliticsUseCase> postAnaliticsUseCaseProvider,
      Provider<GetDataUseCase> getDataUseCaseProvider,
      Provider<PostDataUseCase> postDataUseCaseProvider,
      Provider<GetMyTicketUseCase> getMyTicketUseCaseProvider,
      Provider<GetValumeUseCase> getValumeUseCaseProvider,
      Provider<SaveValumeUseCase> saveValumeUseCaseProvider,
      Provider<SaveSortUseCase> saveSortUseCaseProvider,
      Provider<SaveFilterUseCase> saveFilterUseCaseProvider,
      Provider<GetSortUseCase> getSortUseCaseProvider,
      Provider<GetFilterUseCase> getFilterUseCaseProvider,
      Provider<AddToCollectionUseCase> addToCollectionUseCaseProvider,
      Provider<RemoveFromCollectionUseCase> removeFromCollectionUseCaseProvider,
      Provider<IsGuestUseCase> isGuestUseCaseProvider,
      Provider<LikeReviewUseCase> likeReviewUseCaseProvider,
      Provider<UnlikeReviewUseCase> unlikeReviewUseCaseProvider,
      Provider<LoadPhotoUseCase> loadPhotoUseCaseProvider,
      Provider<GetSeenStoriesIdUseCase> getSeenStoriesIdUseCaseProvider,
      Provider<GetDataForTabsUseCase> getDataForTabsUseCaseProvider,
      Provider<SaveSortByUrlUseCase> saveSortByUrlUseCaseProvider,
      Provider<SaveFiltersByUrlUseCase> saveFiltersByUrlUseCaseProvider,
      Provider<GetSortByUrlUseCase> getSortByUrlUseCaseProvider,
      Provider<GetFiltersByUrlUseCase> getFiltersByUrlUseCaseProvider,
      Provider<GetFiltersFlagByUrlUseCase> getFiltersFlagByUrlUseCaseProvider,
      Provider<SaveFiltersFlagByUrlUseCase> saveFiltersFlagByUrlUseCaseProvider,
      Provider<GetData2UseCase> getData2UseCaseProvider,
      Provider<GetStringDataUseCase> getStringDataUseCaseProvider) {
    // Plain field assignments in declaration order. Because every parameter type is distinct, a
    // swapped pair would not compile, and a dropped assignment leaves a final field unassigned,
    // which the compiler also rejects.
    this.gaHelperProvider = gaHelperProvider;
    this.pureHelperProvider = pureHelperProvider;
    this.mixpanelHelperProvider = mixpanelHelperProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.branchHelperProvider = branchHelperProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.navigationControllerProvider = navigationControllerProvider;
    this.dataSenderProvider = dataSenderProvider;
    this.storiesStoreProvider = storiesStoreProvider;
    this.mapperProvider = mapperProvider;
    this.isPerformanceEnableProvider = isPerformanceEnableProvider;
    this.postAnaliticsUseCaseProvider = postAnaliticsUseCaseProvider;
    this.getDataUseCaseProvider = getDataUseCaseProvider;
    this.postDataUseCaseProvider = postDataUseCaseProvider;
    this.getMyTicketUseCaseProvider = getMyTicketUseCaseProvider;
    this.getValumeUseCaseProvider = getValumeUseCaseProvider;
    this.saveValumeUseCaseProvider = saveValumeUseCaseProvider;
    this.saveSortUseCaseProvider = saveSortUseCaseProvider;
    this.saveFilterUseCaseProvider = saveFilterUseCaseProvider;
    this.getSortUseCaseProvider = getSortUseCaseProvider;
    this.getFilterUseCaseProvider = getFilterUseCaseProvider;
    this.addToCollectionUseCaseProvider = addToCollectionUseCaseProvider;
    this.removeFromCollectionUseCaseProvider = removeFromCollectionUseCaseProvider;
    this.isGuestUseCaseProvider = isGuestUseCaseProvider;
    this.likeReviewUseCaseProvider = likeReviewUseCaseProvider;
    this.unlikeReviewUseCaseProvider = unlikeReviewUseCaseProvider;
    this.loadPhotoUseCaseProvider = loadPhotoUseCaseProvider;
    this.getSeenStoriesIdUseCaseProvider = getSeenStoriesIdUseCaseProvider;
    this.getDataForTabsUseCaseProvider = getDataForTabsUseCaseProvider;
    this.saveSortByUrlUseCaseProvider = saveSortByUrlUseCaseProvider;
    this.saveFiltersByUrlUseCaseProvider = saveFiltersByUrlUseCaseProvider;
    this.getSortByUrlUseCaseProvider = getSortByUrlUseCaseProvider;
    this.getFiltersByUrlUseCaseProvider = getFiltersByUrlUseCaseProvider;
    this.getFiltersFlagByUrlUseCaseProvider = getFiltersFlagByUrlUseCaseProvider;
    this.saveFiltersFlagByUrlUseCaseProvider = saveFiltersFlagByUrlUseCaseProvider;
    this.getData2UseCaseProvider = getData2UseCaseProvider;
    // After this assignment every final field is set, and these references are the only state the
    // factory ever holds.
    this.getStringDataUseCaseProvider = getStringDataUseCaseProvider;
  }

  /**
   * Satisfies the Provider contract, so an injector can treat this factory as the source of
   * CustomViewModel objects and ask it for one each time a view model is needed.
   */
  @Override
  public CustomViewModel get() {
    // Resolves each provider exactly once per call, from gaHelperProvider through
    // getStringDataUseCaseProvider, because Java evaluates method arguments left to right. If a
    // provider throws, the providers after it are not asked and no view model is built. Whether
    // two view models share a dependency instance is decided by the providers, not here.
    return newInstance(gaHelperProvider.get(), pureHelperProvider.get(), mixpanelHelperProvider.get(), networkHelperProvider.get(), branchHelperProvider.get(), remoteConfigHelperProvider.get(), navigationControllerProvider.get(), dataSenderProvider.get(), storiesStoreProvider.get(), mapperProvider.get(), isPerformanceEnableProvider.get(), postAnaliticsUseCaseProvider.get(), getDataUseCaseProvider.get(), postDataUseCaseProvider.get(), getMyTicketUseCaseProvider.get(), getValumeUseCaseProvider.get(), saveValumeUseCaseProvider.get(), saveSortUseCaseProvider.get(), saveFilterUseCaseProvider.get(), getSortUseCaseProvider.get(), getFilterUseCaseProvider.get(), addToCollectionUseCaseProvider.get(), removeFromCollectionUseCaseProvider.get(), isGuestUseCaseProvider.get(), likeReviewUseCaseProvider.get(), unlikeReviewUseCaseProvider.get(), loadPhotoUseCaseProvider.get(), getSeenStoriesIdUseCaseProvider.get(), getDataForTabsUseCaseProvider.get(), saveSortByUrlUseCaseProvider.get(), saveFiltersByUrlUseCaseProvider.get(), getSortByUrlUseCaseProvider.get(), getFiltersByUrlUseCaseProvider.get(), getFiltersFlagByUrlUseCaseProvider.get(), saveFiltersFlagByUrlUseCaseProvider.get(), getData2UseCaseProvider.get(), getStringDataUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning a new factory for the given
   * providers. It adds no checks or caching, so two calls with the same providers yield two
   * independent factories that still share those providers.
   */
  public static CustomViewModel_Factory create(Provider<GAHelper> gaHelperProvider,
      Provider<PureHelper> pureHelperProvider, Provider<MixpanelHelper> mixpanelHelperProvider,
      Provider<NetworkHelper> networkHelperProvider, Provider<BranchHelper> branchHelperProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<NavigationController> navigationControllerProvider,
      Provider<DataSender> dataSenderProvider, Provider<StoriesStore> storiesStoreProvider,
      Provider<Mapper> mapperProvider, Provider<IsPerformanceEnable> isPerformanceEnableProvider,
      Provider<PostAnaliticsUseCase> postAnaliticsUseCaseProvider,
      Provider<GetDataUseCase> getDataUseCaseProvider,
      Provider<PostDataUseCase> postDataUseCaseProvider,
      Provider<GetMyTicketUseCase> getMyTicketUseCaseProvider,
      Provider<GetValumeUseCase> getValumeUseCaseProvider,
      Provider<SaveValumeUseCase> saveValumeUseCaseProvider,
      Provider<SaveSortUseCase> saveSortUseCaseProvider,
      Provider<SaveFilterUseCase> saveFilterUseCaseProvider,
      Provider<GetSortUseCase> getSortUseCaseProvider,
      Provider<GetFilterUseCase> getFilterUseCaseProvider,
      Provider<AddToCollectionUseCase> addToCollectionUseCaseProvider,
      Provider<RemoveFromCollectionUseCase> removeFromCollectionUseCaseProvider,
      Provider<IsGuestUseCase> isGuestUseCaseProvider,
      Provider<LikeReviewUseCase> likeReviewUseCaseProvider,
      Provider<UnlikeReviewUseCase> unlikeReviewUseCaseProvider,
      Provider<LoadPhotoUseCase> loadPhotoUseCaseProvider,
      Provider<GetSeenStoriesIdUseCase> getSeenStoriesIdUseCaseProvider,
      Provider<GetDataForTabsUseCase> getDataForTabsUseCaseProvider,
      Provider<SaveSortByUrlUseCase> saveSortByUrlUseCaseProvider,
      Provider<SaveFiltersByUrlUseCase> saveFiltersByUrlUseCaseProvider,
      Provider<GetSortByUrlUseCase> getSortByUrlUseCaseProvider,
      Provider<GetFiltersByUrlUseCase> getFiltersByUrlUseCaseProvider,
      Provider<GetFiltersFlagByUrlUseCase> getFiltersFlagByUrlUseCaseProvider,
      Provider<SaveFiltersFlagByUrlUseCase> saveFiltersFlagByUrlUseCaseProvider,
      Provider<GetData2UseCase> getData2UseCaseProvider,
      Provider<GetStringDataUseCase> getStringDataUseCaseProvider) {
    // Forwards the providers in the same positional order as the parameters above. Any reordering
    // of the constructor's parameters must be copied here.
    return new CustomViewModel_Factory(gaHelperProvider, pureHelperProvider, mixpanelHelperProvider, networkHelperProvider, branchHelperProvider, remoteConfigHelperProvider, navigationControllerProvider, dataSenderProvider, storiesStoreProvider, mapperProvider, isPerformanceEnableProvider, postAnaliticsUseCaseProvider, getDataUseCaseProvider, postDataUseCaseProvider, getMyTicketUseCaseProvider, getValumeUseCaseProvider, saveValumeUseCaseProvider, saveSortUseCaseProvider, saveFilterUseCaseProvider, getSortUseCaseProvider, getFilterUseCaseProvider, addToCollectionUseCaseProvider, removeFromCollectionUseCaseProvider, isGuestUseCaseProvider, likeReviewUseCaseProvider, unlikeReviewUseCaseProvider, loadPhotoUseCaseProvider, getSeenStoriesIdUseCaseProvider, getDataForTabsUseCaseProvider, saveSortByUrlUseCaseProvider, saveFiltersByUrlUseCaseProvider, getSortByUrlUseCaseProvider, getFiltersByUrlUseCaseProvider, getFiltersFlagByUrlUseCaseProvider, saveFiltersFlagByUrlUseCaseProvider, getData2UseCaseProvider, getStringDataUseCaseProvider);
  }

  /**
   * Builds a view model from dependencies that are already resolved, skipping providers entirely.
   * Code that holds the 37 concrete objects can create a CustomViewModel the same way get does,
   * and because get delegates here, the constructor call exists in only one place.
   */
  public static CustomViewModel newInstance(GAHelper gaHelper, PureHelper pureHelper,
      MixpanelHelper mixpanelHelper, NetworkHelper networkHelper, BranchHelper branchHelper,
      RemoteConfigHelper remoteConfigHelper, NavigationController navigationController,
      DataSender dataSender, StoriesStore storiesStore, Mapper mapper,
      IsPerformanceEnable isPerformanceEnable, PostAnaliticsUseCase postAnaliticsUseCase,
      GetDataUseCase getDataUseCase, PostDataUseCase postDataUseCase,
      GetMyTicketUseCase getMyTicketUseCase, GetValumeUseCase getValumeUseCase,
      SaveValumeUseCase saveValumeUseCase, SaveSortUseCase saveSortUseCase,
      SaveFilterUseCase saveFilterUseCase, GetSortUseCase getSortUseCase,
      GetFilterUseCase getFilterUseCase, AddToCollectionUseCase addToCollectionUseCase,
      RemoveFromCollectionUseCase removeFromCollectionUseCase, IsGuestUseCase isGuestUseCase,
      LikeReviewUseCase likeReviewUseCase, UnlikeReviewUseCase unlikeReviewUseCase,
      LoadPhotoUseCase loadPhotoUseCase, GetSeenStoriesIdUseCase getSeenStoriesIdUseCase,
      GetDataForTabsUseCase getDataForTabsUseCase, SaveSortByUrlUseCase saveSortByUrlUseCase,
      SaveFiltersByUrlUseCase saveFiltersByUrlUseCase, GetSortByUrlUseCase getSortByUrlUseCase,
      GetFiltersByUrlUseCase getFiltersByUrlUseCase,
      GetFiltersFlagByUrlUseCase getFiltersFlagByUrlUseCase,
      SaveFiltersFlagByUrlUseCase saveFiltersFlagByUrlUseCase, GetData2UseCase getData2UseCase,
      GetStringDataUseCase getStringDataUseCase) {
    // Passes the 37 objects straight through without inspecting them, so null arguments reach the
    // CustomViewModel constructor unchanged. Any change to that constructor's parameters has to be
    // mirrored here, in get, in create, in the factory constructor and in the field list, or this
    // class stops compiling.
    return new CustomViewModel(gaHelper, pureHelper, mixpanelHelper, networkHelper, branchHelper, remoteConfigHelper, navigationController, dataSender, storiesStore, mapper, isPerformanceEnable, postAnaliticsUseCase, getDataUseCase, postDataUseCase, getMyTicketUseCase, getValumeUseCase, saveValumeUseCase, saveSortUseCase, saveFilterUseCase, getSortUseCase, getFilterUseCase, addToCollectionUseCase, removeFromCollectionUseCase, isGuestUseCase, likeReviewUseCase, unlikeReviewUseCase, loadPhotoUseCase, getSeenStoriesIdUseCase, getDataForTabsUseCase, saveSortByUrlUseCase, saveFiltersByUrlUseCase, getSortByUrlUseCase, getFiltersByUrlUseCase, getFiltersFlagByUrlUseCase, saveFiltersFlagByUrlUseCase, getData2UseCase, getStringDataUseCase);
  }
}
