/*
 * Shows the guide's landing page: a small heading, a heading, a button label and a Markdown
 * description. All of these come from the view model held by the hosting activity's presenter. The
 * description is rendered with the core plugin plus one extra plugin kept in a field. The button's
 * click listener is attached even when there is no view model, and in that case the texts keep
 * their layout values.
 */
package app.screens

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.landevo.app.welnevia.model.DigitalAssemblyGuideViewModel
import app.lambdas.ClickHandler as FragmentClickHandler
import com.google.android.material.datepicker.B_2
import com.landevo.app.R
import com.landevo.app.welnevia.DigitalAssemblyActivity
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonPlugin as MarkdownExtension
import io.noties.markwon.core.CorePlugin
import app.glide.GlidePluginInitializer

class DigitalAssemblyGuideFragment : B_2(R.layout.fragment_welnevia_guide) {
    val stylePlugin: GlidePluginInitializer = GlidePluginInitializer(1)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var digitalAssemblyGuideLandingPageSmallHeading: TextView = view.findViewById(R.id.digitalAssemblyGuideSmallTitleTextView)

        var heading: TextView = view.findViewById(R.id.digitalAssemblyGuideHeaderTextView)

        var description: TextView = view.findViewById(R.id.digitalAssemblyGuideDescriptionTextView)

        var button: Button = view.findViewById(R.id.button)

        // Casting requireActivity() throws if another activity hosts this fragment.
        var digitalAssemblyGuideVM: DigitalAssemblyGuideViewModel? = (requireActivity() as DigitalAssemblyActivity).presenter.getDigitalAssemblyGuideViewModel()

        if (digitalAssemblyGuideVM != null) {
            digitalAssemblyGuideLandingPageSmallHeading.text = digitalAssemblyGuideVM.landingPageSmallHeading

            heading.text = digitalAssemblyGuideVM.landingPageHeading

            // A null description renders as empty text.
            var descriptionText: String = digitalAssemblyGuideVM.landingPageDescription ?: ""
            var context: Context = description.context
            var markdownBuilder: Markwon.Builder = Markwon.builderNoCore(context)
            markdownBuilder.usePlugin(CorePlugin.create())
            // The list holds only the style plugin; it is registered after CorePlugin, which
            // builderNoCore does not add by itself.
            for (plugin in arrayListOf<Any>(stylePlugin) as ArrayList<MarkdownExtension>) {
                markdownBuilder.usePlugin(plugin)
            }
            // setMarkdown parses the text and sets it on the view in one call, which lets plugins
            // act on the TextView as well.
            markdownBuilder.build().setMarkdown(
            description,
            descriptionText
            )
            button.text = digitalAssemblyGuideVM?.landingPageButtonText
        }
        // The code 8 goes to the shared click handler together with this fragment.
        button.setOnClickListener(FragmentClickHandler(8, this))
    }
}
