/*
 * Shows the add-grill screen by setting activity_add_grill as the content view on creation, with
 * nothing added beyond BaseActivity.
 */
package com.landevo.app.grill.provisioning.wifi

import android.os.Bundle
import com.landevo.app.R
import com.landevo.app.burger.supers.BaseActivity

class AddGrillActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_grill)
    }
}
