/*
 * Inflates a layout and renders Markdown into its markdown_text view using Markwon with link
 * detection and a custom heading and blockquote theme. The text is rendered once during
 * construction, and no method here changes it afterwards.
 */
package com.landevo.app.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.landevo.app.R
import com.landevo.app.util.dpToPx
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.linkify.LinkifyPlugin

class MarkdownView(context: Context, markdownText: String = "", attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet) {

    /**
     * Inflating from XML uses this constructor, which passes empty text, so nothing is shown.
     */
    @Suppress("UNUSED")
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, "", attributeSet)

    init {
        inflate(context, R.layout.fragment_markdown_view, this)

        val theme: AbstractMarkwonPlugin = object : AbstractMarkwonPlugin() {
            override fun configureTheme(builder: MarkwonTheme.Builder) {
                val font = ResourcesCompat.getFont(context, R.font.knockout_htf68_fullfeatherwt)
                // Heading sizes relative to body text, from h1 to h6
                val fontScale = floatArrayOf(4.0f, 3.0f, 2.34f, 2.0f, 1.66f, 1.34f)
                // The bullet width is converted from dp to pixels so it scales with screen
                // density.
                val bulletWidth = 4.dpToPx
                // If the font cannot be loaded, none of these theme settings apply, including the
                // blockquote colour and bullet width.
                font?.let {
                    builder
                        .blockQuoteColor(context.getColor(R.color.smoked_orange))
                        .headingTypeface(it)
                        .headingTextSizeMultipliers(fontScale)
                        .bulletWidth(bulletWidth)
                }
            }
        }

        val markwon = Markwon
            .builder(context)
            .usePlugins(mutableListOf(LinkifyPlugin.create(), theme))
            .build()

        val mdText = findViewById<TextView>(R.id.markdown_text)
        // If the layout lacks this id, the view stays blank without an error.
        mdText?.let {
            markwon.setMarkdown(it, markdownText)
        }
    }
}
