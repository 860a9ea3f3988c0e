package com.landevo.app.recipe.detail

import android.content.Intent
import android.widget.Toast

import com.landevo.app.R
import com.landevo.app.GarrerixApplication

/**
 * Implemented as a function object so it can be passed wherever an (Intent) -> Unit launcher is
 * expected.
 */
internal class RecipeDetailsHeaderStartActivity(private val fragment: RecipeDetailsHeaderFragment) :
    (Intent) -> Unit {

    /*
    Starting the activity can throw an IllegalStateException; show a message to the user
    instead of crashing.
    */
    override fun invoke(intent: Intent) {
        try {
            fragment.startActivity(intent)
        } catch (e: IllegalStateException) {
            // Use the application context, since the fragment may be detached.
            Toast.makeText(
                GarrerixApplication.instance,
                GarrerixApplication.instance.getString(R.string.something_went_wrong),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
