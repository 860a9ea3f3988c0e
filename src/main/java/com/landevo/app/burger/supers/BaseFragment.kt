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
