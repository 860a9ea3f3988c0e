/*
 * Backs a profile screen's avatar handling: it loads the stored user, uploads a new avatar image
 * or deletes the current one, and reports results through two BehaviorSubjects. An upload first
 * asks the avatar repository for an upload URL and sends the image bytes there through the REST
 * client. It then strips the query from that URL, saves it as the user's avatar, fetches the user
 * again and writes it to the UserStore. All flows share one mutable localState, which is
 * re-emitted on dataState, and the public flows emit LOADING on uiState before their work and
 * DONE_LOADING when it ends or fails.
 */
package com.landevo.app.burger.profile.viewmodel

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.lifecycle.AndroidViewModel
import com.landevo.app.api.graphql.repository.AvatarRepository
import com.landevo.app.api.graphql.repository.GraphQlRepository
import com.landevo.app.api.graphql.repository.UserRepository
import com.landevo.app.api.rest.ost.OSTServiceClient
import com.landevo.app.burger.analytics.ProfileAnalytics
import com.landevo.app.model.dto.UserDTO
import com.landevo.app.store.Store
import com.landevo.app.store.UserStore
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import java.util.Locale

class ProfileActivityViewModel(application: Application) :
    AndroidViewModel(application) {
    /**
     * One shared instance; dataState emits this same object each time, so subscribers see later
     * changes made to its fields.
     */
    private val localState: AppSettingsActivityDataState
    private var disposables: CompositeDisposable
    private var userRepo: UserRepository
    private var avatarRepo: AvatarRepository
    /**
     * BehaviorSubjects replay their latest value, so a view that subscribes later still gets the
     * current state.
     */
    var dataState: BehaviorSubject<AppSettingsActivityDataState>
    var uiState: BehaviorSubject<AppSettingsActivityUiState>

    enum class AppSettingsActivityUiState {
        LOADING,
        DONE_LOADING
    }

    init {
        localState = AppSettingsActivityDataState(application.applicationContext)
        userRepo = GraphQlRepository.create(
            application.applicationContext,
            UserRepository::class.java,
            true
        ) as UserRepository
        avatarRepo = GraphQlRepository.create(
            application.applicationContext,
            AvatarRepository::class.java,
            true
        ) as AvatarRepository
        disposables = CompositeDisposable()
        uiState = BehaviorSubject.create()
        dataState = BehaviorSubject.create()
    }

    /**
     * userStore is looked up when this is built, and userDTO starts as a UserDTO read from a
     * freshly obtained Parcel until getAvatar or deleteAvatar replaces it.
     */
    data class AppSettingsActivityDataState(
        private val context: Context,
        var imageUrl: String = "",
        var userStore: UserStore = Store.getInstance(
            context,
            UserStore::class.java
        ) as UserStore,
        var userDTO: UserDTO = UserDTO(Parcel.obtain())
    )

    /**
     * Disposing the pending subscriptions keeps their callbacks from pushing onto the subjects
     * after the view model is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun uploadAvatar(
        mimeType: String,
        fileUri: Uri,
        context: Context
    ) {
        uiState.onNext(AppSettingsActivityUiState.LOADING)
        // Nothing here sets subscribeOn or observeOn. The error path ends loading itself, while on
        // success DONE_LOADING is left to updateSelf.
        disposables.add(avatarRepo.uploadAvatar(mimeType, context)
            .flatMap {
                // A missing URL becomes an empty string, and that empty string is still handed to
                // uploadFile.
                localState.imageUrl = it.get().data?.uploadAvatar?.url ?: ""
                uploadFile(mimeType, localState.imageUrl, fileUri, context)
            }
            .subscribe({
                updateSelf(getUrlWithoutParameters(localState.imageUrl))
            }, {
                Timber.e(it)
                uiState.onNext(AppSettingsActivityUiState.DONE_LOADING)
            })
        )
    }

    // Drops the query string, keeping scheme, authority, path and fragment.
    @Throws(URISyntaxException::class)
    private fun getUrlWithoutParameters(url: String): String {
        val uri = URI(url)
        return URI(
            uri.scheme,
            uri.authority, uri.path, null, uri.fragment
        ).toString()
    }

    /**
     * The chain reads the stored user, sets its avatar, sends the update, then reloads the user
     * from the server before storing it. Work runs on io and results arrive on the main thread,
     * and doOnTerminate ends loading after both success and error.
     */
    private fun updateSelf(imageUrl: String?) {
        disposables.add(
            localState.userStore.user
                .flatMapObservable {
                    val user = it.get()
                    user.avatar = imageUrl
                    userRepo.updateSelf(user)
                }
                .flatMap {
                    userRepo.getSelf()
                }
                .flatMap {
                    // With no user returned, the chain ends with true and neither dataState nor
                    // the store is touched.
                    if (!it.isPresent) {
                        return@flatMap Observable.fromCallable { true }
                    }
                    val user = it.get()
                    // At this point localState.imageUrl still holds the full upload URL with its
                    // query, and userDTO is not replaced here.
                    dataState.onNext(localState)

                    ProfileAnalytics.trackProfileImage(
                        user.avatar
                    )

                    // The trailing true gives the chain one item once putUser has completed.
                    return@flatMap localState.userStore.putUser(user)
                        .andThen(Observable.fromCallable { true })
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate {
                    uiState.onNext(AppSettingsActivityUiState.DONE_LOADING)
                }
                .subscribe({}, {
                    Timber.e(it)
                }))
    }

    private fun uploadFile(
        mimeType: String,
        uploadUrl: String?,
        fileUri: Uri,
        context: Context
    ): Observable<ResponseBody> {
        // The path comes from the MediaStore DATA column of the picked URI.
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        var path = ""
        val cursor = context.contentResolver.query(fileUri, proj, null, null, null)
        try {
            val column_index = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor?.moveToFirst()
            if (cursor != null && column_index != null) {
                // path stays empty when the query returns no cursor or the column holds null.
                path = cursor.getString(column_index) ?: ""
            }
        } finally {
            cursor?.close()
        }
        // File("") cannot be read, so an empty path always takes the content resolver branch
        // below.
        val file = File(path)
        // Without a readable file path, the bytes are read through the content resolver.
        val fileBody = if (file.canRead()) file.asRequestBody(mimeType.toMediaTypeOrNull())
            else context.contentResolver.openInputStream(fileUri)!!.use { it.readBytes() }.toRequestBody(mimeType.toMediaTypeOrNull())
        // uploadUrl is the URL that uploadAvatar received from the avatar repository.
        return OSTServiceClient.getInstance().restClient.uploadAvatar(uploadUrl, fileBody)
    }

    fun getAvatar() {
        uiState.onNext(AppSettingsActivityUiState.LOADING)
        val observable = localState.userStore.user
        disposables.add(observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // With no stored user, only the loading state is ended.
                if (!it.isPresent) {
                    uiState.onNext(AppSettingsActivityUiState.DONE_LOADING)
                    return@subscribe
                }

                // The stored user replaces userDTO before localState is re-emitted.
                localState.userDTO = it.get()
                dataState.onNext(localState)
                uiState.onNext(AppSettingsActivityUiState.DONE_LOADING)
            }, {
                Timber.e(it)
                uiState.onNext(AppSettingsActivityUiState.DONE_LOADING)
            })
        )
    }

    fun deleteAvatar(context: Context) {
        uiState.onNext(AppSettingsActivityUiState.LOADING)
        // Because of the ?. calls, a null from deleteAvatar skips the whole chain, including the
        // subscribe.
        avatarRepo.deleteAvatar(context)
            ?.flatMap {
                userRepo.getSelf()
            }
            ?.flatMap {
                // With no user returned, the chain ends with true and localState stays unchanged.
                if (!it.isPresent) {
                    return@flatMap Observable.fromCallable { true }
                }
                localState.userDTO = it.get()
                dataState.onNext(localState)
                // The refreshed user is written back so the store matches the server after the
                // delete.
                return@flatMap localState.userStore.putUser(localState.userDTO)
                    ?.andThen(Observable.fromCallable { true })
            }
            ?.subscribe({
                uiState.onNext(AppSettingsActivityUiState.DONE_LOADING)
            }, {
                Timber.e(it)
                uiState.onNext(AppSettingsActivityUiState.DONE_LOADING)
            })
            ?.let { disposables.add(it) }
    }

    fun getMimeType(uri: Uri?, contentResolver: ContentResolver): String? {
        if (uri == null) {
            return null
        }
        var mimeType: String? = null
        // For a content URI the resolver supplies the type. Any other URI is typed by its
        // extension, so "photo.JPG" gives "JPG", which is lowercased to "jpg" and maps to
        // "image/jpeg".
        mimeType = if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            val cr: ContentResolver = contentResolver
            cr.getType(uri)
        } else {
            val fileExtension: String =
                MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                fileExtension.lowercase(Locale.getDefault())
            )
        }
        return mimeType
    }

    fun getImageUri(contentResolver: ContentResolver, inImage: Bitmap?): Uri {
        val bytes = ByteArrayOutputStream()
        inImage?.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // insertImage stores the bitmap in MediaStore under the title "Title" and returns its URI
        // as a string, which is then parsed into a Uri.
        val path = MediaStore.Images.Media.insertImage(
            contentResolver,
            inImage,
            "Title",
            null
        )
        return Uri.parse(path)
    }
}
