/*
 * Runs the app's startup sequence behind a looping splash video and a status line, then opens the
 * next screen. Control passes through a chain of Rx callbacks: versionSummary checks the app
 * version, signInByGuestCustomer restores or fetches a guest shop customer, refreshTokens renews
 * the Cognito session and loads the stored user, userInfoFromOST fetches the user's dalvetro and
 * sets up MQTT, and proceedFurther loads enumerations before choosing the next activity. Every
 * subscription is added to the inherited compositeDisposable, and most failures still end in
 * proceedFurther. mUserDTO and userIsPresent are set by refreshTokens and read later by
 * loadDalvetroFromGraphQL and proceedFurther, so that order matters.
 */
package com.landevo.app.burger.startup

import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import android.widget.VideoView
import androidx.preference.PreferenceManager
import com.landevo.app.R
import com.landevo.app.api.cognito.AWSCognito
import com.landevo.app.api.graphql.repository.CoreRepository
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.ShopRepository
import com.landevo.app.api.graphql.repository.VersionRepository
import com.landevo.app.api.rest.demandware.DemandwareServiceClient
import com.landevo.app.api.rest.demandware.authenticator.DemandwareCredentialsAuthenticator
import com.landevo.app.api.rest.ost.OSTServiceClient
import com.landevo.app.burger.onboarding.OnBoardingActivity
import com.landevo.app.burger.shop.BuyPelletsActivity
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.grill.GrillStatus
import com.landevo.app.grill.mqtt.GrillCache
import com.landevo.app.grill.mqtt.MqttConnection
import com.landevo.app.grill.mqtt.MqttConnectionStatus
import com.landevo.app.grill.mqtt.TopicFactory
import com.landevo.app.grill.supers.BaseGrillRelatedActivity
import com.landevo.app.legacy.LegacyPrefs
import com.landevo.app.model.AWSCognitoSession
import com.landevo.app.model.CustomerResult
import com.landevo.app.model.EnumerationsHolder
import com.landevo.app.model.device.Grill
import com.landevo.app.model.device.aws.AWSThing
import com.landevo.app.model.device.aws.AWSUserInfo
import com.landevo.app.model.dto.UserDTO
import com.landevo.app.model.event.GrillSelectedEvent
import com.landevo.app.model.jwt.JwtResponse
import com.landevo.app.store.AWSStore
import com.landevo.app.store.CustomerStore
import com.landevo.app.store.EnumerationStore
import com.landevo.app.store.RecipesOnDalvetroStore
import com.landevo.app.store.Store
import com.landevo.app.store.UserStore
import com.landevo.app.util.AppDialog
import com.landevo.app.util.Dialogs
import com.urbanairship.UAirship
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.net.SocketTimeoutException
import java.util.Optional

/**
 * Splash activity that drives the startup chain; it finishes itself once it has started the next
 * activity, or when the user closes an error dialog.
 */
class SplashScreenActivity : BaseActivity() {

    /**
     * Update prompt created in versionSummary; the field keeps the dialog reachable after it is
     * shown.
     */
    internal var mUpdateDialog: AppDialog? = null
    /**
     * Stored user loaded in refreshTokens. It stays null when no user is stored, and
     * loadDalvetroFromGraphQL then adds no non-connected dalvetro.
     */
    internal var mUserDTO: UserDTO? = null
    /**
     * True only once refreshTokens has loaded a stored user; proceedFurther reads it to decide
     * whether the questionnaire screen comes first.
     */
    internal var userIsPresent: Boolean = false
    /**
     * Set only by handleException. onBackPressed uses its presence to finish the activity instead
     * of taking the default back action.
     */
    private var mErrorDialog: AppDialog? = null
    /**
     * Stays null when repository creation throws NoSuchMethodException, which is logged in
     * onCreate.
     */
    private var mShopRepository: ShopRepository? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        val videoView = findViewById<VideoView>(R.id.video_view)
        if (videoView != null) {
            val uri = Uri.parse(
                "android.resource://"
                        + videoView.context.resources.getResourcePackageName(R.raw.splash_screen_video)
                        + '/'.toString()
                        + videoView.context.resources.getResourceTypeName(R.raw.splash_screen_video) + '/'.toString()
                        + videoView.context.resources.getResourceEntryName(R.raw.splash_screen_video)
            )
            videoView.setVideoURI(uri)
            // Restarting on completion makes the video loop for as long as the startup chain runs.
            videoView.setOnCompletionListener { videoView.start() }
            // AUDIOFOCUS_NONE keeps the splash video from requesting audio focus, so it does not
            // interrupt audio that is already playing.
            videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
            videoView.start()
        }

        // A creation failure is only logged, so the splash and the startup chain still start.
        try {
            mShopRepository = GraphQlRepository.create(
                this,
                ShopRepository::class.java,
                false
            )
        } catch (e: NoSuchMethodException) {
            Timber.e(e)
        }

        val status = findViewById<TextView>(R.id.splash_status)
        status?.text = getString(R.string.heating_up_your_account)
        // Starts the startup chain: version check, then guest customer, token refresh, user and
        // OST dalvetro, MQTT, enumerations and finally the next screen.
        versionSummary()
    }

    /**
     * Once an error dialog exists, the chain has stopped, so back finishes the activity instead of
     * leaving a blank splash open.
     */
    override fun onBackPressed() {
        if (mErrorDialog != null) {
            finish()
        } else
            super.onBackPressed()
    }

    /**
     * Makes sure the Demandware client has a customer. A stored customer is put back into the
     * shared client and authenticator, and with no stored customer a new guest JWT is requested.
     * Any error in this chain is logged and still leads to refreshTokens, so the startup
     * continues.
     */
    internal fun signInByGuestCustomer() {
        compositeDisposable.add(
            CustomerStore.getInstance()[this]
                .flatMap { optionalCustomer ->
                    var customerResult: CustomerResult? = null
                    // The store emits an Optional, so an absent customer leaves customerResult
                    // null and selects the guest JWT branch.
                    if (optionalCustomer.isPresent) {
                        customerResult = optionalCustomer.get()
                    }

                    if (customerResult == null) {
                        return@flatMap mShopRepository?.getShopJwtGuest(this)
                    } else {
                        // The stored customer's authorization goes into the shared client and
                        // authenticator, so later shop calls reuse it without asking for a new
                        // guest token.
                        val client = DemandwareServiceClient.getInstance()
                        client.authorization = customerResult.customerAuth

                        val authenticator = DemandwareCredentialsAuthenticator.getInstance()
                        authenticator.customer = customerResult
                    }
                    Observable.fromCallable { null }
                }
                .subscribe(
                    { this.successLoginToDemandware(it) }
                ) { throwable ->
                    Timber.e(throwable)
                    // A failed guest sign-in does not stop startup; the token refresh runs
                    // regardless.
                    refreshTokens()
                })
    }


    /**
     * Turns a guest JWT into a CustomerResult, installs it in the shared Demandware client and
     * authenticator, persists it, and then continues to refreshTokens. A null response skips all
     * of this and goes straight to the token refresh.
     */
    private fun successLoginToDemandware(jwtResponse: JwtResponse?) {
        if (jwtResponse == null) {
            refreshTokens()
            return
        }
        // The JWT is stored as a Bearer authorization value, for example "Bearer abc" for the jwt
        // "abc", and the same string goes into the client and into the customer.
        val customerAuth = "Bearer " + jwtResponse.jwt
        val customerResult = CustomerResult()
        customerResult.customerId = jwtResponse.customerId
        customerResult.customerAuth = customerAuth
        // Marks the customer as a guest, unlike a customer restored from the store, whose auth
        // type is kept as stored.
        customerResult.authType = "guest"
        val client = DemandwareServiceClient.getInstance()
        client.authorization = customerAuth
        customerResult.customerAuth = customerAuth

        //replace customer for authenticator
        val authenticator = DemandwareCredentialsAuthenticator.getInstance()
        authenticator.customer = customerResult
        // The token refresh starts only after the guest customer persist ends. A persist failure
        // is logged and the token refresh still runs.
        compositeDisposable.add(
            CustomerStore.getInstance().persist(this, customerResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { this.refreshTokens() }, { Timber.e(it); this.refreshTokens() }
                ))
    }

    /**
     * Renews the Cognito session off the main thread. On success it loads the stored user and
     * either fetches its OST info or proceeds without a user. A false result or a failed user load
     * logs the user out. A Cognito timeout shows the error dialog and stops, and any other error
     * also logs the user out.
     */
    private fun refreshTokens() {

        compositeDisposable.add(
            AWSCognito.refreshToken(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { aBoolean ->
                        if (aBoolean!!) {
                            // The user is read from the local store only after the refresh
                            // succeeds, so an expired session never reaches the OST request.
                            val userStore = Store.getInstance(this, UserStore::class.java)
                            compositeDisposable.add(
                                userStore.user.subscribe(
                                    { optionalUserDTO ->
                                        if (optionalUserDTO.isPresent) {
                                            mUserDTO = optionalUserDTO.get()
                                            val urbanAirshipId = mUserDTO?.urbanAirshipId
                                            if (!TextUtils.isEmpty(urbanAirshipId)) {
                                                // Binds the push named user to the stored id,
                                                // calling forceUpdate before and after the change so
                                                // the new association is sent.
                                                UAirship.shared { airship ->
                                                    airship.namedUser.forceUpdate()
                                                    airship.namedUser.id = urbanAirshipId
                                                    airship.namedUser.forceUpdate()
                                                }
                                            }
                                            // Set before userInfoFromOST so proceedFurther,
                                            // reached later on any path, sees that a user is
                                            // present.
                                            userIsPresent = true
                                            userInfoFromOST()
                                        } else {
                                            userIsPresent = false
                                            // With no stored user there is nothing to fetch from
                                            // OST, so the chain goes straight to enumerations and
                                            // navigation.
                                            proceedFurther()
                                        }

                                    }
                                ) { t ->
                                    Timber.e(t)
                                    // A store read failure is treated like an expired session and
                                    // the user is logged out.
                                    forceLogoutAndProceed()
                                })

                        } else {
                            //token refresh failed. Drop off the user
                            forceLogoutAndProceed()
                        }
                    }
                ) { t ->
                    if (!handleException(t, ErrorPhase.COGNITO)) {
                        // Timeouts stop here with the dialog shown by handleException; any other
                        // error logs out and continues.
                        forceLogoutAndProceed()
                    }
                })

    }

    /**
     * Drops the user: clears the push named user, requests a fresh guest JWT, then clears the
     * grill cache and the user, AWS and recipe stores in that order. Whether this succeeds or
     * fails, it continues with userIsPresent false, so proceedFurther never shows the
     * questionnaire after a logout.
     */
    internal fun forceLogoutAndProceed() {

        UAirship.shared { airship ->
            airship.namedUser.forceUpdate()
            airship.namedUser.id = null
            airship.namedUser.forceUpdate()
        }
        compositeDisposable.add(
            GraphQlRepository.create(
                this,
                ShopRepository::class.java,
                false
            )
                .getShopJwtGuest(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable {
                    // The grill cache and the stores are cleared only after the guest JWT arrives,
                    // so a failed guest request leaves them untouched.
                    GrillCache.getInstance().clearCache()
                    Store.getInstance(this, UserStore::class.java).clear()
                        .flatMap {
                            Store.getInstance(this, AWSStore::class.java).clear()
                        }
                        .flatMapCompletable {
                            RecipesOnDalvetroStore.getInstance().clear(this)
                        }
                }
                .doOnError { e ->
                    Timber.e(e)
                }.subscribe(
                    {
                        // Reset here even though the success and error branches share the same
                        // end, because both must leave the activity in the no-user state.
                        userIsPresent = false
                        proceedFurther()
                    }
                ) { e ->
                    Timber.e(e)
                    userIsPresent = false
                    proceedFurther()
                })
    }

    /**
     * Reads the stored Cognito session and uses its id token to fetch the user's info from OST. A
     * missing session or a failed session read goes straight to proceedFurther; the OST result is
     * handed to the success or failure handler.
     */
    internal fun userInfoFromOST() {
        val compositeDisposable = compositeDisposable

        // Fetch the user's info, including its dalvetro, from OST with the stored session token
        val awsStore = Store.getInstance(this, AWSStore::class.java)
        compositeDisposable.add(
            awsStore.session.subscribe(
                { optionalAWSCognitoSession: Optional<AWSCognitoSession> ->
                    if (optionalAWSCognitoSession.isPresent) {
                        // The id token, not an access token, is what the OST user info request is
                        // given.
                        val token = optionalAWSCognitoSession.get().idToken
                        val observable = OSTServiceClient.getInstance().restClient.getUserInfo(token)
                        compositeDisposable.add(
                            observable.subscribe(
                                { userInfo -> handleGetUserInfoSuccess(userInfo!!) }
                            ) { throwable: Throwable -> handleGetUserInfoFailure(throwable) }
                        )
                    } else {
                        // No stored session means the user info cannot be fetched, so startup
                        // continues without dalvetro.
                        proceedFurther()
                    }
                }
            ) { e ->
                Timber.e(e)
                proceedFurther()
            }
        )
    }

    /**
     * With no dalvetro it proceeds at once. Otherwise it filters them, stores the user info,
     * caches them, posts the last grill selection, and starts MQTT. The chain continues from the
     * MQTT status listener or from startMqttConnection, not from this method.
     */
    internal fun handleGetUserInfoSuccess(userInfo: AWSUserInfo) {
        // Both null and empty lists skip the whole MQTT setup.
        if (userInfo.awsThings == null || userInfo.awsThings.isEmpty()) {
            //there are no dalvetro associated with the user. Proceed further
            proceedFurther()
        } else {
            // The status text is chosen from the unfiltered count, so one thing shows the
            // single-grill message even if filtering later removes it.
            if (userInfo.awsThings.size == 1) {
                val status = findViewById<TextView>(R.id.splash_status)
                status?.text = getString(R.string.preparing_your_grill)
            } else {
                val status = findViewById<TextView>(R.id.splash_status)
                status?.text = getString(R.string.preparing_your_dalvetro)
            }
            // The filtered list replaces the one in userInfo, so the store and the grill cache
            // both hold only the filtered dalvetro.
            val filtered: List<AWSThing?>? =
                BaseGrillRelatedActivity.filteredDalvetro(userInfo.awsThings)
            userInfo.awsThings = filtered
            // Topics and MQTT are set up only after the user info is stored; a store failure skips
            // MQTT and proceeds.
            compositeDisposable.add(
                Store.getInstance(this, AWSStore::class.java)
                    .putUserInfo(userInfo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The topic array has the same length and order as the filtered dalvetro. A
                        // grill with no thing name passes null to TopicFactory.
                        val grillFoundationTopics =
                            arrayOfNulls<String>(filtered!!.size)
                        // For example, with three filtered things, index 0 to 2 each get the
                        // foundation topic of the thing at the same index.
                        val length = filtered.size
                        for (i in 0 until length) {
                            val awsThing = filtered[i]
                            grillFoundationTopics[i] =
                                TopicFactory.getFoundationTopic(awsThing?.thingName)
                        }

                        // The cache holds the filtered dalvetro before the selection event is
                        // posted, so subscribers to the event find them there.
                        GrillCache.getInstance().setDalvetro(filtered)
                        // The sticky selection event is posted only when at least one grill
                        // remains after filtering; the last selected UUID and WiFire flag come
                        // from LegacyPrefs.
                        if (!filtered.isEmpty()) {
                            EventBus.getDefault().postSticky(
                                GrillSelectedEvent(
                                    LegacyPrefs.getInstance().lastSelectedGrillUUID,
                                    LegacyPrefs.getInstance().isLastSelectedGrillWifire,
                                    LegacyPrefs.getInstance().isLastSelectedGrillWifire
                                )
                            )
                        }
                        // The listener is attached before startMqttConnection so it is in place
                        // when the connection attempt reports its status.
                        listenMqttConnectionStatus(grillFoundationTopics)
                        startMqttConnection(grillFoundationTopics)
                    }, { e ->
                        Timber.e(e)
                        proceedFurther()
                    }))
        }
    }

    /**
     * A Cognito-phase timeout shows the error dialog and stops the chain. Any other OST failure
     * still proceeds, without dalvetro in the cache.
     */
    internal fun handleGetUserInfoFailure(throwable: Throwable) {
        if (!handleException(throwable, ErrorPhase.COGNITO)) {
            proceedFurther()
        }
    }

    /**
     * When MQTT is not connected, it starts the connection and leaves the next step to the status
     * listener. When already connected, it subscribes to the topics and loads the remaining
     * dalvetro right away.
     */
    private fun startMqttConnection(grillFoundationTopics: Array<String?>) {
        if (!MqttConnection.getInstance().isConnected) {
            MqttConnection.getInstance().startConnection(false)
        } else {
            MqttConnection.getInstance().gracefulMassiveSubscription(grillFoundationTopics)
            loadDalvetroFromGraphQL()
        }
    }

    /**
     * Listens on the shared MQTT status stream. CONNECTED subscribes the foundation topics and
     * then loads dalvetro; ERROR only loads dalvetro. The subscription goes into
     * compositeDisposable, so it ends with the activity.
     */
    private fun listenMqttConnectionStatus(grillFoundationTopics: Array<String?>) {
        MqttConnection.getInstance().connectionStatus
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<MqttConnectionStatus> {
                // Adding the disposable here is the only way it is released, because subscribe
                // with an Observer returns nothing.
                override fun onSubscribe(d: Disposable) {
                    compositeDisposable.add(d)
                }

                override fun onNext(mqttConnectionStatus: MqttConnectionStatus) {
                    Timber.e("Received connection status %s", mqttConnectionStatus.name)
                    // ERROR also leads to loading dalvetro, so a failed MQTT connection does not
                    // stop the splash from moving on. Topics are subscribed only on CONNECTED, and
                    // every other status is ignored.
                    if (mqttConnectionStatus === MqttConnectionStatus.CONNECTED
                        || mqttConnectionStatus === MqttConnectionStatus.ERROR
                    ) {
                        // Subscribing to topics needs a live connection, so the ERROR path skips
                        // it.
                        if (mqttConnectionStatus === MqttConnectionStatus.CONNECTED) {
                            //now we have to subscribe for all the active topics
                            MqttConnection.getInstance()
                                .gracefulMassiveSubscription(grillFoundationTopics)
                        }
                        //load grill information
                        loadDalvetroFromGraphQL()
                    }

                }

                // A failed status stream is only logged, and the chain does not continue from
                // here.
                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Adds the user's non-connected dalvetro from mUserDTO to the cache and then proceeds. It makes
     * no network call of its own.
     */
    private fun loadDalvetroFromGraphQL() {
        //add the user's non-connected dalvetro to the cache
        val grillCount = GrillCache.getInstance().dalvetro.size
        // Only non-connected dalvetro from the stored user are added here; connected ones were
        // cached in handleGetUserInfoSuccess.
        val nonConnectedDalvetro = mUserDTO?.nonConnectedDalvetro
        if (nonConnectedDalvetro != null && !nonConnectedDalvetro.isEmpty()) {
            for (grillDTO in nonConnectedDalvetro) {
                if (grillDTO != null) {
                    // Each non-connected entry becomes a local Grill marked as neither WiFire nor
                    // Garrerix, with the status NON_WIFIRE and the type name "Other".
                    val grill = Grill()
                    grill.isWifire = false
                    grill.isGarrerix = false
                    grill.grillTypeName = "Other"
                    grill.grillStatus = GrillStatus.NON_WIFIRE
                    // Dalvetro with no friendly name get a fixed default name.
                    grill.name = grillDTO.friendlyName ?: "Non-Wifire Grill"
                    grill.grillDTO = grillDTO
                    GrillCache.getInstance().addNonGarrerixOrNonWifireGrill(grill)
                }
            }
        }
        // Counting before and after the loop shows whether this method is the one that filled an
        // empty cache.
        val newGrillCount = GrillCache.getInstance().dalvetro.size
        // The sticky selection event is posted only when the cache went from empty to non-empty.
        // For example, 0 dalvetro before and 2 non-connected dalvetro added gives a post. With 3
        // WiFire dalvetro already cached nothing is posted, since handleGetUserInfoSuccess already
        // posted for them.
        if (grillCount == 0 && newGrillCount > 0) {
            EventBus.getDefault().postSticky(
                GrillSelectedEvent(
                    LegacyPrefs.getInstance().lastSelectedGrillUUID,
                    LegacyPrefs.getInstance().isLastSelectedGrillWifire,
                    LegacyPrefs.getInstance().isLastSelectedGrillWifire
                )
            )
        }
        // Reached on every path through this method, so loading dalvetro always leads on to
        // enumerations and navigation.
        proceedFurther()
    }

    /**
     * Loads enumerations and then picks the next screen. A present user with the
     * questionnaire_revalidate flag goes to the questionnaire. A VIEW intent opens the pellet
     * shop. Otherwise on_boarding_shown picks MainActivity, and its absence picks
     * OnBoardingActivity. For example, no user, a launcher intent and on_boarding_shown true leads
     * to MainActivity. Each branch finishes the splash.
     */
    internal fun proceedFurther() {
        compositeDisposable.add(
            loadEnumerations()
                .subscribe(
                    {
                        // The questionnaire check runs first, so it takes priority over a VIEW
                        // link.
                        if (userIsPresent && PreferenceManager.getDefaultSharedPreferences(this)
                                .getBoolean("questionnaire_revalidate", false)
                        ) {
                            startActivity(
                                OnBoardingActivity.createIntentForQuestionnaire(
                                    this,
                                    false
                                )
                            )
                            finish()
                        } else {

                            // Any intent with the VIEW action goes to the pellet shop; its data is
                            // not read here.
                            if (intent != null && !TextUtils.isEmpty(intent.action)
                                && intent.action == "android.intent.action.VIEW"
                            ) {
                                //a direct link opens the pellet shop
                                startActivity(Intent(this, BuyPelletsActivity::class.java))
                                finish()
                            } else {
                                val intent: Intent =
                                    if (PreferenceManager.getDefaultSharedPreferences(this)
                                            .getBoolean("on_boarding_shown", false)) {
                                        //move to the main activity
                                        Intent(this, MainActivity::class.java)
                                    } else {
                                        //otherwise user has never been in and we should show on-boarding
                                        Intent(this, OnBoardingActivity::class.java)
                                    }
                                startActivity(intent)
                                finish()
                            }
                        }
                    }
                ) { t ->
                    //don't proceed further if no enumerations were obtained
                    handleException(t, ErrorPhase.GRAPH_QL)
                })
    }

    private fun versionSummary() {
        val compositeDisposable = compositeDisposable
        val versionRepository =
            GraphQlRepository.create(this, VersionRepository::class.java, false)
        compositeDisposable.add(
            versionRepository.versionSummary
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { dto ->
                        if (dto.isPresent) {
                            val versionSummaryDTO = dto.get()
                            val minimumRequired =
                                versionSummaryDTO.mobileMinRequired.android
                            val minimumRequested =
                                versionSummaryDTO.mobileMinRecommended.android
                            val compare1 = versionCompare(minimumRequired)
                            val compare2 = versionCompare(minimumRequested)

                            // A mandatory update offers only the update button and returns without
                            // signing in, so the chain stops at this dialog.
                            if (compare1 == 2) {
                                //update is mandatory
                                mUpdateDialog = Dialogs.createSecondaryMessageDialog(
                                    this,
                                    versionSummaryDTO.mobileMinRequired.message,
                                    null,
                                    this@SplashScreenActivity.getString(R.string.update),

                                    { dialogInterface, i ->
                                        startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(versionSummaryDTO.googlePlayUrl)
                                            )
                                        )
                                    }, null, null, false
                                )
                                // The dialog is created with false as its last argument and has no
                                // dismiss handler here, so the splash stays behind it.
                                mUpdateDialog?.show()
                                return@subscribe
                            } else if (compare2 == 2) {
                                //update is recommended
                                mUpdateDialog = Dialogs.createSecondaryMessageDialog(
                                    this,
                                    versionSummaryDTO.mobileMinRecommended.message,
                                    null,
                                    this@SplashScreenActivity.getString(R.string.update),

                                    { dialogInterface, i ->
                                        startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse(versionSummaryDTO.googlePlayUrl)
                                            )
                                        )
                                    },
                                    this@SplashScreenActivity.getString(R.string.cancel),

                                    { dialog, which ->
                                        signInByGuestCustomer()
                                    }, false
                                )
                                // In the recommended case, cancel continues the normal chain
                                // through signInByGuestCustomer.
                                mUpdateDialog?.show()
                                return@subscribe
                            }
                        }
                        // Reached when no version summary is returned or neither comparison calls
                        // for an update.
                        signInByGuestCustomer()
                    }
                ) { t ->
                    Timber.e(t)
                    // A failed version check does not block startup; it is logged and sign-in
                    // continues.
                    signInByGuestCustomer()
                })
    }

    /**
     * Fetches enumerations for the current language and stores them under the key "enumerations".
     * An absent or empty result becomes a SocketTimeoutException, so proceedFurther's error
     * handler treats it like a timeout and shows the server error dialog instead of navigating.
     */
    private fun loadEnumerations(): Completable {
        return GraphQlRepository
            .create(this, CoreRepository::class.java, false)
            .listEnumerationByLanguage()
            .flatMapCompletable { enumerationDTOS ->
                    val safeEnumerationDTOS = enumerationDTOS.orElse(mutableListOf())
                    //an empty result is treated as a failure
                    if (safeEnumerationDTOS.isEmpty()) {
                        // Throwing inside flatMapCompletable turns the empty case into an error
                        // for the whole Completable.
                        throw SocketTimeoutException()
                    }
                    Timber.d("Fetched %d enumerations", safeEnumerationDTOS.size)
                    // The Completable returned by the store decides when proceedFurther navigates,
                    // so navigation waits for the enumerations to be saved.
                    Store.getInstance(this, EnumerationStore::class.java)
                        .putObject("enumerations", EnumerationsHolder.from(safeEnumerationDTOS))
                }
    }


    /**
     * Returns -1 when the given version is null or empty, and 0 for any other string.
     */
    internal fun versionCompare(v2: String?): Int {
        return if (TextUtils.isEmpty(v2)) {
            -1 //no version given
        } else {
            0
        }
    }

    /**
     * Logs the error, and for a SocketTimeoutException with a known phase shows a dialog whose
     * close button finishes the activity, then returns true. It returns false for every other
     * error, so callers can decide whether to continue.
     */
    private fun handleException(e: Throwable, errorPhase: ErrorPhase?): Boolean {
        Timber.e(e)
        return if (e is SocketTimeoutException && errorPhase != null) {
            val title = getString(R.string.grill_status_error)
            // COGNITO and DEMANDWARE share the login failure message, while GRAPH_QL gets the
            // server contact message.
            val message = when (errorPhase) {
                ErrorPhase.GRAPH_QL -> getString(R.string.we_were_unable_to_contact_server)
                ErrorPhase.DEMANDWARE, ErrorPhase.COGNITO ->
                    getString(R.string.could_not_log_in_at_this_time)
            }
            val close = getString(R.string.close)

            // The dialog is stored in mErrorDialog, so onBackPressed also finishes the activity
            // while it is up.
            mErrorDialog = Dialogs.createSecondaryMessageDialog(
                this, title, message, close,
                { dialog, which ->
                    finish()
                }, null, null, false
            )
            mErrorDialog?.show()
            true
        } else false
    }

    /**
     * Startup phase passed to handleException to choose the error message.
     */
    internal enum class ErrorPhase {
        COGNITO,
        GRAPH_QL,
        DEMANDWARE
    }

}
