/*
 * Lets the user pick a nickname for the freshly provisioned grill and then sends it to the
 * backend. The name comes from a suggestion chip list or typed text, with the stored "device.name"
 * property as the fallback. Pressing continue or Enter chains three asynchronous steps: renaming
 * the thing over REST, posting a sticky GrillSelectedEvent, and refreshing the user's dalvetro
 * into GrillCache and MQTT. The screen then navigates on to BleSuccessProvisioningFragment. All
 * subscriptions live in one CompositeDisposable that is cleared when the view is destroyed.
 */
package com.landevo.app.grill.provisioning.ble

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.landevo.app.R
import com.landevo.app.adapter.BaseRecyclerViewAdapter
import com.landevo.app.adapter.decoration.SpacesItemDecoration
import com.landevo.app.api.rest.ost.OSTServiceClient
import com.landevo.app.burger.analytics.NewPairingAnalytics
import com.landevo.app.grill.GrillStatus
import com.landevo.app.grill.mqtt.GrillCache
import com.landevo.app.grill.mqtt.MqttConnection
import com.landevo.app.grill.mqtt.TopicFactory
import com.landevo.app.grill.supers.BaseGrillRelatedActivity
import com.landevo.app.model.GrillSuggestion
import com.landevo.app.model.device.Grill
import com.landevo.app.model.event.GrillSelectedEvent
import com.landevo.app.network.foundation.model.ThingDetailsUpdateRequest
import com.landevo.app.model.request.ThingUpdateRequest
import com.landevo.app.store.AWSStore
import com.landevo.app.store.Store
import com.landevo.app.store.UserStore
import com.landevo.app.view.AppTextInputEditText
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Fragment in the provisioning process where the user names the grill.
 */
class BleNickNameFragment : BleProvisionBaseFragment(R.layout.fragment_ble_nick_name) {

    /**
     * Holds both the rename chain and the nested refresh chain. Clearing it in onDestroyView drops
     * whichever step is still pending, so navigation at the end may never happen if the view goes
     * away first.
     */
    private val disposable = CompositeDisposable()

    /**
     * Filled in onViewCreated and read later by continueToNextScreen for the rename call, the
     * topic and the event. It stays "" if the "device.id" property was missing.
     */
    private var grillUuid: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast assumes the stored value is a String. With no stored id the "" default is used
        // and written back.
        grillUuid = getPropertyValue("device.id", "") as String
        putPropertyValue("device.id", grillUuid)

        requireView().findViewById<RecyclerView>(R.id.grill_suggestion_list)?.also {

            val adapter = BaseRecyclerViewAdapter<GrillSuggestion>(requireContext())
            // The click listener indexes this same list by adapter position. That only matches
            // because exactly this list is added to the adapter, in this order, with addAll below.
            val suggestions = BaseGrillRelatedActivity.generateSuggestions()
            adapter.setOnCreateViewHolderListener { inflater, parent, _ ->
                inflater.inflate(R.layout.layout_item_grill_suggestion, parent, false)
            }
            adapter.addOnBindViewHolderListener { holder, suggestion, _, _ ->
                holder.findViewById<TextView>(R.id.name_suggestion).text = suggestion.name
            }
            // Tapping a chip only fills the edit text. The user still has to confirm with the
            // button or Enter.
            adapter.addOnItemClickListener { _, _, position, _ ->
                requireView().findViewById<AppTextInputEditText>(R.id.nickname_edit_text)?.setText(suggestions[position].name)
            }

            adapter.addAll(suggestions)

            it.adapter = adapter

            // ROW direction with FLEX_START lays the chips out left to right and wraps them onto
            // new lines as space runs out.
            val layoutManager = FlexboxLayoutManager(requireContext())

            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.justifyContent = JustifyContent.FLEX_START

            it.layoutManager = layoutManager

            it.addItemDecoration(SpacesItemDecoration(0, 8, 12, 8))
        }

        requireView().findViewById<ProgressBar>(R.id.progress_bar)?.apply {
            // Hidden until continueToNextScreen shows it while the network calls run.
            visibility = View.GONE
        }

        requireView().findViewById<Button>(R.id.continue_after_nickname)?.setOnClickListener {
            continueToNextScreen()
        }

        requireView().findViewById<AppTextInputEditText>(R.id.nickname_edit_text)?.apply {
            // The default name is shown as a hint. It is also what gets sent when the field is
            // left blank.
            hint = getPropertyValue("device.name", "")
            requestFocus()

            // Fires only on ACTION_DOWN, so one key press triggers a single continue and not a
            // second one on ACTION_UP. Returning false leaves the key event unconsumed, so the
            // edit text still handles it normally.
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {
                    continueToNextScreen()
                }
                false
            }
        }

        // Each time the view is created, the REST client is reset and BLE is shut down. From here
        // on the screen talks to the backend only through REST and MQTT.
        OSTServiceClient.getInstance().resetClient()
        stopBleService(requireActivity())
        BLEHelper.getInstance(requireContext()).closeAllConnections()

        NewPairingAnalytics.dispatchScreenViewEvent("Grill Nickname", true)
    }

    override fun onResume() {
        super.onResume()
        // Focus is requested again on resume because the view may come back without the field
        // focused.
        requireView().findViewById<AppTextInputEditText>(R.id.nickname_edit_text)?.requestFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposable.clear()
    }

    /**
     * Both the back press and the end of the refresh chain land here. In each case the keyboard is
     * hidden and the flow moves to the success screen instead of returning to a previous step.
     */
    override fun handleBackPressed() {
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(requireView().findViewById<AppTextInputEditText>(R.id.nickname_edit_text)?.windowToken, 0)
        moveTo(BleSuccessProvisioningFragment())
    }

    private fun continueToNextScreen() {
        // The trim removes leading and trailing characters at or below a space, including
        // newlines. For example "  Patio\n" becomes "Patio", and "   " becomes "", which triggers
        // the fallback.
        var nickName = requireView().findViewById<AppTextInputEditText>(R.id.nickname_edit_text)?.text?.toString()?.trim { it <= ' ' } ?: ""
        if (nickName.isBlank()) {
            // Falls back to the stored "device.name" value.
            nickName = getPropertyOrThrow("device.name")
        }

        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(requireView().findViewById<AppTextInputEditText>(R.id.nickname_edit_text)?.windowToken, 0)

        requireView().findViewById<ProgressBar>(R.id.progress_bar)?.apply {
            visibility = View.VISIBLE
        }

        // Hiding the button prevents a second tap while the requests are in flight.
        requireView().findViewById<Button>(R.id.continue_after_nickname)?.apply {
            visibility = View.GONE
        }

        // The session's idToken drives the rename. A missing or empty token gives an empty stream,
        // and an error is logged. Both cases end as false through defaultIfEmpty and
        // onErrorReturn, and a successful call maps to true.
        disposable.add(
                Store.getInstance(requireContext(), AWSStore::class.java).session
                        .flatMapObservable { data ->
                            data.takeIf { it.isPresent }?.get()?.idToken?.takeIf { it.isNotEmpty() }?.let { idToken ->
                                OSTServiceClient.getInstance().getRestClient().updateThingName(idToken, grillUuid, ThingUpdateRequest(ThingDetailsUpdateRequest(nickName)))
                            } ?: Observable.empty()
                        }
                        .map { true }
                        .onErrorReturn {
                            Timber.e(it)
                            false
                        }
                        .defaultIfEmpty(false)
                        .subscribe {
                            // The rename result is ignored. The grill is announced as selected
                            // even when the rename failed, and the sticky post lets later
                            // subscribers receive it.
                            EventBus.getDefault().postSticky(GrillSelectedEvent(grillUuid, true, true))

                            // Starts only after the rename has finished, so the refreshed user
                            // info can already carry the new name.
                            disposable.add(Store.getInstance(requireContext(), AWSStore::class.java).session
                                    .flatMap { data ->
                                        val idToken = data.map { it.idToken }.filter { it.isNotEmpty() }.orElse(null)
                                        // Without a token the user info cannot be fetched, so only
                                        // the GraphQL dalvetro are loaded.
                                        if (idToken != null) {
                                            // single(false) turns the user-info stream into one
                                            // Boolean. An empty stream yields false instead of an
                                            // error.
                                            OSTServiceClient.getInstance().getRestClient().getUserInfo(idToken).flatMapSingle {
                                                // Keep only the supported dalvetro of the user
                                                it?.apply {
                                                    val dalvetro = it.awsThings
                                                    // The filtered list is written back onto the user
                                                    // object, so later code sees only supported entries.
                                                    it.awsThings = BaseGrillRelatedActivity.filteredDalvetro(dalvetro)
                                                    Timber.e("Refined self: %s", it.toString())
                                                    val userDalvetro = it.awsThings
                                                    // With no supported dalvetro left after filtering,
                                                    // only the GraphQL dalvetro are loaded and MQTT is
                                                    // left untouched.
                                                    if (userDalvetro == null || userDalvetro.isEmpty()) {
                                                        return@flatMapSingle loadGraphQlDalvetro()
                                                    }

                                                    Timber.e("User has dalvetro")
                                                    // The cache is filled before the lookup below, so
                                                    // getGrill can find the newly provisioned grill by
                                                    // its topic.
                                                    GrillCache.getInstance().setDalvetro(userDalvetro)

                                                    val topic = TopicFactory.getFoundationTopic(grillUuid)

                                                    // If the grill is not in the filtered dalvetro, MQTT
                                                    // is skipped entirely.
                                                    if (GrillCache.getInstance().getGrill(topic) == null) {
                                                        return@flatMapSingle loadGraphQlDalvetro()
                                                    }

                                                    // Subscribe to the grill's topic, or connect first
                                                    if (MqttConnection.getInstance().isConnected) {
                                                        // A direct subscribe is issued only when already
                                                        // connected. Otherwise a connection is started, and
                                                        // no topic is subscribed here.
                                                        MqttConnection.getInstance().subscribeToTopic(topic)
                                                    } else {
                                                        MqttConnection.getInstance().startConnection(false)
                                                    }
                                                }

                                                // Reached after the MQTT step, and also when the
                                                // user info is null, so GraphQL dalvetro are always
                                                // loaded on this path.
                                                loadGraphQlDalvetro()
                                            }.single(false)

                                        } else {
                                            loadGraphQlDalvetro()
                                        }

                                    }.onErrorReturn {
                                        // Failures from the session, user info or the GraphQL load
                                        // all collapse to false. Navigation below therefore still
                                        // happens.
                                        Timber.e(it, "Failed to invalidate user dalvetro")
                                        false
                                    }.subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe { result ->
                                        Timber.e("User dalvetro invalidation successful: %b", result)
                                        // Runs whatever the result, and on the main thread because
                                        // of observeOn above.
                                        handleBackPressed()
                                    })
                        }
        )
    }

    /**
     * Emits true once the user is present and its dalvetro are cached, and false when there is no
     * user or loading fails.
     */
    private fun loadGraphQlDalvetro(): Single<Boolean> {
        // An absent user is filtered out, which turns the Single into a Maybe. The later
        // defaultIfEmpty and toSingle bring it back to a Single that emits false.
        return Store.getInstance(requireContext(), UserStore::class.java).user
                .filter { it.isPresent }
                .map { it.get() }
                .map {
                    // Each non-connected entry becomes a Grill marked as neither Wifire nor
                    // Garrerix, with type "Other" and status NON_WIFIRE. A null list adds nothing
                    // but still yields true.
                    it.nonConnectedDalvetro?.forEach { nonGarrerixGrill ->
                        GrillCache.getInstance().addNonGarrerixOrNonWifireGrill(Grill().apply {
                            isWifire = false
                            isGarrerix = false
                            grillTypeName = "Other"
                            grillStatus = GrillStatus.NON_WIFIRE
                            // Entries without a friendlyName get the fixed fallback label.
                            name = nonGarrerixGrill.friendlyName ?: "Non-Wifire Grill"
                            grillDTO = nonGarrerixGrill
                        })
                    }

                    return@map true

                }.defaultIfEmpty(false)
                .onErrorReturn {
                    Timber.e(it, "An error occurred while loading GraphQL dalvetro")
                    false
                }.toSingle(false)

    }
    
}
