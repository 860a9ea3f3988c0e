package com.landevo.app.debug

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView

import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.util.GarrerixApplicationNavItem
import com.landevo.app.util.GarrerixApplicationNavigationUtil

/**
 * Debug screen opened from the quality screen: one button per internal navigation target, each
 * starting the intent the app's navigation util builds for it.
 */
class AppNavDebugActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        GarrerixApplicationNavItem.values().forEach { navItem ->
            list.addView(Button(this).apply {
                text = navItem.value
                setOnClickListener {
                    startActivity(GarrerixApplicationNavigationUtil.navigateTo(navItem, this@AppNavDebugActivity))
                }
            })
        }
        setContentView(ScrollView(this).apply { addView(list) })
    }
}
