/*
 * Shows the guide's intro page using the model from the host activity's presenter: the image
 * through Glide, the title, a markdown description and a progress bar sized to the step count. The
 * next arrow turns each guide step into an AssemblyListOfStep and replaces this fragment with the
 * steps screen, passing the count and the list. The host must be a DigitalAssemblyActivity whose
 * presenter already holds the model; otherwise the screen shows no guide data.
 */
package com.landevo.app.welnevia

import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.landevo.app.R
import com.landevo.app.welnevia.model.AssemblyListOfStep
import com.landevo.app.welnevia.model.DigitalAssemblyGuideViewModel
import com.landevo.app.welnevia.steps.AssemblyStepsFragment
import com.landevo.app.burger.supers.BaseFragment
import com.landevo.app.util.dpToPx

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.linkify.LinkifyPlugin

class IntroFragment : BaseFragment(R.layout.fragment_welnevia_intro) {

    /**
     * Calls requireActivity when Markwon builds its theme inside applyMarkDown, so it is valid
     * only while the fragment is attached.
     */
    private val assemblyTheme = object : AbstractMarkwonPlugin() {
        override fun configureTheme(builder: MarkwonTheme.Builder) {
            builder
                .blockQuoteColor(requireActivity().getColor(R.color.smoked_orange))
                .bulletWidth(4.dpToPx)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val introPageImage = view.findViewById<ImageView>(R.id.intro_page_image)
        val introPageTitle = view.findViewById<TextView>(R.id.intro_page_title)
        val introPageDescription = view.findViewById<TextView>(R.id.intro_page_description)
        val nextArrowButton = view.findViewById<FloatingActionButton>(R.id.next_arrow_button)

        val progressIndicator = view.findViewById<ProgressBar>(R.id.progress_indicator)

        // The cast throws if the fragment is hosted by any other activity.
        val digitalAssemblyViewModel = (requireActivity() as DigitalAssemblyActivity).presenter.getDigitalAssemblyGuideViewModel()

        val image = digitalAssemblyViewModel?.introPageImage

        Glide.with(this)
            .load(image)
            .placeholder(R.drawable.placeholder_learn)
            .into(introPageImage)

        nextArrowButton.setOnClickListener {
            getDataForAssemblyStepScreenAndProceed(digitalAssemblyViewModel)
        }

        introPageTitle.text = digitalAssemblyViewModel?.introPageTitle

        digitalAssemblyViewModel?.apply {
            // Inside apply, the bare introPageDescription resolves to the local TextView, because
            // locals shadow the receiver's properties; only this.introPageDescription reads the
            // model.
            this.introPageDescription?.let { description ->
                applyMarkDown(introPageDescription, description)
            }
        }

        // For 5 steps the bar reads 1 of 5, counting the intro as step one. With no model or no
        // steps, max is 0 and progress is clamped to 0.
        progressIndicator.max = digitalAssemblyViewModel?.steps?.size ?: 0
        progressIndicator.progress = 1
    }

    private fun applyMarkDown(textView: TextView, description: String) {
        // Builds a new Markwon on each call, with the orange theme, link detection, inline HTML
        // and table rendering.
        val markwon = Markwon.builder(textView.context)
            .usePlugin(assemblyTheme)
            .usePlugin(LinkifyPlugin.create())
            .usePlugin(HtmlPlugin.create())
            .usePlugin(TablePlugin.create(textView.context))
            .build()

        val markdown =
            markwon.toMarkdown(
                if (TextUtils.isEmpty(description)) "" else description)
        textView.text = markdown
        // Without LinkMovementMethod, the rendered link spans would not respond to taps.
        textView.linksClickable = true
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.setLinkTextColor(textView.resources.getColor(R.color.smoked_orange,null))
    }

    private fun getDataForAssemblyStepScreenAndProceed(digitalAssemblyGuideViewModel: DigitalAssemblyGuideViewModel?) {
        // For a guide with 3 steps this passes 3 and a list of 3 AssemblyListOfStep in the guide's
        // order. A null model or step list gives 0 and an empty list, and the steps screen still
        // opens.
        val assemblyStepsParam = digitalAssemblyGuideViewModel?.steps?.size ?: 0
        val assemblyListOfSteps = arrayListOf<AssemblyListOfStep>()

        digitalAssemblyGuideViewModel?.apply {
            steps?.forEach { digitalAssemblyStep ->
                val digitalAssemblyStepData = AssemblyListOfStep(
                    digitalAssemblyStep.parts,
                    digitalAssemblyStep.description,
                    digitalAssemblyStep.sixPackImage.image.url,
                    digitalAssemblyStep.tip,
                    digitalAssemblyStep.asset.url,
                    digitalAssemblyStep.stepLabel,
                    digitalAssemblyStep.tipLabel
                )

                assemblyListOfSteps.add(digitalAssemblyStepData)
            }
        }

        val introStepsFragment = AssemblyStepsFragment.newInstance(assemblyStepsParam, assemblyListOfSteps)
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(this.id, introStepsFragment)
            .addToBackStack(null)
            .commit()
    }
}
