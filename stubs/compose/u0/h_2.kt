// Stand-in for Jetpack Compose UI autofill (a plain renderer): an autofill value under its made-up name h_2, holding
// the platform AutofillValue (a).
package u0

import android.view.autofill.AutofillValue

class h_2(@JvmField val a: AutofillValue)
