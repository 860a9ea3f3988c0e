// Stand-in for Material Dialogs (afollestad, 0.9 API): a dialog button.
package com.afollestad.materialdialogs.internal;

import android.content.Context;
import android.widget.TextView;

public class MDButton extends TextView {
    public MDButton(Context context) { super(context); }

    public void setAllCapsCompat(boolean allCaps) { setAllCaps(allCaps); }
}
