// Stand-in for AndroidX RecyclerView's ViewHolder under its made-up name u0_2.
package androidx.recyclerview.widget

import android.view.View

abstract class u0_2(itemView: View) : RecyclerView.ViewHolder(itemView)
