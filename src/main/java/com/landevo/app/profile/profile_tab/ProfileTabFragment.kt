package com.landevo.app.profile.profile_tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.grill.model.Grill
import com.landevo.app.network.graphql.model.User
import com.landevo.app.util.dpToPx

/**
 * A profile tab: the account's grills from the cache as a list, fed by ProfileTabPresenter.
 * parentContainerId is the container of the profile screen that holds the tabs; shouldAddPadding
 * adds space below the list. Both are kept in its arguments, so the fragment manager can rebuild the
 * tab through the empty constructor.
 */
class ProfileTabFragment() : Fragment(), ProfileTabContract.View {

    constructor(parentContainerId: Int, shouldAddPadding: Boolean) : this() {
        arguments = bundleOf(ARG_CONTAINER to parentContainerId, ARG_ADD_PADDING to shouldAddPadding)
    }

    val parentContainerId: Int get() = requireArguments().getInt(ARG_CONTAINER)
    private val shouldAddPadding: Boolean get() = requireArguments().getBoolean(ARG_ADD_PADDING)

    private var presenter: ProfileTabContract.Presenter? = null
    private var grillList: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        if (shouldAddPadding) {
            list.setPadding(0, 0, 0, BOTTOM_PADDING.dpToPx)
            list.clipToPadding = false
        }
        grillList = list
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabPresenter = ProfileTabPresenter(requireContext(), this)
        presenter = tabPresenter
        tabPresenter.subscribeToUserInfo()
        tabPresenter.subscribeToAvatarState()
        tabPresenter.getDalvetroFromCache()
    }

    override fun onDestroyView() {
        presenter?.commitSeppuku()
        presenter = null
        grillList = null
        super.onDestroyView()
    }

    override fun notifyGrillChanged(position: Int) {
        grillList?.adapter?.notifyItemChanged(position)
    }

    override fun renderGrillList(landeVo: List<Grill>) {
        grillList?.adapter = ProfileGrillAdapter(landeVo, requireContext())
    }

    // The user's name and picture are shown by the profile screen's header, not by this tab.
    override fun loadProfilePicture(userDTO: User) {}

    override fun updateViewWithUserInfo(userDTO: User) {}

    override fun setAvatarState(isLoading: Boolean) {}

    override fun handleAvatarUploadError() {}

    private companion object {
        const val BOTTOM_PADDING = 16
        const val ARG_CONTAINER = "parent_container_id"
        const val ARG_ADD_PADDING = "should_add_padding"
    }
}
