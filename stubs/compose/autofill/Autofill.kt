// Stand-in for Jetpack Compose UI autofill semantics under the names package autofill gives them: AutofillKind is
// the content data type (an android.view.View AUTOFILL_TYPE_ number; AutofillKinds.toggle is a toggle), and
// AutofillData the autofill value a node reports.
package autofill

import android.view.View
import android.view.autofill.AutofillValue

class AutofillKind(@JvmField val dataType: Int)

object AutofillKinds {
    @JvmField val toggle = AutofillKind(View.AUTOFILL_TYPE_TOGGLE)
}

class AutofillData(@JvmField val value: AutofillValue)
