/*
 * Stores every argument of one UserProfileHeader call, with its three flag words, so that the
 * composition can call it again later with the composer it hands in.
 */
package app.dalvetro.ui

import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import com.landevo.app.network.graphql.model.User
import ui.EmptyModifier

/** The restart of UserProfileHeader: it passes the flags it was made with, bit 0 set, and the other masks as they were. */
class UserProfileHeaderScope(
    @JvmField val user: User?,
    @JvmField val modifier: EmptyModifier?,
    @JvmField val followers: Int,
    @JvmField val isAvatarLoading: Boolean,
    @JvmField val onAvatarClick: () -> Unit,
    @JvmField val showPhotoDialog: Boolean,
    @JvmField val onDismissPhotoDialog: () -> Unit,
    @JvmField val onUploadPhoto: () -> Unit,
    @JvmField val onDeletePhoto: () -> Unit,
    @JvmField val photoOptionsEnabled: Boolean,
    @JvmField val onFollowersClick: () -> Unit,
    @JvmField val onFollowingClick: () -> Unit,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val changed2: Int,
) : (Any?, Any?) -> Any? {
    /**
     * changedFlags is ignored: the flags always come from the stored fields, so each rerun uses
     * the values captured at construction.
     */
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        // The composer must be an m_2, or the cast throws before the header is drawn.
        UserProfileHeader(
            user, modifier, followers, isAvatarLoading, onAvatarClick, showPhotoDialog, onDismissPhotoDialog, onUploadPhoto,
            onDeletePhoto, photoOptionsEnabled, onFollowersClick, onFollowingClick, composer as m_2, t_2.L(changed or 1),
            t_2.L(changed1), changed2
        )
        return Unit
    }
}
