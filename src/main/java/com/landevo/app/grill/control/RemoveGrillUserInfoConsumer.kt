/*
 * Removes one AWS thing from the stored user info and then returns to MainActivity. When the user
 * info and its thing list are present and the list is non-empty, every thing whose name matches is
 * dropped, and the updated info is written through AWSStore on the io scheduler. Results are
 * observed on the main thread: success restarts MainActivity and finishes the current activity,
 * while failure logs and shows a warning dialog.
 */
package com.landevo.app.grill.control

import android.content.Intent

import com.landevo.app.R
import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.model.device.aws.AWSUserInfo
import com.landevo.app.store.AWSStore
import com.landevo.app.store.Store

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.Optional

import timber.log.Timber

internal class RemoveGrillUserInfoConsumer(private val thingName: String, private val manager: GrillManager) :
    Consumer<Optional<AWSUserInfo>> {
    override fun accept(awsUserInfo: Optional<AWSUserInfo>) {
        if (awsUserInfo.isPresent) {
            val userInfo = awsUserInfo.get()
            val awsThings = userInfo.awsThings
            if (awsThings != null) {
                // A present but empty list falls through without saving or navigating, leaving the
                // user on the current screen.
                if (awsThings.isNotEmpty()) {
                    // Name comparison ignores case, so "Grill1" and "GRILL1" are both removed when
                    // thingName is "grill1".
                    awsThings.removeIf { thing -> thing.thingName.equals(thingName, ignoreCase = true) }
                    userInfo.awsThings = awsThings
                    val disposable = Store.getInstance(manager.activity, AWSStore::class.java).putUserInfo(userInfo).subscribeOn(
                        Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { manager.activity.startActivity(Intent(manager.activity, MainActivity::class.java)); manager.activity.finish() }, { throwable: Throwable? ->
                            Timber.e(throwable, "An error occurred while deleting dalvetro")
                            manager.showDialog(R.string.empty_token_warning)
                        }
                    )
                    manager.addDisposable(disposable)
                }
            } else {
                // No thing list means nothing to remove, so the user goes straight back to
                // MainActivity.
                manager.activity.startActivity(Intent(manager.activity, MainActivity::class.java))
                manager.activity.finish()
            }
        } else {
            // Missing user info is handled the same way as a missing list.
            manager.activity.startActivity(Intent(manager.activity, MainActivity::class.java))
            manager.activity.finish()
        }
    }
}
