package com.landevo.app.burger.supers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable

/**
 * An activity started for a result: its input comes in under EXTRA_DATA, and postResult hands
 * the picked value back under EXTRA_RESULT and closes the screen.
 */
abstract class ResultAwareActivity<T> : BaseActivity() {

    /**
     * Sets RESULT_OK with the result (which must be Parcelable, or null) and finishes.
     */
    fun postResult(result: T?) {
        val data = Intent()
        data.putExtra(EXTRA_RESULT, result as Parcelable?)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    companion object {
        const val EXTRA_DATA = "EXTRA_DATA"
        const val EXTRA_RESULT = "EXTRA_RESULT"

        @JvmStatic
        fun createIntent(context: Context?, cls: Class<out ResultAwareActivity<*>>, data: Parcelable?): Intent {
            val intent = Intent(context, cls)
            intent.putExtra(EXTRA_DATA, data)
            return intent
        }
    }
}
