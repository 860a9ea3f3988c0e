/*
 * Loads the signed-in user's profile and hands it to the view, and handles uploading and deleting
 * the avatar. Two BehaviorSubjects carry the user state and a LOADING/DONE_LOADING avatar flag to
 * the view on the main thread. An upload runs uploadAvatar, then uploadAvatarAndUpdateStorage,
 * which gets an upload URL from CoreRepository and sends the bytes through FoundationApi. After
 * that, updateSelf saves the URL without its query on the user and fetches the user again. Each
 * successful fetch writes the same localState object into dataState and Preferences.user, and
 * commitSeppuku clears every subscription held in compositeDisposable.
 */
package com.landevo.app.profile.profile_tab

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap

import androidx.exifinterface.media.ExifInterface

import com.landevo.app.grill.model.GrillCache
import app.network.foundation.FoundationApi
import com.landevo.app.network.graphql.model.User
import com.landevo.app.network.graphql.repository.CoreRepository
import com.landevo.app.network.graphql.repository.UserRepository
import com.landevo.app.util.Preferences

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.ref.WeakReference
import java.net.URI

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import timber.log.Timber

class ProfileTabPresenter(val context: Context, val view: ProfileTabContract.View) : ProfileTabContract.Presenter {
    /**
     * uploadAvatar reads the context through this weak reference and skips the whole upload once
     * it has been cleared; the other methods use the strong context property.
     */
    private val contextReference = WeakReference(context)
    private val compositeDisposable = CompositeDisposable()
    private val userRepo = UserRepository()
    private var avatarRepo = CoreRepository()

    companion object {
        const val ACTION_AVATAR_UPDATED = "com.landevo.app.ACTION_AVATAR_UPDATED"
    }

    private val localState: UserProfileDataState = UserProfileDataState()
    /**
     * A BehaviorSubject replays the latest state to a view that subscribes after fetchUserInfo has
     * already emitted; every emission is the same localState instance.
     */
    private val dataState: BehaviorSubject<UserProfileDataState> = BehaviorSubject.create()
    private val avatarUiState: BehaviorSubject<ProfileAvatarUiState> = BehaviorSubject.create()

    init {
        // The fetch starts during construction, so LOADING and possibly the user state are emitted
        // before the view subscribes; the subjects keep the latest value of each for later
        // subscribers.
        fetchUserInfo()
    }

    override fun subscribeToUserInfo() {
        compositeDisposable.add(
            dataState
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.updateViewWithUserInfo(it.userDTO)
                    // Each user state emission also re-renders the grill list from GrillCache.
                    getDalvetroFromCache()
                }, { Timber.e(it) }))
    }

    override fun subscribeToAvatarState() {
        // The subscription is added to compositeDisposable, so commitSeppuku stops it along with
        // the user info subscription.
        avatarUiState
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            ?.run {
                compositeDisposable.add(this.subscribe {
                    when (it) {
                        ProfileAvatarUiState.LOADING -> {
                            view.setAvatarState(true)
                        }
                        ProfileAvatarUiState.DONE_LOADING -> {
                            view.setAvatarState(false)
                        }
                        else -> {}
                    }
                })
            }
    }

    override fun commitSeppuku() {
        // clear disposes the current subscriptions but leaves the container usable, so later
        // subscriptions can still be added to it.
        compositeDisposable.clear()
    }

    private fun fetchUserInfo() {
        avatarUiState.onNext(ProfileAvatarUiState.LOADING)

        compositeDisposable.add(userRepo.getSelf()
            .flatMap { userDTO ->
                if (userDTO.id.isEmpty()) return@flatMap Observable.fromCallable { false }
                // An empty id counts as no user: the state and Preferences keep their previous
                // values, but the subscriber still emits DONE_LOADING.
                localState.userDTO = userDTO
                dataState.onNext(localState)
                Preferences.user = userDTO
                Observable.fromCallable { true }
            }
            .subscribe({
                avatarUiState.onNext(ProfileAvatarUiState.DONE_LOADING)
            }, {
                Timber.e(it)
                avatarUiState.onNext(ProfileAvatarUiState.DONE_LOADING)
            })
        )
    }

    override fun getDalvetroFromCache() {
        val dalvetro = GrillCache.getDalvetro()
        view.renderGrillList(dalvetro)
    }

    private fun uploadAvatarAndUpdateStorage(contentType: String, avatarUri: Uri, context: Context) {
        avatarUiState.onNext(ProfileAvatarUiState.LOADING)

        avatarRepo.uploadAvatar(contentType)?.subscribe({ response ->
            localState.imageUrl =
                response.data?.uploadAvatar?.url ?: ""
            // The DATA column gives a file system path when the provider exposes one; a readable
            // file is streamed from disk instead of being read into memory.
            val cursor: Cursor? = context.contentResolver.query(avatarUri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
            val filePath = try {
                val columnIndex = cursor?.getColumnIndex(MediaStore.Images.Media.DATA) ?: -1

                // If the query returned null, the column is absent or the cursor is empty, the path stays empty.
                if (columnIndex >= 0 && cursor!!.moveToFirst()) cursor.getString(columnIndex) ?: "" else ""
            } finally {
                cursor?.close()
            }

            val file = File(filePath)
            // Without a readable file path, the bytes are read through the content resolver.
            val requestBody = if (file.canRead()) file.asRequestBody(contentType.toMediaTypeOrNull())
            else context.contentResolver.openInputStream(avatarUri)!!.use { it.readBytes() }.toRequestBody(contentType.toMediaTypeOrNull())

            // upload the image file to the returned avatar url
            FoundationApi.uploadAvatar(localState.imageUrl, requestBody, {
                updateSelf(localState.imageUrl.getUrlWithoutParameters())
            }, {
                Timber.e(it)
                view.handleAvatarUploadError()
                avatarUiState.onNext(ProfileAvatarUiState.DONE_LOADING)
            })
        }, {
            Timber.e(it)
            view.handleAvatarUploadError()
            avatarUiState.onNext(ProfileAvatarUiState.DONE_LOADING)
        })?.let { compositeDisposable.add(it) }
    }

    private fun String.getUrlWithoutParameters(): String {
        val uri = URI(this)
        // Scheme, authority, path and fragment are kept, and the query is passed as null, so only
        // the parameters are removed.
        return URI(uri.scheme, uri.authority, uri.path, null, uri.fragment).toString()
    }

    private fun updateSelf(imageUrl: String) {
        compositeDisposable.add(
            userRepo.updateSelf(
                Preferences.user.apply {
                    // Preferences.user is changed in place by apply and sent as the update body,
                    // so the cached user has the new avatar even before the refetch.
                    avatar = imageUrl
                }
            )
                .flatMap { userRepo.getSelf() }
                .flatMap { userDTO ->
                    if (userDTO.id.isEmpty()) return@flatMap Observable.fromCallable { true }
                    localState.userDTO = userDTO
                    dataState.onNext(localState)
                    Preferences.user = localState.userDTO
                    Observable.fromCallable { true }
                }
                .doOnTerminate {
                    view.loadProfilePicture(localState.userDTO)
                    avatarUiState.onNext(ProfileAvatarUiState.DONE_LOADING)
                    Intent(ACTION_AVATAR_UPDATED).setPackage(context.packageName).also { intent ->
                        context.sendBroadcast(intent)
                    }
                }
                .doOnError {
                    Timber.e(it)
                }
                .subscribe({}, {})
        )
    }

    override fun deleteAvatar() {
        avatarUiState.onNext(ProfileAvatarUiState.LOADING)

        // Uses the same refetch as updateSelf, but here the picture reload happens only on
        // success, and an error goes to the upload error handler.
        avatarRepo.deleteAvatar()
            ?.flatMap { userRepo.getSelf() }
            ?.flatMap { userDTO ->
                if (userDTO.id.isEmpty()) return@flatMap Observable.fromCallable { true }
                localState.userDTO = userDTO
                dataState.onNext(localState)
                Preferences.user = localState.userDTO
                Observable.fromCallable { true }
            }
            ?.subscribe({
                view.loadProfilePicture(localState.userDTO)
                avatarUiState.onNext(ProfileAvatarUiState.DONE_LOADING)
            }, {
                Timber.e(it)
                view.handleAvatarUploadError()
                avatarUiState.onNext(ProfileAvatarUiState.DONE_LOADING)
            })
            ?.let { compositeDisposable.add(it) }
    }

    private fun getMimeType(uri: Uri, contentResolver: ContentResolver): String {
        return if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            contentResolver.getType(uri)
        } else {
            MimeTypeMap.getSingleton()?.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString())!!.lowercase())
        } ?: "image/jpeg"
    }

    private fun getImageUri(contentResolver: ContentResolver, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        bytes.flush()
        bytes.close()
        // insertImage stores the bitmap as a new shared image titled profile_avatar and returns
        // its Uri as a string, which is parsed here.
        val path = MediaStore.Images.Media.insertImage(contentResolver, inImage, "profile_avatar", null)
        return Uri.parse(path)
    }

    override fun uploadAvatar(requestCode: Int, data: Intent?) {

        contextReference.get()?.let { context ->
            val contentResolver = context.contentResolver

            var imageUri: Uri = Uri.EMPTY
            var mimeType = "image/jpeg"
            var bitmap: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)

            // Only request code 1002 reads the picked image; when the result has no data Uri, the
            // let block returns and nothing is uploaded.
            when (requestCode) {
                1002 -> {
                    imageUri = data?.data ?: return@let
                    mimeType = getMimeType(imageUri, contentResolver)
                    // ImageDecoder needs API level 28 or later.
                    bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(contentResolver, imageUri))
                }
            }

            // EXIF orientation is read from the original stream. When rotation is needed, the
            // decoded bitmap, already oriented by the decoder, is saved to MediaStore as JPEG and
            // its Uri replaces imageUri, so the upright copy is uploaded with the JPEG type.
            val inputStream = contentResolver.openInputStream(imageUri)
            inputStream?.use { iS ->
                val ei = ExifInterface(iS)
                // Only the three rotation values cause a JPEG copy; normal, mirrored and missing
                // orientations upload the picked Uri with its own type.
                when (ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> {
                        mimeType = "image/jpeg"
                        imageUri = getImageUri(contentResolver, bitmap)
                    }
                    ExifInterface.ORIENTATION_ROTATE_180 -> {
                        mimeType = "image/jpeg"
                        imageUri = getImageUri(contentResolver, bitmap)
                    }
                    ExifInterface.ORIENTATION_ROTATE_270 -> {
                        mimeType = "image/jpeg"
                        imageUri = getImageUri(contentResolver, bitmap)
                    }
                    else -> {
                        // no need to rotate
                    }
                }
            }

            // The context from the weak reference is passed on, so the upload uses the same
            // instance that was checked above.
            uploadAvatarAndUpdateStorage(mimeType, imageUri, context)
        }
    }

    /**
     * Rotates by the given degrees with filtering; the source bitmap is recycled, so the caller
     * must not use it afterwards.
     */
    private fun rotateImage(img: Bitmap, degree: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        val rotatedImg = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
        img.recycle()
        return rotatedImg
    }

    enum class ProfileAvatarUiState {
        LOADING, DONE_LOADING;
    }

    /**
     * The single instance localState is changed in place and emitted again, so every subscriber
     * holds the same object.
     */
    inner class UserProfileDataState {
        /**
         * Holds an empty User until the first successful fetch replaces it.
         */
        var userDTO: User = User()
        /**
         * Holds the full upload URL, query included; updateSelf receives it with the query
         * removed.
         */
        var imageUrl: String = ""
    }
}
