/*
 * Declares the calls between the profile tab's view and presenter. The view renders the grill
 * list, user info and avatar loading state. The presenter handles avatar upload and deletion and
 * subscribes to user and avatar updates.
 */
package com.landevo.app.profile.profile_tab

import android.content.Intent
import com.landevo.app.grill.model.Grill
import com.landevo.app.network.graphql.model.User

interface ProfileTabContract {

    interface View {
        fun notifyGrillChanged(position: Int)
        fun renderGrillList(landeVo: List<Grill>)
        fun loadProfilePicture(userDTO: User)
        fun updateViewWithUserInfo(userDTO: User)
        fun setAvatarState(isLoading: Boolean)
        fun handleAvatarUploadError()
    }

    interface Presenter {
        fun uploadAvatar(requestCode: Int, data: Intent?)
        fun deleteAvatar()
        fun getDalvetroFromCache()
        fun commitSeppuku()
        fun subscribeToUserInfo()
        fun subscribeToAvatarState()
    }
}
