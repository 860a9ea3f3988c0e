package app.lambda2

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import profile.ProfileTabUiState
import profile.ProfileViewModel
import timber.log.Timber
import java.io.IOException

/**
 * Outcome of the avatar file upload to the signed URL: on success the upload flag is cleared and the profile is
 * reloaded (so the new avatar shows); a failed request or a non-2xx response clears the flag with an error.
 */
class AvatarUploadCallback(
    private val viewModel: ProfileViewModel,
    private val putUrl: String,
) : Callback {
    override fun onResponse(call: Call, response: Response) {
        response.use {
            if (it.isSuccessful) {
                update(null)
                viewModel.refreshUser()
            } else {
                Timber.e("Avatar upload failed with HTTP %d", it.code)
                update("Failed to upload avatar")
            }
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        Timber.e(e, "Avatar upload failed")
        update("Failed to upload avatar")
    }

    private fun update(error: String?) {
        val state = viewModel.uiStateHolder
        state.value = (state.value as ProfileTabUiState).copy(isUploadingAvatar = false, error = error)
    }
}
