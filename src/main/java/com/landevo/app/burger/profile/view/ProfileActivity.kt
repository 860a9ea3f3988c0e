/*
 * Shows the profile settings screen edge-to-edge, hosts ProfileFragment, and lets the user replace
 * or delete the avatar. A granted permission request (2002 or 2003) starts the gallery picker or
 * the camera with request code 1002 or 1003. onActivityResult turns that result into a MIME type
 * and Uri and passes both to viewModel.uploadAvatar. initSubs shows or hides a loading modal from
 * uiState and draws the avatar from dataState. viewModel must already be assigned by initViewModel
 * when onCreate calls getAvatar.
 */
package com.landevo.app.burger.profile.view

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.landevo.app.R
import com.landevo.app.burger.profile.view.dialog.ChangeProfileAvatarDialog
import com.landevo.app.burger.profile.viewmodel.ProfileActivityViewModel
import com.landevo.app.burger.profile.viewmodel.ProfileActivityViewModel.AppSettingsActivityUiState
import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.burger.supers.ReactiveViewModelActivity
import com.landevo.app.util.Dialogs

import de.hdodenhof.circleimageview.CircleImageView

import androidx.lifecycle.ViewModelProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ProfileActivity : ReactiveViewModelActivity() {

    private lateinit var viewModel : ProfileActivityViewModel
    private var dialogHandler : Dialogs.Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        // Above Q, setDecorFitsSystemWindows(false) lets content draw behind the system bars;
        // older versions get the same layout through the legacy flags.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q){
            window.setDecorFitsSystemWindows(false)
        } else{
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }

        viewModel.getAvatar()
        // Because content now sits under the status bar, the header's top padding grows by the
        // platform's status_bar_height dimension. A layout without this header is skipped.
        findViewById<LinearLayout>(R.id.settings_header)?.apply {
            this.setPadding(this.paddingLeft, this.paddingTop + resources.getDimensionPixelSize(
                resources.getIdentifier("status_bar_height", "dimen", "android")
            ), this.paddingRight,this.paddingBottom)
        }
        // The tag here is "SettingsFragment", while onBackPressed looks for "SettingsSubFragment".
        supportFragmentManager.beginTransaction()
            .replace(R.id.app_prefs_fragment_container, ProfileFragment(), "SettingsFragment")
            .commit()

        findViewById<LinearLayout>(R.id.user_image_container).setOnClickListener {
            ChangeProfileAvatarDialog(this){
                viewModel.deleteAvatar(this)
            }.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // Returns early only when the result is not OK and data is also null. A cancelled result
        // that still carries data goes on to the branches below.
        if(resultCode != RESULT_OK && data == null) {
            return
        }

        // Each branch yields a (MIME type, Uri) pair; the upload below runs only when both parts
        // are non-null.
        when(requestCode){
            // Image picked from the gallery
            1002 -> {
                val uri = data?.data
                viewModel.getMimeType(uri, contentResolver).let {
                    Pair(it, data?.data)
                }
            }

            // Image taken with the camera
            1003 -> {
                // The camera result carries a Bitmap under the "data" extra; getImageUri turns it
                // into a Uri. Pair(null, null) applies only when extras is null.
                data?.extras?.let {
                    (it.get("data") as? Bitmap).let {uri ->
                        val imgUri = viewModel.getImageUri(contentResolver, uri)
                        viewModel.getMimeType(imgUri, contentResolver).let {
                            mimeType -> Pair(mimeType, imgUri)
                        }
                    }
                } ?: Pair(null, null)
            }

            else -> {
                Pair(null,null)
            }
        }.let{
            // The !! assertions rely on this check that both parts are present.
            if(it.first != null && it.second != null) {
                viewModel.uploadAvatar(it.first!!, it.second!!, this)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)


        // If any permission is denied, a toast is shown and nothing is launched. An empty
        // grantResults array, as for an interrupted request, falls through to the when block.
        if(grantResults.any { it == PackageManager.PERMISSION_DENIED }){
            Toast.makeText(this, getString(R.string.user_denied_permission_message), Toast.LENGTH_LONG).show()
        }else {
            when(requestCode){
                // Gallery permission granted
                2002 -> {
                    // The request codes tie these launches to the 1002 and 1003 branches of
                    // onActivityResult.
                    startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1002)
                }
                // Camera permission granted
                2003 -> {
                    startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1003)
                }
            }
        }
    }

    override fun onBackPressed() {
        // When a sub-settings fragment is present, back gets default handling; otherwise the
        // activity opens MainActivity and finishes itself.
        supportFragmentManager.findFragmentByTag("SettingsSubFragment")?.let {
            super.onBackPressed()
        } ?: run {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    override fun initSubs() {
        compositeDisposable.add(viewModel
            .uiState
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<AppSettingsActivityUiState> {
                when(it){
                    AppSettingsActivityUiState.LOADING -> {
                        // Only the latest handler is kept, so DONE_LOADING dismisses the modal
                        // from the most recent LOADING.
                        dialogHandler = Dialogs.showDefaultLoadingModal(this, R.string.dialog_loading)
                    }
                    AppSettingsActivityUiState.DONE_LOADING -> {
                        dialogHandler?.dismiss()
                    }
                    else -> {

                    }
                }
            }))

        compositeDisposable.add(viewModel
            .dataState
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe{
                val pictureUrl = it.userDTO.pictureUrl
                // With a URL, Glide skips the memory and disk caches, so a replaced avatar at the
                // same URL is fetched again. It shows a 10% thumbnail first and uses the profile
                // placeholder while loading. A null URL falls back to the grill placeholder image.
                if(pictureUrl == null
                    || Glide
                    .with(this)
                    .load(pictureUrl)
                    .placeholder(R.drawable.ic_profile_picture_placeholder)
                    .thumbnail(0.1f)
                    .dontAnimate()
                    .dontTransform()
                    .priority(Priority.IMMEDIATE)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(findViewById<CircleImageView>(R.id.user_image)) == null) {
                    findViewById<CircleImageView>(R.id.user_image).setImageResource(com.landevo.app.R.drawable.placeholder_grill_image)
                }
            }
        )
    }

    override fun initViewModel() {
        // The factory builds the view model with the Application. It is scoped to this activity's
        // viewModelStore, so the same instance survives configuration changes.
        viewModel = ViewModelProvider(viewModelStore, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(ProfileActivityViewModel::class.java)
    }
}
