/*
 * Prepares a picked image for avatar upload and requests an upload URL for it. The MIME type comes
 * from the content resolver or the file extension and defaults to JPEG. Then the EXIF orientation
 * is read, and a rotated picture is saved upright as a JPEG copy in MediaStore, whose URI is used
 * instead. The URL request runs on the IO scheduler, and its result or error is handled on the
 * main thread.
 */
package profile

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.exifinterface.media.ExifInterface
import app.cms.slugRequest
import app.lambda2.MultiActionLambda
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.rxSingle
import timber.log.Timber
import java.io.ByteArrayOutputStream

suspend fun UploadAvatarCoroutine(context: Context, viewModel: ProfileViewModel, imageUri: Uri) {

    try {
            val contentResolver = context.contentResolver


            // Content URIs ask the resolver. Other URIs map their lowercased extension, and a null
            // from either path becomes image/jpeg.
            var imageType = if (imageUri.scheme == ContentResolver.SCHEME_CONTENT) {
                contentResolver.getType(imageUri)
            } else {
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(imageUri.toString())
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase())
            } ?: "image/jpeg"

        // Decoded without applying EXIF orientation; the rotation below handles it.
        val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(contentResolver, imageUri)

        var uri: Uri = imageUri

        // Rotate the picture upright according to its EXIF orientation
        contentResolver.openInputStream(imageUri)?.use { inputStream ->
            val exif = ExifInterface(inputStream)
            val orientation =
                exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED
                )

            // Only the three plain rotations are handled: mirrored or transposed orientations give
            // 0 and leave the image unchanged.
            val rotationAngle = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }

            if (rotationAngle != 0) {
                val matrix = Matrix()
                matrix.postRotate(rotationAngle.toFloat())
                val bmp: Bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                // The original bitmap is recycled once the rotated copy exists and must not be
                // used after this line.
                bitmap.recycle()
                val outStream = ByteArrayOutputStream()
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                outStream.flush()
                outStream.close()
                // The upright copy is saved to MediaStore and its URI replaces the original for
                // upload. imageType is set to JPEG to match it.
                val url: String =
                    MediaStore.Images.Media.insertImage(contentResolver, bmp, "profile_avatar", null)
                uri = Uri.parse(url)
                imageType = "image/jpeg"
            }
        }

        Timber.i("uploadAvatar imageType: $imageType")

        // Action 7 pairs the upload URL result with its handlers, and errors fall into
        // ProfileResultHandler's default branch.
        val onUploadUrl = MultiActionLambda(viewModel, context, uri, imageType, 7)
        val onError = ProfileResultHandler(viewModel, 7)
        // The subscription returns at once, so this function ends before the request does, and
        // errors from slugRequest reach onError, not the catch below.
        rxSingle { slugRequest(imageType) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).toObservable()
            .subscribe(Consumer {
                onUploadUrl(it)
            }, Consumer {
                onError(it)
            })


        } catch (e: Exception) {
            // Covers failures in type lookup, decoding, EXIF reading and the MediaStore insert,
            // and clears isUploadingAvatar so the upload does not stay shown as in progress.
            Timber.e(e, "Error uploading avatar")
            viewModel.uiStateHolder.value = viewModel.uiStateHolder.value.copy(error = "Failed to upload avatar", isUploadingAvatar = false)
        }
}
