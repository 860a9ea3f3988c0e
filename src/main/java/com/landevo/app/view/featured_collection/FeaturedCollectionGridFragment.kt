/*
 * A custom ConstraintLayout that shows a header with three headlines over a coloured background,
 * with a two-column grid of assets below it. All constructor arguments are applied once in init:
 * the texts are set, the colour string is parsed, and the URL and label lists are paired by index
 * into adapter items. The same onClick callback runs for taps on the whole view and on any grid
 * cell.
 */
package com.landevo.app.view.featured_collection

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.adapter.decoration.GridSpacingItemDecoration

class FeaturedCollectionGridFragment(
        context: Context,
        headLine1: String = "",
        headLine2: String = "",
        headLine3: String = "",
        // Color.parseColor needs a "#AARRGGBB" string, not a decimal int
        color: String = "#%08X".format(GarrerixApplication.instance.getColor(R.color.transparent)),
        private val assetUrlList: ArrayList<String> = ArrayList(),
        private val assetLabelList: ArrayList<String> = ArrayList(),
        onClick: (() -> Unit)? = null,
        attributeSet: AttributeSet? = null
): ConstraintLayout(context, attributeSet) {

    /**
     * This is the constructor used for XML inflation. It gives empty headlines, the default
     * colour, empty asset lists and no click callback.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, "", attributeSet = attributeSet)

    companion object {
        private const val COLUMN_NUMBER = 2
    }

    init {
        inflate(context, R.layout.fragment_featured_collection_grid, this)

        findViewById<TextView>(R.id.headline_1)?.text = headLine1
        findViewById<TextView>(R.id.headline_2)?.text = headLine2
        findViewById<TextView>(R.id.headline_3)?.text = headLine3

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The
        // default "#%08X" format turns an ARGB int such as 0x80FF0000 into "#80FF0000".
        val colorValue = Color.parseColor(color)
        findViewById<ImageView>(R.id.header_background)?.setBackgroundColor(colorValue)

        findViewById<RecyclerView>(R.id.assets_recycler_view)?.apply {
            layoutManager = GridLayoutManager(context, COLUMN_NUMBER)
            addItemDecoration(GridSpacingItemDecoration(COLUMN_NUMBER, 3, false))

            // assetLabelList needs at least as many entries as assetUrlList, or the index lookup
            // throws. Any extra labels are ignored.
            adapter = FeaturedCollectionGridAdapter(
                    assetUrlList.mapIndexed { index, s ->
                        FeaturedCollectionGridAdapter.FeaturedCollectionAssetData(url = s, accessibilityLabel = assetLabelList[index])
                    },
                    onClick)
        }

        setOnClickListener { onClick?.invoke() }
    }
}
