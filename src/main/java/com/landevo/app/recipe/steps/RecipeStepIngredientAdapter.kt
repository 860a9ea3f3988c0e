/*
 * Lists a step's ingredients, one row per IngredientSummary in the list given at construction;
 * that list is never replaced afterwards. Each bind shows the title with its first character
 * upper-cased. It then picks the imperial or metric amount from the stored units preference.
 */
package com.landevo.app.recipe.steps

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView

import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.recipe.model.IngredientSummary

class RecipeStepIngredientAdapter constructor(
    private val ingredientSummaryList: List<IngredientSummary>
) : RecyclerView.Adapter<RecipeStepIngredientAdapter.ViewHolder>() {

    //region •••••••••••••••••••••••••••••••••••••••••••••••••• Public functions override
    override fun getItemCount(): Int {
        return ingredientSummaryList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_recipe_step_ingredient_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ingredientSummary = ingredientSummaryList[position]

        // replaceFirstChar changes only the first character, so "salt" becomes "Salt", and an
        // empty title stays empty.
        holder.ingredientName?.text = ingredientSummary.title.replaceFirstChar { it.uppercase() }

        // The preference is read on every bind, so a change of units shows up the next time rows
        // are bound; when unset it defaults to "US".
        val unit = PreferenceManager.getDefaultSharedPreferences(GarrerixApplication.instance)
            .getString("com.landevo.app.recipe_units", "US")
        // Only the exact value "US" selects the imperial amount; any other stored string shows the
        // metric amount.
        holder.ingredientAmount?.text = when (unit) {
            "US" -> ingredientSummary.imperialAmount
            else -> ingredientSummary.metricAmount
        }
    }
    //endregion

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var ingredientName: TextView? = view.findViewById(R.id.recipe_ingredient_name)
        var ingredientAmount: TextView? = view.findViewById(R.id.recipe_ingredient_amount)
    }
}
