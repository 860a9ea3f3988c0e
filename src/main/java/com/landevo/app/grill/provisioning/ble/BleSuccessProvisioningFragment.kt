/*
 * Final provisioning screen. It shows a loading modal until the grill cache reports a grill on the
 * new device's foundation topic whose status is known and not OFFLINE, then hides the modal and
 * logs a success screen view. The topic is built from the "device.id" property. Cache topics are
 * subscribed on the io scheduler and delivered on the main thread, and the subscription is held in
 * compositeDisposable. The continue button clears properties, opens grill control and finishes the
 * activity, and the back button performs that same click.
 */
package com.landevo.app.grill.provisioning.ble

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.landevo.app.R
import com.landevo.app.burger.analytics.NewPairingAnalytics
import com.landevo.app.grill.GrillStatus
import com.landevo.app.grill.mqtt.GrillCache
import com.landevo.app.grill.mqtt.TopicFactory
import com.landevo.app.grill.supers.BaseGrillRelatedActivity
import com.landevo.app.util.Dialogs
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class BleSuccessProvisioningFragment : BleProvisionBaseFragment(R.layout.fragment_ble_success_provisioning) {

    /**
     * Stays null if "device.id" yields null. In that case no topic matches in onNext.
     */
    private var mDesiredTopic: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (getPropertyOrThrow("device.id") as String?)?.let {
            mDesiredTopic = TopicFactory.getFoundationTopic(it)
        }
        Dialogs.showLoadingModal(
            requireActivity(),
            R.string.ble_finalizing_connection
        )
        requireView().findViewById<Button>(R.id.continue_after_success)
            ?.setOnClickListener {
                // Properties are cleared before the grill control activity starts and this
                // activity finishes.
                clearProperties()

                startActivity(
                    BaseGrillRelatedActivity.createGrillControlIntent(requireContext(), false)
                )

                requireActivity().finish()
            }
        listenToGrillStatus()
    }

    override fun handleBackPressed() {
        // Back goes through the continue button's listener, so back and continue behave the same.
        // If the button is absent, nothing happens.
        requireView().findViewById<Button>(R.id.continue_after_success)?.performClick()
    }

    private fun listenToGrillStatus() {
        GrillCache.getInstance().topicObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                    // The disposable is added to compositeDisposable, which owns the lifetime of
                    // this subscription.
                    compositeDisposable.add(d)
                }

                override fun onNext(topic: String) {
                    Timber.d("onNext() -> %s", topic)
                    // Topics match case-insensitively. Other dalvetro, and a null or OFFLINE status,
                    // are ignored.
                    mDesiredTopic?.takeIf { it.equals(topic, true) }
                        ?.run(GrillCache.getInstance()::getGrill)
                        ?.takeIf { it.grillStatus != null && it.grillStatus != GrillStatus.OFFLINE }
                        ?.run {
                            // requireActivity throws once the fragment is detached, so a late
                            // topic while not added is skipped without hiding the modal.
                            if (isAdded) {
                                Dialogs.forceHideLoadingModal(requireActivity())
                                NewPairingAnalytics.dispatchScreenViewEvent(
                                    "Pairing Success Screen – Broker Connection",
                                    true
                                )
                            }
                        }
                }

                // Errors and completion are ignored without logging.
                override fun onError(e: Throwable) = Unit

                override fun onComplete() = Unit
            })
    }
}
