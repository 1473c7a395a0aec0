/*
 * Bundles many unrelated one-argument callbacks into one function object: kind picks a branch of
 * invoke, owner and extra hold two values captured at construction, and value is the caller's
 * argument, each cast to what that branch expects. Kinds 1, 6 and 7 rebuild local config tables
 * from an app-info response, reload the cart and post an AppInfoEvent; 1 and 6 may also show an
 * update dialog. Token kinds turn an auth token into a request, and Response kinds route a
 * Retrofit result into a SingleEmitter. Others forward location fixes, clicks, upload progress and
 * theme colours. A kind paired with wrongly typed owner or extra fails when invoked, not when
 * built.
 */
package com.app.foodmandu.mvpArch.feature.storeDetail.storeDetailFragment

import android.content.Context
import android.location.Location
import com.app.foodmandu.feature.bottomNav.MainActivityPresenter
import com.app.foodmandu.feature.http.VersionHttpService
import com.app.foodmandu.feature.shared.base.BaseRepository
import com.app.foodmandu.model.AppContacts
import com.app.foodmandu.model.AppInfo
import com.app.foodmandu.model.CancelTipFeedback
import com.app.foodmandu.model.CancelTipReason
import com.app.foodmandu.model.CartItem
import com.app.foodmandu.model.Food
import com.app.foodmandu.model.HelpCrunchCredentials
import com.app.foodmandu.model.HomeSubCategoryDTO
import com.app.foodmandu.model.QaFeedback
import com.app.foodmandu.model.RateFeedBack
import com.app.foodmandu.model.ShakeGameConfig
import com.app.foodmandu.model.StoreConfig
import com.app.foodmandu.model.event.AppInfoEvent
import com.app.foodmandu.model.response.appInfo.AppInfoResponse
import com.app.foodmandu.model.response.shoppingCarts.FavouriteItem
import com.app.foodmandu.model.response.shoppingCarts.FoodCart
import com.app.foodmandu.model.restaurant.StorePromoBanner
import com.app.foodmandu.model.restaurant.storeProduct.StoreProductResponse
import com.app.foodmandu.model.restaurant.storeProduct.SubCategoriesItem
import com.app.foodmandu.mvpArch.database.HelpCrunchDbManager
import com.app.foodmandu.mvpArch.feature.restaurantDetail.OnClickedListener
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailActivityK
import com.app.foodmandu.mvpArch.feature.restaurantDetail.RestaurantDetailPresenter
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem.CartCheckoutItemAdapter
import com.app.foodmandu.mvpArch.feature.shared.adapter.cartItem.CartItemAdapter
import com.app.foodmandu.mvpArch.feature.shared.adapter.foodmanduStore.StorePromoBannerAdapter
import com.app.foodmandu.mvpArch.feature.shared.model.RegisterToken
import com.app.foodmandu.mvpArch.feature.shared.viewHolder.SubCategoryListViewHolder
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.SearchConsumer
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.SearchViewBinder
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchActivity
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchPresenter
import com.app.foodmandu.mvpArch.feature.universalSearch.universalSearch.UniversalSearchView
import com.app.foodmandu.util.Util
import com.app.foodmandu.util.constants.HttpConstants
import com.app.foodmandu.util.enums.StoreScrollNavigationEnum
import com.app.foodmandu.util.extensions.applySchedulers
import com.hannesdorfmann.mosby3.mvp.MvpView
import com.synevik.library.core.options.design.HCChatAreaTheme
import com.synevik.library.core.options.design.HCNotificationsTheme
import com.synevik.library.core.options.theme.HCAvatarTheme
import com.synevik.library.core.options.theme.LegacyThemeMapper
import com.synevik.library.utils.extensions.ContextExt
import com.synevik.library.utils.upload_download.UploadWorker
import io.reactivex.SingleEmitter
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleCreate
import location.LocationRequestCallback
import org.greenrobot.eventbus.EventBus
import app.callback.ActionSingleTask
import retrofit2.Response
import app.welvezo.ResponseEmitters
import welvezo.StoreRequestTask

/**
 * Implements the Kotlin function type (Any?) -> Any?, so one instance can be handed to any API
 * that takes such a lambda. Side-effect branches return Unit, request branches return whatever
 * they build (a Single or a repository result), and kinds 0, 4 and 5 return null when the
 * presenter has no interactor, so callers must accept a null result.
 */
class StoreDetailInvokeFunction : (Any?) -> Any? {
    // Selects which callback body runs in invoke
    @JvmField
    val kind: Int
    /**
     * extra and owner are the two captured values, typed Any? because their real types change with
     * kind; for example kind 1 stores a Context in extra and a presenter in owner, while kinds 23
     * and 24 store a Food in extra and a cart adapter in owner. Nothing checks these pairings
     * until invoke casts them.
     */
    @JvmField
    val extra: Any?
    @JvmField
    val owner: Any?

    constructor(context: Context, presenter: StoreDetailFragmentPresenter) {
        // Fixes kind 1, so invoke runs the app-info branch reading the Context from extra and the
        // presenter from owner. Kind 6, built through the other constructor, expects the opposite
        // placement: Context in owner and presenter in extra.
        kind = 1
        this.extra = context
        this.owner = presenter
    }

    /**
     * Stores the three values as given with no check that owner and extra fit the chosen kind. A
     * kind with no matching branch in invoke, including negatives and values above 28, falls to
     * the else branch, which treats owner as a MainActivityPresenter.
     */
    constructor(owner: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.extra = extra
    }

    /**
     * Handles an app-info response for the revamped store screen and always returns Unit. Steps
     * run in a fixed order: network check, null check, clear all local config tables, rebuild and
     * save each table from the response, run the version comparison, reload the cart into the
     * view, and finally post AppInfoEvent. Any exception not caught inside propagates out to the
     * caller after some tables may already be cleared.
     */
    private fun onRevampAppInfoReceived(value: Any?): Any? {
        val t = value as AppInfoResponse?
        val context = owner as Context
        // Without a network the method returns before any delete, so the previously stored config
        // rows stay in place untouched.
        if (!Util.isNetworkAvailable(context)) {
            return Unit
        }
        // A null response also clears nothing; only a non-null one replaces the stored data.
        if (t != null) {
            // All eight tables are emptied before any insert, so rows from earlier responses never
            // mix with rows built from this one.
            AppInfo.deleteAll()
            AppContacts.deleteAll()
            ShakeGameConfig.deleteAll()
            StoreConfig.deleteAll()
            CancelTipReason.deleteAll()
            CancelTipFeedback.deleteAll()
            QaFeedback.deleteAll()
            RateFeedBack.deleteAll()
            var link: com.app.foodmandu.model.Link
            if (t.notice != null) {
                val apiLink = t.notice?.link
                if (apiLink != null) {
                    link = com.app.foodmandu.model.Link()
                    // Each optional numeric id is converted with toLong(), and an absent id
                    // becomes 0L rather than null, so Link fields are never left null for these
                    // ids.
                    link.vendor_id = apiLink.vendorId?.toLong() ?: 0L
                    link.menu_id = apiLink.menuId?.toLong() ?: 0L
                    link.layoutName = apiLink.layoutName.toString()
                    link.type = apiLink.type
                    link.keyword = apiLink.keyword
                    link.action = apiLink.action
                    link.category_id = apiLink.categoryId?.toLong() ?: 0L
                    link.url = apiLink.url
                    link.menuCategoryId = apiLink.menuCategoryId?.toLong() ?: 0L
                    link.orderId = apiLink.orderId?.toLong() ?: 0L
                }
            }

            // The presenter is cast from extra only after the network and null checks pass, so a
            // wrong type here surfaces only when a real response arrives.
            val presenter = extra as StoreDetailRevampFragmentPresenter
            // When the response carries this block, every existing credential record is deleted
            // first and then exactly one new record is saved. The delete and the save sit in
            // separate try blocks, so a failure while deleting still lets the save run; exceptions
            // are printed and swallowed. Missing fields default to an empty string or an app id of
            // 0.
            t.syneVik?.let {
                try {
                    val credentialsList = HelpCrunchDbManager.getCredentials()
                    if (credentialsList != null && credentialsList.isNotEmpty()) {
                        for (x in credentialsList) {
                            x.delete()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                try {
                    val credentials = HelpCrunchCredentials()
                    credentials.setOrganisation(it.organisation ?: "")
                    credentials.setAppId(it.appId?.toInt() ?: 0)
                    credentials.setSecret(it.secret ?: "")

                    credentials.save()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // The delivery schedule is handed to the presenter only when the response includes
            // one; otherwise the presenter's existing schedule state is left as it was.
            t.deliverySchedule?.let { ds ->
                presenter.parseDeliverySchedule(ds)
            }

            val orderRating = t.orderRating
            if (orderRating != null) {
                val apiLink2 = orderRating.link
                if (apiLink2 != null) {
                    link = com.app.foodmandu.model.Link()
                    link.vendor_id = apiLink2.vendorId?.toLong() ?: 0L
                    link.menu_id = apiLink2.menuId?.toLong() ?: 0L
                    link.layoutName = apiLink2.layoutName.toString()
                    link.type = apiLink2.type
                    link.keyword = apiLink2.keyword
                    link.action = apiLink2.action
                    link.category_id = apiLink2.categoryId?.toLong() ?: 0L
                    link.url = apiLink2.url
                    link.menuCategoryId = apiLink2.menuCategoryId?.toLong() ?: 0L
                    link.orderId = apiLink2.orderId?.toLong() ?: 0L
                }
            }

            // One AppInfo row is built from the response; social links pass through as null when
            // the social block is missing, because each getter is reached with a safe call.
            val appInfo = AppInfo()
            appInfo.setCopyright(t.copyright)
            appInfo.setVersion(t.version)
            appInfo.setFacebook_url(t.social?.facebook)
            appInfo.setWebsite_url(t.social?.website)
            appInfo.setTwitter_url(t.social?.twitter)
            appInfo.setInstragram_url(t.social?.instagram)
            appInfo.setYoutube_url(t.social?.youtube)
            appInfo.setLinkedin_url(t.social?.linkedin)
            appInfo.setTiktok_url(t.social?.tiktok)
            appInfo.setForceUpdate(t.forceUpdate)
            // A response without notificationCount stores 0.
            appInfo.setNotificationCount(t.notificationCount ?: 0)
            // sessionTime is narrowed with toInt(), and an absent value stores 0 seconds.
            appInfo.setSessionOutInSeconds(t.sessionTime?.toInt() ?: 0)
            val showChatWindow = t.showchatwindow
            // The chat-window flag is set only when present, so a missing value leaves whatever
            // default AppInfo itself starts with.
            if (showChatWindow != null) {
                appInfo.setShowChatWindow(showChatWindow)
            }

            // Each phone entry is saved through AppContacts.saveContact and its result appended to
            // the list held in VersionHttpService.contacts, and that same list reference is
            // attached to appInfo on each pass. If that list is null, no contact is saved and
            // setContacts receives null.
            val phones = t.phone
            if (phones != null) {
                for (phone in phones) {
                    val contacts = VersionHttpService.contacts
                    if (contacts != null) {
                        val appContacts = AppContacts(phone)
                        contacts.add(appContacts.saveContact())
                    }
                    appInfo.setContacts(contacts)
                }
            }
            // appInfo is saved only after its contacts are attached, so the stored row includes
            // them.
            appInfo.save()
            // A missing shakeGame block still saves a row: id 0, not shown, with empty start and
            // end strings.
            val shakeGameConfig = ShakeGameConfig(
                t.shakeGame?.gameId ?: 0,
                t.shakeGame?.show ?: false,
                t.shakeGame?.start ?: "",
                t.shakeGame?.end ?: ""
            )
            shakeGameConfig.save()
            // Unlike shakeGame, missing store fields are passed on as null rather than given
            // defaults.
            val storeConfig: StoreConfig = StoreConfig(
                t.store?.showStoreMenu,
                t.store?.image,
                t.store?.subTitle,
                t.store?.outOfService,
                t.store?.storeId,
                t.store?.title,
                t.store?.buttonText,
                t.store?.vendorId
            )
            storeConfig.save()
            // A CancelTipReason row is saved every time, with a null title when cancelTip is
            // absent, so the table never stays empty after a non-null response.
            val cancelTip = t.cancelTip
            val reasons = cancelTip?.reasons
            val reason = CancelTipReason()
            reason.setTitle(cancelTip?.title)
            reason.save()
            if (reasons != null) {
                // One CancelTipFeedback row per reason; id.toString() on a null id or null item
                // yields the text "null" rather than failing.
                for (reasonitem in reasons) {
                    val feedback = CancelTipFeedback(
                        reasonitem?.id.toString(),
                        reasonitem?.value
                    )
                    feedback.save()
                }
            }

            /**
             * Rate Feedback parsing
             */
            t.covidFeedback?.questionaries?.let {
                // Only the first questionnaire in the list is used; an empty list saves neither a
                // header nor any questions.
                if (it.isNotEmpty()) {
                    val showableQuestions = it[0]
                    val questionHeader = RateFeedBack(showableQuestions?.title ?: "")

                    // Each question becomes its own QaFeedback row, and the RateFeedBack header is
                    // saved after all of them, even when the first questionnaire has no question
                    // list.
                    showableQuestions?.questionaries?.let {
                        it.forEach { qa ->
                            val qaItem = QaFeedback(
                                qa?.id.toString(),
                                qa?.title,
                                qa?.type,
                                qa?.defaultValue
                            )

                            qaItem.save()
                        }
                    }
                    questionHeader.save()
                }
            }

            //check for app update
            if (AppInfo.getAll().size != 0 && !presenter.isUpdateDialogShown) {
                // The isUpdateDialogShown check above limits the prompt to once per presenter.
                // After the clear, the first stored AppInfo is the one built from this response. A
                // missing version counts as the current one.
                val latestVersion = (AppInfo.getAll()[0] as AppInfo).version ?: "4.9.1"
                // When the stored version equals the current one the comparison loop is skipped
                // and the flag stays false.
                var isUpdateAvailable = false
                if (latestVersion != "4.9.1") {
                    // The split takes a regex, so the dot is escaped to match a literal period;
                    // "4.10.2" gives ["4", "10", "2"].
                    val mCurrentVersionNames: Array<String> = latestVersion.split(
                        """\.""".toRegex()
                    ).toTypedArray()
                    var currentSizer = "4.9.1".split(
                        """\.""".toRegex()
                    ).toTypedArray().size
                    val latestVersionEnd = latestVersion.split(
                        """\.""".toRegex()
                    ).toTypedArray().size

                    if (latestVersionEnd > currentSizer) {
                        currentSizer = latestVersionEnd
                    }

                    // Compares the two versions component by component over the longer list. The
                    // first lower component in the latest version stops the loop. A higher
                    // component sets the flag, and nothing resets it. Against 4.9.1, "4.10.0"
                    // gives 4=4, then 10>9 sets true, then 0<1 breaks, so the result is true.
                    // "4.8.5" breaks at 8<9 and stays false. "5.0" sets true at 5>4 and then
                    // breaks, so it is still true. An extra component counts only when above 0, so
                    // "4.9.1.0" is no update.
                    for (i in 0 until currentSizer) {
                        // Only IndexOutOfBoundsException is caught; a non-numeric component such
                        // as "4.9.1b" makes parseInt throw NumberFormatException, which leaves
                        // this method uncaught.
                        try {
                            if (Integer.parseInt(mCurrentVersionNames[i]) < Integer.parseInt(
                                    "4.9.1".split(
                                        """\.""".toRegex()
                                    ).toTypedArray()[i]
                                )
                            ) {
                                break
                            }
                            if (Integer.parseInt(mCurrentVersionNames[i]) > Integer.parseInt(
                                    "4.9.1".split(
                                        """\.""".toRegex()
                                    ).toTypedArray()[i]
                                )
                            ) {
                                isUpdateAvailable = true
                            }
                        } catch (e: IndexOutOfBoundsException) {
                            if (mCurrentVersionNames.size > "4.9.1".split(
                                    """\.""".toRegex()
                                ).toTypedArray().size && Integer.parseInt(mCurrentVersionNames[i]) > 0
                            ) {
                                isUpdateAvailable = true
                            }
                        }
                    }
                }

                // Whether the dialog is forced or optional comes from the forceUpdate flag of the
                // stored row, not of the local copy built above.
                if (isUpdateAvailable) {
                    if ((AppInfo.getAll()[0] as AppInfo).forceUpdate) {
                        Util.showForceUpdateDialog(
                            context,
                            "A new version update ($latestVersion) for foodmandu is available.\nDo you want to update?"
                        )
                    } else {
                        Util.showUpdateDialog(
                            context,
                            "A new version update ($latestVersion) for foodmandu is available.\nDo you want to update?"
                        )
                    }
                    // The flag is set only once a dialog has been shown, so responses that find no
                    // update leave it false and later calls compare again.
                    presenter.isUpdateDialogShown = true
                }
            }

            // The cart reload runs only while a view is attached; the cast to
            // StoreDetailRevampFragmentView assumes that is the attached view type.
            val mvpView = presenter.view as MvpView?
            if (mvpView != null) {
                val storeDetailRevampFragmentView = mvpView as StoreDetailRevampFragmentView
                // applySchedulers may return null, in which case no cart request is made at all.
                val single = applySchedulers(presenter.cartInteractor.getShoppingCart())
                if (single != null) {
                    // ConsumerSingleObserver takes a success consumer and an error consumer; both
                    // wrap the same view with different selectors.
                    val observer = ConsumerSingleObserver<Any?>(
                        FragmentHandler(FragmentErrorHandler(storeDetailRevampFragmentView, 9), 16),
                        FragmentHandler(FragmentErrorHandler(storeDetailRevampFragmentView, 10), 17)
                    )
                    single.subscribe(observer)
                    // Adding the observer to the presenter's CompositeDisposable lets the
                    // presenter dispose the cart request with its other work; if
                    // compositeDisposable is null the subscription is not tracked.
                    presenter.compositeDisposable?.add(observer)
                }
            }

            // Posted after every table is saved so that subscribers reading the tables see the new
            // rows; it is posted even when no view is attached.
            EventBus.getDefault().post(AppInfoEvent())
        }
        return Unit
    }

    /**
     * Dispatches on kind and casts value, owner and extra to that branch's types; a mismatched
     * value type throws ClassCastException here.
     */
    override fun invoke(value: Any?): Any? {
        val extra = this.extra
        val owner = this.owner
        return when (kind) {
            // Returns a Single built around StoreRequestTask with the token from value and the
            // string from extra; SingleCreate does nothing until subscribed, so the request starts
            // only when the caller subscribes. With no interactor the result is null.
            0 -> {
                val token = value as String
                val presenter = owner as StoreDetailFragmentPresenter
                val interactor = presenter.interactor
                if (interactor != null) {
                    val compositeDisposable = presenter.compositeDisposable
                    val storeRepository = interactor.storeRepository
                    SingleCreate(
                        StoreRequestTask(storeRepository, token, extra as String, compositeDisposable, 1)
                    )
                } else {
                    null
                }
            }
            // Same steps as onRevampAppInfoReceived, but the Context comes from extra, the
            // presenter is a StoreDetailFragmentPresenter taken from owner, and the cart result
            // goes to a StoreDetailFragmentView.
            1 -> {
                val t = value as AppInfoResponse?
                val context = extra as Context
                if (!Util.isNetworkAvailable(context)) {
                    return Unit
                }
                if (t != null) {
                    // Clears the same eight tables before inserting, so this branch and kind 6
                    // leave identical table contents for the same response.
                    AppInfo.deleteAll()
                    AppContacts.deleteAll()
                    ShakeGameConfig.deleteAll()
                    StoreConfig.deleteAll()
                    CancelTipReason.deleteAll()
                    CancelTipFeedback.deleteAll()
                    QaFeedback.deleteAll()
                    RateFeedBack.deleteAll()
                    var link: com.app.foodmandu.model.Link
                    if (t.notice != null) {
                        val apiLink = t.notice?.link
                        if (apiLink != null) {
                            link = com.app.foodmandu.model.Link()
                            link.vendor_id = apiLink.vendorId?.toLong() ?: 0L
                            link.menu_id = apiLink.menuId?.toLong() ?: 0L
                            link.layoutName = apiLink.layoutName.toString()
                            link.type = apiLink.type
                            link.keyword = apiLink.keyword
                            link.action = apiLink.action
                            link.category_id = apiLink.categoryId?.toLong() ?: 0L
                            link.url = apiLink.url
                            link.menuCategoryId = apiLink.menuCategoryId?.toLong() ?: 0L
                            link.orderId = apiLink.orderId?.toLong() ?: 0L
                        }
                    }

                    val presenter = owner as StoreDetailFragmentPresenter
                    t.syneVik?.let {
                        try {
                            val credentialsList = HelpCrunchDbManager.getCredentials()
                            if (credentialsList != null && credentialsList.isNotEmpty()) {
                                for (x in credentialsList) {
                                    x.delete()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        try {
                            val credentials = HelpCrunchCredentials()
                            credentials.setOrganisation(it.organisation ?: "")
                            credentials.setAppId(it.appId?.toInt() ?: 0)
                            credentials.setSecret(it.secret ?: "")

                            credentials.save()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    // Passed to this presenter's parseDeliverySchedule only when present, as in
                    // the revamp path.
                    t.deliverySchedule?.let { ds ->
                        presenter.parseDeliverySchedule(ds)
                    }

                    val orderRating = t.orderRating
                    if (orderRating != null) {
                        val apiLink2 = orderRating.link
                        if (apiLink2 != null) {
                            link = com.app.foodmandu.model.Link()
                            link.vendor_id = apiLink2.vendorId?.toLong() ?: 0L
                            link.menu_id = apiLink2.menuId?.toLong() ?: 0L
                            link.layoutName = apiLink2.layoutName.toString()
                            link.type = apiLink2.type
                            link.keyword = apiLink2.keyword
                            link.action = apiLink2.action
                            link.category_id = apiLink2.categoryId?.toLong() ?: 0L
                            link.url = apiLink2.url
                            link.menuCategoryId = apiLink2.menuCategoryId?.toLong() ?: 0L
                            link.orderId = apiLink2.orderId?.toLong() ?: 0L
                        }
                    }

                    val appInfo = AppInfo()
                    appInfo.setCopyright(t.copyright)
                    appInfo.setVersion(t.version)
                    appInfo.setFacebook_url(t.social?.facebook)
                    appInfo.setWebsite_url(t.social?.website)
                    appInfo.setTwitter_url(t.social?.twitter)
                    appInfo.setInstragram_url(t.social?.instagram)
                    appInfo.setYoutube_url(t.social?.youtube)
                    appInfo.setLinkedin_url(t.social?.linkedin)
                    appInfo.setTiktok_url(t.social?.tiktok)
                    appInfo.setForceUpdate(t.forceUpdate)
                    // A null notificationCount is stored as 0.
                    appInfo.setNotificationCount(t.notificationCount ?: 0)
                    appInfo.setSessionOutInSeconds(t.sessionTime?.toInt() ?: 0)
                    val showChatWindow = t.showchatwindow
                    if (showChatWindow != null) {
                        appInfo.setShowChatWindow(showChatWindow)
                    }

                    // Same contact handling as the revamp path: entries go into the shared
                    // VersionHttpService.contacts list, and nothing is saved if it is null.
                    val phones = t.phone
                    if (phones != null) {
                        for (phone in phones) {
                            val contacts = VersionHttpService.contacts
                            if (contacts != null) {
                                val appContacts = AppContacts(phone)
                                contacts.add(appContacts.saveContact())
                            }
                            appInfo.setContacts(contacts)
                        }
                    }
                    appInfo.save()
                    val shakeGameConfig = ShakeGameConfig(
                        t.shakeGame?.gameId ?: 0,
                        t.shakeGame?.show ?: false,
                        t.shakeGame?.start ?: "",
                        t.shakeGame?.end ?: ""
                    )
                    shakeGameConfig.save()
                    val storeConfig: StoreConfig = StoreConfig(
                        t.store?.showStoreMenu,
                        t.store?.image,
                        t.store?.subTitle,
                        t.store?.outOfService,
                        t.store?.storeId,
                        t.store?.title,
                        t.store?.buttonText,
                        t.store?.vendorId
                    )
                    storeConfig.save()
                    val cancelTip = t.cancelTip
                    val reasons = cancelTip?.reasons
                    val reason = CancelTipReason()
                    reason.setTitle(cancelTip?.title)
                    reason.save()
                    if (reasons != null) {
                        for (reasonitem in reasons) {
                            val feedback = CancelTipFeedback(
                                reasonitem?.id.toString(),
                                reasonitem?.value
                            )
                            feedback.save()
                        }
                    }

                    /**
                     * Rate Feedback parsing
                     */
                    t.covidFeedback?.questionaries?.let {
                        if (it.isNotEmpty()) {
                            val showableQuestions = it[0]
                            val questionHeader = RateFeedBack(showableQuestions?.title ?: "")

                            showableQuestions?.questionaries?.let {
                                it.forEach { qa ->
                                    val qaItem = QaFeedback(
                                        qa?.id.toString(),
                                        qa?.title,
                                        qa?.type,
                                        qa?.defaultValue
                                    )

                                    qaItem.save()
                                }
                            }
                            questionHeader.save()
                        }
                    }

                    //check for app update
                    if (AppInfo.getAll().size != 0 && !presenter.isUpdateDialogShown) {
                        // Uses the same component comparison as the revamp path. "4.9.2" gives
                        // 4=4, 9=9, then 2>1, so an update is flagged; "3.12" stops at 3<4 and
                        // stays false.
                        val latestVersion = (AppInfo.getAll()[0] as AppInfo).version ?: "4.9.1"
                        var isUpdateAvailable = false
                        if (latestVersion != "4.9.1") {
                            val mCurrentVersionNames: Array<String> = latestVersion.split(
                                """\.""".toRegex()
                            ).toTypedArray()
                            var currentSizer = "4.9.1".split(
                                """\.""".toRegex()
                            ).toTypedArray().size
                            val latestVersionEnd = latestVersion.split(
                                """\.""".toRegex()
                            ).toTypedArray().size

                            if (latestVersionEnd > currentSizer) {
                                currentSizer = latestVersionEnd
                            }

                            for (i in 0 until currentSizer) {
                                try {
                                    if (Integer.parseInt(mCurrentVersionNames[i]) < Integer.parseInt(
                                            "4.9.1".split(
                                                """\.""".toRegex()
                                            ).toTypedArray()[i]
                                        )
                                    ) {
                                        break
                                    }
                                    if (Integer.parseInt(mCurrentVersionNames[i]) > Integer.parseInt(
                                            "4.9.1".split(
                                                """\.""".toRegex()
                                            ).toTypedArray()[i]
                                        )
                                    ) {
                                        isUpdateAvailable = true
                                    }
                                } catch (e: IndexOutOfBoundsException) {
                                    if (mCurrentVersionNames.size > "4.9.1".split(
                                            """\.""".toRegex()
                                        ).toTypedArray().size && Integer.parseInt(mCurrentVersionNames[i]) > 0
                                    ) {
                                        isUpdateAvailable = true
                                    }
                                }
                            }
                        }

                        if (isUpdateAvailable) {
                            if ((AppInfo.getAll()[0] as AppInfo).forceUpdate) {
                                Util.showForceUpdateDialog(
                                    context,
                                    "A new version update ($latestVersion) for foodmandu is available.\nDo you want to update?"
                                )
                            } else {
                                Util.showUpdateDialog(
                                    context,
                                    "A new version update ($latestVersion) for foodmandu is available.\nDo you want to update?"
                                )
                            }
                            // The flag is stored on this StoreDetailFragmentPresenter, separately
                            // from the revamp presenter's flag, so each presenter can show its own
                            // dialog once.
                            presenter.isUpdateDialogShown = true
                        }
                    }

                    val mvpView = presenter.view as MvpView?
                    if (mvpView != null) {
                        // The cart result is delivered through FragmentMapper and
                        // FragmentViewConsumer wrappers rather than the revamp path's
                        // FragmentHandler and FragmentErrorHandler.
                        val storeDetailFragmentView = mvpView as StoreDetailFragmentView
                        val single = applySchedulers(presenter.cartInteractor.getShoppingCart())
                        if (single != null) {
                            val observer = ConsumerSingleObserver<Any?>(
                                FragmentMapper(FragmentViewConsumer(storeDetailFragmentView, 7), 14),
                                FragmentMapper(FragmentViewConsumer(storeDetailFragmentView, 8), 15)
                            )
                            single.subscribe(observer)
                            presenter.compositeDisposable?.add(observer)
                        }
                    }

                    EventBus.getDefault().post(AppInfoEvent())
                }
                Unit
            }
            // A null location leaves the fragment's stored coordinates unchanged, but onFinish is
            // still called, so whatever waits on the callback continues without a fix.
            2 -> {
                val location = value as Location?
                if (location != null) {
                    val fragment = owner as StoreDetailRevampFragment
                    fragment.latitude = location.latitude
                    fragment.longitude = location.longitude
                }
                (extra as StoreLocationCallback).onFinish()
                Unit
            }
            // Order matters for the view: loading is hidden, products are set, then the view
            // scrolls to the section held in extra, and category navigation is built from the same
            // response last.
            3 -> {
                val response = value as StoreProductResponse
                val view = owner as StoreDetailRevampFragmentView
                view.hideLoading()
                view.setStoreProducts(response)
                view.scrollToSection(extra as StoreScrollNavigationEnum)
                view.setCategoryNavigation(response)
                Unit
            }
            // Adds the FoodCart from extra to the cart with the token from value; returns whatever
            // addToCart returns, or null when the presenter has no interactor.
            4 -> {
                val token = value as String
                val presenter = owner as StoreDetailRevampFragmentPresenter
                val interactor = presenter.interactor
                if (interactor != null) {
                    val compositeDisposable = presenter.compositeDisposable
                    val cart = extra as FoodCart
                    interactor.cartRepository.addToCart(token, cart, compositeDisposable)
                } else {
                    null
                }
            }
            // Same pattern as kind 4, but sends the FavouriteItem from extra to addFavourite.
            5 -> {
                val token = value as String
                val presenter = owner as StoreDetailRevampFragmentPresenter
                val interactor = presenter.interactor
                if (interactor != null) {
                    val compositeDisposable = presenter.compositeDisposable
                    val favouriteItem = extra as FavouriteItem
                    interactor.cartRepository.addFavourite(token, favouriteItem, compositeDisposable)
                } else {
                    null
                }
            }
            // Kind 6 reads the Context from owner and the presenter from extra, the reverse of
            // kind 1.
            6 -> onRevampAppInfoReceived(value)
            // Search-screen variant: only the StoreConfig table is cleared and rebuilt, leaving
            // the other config tables as they were, and there is no version check.
            7 -> {
                val response = value as AppInfoResponse?
                if (!Util.isNetworkAvailable(owner as UniversalSearchActivity)) {
                    return Unit
                }
                if (response != null) {
                    StoreConfig.deleteAll()
                    val store = response.store
                    val presenter = extra as UniversalSearchPresenter
                    StoreConfig(
                        store?.showStoreMenu,
                        store?.image,
                        store?.subTitle,
                        store?.outOfService,
                        store?.storeId,
                        store?.title,
                        store?.buttonText,
                        store?.vendorId
                    ).save()
                    val mvpView = presenter.view as MvpView?
                    if (mvpView != null) {
                        val universalSearchView = mvpView as UniversalSearchView
                        val single = applySchedulers(presenter.interactor.getShoppingCart())
                        if (single != null) {
                            // Both consumers wrap the same UniversalSearchView and are tracked by
                            // the search presenter's CompositeDisposable, as in the store paths.
                            val observer = ConsumerSingleObserver<Any?>(
                                SearchConsumer(SearchViewBinder(universalSearchView, 1), 7),
                                SearchConsumer(SearchViewBinder(universalSearchView, 2), 8)
                            )
                            single.subscribe(observer)
                            presenter.compositeDisposable?.add(observer)
                        }
                    }
                    EventBus.getDefault().post(AppInfoEvent())
                }
                Unit
            }
            // Ignores value and passes the RestaurantDetailActivityK from extra to the listener in
            // owner.
            8 -> {
                (owner as OnClickedListener).onClicked(extra as RestaurantDetailActivityK)
                Unit
            }
            // Logs each progress value through the worker's logger under the WRITE_PROGRESS tag,
            // then forwards the same value to the ProgressCallback in extra.
            9 -> {
                val progress = value as Float
                (owner as UploadWorker).logger.value.debug("WRITE_PROGRESS", "progress: $progress")
                (extra as com.synevik.library.utils.upload_download.ProgressCallback).invoke(progress)
                Unit
            }
            // Any 2xx response counts as success even with a null body. Status 503 gets a fixed
            // "503" error; every other failure is turned into an error from the status code and
            // error body text.
            10 -> {
                val response = value as Response<*>
                @Suppress("UNCHECKED_CAST")
                val emitter = owner as SingleEmitter<Any?>
                if (response.isSuccessful) {
                    ResponseEmitters.emitSuccess(response, emitter)
                } else if (response.code() == 503) {
                    ResponseEmitters.emitError("503", emitter)
                } else {
                    // errorBody() may be null, in which case null is passed on as the body text;
                    // string() reads the body, which can be consumed only once.
                    val errorBody = response.errorBody()?.string()
                    val code = response.code()
                    emitter.onError(BaseRepository.createError(code, errorBody))
                }
                Unit
            }
            // These kinds also require a non-null body. A successful 204 No Content response has a
            // null body, so it skips both branches above and ends in createError(204, ...) as an
            // error.
            11, 12, 14, 15, 17, 18, 20 -> {
                val response = value as Response<*>
                @Suppress("UNCHECKED_CAST")
                val emitter = owner as SingleEmitter<Any?>
                if (response.isSuccessful && response.body() != null) {
                    ResponseEmitters.emitSuccess(response, emitter)
                } else if (response.code() == 503) {
                    ResponseEmitters.emitError("503", emitter)
                } else {
                    val errorBody = response.errorBody()?.string()
                    val code = response.code()
                    emitter.onError(BaseRepository.createError(code, errorBody))
                }
                Unit
            }
            // Emits the body list directly instead of going through ResponseEmitters; the !!
            // cannot throw here because the same condition already checked that body() is
            // non-null.
            13 -> {
                val response = value as Response<*>
                val list = response.body() as List<*>?
                HomeSubCategoryDTO()
                @Suppress("UNCHECKED_CAST")
                val emitter = owner as SingleEmitter<Any?>
                if (response.isSuccessful && response.body() != null) {
                    emitter.onSuccess(list!!)
                } else if (response.code() == 503) {
                    ResponseEmitters.emitError("503", emitter)
                } else {
                    val errorBody = response.errorBody()?.string()
                    val code = response.code()
                    emitter.onError(BaseRepository.createError(code, errorBody))
                }
                Unit
            }
            // Same handling as kind 10: success is decided by status alone, so a successful null
            // body is emitted as success.
            16 -> {
                val response = value as Response<*>
                @Suppress("UNCHECKED_CAST")
                val emitter = owner as SingleEmitter<Any?>
                if (response.isSuccessful) {
                    ResponseEmitters.emitSuccess(response, emitter)
                } else if (response.code() == 503) {
                    ResponseEmitters.emitError("503", emitter)
                } else {
                    val errorBody = response.errorBody()?.string()
                    val code = response.code()
                    emitter.onError(BaseRepository.createError(code, errorBody))
                }
                Unit
            }
            // Records the status code in HttpConstants.responseCode before branching, so it is set
            // for success and failure alike and holds the code of the latest response handled
            // here.
            19 -> {
                val response = value as Response<*>
                HttpConstants.responseCode = response.code()
                @Suppress("UNCHECKED_CAST")
                val emitter = owner as SingleEmitter<Any?>
                if (response.isSuccessful && response.body() != null) {
                    ResponseEmitters.emitSuccess(response, emitter)
                } else if (response.code() == 503) {
                    ResponseEmitters.emitError("503", emitter)
                } else {
                    val errorBody = response.errorBody()?.string()
                    val code = response.code()
                    emitter.onError(BaseRepository.createError(code, errorBody))
                }
                Unit
            }
            // Location callback for RestaurantDetailActivityK: coordinates change only on a
            // non-null fix, and LocationRequestCallback.onFinish is called either way.
            21 -> {
                val location = value as Location?
                if (location != null) {
                    val activity = owner as RestaurantDetailActivityK
                    activity.latitude = location.latitude
                    activity.longitude = location.longitude
                }
                (extra as LocationRequestCallback).onFinish()
                Unit
            }
            // Unlike kind 0, a missing interactor is not turned into null here; the !! throws
            // NullPointerException. Otherwise it returns a Single over ActionSingleTask that runs
            // only on subscription.
            22 -> {
                val token = value as String
                val presenter = owner as RestaurantDetailPresenter
                val interactor = presenter.interactor!!
                val compositeDisposable = presenter.compositeDisposable
                val restaurantRepository = interactor.restaurantRepository
                SingleCreate(
                    ActionSingleTask(restaurantRepository, token, extra as String, compositeDisposable, 7)
                )
            }
            // Looks up the cart row for the food from extra by product id and asks the repository
            // to DELETE that item, passing the adapter's vendorId and its CompositeDisposable.
            23 -> {
                val token = value as String
                val adapter = owner as CartCheckoutItemAdapter
                val interactor = adapter.interactor
                val food = extra as Food
                val shoppingCartItemId = CartItem.getCartByProductId(food.foodId).shoppingCartItemId
                val shoppingCartId = CartItem.getCartByProductId(food.foodId).shoppingCartId
                val shoppingCartRepository = interactor.shoppingCartRepository
                val compositeDisposable = adapter.compositeDisposable
                shoppingCartRepository.updateCart(
                    token, "DELETE", shoppingCartItemId, adapter.vendorId, shoppingCartId, compositeDisposable
                )
            }
            // Same delete request as kind 23, issued from CartItemAdapter instead of
            // CartCheckoutItemAdapter.
            24 -> {
                val token = value as String
                val adapter = owner as CartItemAdapter
                val interactor = adapter.interactor
                val food = extra as Food
                val shoppingCartItemId = CartItem.getCartByProductId(food.foodId).shoppingCartItemId
                val shoppingCartId = CartItem.getCartByProductId(food.foodId).shoppingCartId
                val shoppingCartRepository = interactor.shoppingCartRepository
                val compositeDisposable = adapter.compositeDisposable
                shoppingCartRepository.updateCart(
                    token, "DELETE", shoppingCartItemId, adapter.vendorId, shoppingCartId, compositeDisposable
                )
            }
            // Copies the avatar placeholder colours from the notifications theme in owner onto the
            // builder passed as value, resolving each through ContextExt.getColor with the
            // mapper's context. A colour that is unset, or a theme with no avatar theme, leaves
            // the builder's own value in place.
            25 -> {
                val builder = value as HCAvatarTheme.Builder
                val avatarTheme = (owner as HCNotificationsTheme).avatarTheme
                val avatarPlaceholderBackgroundColor = avatarTheme?.avatarPlaceholderBackgroundColor
                val mapper = extra as LegacyThemeMapper
                if (avatarPlaceholderBackgroundColor != null) {
                    builder.setPlaceholderBackgroundColor(ContextExt.getColor(mapper.context, avatarPlaceholderBackgroundColor))
                }
                val avatarPlaceholderTextColor = avatarTheme?.avatarPlaceholderTextColor
                if (avatarPlaceholderTextColor != null) {
                    builder.setPlaceholderTextColor(ContextExt.getColor(mapper.context, avatarPlaceholderTextColor))
                }
                Unit
            }
            // Same colour copying as kind 25, but the avatar theme is read from an
            // HCChatAreaTheme.
            26 -> {
                val builder = value as HCAvatarTheme.Builder
                val avatarTheme = (owner as HCChatAreaTheme).avatarTheme
                val avatarPlaceholderBackgroundColor = avatarTheme?.avatarPlaceholderBackgroundColor
                val mapper = extra as LegacyThemeMapper
                if (avatarPlaceholderBackgroundColor != null) {
                    builder.setPlaceholderBackgroundColor(ContextExt.getColor(mapper.context, avatarPlaceholderBackgroundColor))
                }
                val avatarPlaceholderTextColor = avatarTheme?.avatarPlaceholderTextColor
                if (avatarPlaceholderTextColor != null) {
                    builder.setPlaceholderTextColor(ContextExt.getColor(mapper.context, avatarPlaceholderTextColor))
                }
                Unit
            }
            // Passes the banner's link to the view holder's click handler; a null banner passes a
            // null link.
            27 -> {
                val onBannerClick = (owner as StorePromoBannerAdapter.StorePromoBannerViewHolder).onBannerClick
                val banner = extra as StorePromoBanner?
                onBannerClick.invoke(banner?.link)
                Unit
            }
            // Forwards the clicked position from value and the item's subCategoryId to the
            // handler; either may be null.
            28 -> {
                val position = value as Int?
                val onSubCategoryClick = (owner as SubCategoryListViewHolder).onSubCategoryClick
                val item = extra as SubCategoriesItem?
                onSubCategoryClick.invoke(position, item?.subCategoryId)
                Unit
            }
            else -> {
                // Handles every kind not matched above: registers the RegisterToken from extra
                // with the token from value through homePageLayoutRepository, returning a Single
                // that runs on subscription; a missing interactor throws here rather than
                // returning null.
                val token = value as String
                val presenter = owner as MainActivityPresenter
                val interactor = presenter.interactor!!
                val compositeDisposable = presenter.compositeDisposable
                val registerToken = extra as RegisterToken
                val homePageLayoutRepository = interactor.homePageLayoutRepository
                SingleCreate(
                    ActionSingleTask(homePageLayoutRepository, token, registerToken, compositeDisposable, 21)
                )
            }
        }
    }
}
