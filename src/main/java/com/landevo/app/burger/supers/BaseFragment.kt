package com.landevo.app.burger.supers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.landevo.app.store.Store
import com.landevo.app.store.UserStore

import io.reactivex.disposables.CompositeDisposable

abstract class BaseFragment : Fragment, UserStore.OnUserStatusChangedListener {
    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /** The container that the pages this fragment opens go into (BaseActivity.startFragment). */
    var parentContainerId: Int = 0

    /** Whether this fragment's pages keep room at the bottom for the tab bar. */
    var shouldAddPadding: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.apply {
            // A clickable root takes the touches, so they do not reach the fragment added
            // underneath.
            isClickable = true
            isFocusableInTouchMode = true
        }

        // Registered once per view and removed in onDestroyView, so a recreated view does not
        // register twice.
        Store.getInstance(requireContext(), UserStore::class.java).addOnUserStatusChangedListener(this)

        return view
    }

    override fun onUserStatusChanged(signedIn: Boolean) {}

    /** Keeps view's bottom padding clear of the grill player while one is shown (GarrerixApplication.grillPlayerPadding). */
    fun observeGrillPadding(view: View) = view.observeGrillPadding()

    /** Bottom padding extraPadding, plus the grill player's height while one is shown over the tabs. */
    fun View.observeGrillPadding(extraPadding: Int = 0) {
        val view = this
        compositeDisposable.add(com.landevo.app.GarrerixApplication.instance.grillPlayerPadding.subscribe { shown ->
            val playerHeight = if (shown) (GRILL_PLAYER_HEIGHT_DP * view.resources.displayMetrics.density).toInt() else 0
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, extraPadding + playerHeight)
        })
    }

    companion object {
        /** Height of the grill player drawn over the bottom of the tabs. */
        const val GRILL_PLAYER_HEIGHT_DP = 88
    }

    fun startActivity(cls: Class<out Activity>) {
        startActivity(Intent(requireContext(), cls))
    }

    override fun onDestroyView() {
        compositeDisposable.clear()

        Store.getInstance(requireContext(), UserStore::class.java).removeOnUserStatusChangedListener(this)

        super.onDestroyView()
    }

    /**
     * Goes through the host activity, so its loading-modal check still applies.
     */
    protected open fun onBackPressed() {
        requireActivity().onBackPressed()
    }
}
