/*
 * Declares empty injectable classes. Each one has only a no-argument @Inject constructor and no
 * members. Dagger can therefore build any of them without a module or other bindings, and an
 * injection site that receives one gets an object with nothing to call.
 */
package com.renralin.usecases

import javax.inject.Inject

/*
 * Use cases that the view models, RenraLin and MainActivity are given but do not call.
 */

class AddToCollectionUseCase @Inject constructor()

/**
 * None of these classes carries a scope annotation, so each injection creates a new, separate
 * instance. Adding a constructor parameter to one of them would make Dagger supply that dependency
 * at every place it is injected.
 */
class ChooseAvatarUseCase @Inject constructor()

class GeUserUseCase @Inject constructor()

class GetAppFeaturesUseCase @Inject constructor()

class GetCinemaValueUseCase @Inject constructor()

class GetContactPhoneUseCase @Inject constructor()

class GetDataForTabsUseCase @Inject constructor()

class GetFcmTokenUseCase @Inject constructor()

class GetFilterUseCase @Inject constructor()

class GetFiltersByUrlUseCase @Inject constructor()

class GetFiltersFlagByUrlUseCase @Inject constructor()

class GetItemsUseCase @Inject constructor()

class GetLoginInfoUseCase @Inject constructor()

class GetMarsConfigLocalCase @Inject constructor()

class GetMyTicketUseCase @Inject constructor()

class GetPrivacyVersionUseCase @Inject constructor()

class GetPrompterMoviesUseCase @Inject constructor()

class GetPrompterUsersUseCase @Inject constructor()

class GetSeenStoriesIdUseCase @Inject constructor()

class GetSortByUrlUseCase @Inject constructor()

class GetSortUseCase @Inject constructor()

class GetStringDataUseCase @Inject constructor()

class GetTokenUseCase @Inject constructor()

class GetUserEmailUseCase @Inject constructor()

class GetUserIdUseCase @Inject constructor()

class GetValumeUseCase @Inject constructor()

class IsGuestUseCase @Inject constructor()

class LikeReviewUseCase @Inject constructor()

class LoadPhotoUseCase @Inject constructor()

class PostAnaliticsUseCase @Inject constructor()

class PostBodyUseCase @Inject constructor()

class PostDataEmptyUseCase @Inject constructor()

class PostDataUseCase @Inject constructor()

class PostDeeplink @Inject constructor()

class RemoveFromCollectionUseCase @Inject constructor()

class RequestAppFeaturesUseCase @Inject constructor()

class RunNewAppUseCase @Inject constructor()

class SaveAppFeaturesUseCase @Inject constructor()

class SaveFilterUseCase @Inject constructor()

class SaveFiltersByUrlUseCase @Inject constructor()

class SaveFiltersFlagByUrlUseCase @Inject constructor()

class SaveLoginInfoUseCase @Inject constructor()

class SaveSortByUrlUseCase @Inject constructor()

class SaveSortUseCase @Inject constructor()

class SaveValumeUseCase @Inject constructor()

class SearchUsersUseCase @Inject constructor()

class UnlikeReviewUseCase @Inject constructor()
