package com.landevo.app.rendaren

import android.widget.Toast
import androidx.fragment.app.Fragment

import com.landevo.app.GarrerixApplication
import com.landevo.app.network.graphql.repository.DigitalGuideSession

// fragment: the digital guide's start screen (its own class is not in the sources), which starts the first page.
internal class DigitalGuideStartHandler(private val fragment: Fragment) :
    (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // Index 0 needs at least one page, so an empty page list is handled like a failed load.
        if (success && !DigitalGuideSession.listOfGuidePages.isEmpty()) {
            fragment.startActivity(
                DigitalGuideNavigationUtil.navigateDigitalGuide(
                    0,
                    GarrerixApplication.instance
                )
            )
        } else {
            // Shown when the load failed or returned no pages.
            Toast.makeText(GarrerixApplication.instance, "Ooops!", Toast.LENGTH_LONG).show()
        }
    }
}
