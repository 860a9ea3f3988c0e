/*
 * Shows the intro page of the assembly guide. It reads a view model from the hosting activity's
 * presenter, loads the hero image with Glide and sets the title. It also renders the intro
 * description as Markdown with HTML, tables and tappable links. The link plugin field turns each
 * tapped link into an ACTION_VIEW intent started from this fragment, so the fragment must still be
 * attached when a link is tapped. The progress bar's range comes from the number of guide steps,
 * and the intro counts as step 1. Each read of the view model tolerates null, so a missing model
 * leaves the texts unset.
 */
package app.screens

import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.landevo.app.welnevia.model.DigitalAssemblyGuideViewModel
import app.ui.guide.ClickHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.datepicker.B_2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.landevo.app.R
import com.landevo.app.welnevia.DigitalAssemblyActivity
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.ext.tables.TableTheme
import io.noties.markwon.html.HtmlPlugin
import app.glide.GlidePluginInitializer
import android.content.Intent
import android.net.Uri

class DigitalAssemblyFragment : B_2(R.layout.fragment_welnevia) {
    // Links in the description open from this fragment, in the app that views them.
    val linkPlugin: MarkwonPlugin = object : AbstractMarkwonPlugin() {
        override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
            // The resolver ignores the view argument and uses only the link text, which Uri.parse
            // turns into the intent data.
            builder.linkResolver { _, link ->
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                } catch (e: ActivityNotFoundException) {
                    // No installed app views this link, so it is not opened.
                }
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var heroImage: ImageView = view.findViewById(R.id.digitalAssemblyHeroImage)
        var heroHeading: TextView = view.findViewById(R.id.digitalAssemblyHeroHeading)
        var heroDescription: TextView = view.findViewById(R.id.digitalAssemblyHeroDescription)
        var doneButton: FloatingActionButton = view.findViewById(R.id.doneButton)
        var progressBar: ProgressBar = view.findViewById(R.id.digitalAssemblyIntroProgressBar)

        // The cast throws ClassCastException if any other activity hosts this fragment; the model
        // it returns may be null.
        var digitalAssemblyGuideVM: DigitalAssemblyGuideViewModel? = (requireActivity() as DigitalAssemblyActivity).presenter.getDigitalAssemblyGuideViewModel()

        (Glide.with(this)
            .load(digitalAssemblyGuideVM?.introPageImage)
            .placeholder(R.drawable.rectangle_bubble) as RequestBuilder<*>)
            .into(heroImage)

        // The listener receives the same view model, which may be null.
        doneButton.setOnClickListener(ClickHandler(1, this, digitalAssemblyGuideVM))

        heroHeading.text = digitalAssemblyGuideVM?.introPageTitle

        if (digitalAssemblyGuideVM != null) {
            var introPageDescription: String? = digitalAssemblyGuideVM.introPageDescription
            if (introPageDescription != null) {
                var context: Context = heroDescription.context
                var markwonBuilder: Markwon.Builder = Markwon.builderNoCore(context)
                // Both names refer to one builder, so plugins added through either one end up in
                // the Markwon built below.
                var markwon: Markwon.Builder = markwonBuilder
                // builderNoCore leaves out the core plugin, so it is added here first, ahead of
                // the plugins that render on top of it.
                markwon.usePlugin(CorePlugin.create())
                markwon.usePlugin(linkPlugin)
                markwon.usePlugin(GlidePluginInitializer(0))
                markwon.usePlugin(HtmlPlugin.create())
                var density: Float = context.resources.displayMetrics.density
                var styleBuilder: TableTheme.Builder = TableTheme.Builder()
                // These use dp-to-px with rounding. At density 2.625, the cell padding is
                // (10.5 + 0.5) = 11 px and the border width is (2.625 + 0.5) = 3 px.
                styleBuilder.tableCellPadding((4 * density + 0.5f).toInt())
                styleBuilder.tableBorderWidth((1 * density + 0.5f).toInt())
                var linksStyle: TablePlugin = TablePlugin.create(styleBuilder.build())

                // The table plugin carries the theme built above, so table cell padding and
                // borders scale with screen density.
                markwon.usePlugin(linksStyle)
                heroDescription.setText(markwonBuilder.build().toMarkdown(if (TextUtils.isEmpty(introPageDescription)) "" else introPageDescription))
                heroDescription.setLinksClickable(true)
                heroDescription.setMovementMethod(LinkMovementMethod.getInstance())
                heroDescription.setLinkTextColor(heroDescription.getResources().getColor(R.color.brand_red, null))
            }
        }
        // A null model or null steps gives 0; with 5 steps the bar has max 5 and shows 1 of 5.
        var size: Int = digitalAssemblyGuideVM?.steps?.size ?: 0
        progressBar.max = size
        // ProgressBar keeps progress within its max, so with no steps the bar shows 0 rather than
        // 1.
        progressBar.progress = 1
    }
}
