/*
 * Shows a dialog with four choices for the profile picture: pick from the gallery, take a photo
 * with the camera, delete it, or cancel. The gallery and camera choices check runtime permissions
 * first. Once permissions are granted, they start an activity for result through the owning
 * activity, so the image comes back in that activity's result callback under REQUEST_GALLERY or
 * REQUEST_CAMERA_AND_STORAGE. Permission answers also go to that activity, under
 * FILE_PERMISSION_CODE or CAMERA_AND_FILE_PERMISSION_CODE. Delete is handed to the onDelete
 * callback, and the dialog itself never handles an image result.
 */
package com.landevo.app.burger.profile.view.dialog

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.landevo.app.R

class ChangeProfileAvatarDialog(
    context: Context,
    private val onDelete: () -> Unit,
) : AlertDialog(context, R.style.CustomAlertDialogStyle) {

    /**
     * The owner activity is set only when the context is an AppCompatActivity; onCreate reads it
     * back to decide whether the gallery, camera and cancel buttons get listeners at all.
     */
    init {
        if (context is AppCompatActivity)
            ownerActivity = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(context).inflate(R.layout.change_profile_image_dialog, null)
        setContentView(view)

        // The property is read once into a local so that the null check and the lambda below see
        // the same value.
        val ownerActivity = ownerActivity

        // Gallery, camera and cancel are wired only when there is an owner activity, because
        // pickers and permission prompts are started through an Activity; without one, those
        // buttons do nothing.
        ownerActivity?.let { activity ->
            findViewById<Button>(R.id.user_image_dialog_choose_photo_button)!!.setOnClickListener {
                val permission = ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                // There are three outcomes: if the permission is granted, the picker opens and the
                // dialog closes; if a rationale is due, only a toast is shown; otherwise the
                // system prompt is requested and the dialog stays open.
                if (permission == PackageManager.PERMISSION_GRANTED) {
                    activity.startActivityForResult(
                        Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        ),
                        REQUEST_GALLERY
                    )

                    dismiss()
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                        activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    Toast.makeText(context, context.getString(R.string.profile_storage), Toast.LENGTH_SHORT).show()

                } else {
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        FILE_PERMISSION_CODE
                    )
                }
            }


            findViewById<Button>(R.id.user_image_dialog_take_photo_button)!!.setOnClickListener {
                // The camera path needs both camera and storage permission; if either is missing,
                // it shows the rationale toast when either permission warrants one, and otherwise
                // requests both together under one code.
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            Manifest.permission.CAMERA
                        ) || ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        Toast.makeText(context, context.getString(R.string.profile_camera), Toast.LENGTH_SHORT).show()
                    } else {
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            ),
                            CAMERA_AND_FILE_PERMISSION_CODE
                        )
                    }
                } else {
                    openCamera(activity)
                }

                // This runs in every branch, so the dialog also closes after the rationale toast
                // or the permission request; it is dismissed a second time when openCamera already
                // closed it.
                dismiss()
            }

            findViewById<Button>(R.id.user_image_dialog_cancel_button)!!.setOnClickListener {
                dismiss()
            }
        }

        // Delete is wired outside the owner check, so it works with any context; the callback runs
        // before the dialog closes.
        findViewById<Button>(R.id.user_image_dialog_delete_button)!!.setOnClickListener {
            onDelete.invoke()
            dismiss()
        }

    }

    /**
     * Starts the system image-capture intent, with no extras added, through the given activity and
     * closes the dialog; the result arrives in that activity under REQUEST_CAMERA_AND_STORAGE.
     */
    private fun openCamera(activity: Activity) {
        // Intent to take pictures with camera
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        activity.startActivityForResult(intent, REQUEST_CAMERA_AND_STORAGE)

        dismiss()
    }

    /**
     * The owning activity must match these codes in its callbacks; the 100x values tag activity
     * results and the 200x values tag permission requests.
     */
    companion object {
        const val CAMERA_PERMISSION_CODE = 2001
        const val FILE_PERMISSION_CODE = 2002
        const val CAMERA_AND_FILE_PERMISSION_CODE = 2003
        const val REQUEST_GALLERY = 1002
        const val REQUEST_CAMERA_AND_STORAGE = 1003
    }
}
