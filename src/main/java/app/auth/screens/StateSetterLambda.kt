/*
 * Acts on two state holders according to kind. Kinds 0 and 1 store a String in firstState and
 * reset secondState to null. Kind 2 builds a WebView whose PageLoadStateClient receives both
 * states. Kind 3 sets firstState to true and secondState to false. Any other kind, negatives
 * included, clears secondState only while firstState holds true.
 */
package app.auth.screens

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView

import androidx.compose.runtime.Z

import functions.Action1

import app.pairing2.PageLoadStateClient

class StateSetterLambda(val firstState: Z<Any?>, val secondState: Z<Any?>, val kind: Int) : Action1 {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val it = value as String
                firstState.setValue(it)
                secondState.setValue(null)
                return Unit
            }
            1 -> {
                val it = value as String
                firstState.setValue(it)
                secondState.setValue(null)
                return Unit
            }
            2 -> {
                val it = value as Context
                return WebView(it).apply {
                    // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the WebView fills its parent
                    // in both width and height.
                    layoutParams = ViewGroup.LayoutParams(-1, -1)
                    settings.javaScriptEnabled = true
                    settings.useWideViewPort = true
                    webViewClient = PageLoadStateClient(firstState, secondState)
                }
            }
            3 -> {
                // The press event itself (its position) is not read.
                firstState.setValue(true)
                secondState.setValue(false)
                return Unit
            }
            else -> {
                // The value is cast but not used, so any non-Float argument throws
                // ClassCastException before the states are touched.
                value as Float
                if (firstState.value as Boolean) secondState.setValue(false)
                return Unit
            }
        }
    }
}
