/*
 * Shows a list of step indicators, each row an icon and a caption built from one
 * RecipeStepIndicatorData. Callers swap the whole list through updateRecipeStepList, which
 * triggers a full rebind. onBindViewHolder then copies the description into both the caption and
 * the icon's content description.
 */
package com.landevo.app.recipe.steps

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.landevo.app.R

class RecipeStepIndicatorAdapter constructor(
    private var indicatorList: ArrayList<RecipeStepIndicatorData> = arrayListOf()
) : RecyclerView.Adapter<RecipeStepIndicatorAdapter.ViewHolder>() {

    //region •••••••••••••••••••••••••••••••••••••••••••••••••• Public functions override
    fun updateRecipeStepList(recipeStepList: ArrayList<RecipeStepIndicatorData>) {
        // Keeps the caller's list reference rather than a copy, so later edits to that list appear
        // on the next bind.
        this.indicatorList = recipeStepList
        // No diffing is done here; every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return indicatorList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_recipe_step_indicator,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val indicatorData = indicatorList[position]
        holder.indicatorText?.text = indicatorData.description
        // The drawable is set as the view background, not as the image source.
        holder.indicatorIcon?.setBackgroundResource(indicatorData.iconResource)
        holder.indicatorIcon?.contentDescription = indicatorData.description
    }
    //endregion

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val indicatorIcon: ImageView? = view.findViewById(R.id.recipe_step_indicator_icon)
        val indicatorText: TextView? = view.findViewById(R.id.recipe_step_indicator_text)
    }
}
