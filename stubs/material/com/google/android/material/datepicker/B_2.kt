// Stand-in for a Material components base fragment under its short name B_2: a Fragment built from a layout.
package com.google.android.material.datepicker

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

open class B_2(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId)
