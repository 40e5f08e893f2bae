/*
 * Central table of route strings naming app destinations and actions. Routes come in three shapes:
 * bare names, paths under prefixes such as page/ and action/, and templates with a %s slot that
 * must be filled before use.
 */
package com.renralin

/**
 * Every member is const val, so its text is inlined into callers at compile time; changing a value
 * reaches compiled callers only when they are rebuilt.
 */
object Route {
    /**
     * User's Data
     */
    const val user = "user/%s"
    const val profile = "profile/%s"


    /**
     * Action Route
     */
    const val share = "share"
    const val pageCustom = "page/custom"
    const val pageTabs = "page/tabs"
    const val actionsSheet = "actionssheet"
    const val showtimeExpired = "showtimeexpired"
    const val pinchPrivacy = "action/pinchprivacy"
    const val requestPermission = "permission/request"
    const val actionRequestNotifications = "action/notifications"
    const val actionRequestBluetooth = "action/bluetooth"
    const val actionRequestLocation = "action/location"
    const val requiredAuthorization = "requiredauthorization"
    const val review = "review"
    const val actionRequestAdformrequest = "action/adformrequest"
    const val actionAddEvent = "action/addevent"
    const val pageStories = "page/stories"
    const val settingsCinemas = "settings/cinemas"
    const val logout = "logout"
    const val pageMovie = "page/movie"
    /**
     * Template like user, so 7 formatted in gives movie/7, while pageMovie has no slot.
     */
    const val movie = "movie/%s"
    const val settingsAutoplay = "settings/autoplay"
    const val actionsApi = "action/api"
    const val actionsLink = "action/link"
    const val pageShare = "page/share"
    const val pagePinchOnboarding = "page/pinch-onboarding"
    /**
     * Takes one argument, the same way as user and movie.
     */
    const val ticket = "ticket/%s"
    const val app = "app"
    const val actionAuth = "action/auth"
    const val pagePopup = "page/popup"
    const val returnVipps = "returnvipps"
    const val pageCall = "page/call"
    const val pageEmail = "page/email"
    const val pageAlert = "page/alert"
    const val pageFaq = "page/faq"
    const val actionChooseImage = "action/chooseimage"
    const val pageLogin = "page/login"
    const val actionPhoneAuthNumber = "action/phoneauthnumber"
    const val actionPhoneAuthCode = "action/phoneauthcode"
    const val pageFeedback = "page/feedback"
    const val showtime = "showtime"
    const val pageChat = "page/chat"
    const val pagePrompter = "page/prompter"
    const val pageSettings = "page/settings"
    const val pageChangeAvatar = "page/changeavatar"
    const val pageEditUserData = "page/edituserdata"
    const val pagePrivacyNotify = "page/privacy-notify"
    const val splash = "splash"
    const val usageRequest = "action/usagerequest"
    const val pageOpenImage = "page/openimage"
    const val pageTicket = "page/ticket"
    const val pageArticle = "page/article"
    const val pageFlex = "page/flex"
    const val pageFullscreenAd = "page/fullscreenad"
    const val pageValidateForm = "page/validate-form"
    const val injectedWeb = "action/injected-web"
    /**
     * The asterisk is plain text in this string and in flexibleAll; any wildcard meaning depends
     * on how callers compare routes.
     */
    const val pageAll = "page/*"
    const val flexibleAll = "flexible/*"

}
