/*
 * Pairs view and presenter interfaces for a grill screen. The view shows the grill, saved recipes,
 * a removal dialog, deletion results and timer updates. The presenter handles user actions on
 * timers, recipes, grill removal and sessions.
 */
package com.landevo.app.grill.control

import android.content.Context

import com.landevo.app.grill.mqtt.message.LocalTimerMessage
import com.landevo.app.model.RecipeOnGrill
import com.landevo.app.model.device.Grill

interface NonWifireGrillControlContract {

    interface View {
        fun onLoad(grill: Grill?)

        fun onLoadSavedRecipe(recipeOnGrill: RecipeOnGrill?)
        fun hideSavedRecipeContainer()
        fun showRemovalDialog()
        fun closeRemovalDialog()
        fun onSuccessfulGrillDeletion()
        fun onFailedGrillDeletion(t: Throwable)
        /**
         * The parameter is nullable, so the view can be handed null to drop its presenter.
         */
        fun setPresenter(presenter: Presenter?)
        fun provideContext(): Context

        fun updateTimer(msg: LocalTimerMessage)
    }

    interface Presenter {
        fun updateSavedRecipes(index: Int)
        fun present()
        fun setTimer()
        fun removeGrill()
        fun removeRecipe()
        fun startSession()
        fun stopSession()
        fun finish()
    }

}
