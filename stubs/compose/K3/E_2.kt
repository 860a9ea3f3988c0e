// Stand-in for AndroidX Navigation's NavHostController under its made-up name E_2.
package K3

import android.content.Context

open class E_2(context: Context) : q_2(context)
