/*
 * Shows a recipe's ingredient list as one scrolling list that mixes section header rows and
 * ingredient rows. Each row's kind comes from the item's isHeader flag and picks both the layout
 * and the view holder type. Ingredient rows show either the imperial or the metric amount, based
 * on a shared preference that is read again every time a row is bound.
 */
package com.landevo.app.recipe.ingredients

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.recipe.enums.RecipeIngredientMeasurement
import com.landevo.app.recipe.model.IngredientSummary

@Suppress("DEPRECATION")
class RecipesIngredientAdapter(private val ingredientList: List<IngredientSummary>) :
    RecyclerView.Adapter<RecipesIngredientAdapter.ViewHolder>() {
    companion object {
        /**
         * View type codes: getItemViewType returns them, and onCreateViewHolder uses them to
         * choose a layout.
         */
        private const val HEADER = 0
        private const val INGREDIENT = 1
    }

    override fun getItemCount() = ingredientList.size

    override fun getItemViewType(position: Int): Int {
        return if (ingredientList[position].isHeader) {
            HEADER
        } else {
            INGREDIENT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The inflater comes from the application instance, not from parent's context, so rows are
        // inflated with the application's context.
        val inflater: LayoutInflater =
            GarrerixApplication.instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (viewType == HEADER) {
            val inflatedView: View = inflater.inflate(
                R.layout.layout_recipe_ingredient_section_header,
                parent,
                false
            )
            return Header(inflatedView)
        }
        val inflatedView: View = inflater.inflate(
            R.layout.layout_recipe_ingredient_item,
            parent,
            false
        )
        return Ingredient(inflatedView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Named newPosition, but it holds the item at this position.
        val newPosition = ingredientList[position]
        when (holder) {
            is Header -> holder.title?.text = newPosition.title
            is Ingredient -> {
                val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(
                    GarrerixApplication.instance)
                // Only the exact value "US" selects imperial, and a missing key also falls back to
                // "US". Any other stored value, such as "metric", selects metric.
                val units = when (sharedPrefs.getString("com.landevo.app.recipe_units", "US")) {
                    "US" -> RecipeIngredientMeasurement.IMPERIAL
                    else -> RecipeIngredientMeasurement.METRIC
                }

                // Only the first character is uppercased, so "brown sugar" becomes "Brown sugar".
                holder.ingredientName?.text =
                    newPosition.title.replaceFirstChar { it.uppercase() }
                holder.ingredientAmount?.text = if (units == RecipeIngredientMeasurement.IMPERIAL) {
                    newPosition.imperialAmount
                } else {
                    newPosition.metricAmount
                }
                // Only the last row shows the spacer. The else branch matters because rows are
                // recycled: a view last bound at the end would otherwise keep its spacer visible.
                if (position == itemCount - 1) {
                    // Show white space on bottom
                    holder.space?.visibility = View.VISIBLE
                } else {
                    holder.space?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shared base type, so onCreateViewHolder can return either subclass and onBindViewHolder can
     * tell them apart with a when over the types.
     */
    open inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class Header(itemView: View) : ViewHolder(itemView) {
        val title = itemView.findViewById<TextView>(R.id.recipe_ingredient_section_header)
    }

    inner class Ingredient(itemView: View) : ViewHolder(itemView) {
        /**
         * Views are looked up once per holder. Any of them may be null, which is why the binding
         * code uses safe calls.
         */
        val ingredientName = itemView.findViewById<TextView>(R.id.recipe_ingredient_item_name)
        val ingredientAmount = itemView.findViewById<TextView>(R.id.recipe_ingredient_item_amount)
        val space = itemView.findViewById<View>(R.id.space)
    }
}
