/*
 * Builds the header of the learn details screen as a custom layout. It inflates
 * fragment_learn_details_header and writes the title and category text. It shows and loads the
 * header image only when a url is given, and sets the toolbar's back icon to a close cross or a
 * left arrow according to ReturnSymbol.
 */
package com.landevo.app.learn.details

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.landevo.app.R
import com.landevo.app.util.loadImage
import com.landevo.app.view.AppToolbar

class LearnDetailsHeader : ConstraintLayout {

    /**
     * XML constructor. It passes an empty title and default values, so the header loads no image
     * and shows the arrow icon.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, "", attributeSet = attributeSet)

    constructor(
        context: Context,
        title: String = "",
        imgUrl: String = "",
        articleCategories: String = "",
        returnSymbol: ReturnSymbol = ReturnSymbol.ARROW,
        attributeSet: AttributeSet? = null
    ) : super(context, attributeSet) {
        inflate(context, R.layout.fragment_learn_details_header, this)

        findViewById<TextView>(R.id.tv_learn_details_title)?.text = title
        findViewById<TextView>(R.id.tv_learn_details_article_categories)?.text = articleCategories

        val imageView = findViewById<ImageView>(R.id.img_learn_details_header)

        // With an empty url the image view keeps whatever visibility the layout gives it.
        if (imageView != null && imgUrl.isNotEmpty()) {
            imageView.visibility = VISIBLE
            loadImage(imageUrl = Uri.parse(imgUrl), imageView = imageView)
        }


        val returnBtn = findViewById<AppToolbar>(R.id.learn_step_back_button)

        returnBtn?.handle?.setImageDrawable(
            ContextCompat.getDrawable(context,
            when(returnSymbol) {
                ReturnSymbol.X -> R.drawable.ic_close
                ReturnSymbol.ARROW -> R.drawable.ic_arrow_left
            })
        )

    }

    enum class ReturnSymbol {
        ARROW, X
    }
}
