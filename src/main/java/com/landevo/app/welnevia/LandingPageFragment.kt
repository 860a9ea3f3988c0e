/*
 * Shows the guide's landing page text from the host activity's presenter. Tapping the get-started
 * button opens the intro screen, replacing this fragment in its container and adding the change to
 * the back stack. The host must be a DigitalAssemblyActivity, because the presenter is reached by
 * casting.
 */
package com.landevo.app.welnevia

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.landevo.app.R
import com.landevo.app.welnevia.model.DigitalAssemblyGuideViewModel
import com.landevo.app.burger.supers.BaseFragment
import com.landevo.app.util.dpToPx

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.core.MarkwonTheme

//landing page
class LandingPageFragment : BaseFragment(R.layout.fragment_welnevia_landing_page) {

    /**
     * Only widens bullets; markdown on this screen gets no link or quote styling.
     */
    private val assemblyTheme = object : AbstractMarkwonPlugin() {
        override fun configureTheme(builder: MarkwonTheme.Builder) {
            builder
                .bulletWidth(4.dpToPx)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val landingPageSmallHeading : TextView =
            view.findViewById(R.id.landing_page_small_heading)
        val landingPageHeading : TextView = view.findViewById(R.id.landing_page_heading)
        val landingPageDescription : TextView =
            view.findViewById(R.id.landing_page_description)
        val getStartedButton : Button = view.findViewById(R.id.get_started_button)

        val digitalAssemblyViewModel : DigitalAssemblyGuideViewModel? =
            (requireActivity() as DigitalAssemblyActivity).presenter.getDigitalAssemblyGuideViewModel()

        // A null model keeps every layout text as it is, including the button label.
        digitalAssemblyViewModel?.apply {
            // The this. prefix reads the model's heading, while the bare name on the left is the
            // local TextView, which shadows it.
            landingPageSmallHeading.text = this.landingPageSmallHeading
            landingPageHeading.text = this.landingPageHeading
            // A null description leaves the layout text in place.
            this.landingPageDescription?.let { applyMarkDown(landingPageDescription, it.toString()) }
            getStartedButton.text = landingPageButtonText
        }

        //lead to next frag
        getStartedButton.setOnClickListener {
            // The button navigates even when no model was loaded.
            val introFragment = IntroFragment()

            requireActivity().supportFragmentManager.beginTransaction()
                .replace(this.id, introFragment)
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * setMarkdown parses md and sets the rendered spans on the view in one call.
     */
    private fun applyMarkDown(textView: TextView, md: String) {

        val markwon = Markwon.builder(textView.context)
            .usePlugins(mutableListOf(assemblyTheme))
            .build()

        markwon.setMarkdown(textView, md)
    }
}
