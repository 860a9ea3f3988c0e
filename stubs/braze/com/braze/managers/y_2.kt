// Stand-in for Braze's SDK: the helper under its made-up name y_2 whose a(context) hands back the
// Braze instance of the given context.
package com.braze.managers

import android.content.Context
import com.braze.Braze

object y_2 {
    @JvmStatic fun a(context: Context): Braze = Braze.getInstance(context)
}
