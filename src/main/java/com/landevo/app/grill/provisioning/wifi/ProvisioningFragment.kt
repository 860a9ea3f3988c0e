/*
 * Base for provisioning screens. It sends every system back press to the subclass's
 * handleBackPressed and lets a subclass open another activity while closing its host.
 * stripWifiName normalises a network name by trimming it and dropping one surrounding quote on
 * each side. The back callback is registered with the fragment as lifecycle owner, so it
 * intercepts back only while the fragment is started. stripWifiName is static and keeps no state.
 */
package com.landevo.app.grill.provisioning.wifi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import com.landevo.app.burger.supers.BaseFragment

abstract class ProvisioningFragment(contentLayoutId: Int) : BaseFragment(contentLayoutId) {

    /**
     * No code here assigns it, so subclasses must set it before reading it, or an
     * UninitializedPropertyAccessException is thrown.
     */
    protected lateinit var navigationController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    protected abstract fun handleBackPressed()

    /**
     * The host is finished right after the target starts, so back does not return to it.
     */
    protected fun startActivityAndFinish(activityToStart: Class<out Activity>) {
        startActivity(Intent(requireContext(), activityToStart))
        requireActivity().finish()
    }

    companion object {
        @JvmStatic
        fun stripWifiName(name: String): String {
            var strippedName = name
            var startIndex = 0
            var endIndex = name.length - 1
            var isStart = true
            // Trim leading and trailing whitespace and control characters
            while (startIndex <= endIndex) {
                val index = if (isStart) startIndex else endIndex
                // Any character at or below the space code counts as trimmable, including tabs,
                // newlines and other control characters.
                val hasWhitespace = name[index].code <= ' '.code

                if (isStart) {
                    if (!hasWhitespace) {
                        isStart = false
                    } else {
                        startIndex++
                    }
                } else {
                    if (!hasWhitespace) break else endIndex--
                }
            }
            // If every character was trimmed, startIndex ends at endIndex + 1 and the subsequence
            // is empty. For example, two spaces end with both indexes at 2, giving an empty string
            // that ifEmpty turns into -.
            strippedName = strippedName.subSequence(startIndex, endIndex + 1).toString()
            // Only one quote is removed from each end, and a name that is a lone quote becomes an
            // empty string here rather than -.
            return strippedName.ifEmpty { "-" }
                .let { full ->
                    if (full[0] == '"') full.substring(1)
                    else return@let full
                }
                .let { full ->
                    if (full.endsWith('"')) full.substring(0, full.length - 1)
                    else return@let full
                }
        }
    }
}
