/*
 * Shows one step of a digital assembly guide as a page in the host's ViewPager2. onCreate unpacks
 * the page count, this page's index and the whole step list from the arguments that newInstance
 * packs. onViewCreated then reads the entry at that index and fills the step counter, progress
 * bar, Markdown description, optional tip, pack image, inline video and parts list. onResume
 * reports the step to analytics. Video loading goes through loadVideo, which leaves starting and
 * seeking to a VideoPreparedListener.
 */
package app.assembly.steps

import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics.AnalyticsTracker
import app.glide.GlidePluginInitializer
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.landevo.app.R
import com.landevo.app.welnevia.DigitalAssemblyActivity
import com.landevo.app.welnevia.model.AssemblyListOfStep
import com.landevo.app.welnevia.steps.FadingEdgeNestedScrollView
import io.noties.markwon.Markwon

class DigitalAssemblyStepFragment : Fragment(R.layout.fragment_dac_step) {

    /**
     * Zero-based index of this page's entry in assemblyListOfStep; shown on screen and sent to
     * analytics as stepNumber + 1.
     */
    var stepNumber = 0
    /**
     * Read from the arguments but only sent to analytics; the on-screen counter and progress bar
     * take their totals from the pager's adapter instead.
     */
    private var numberOfTotalSteps = 0
    /**
     * The whole guide, not just this step: every page receives the full list and reads entry
     * stepNumber, so the index must be within its bounds or onViewCreated throws.
     */
    lateinit var assemblyListOfStep: ArrayList<AssemblyListOfStep>
    private lateinit var partsRecyclerView: RecyclerView
    private lateinit var imageBottlePack: ImageView
    private lateinit var stepsProgressBar: ProgressBar
    private lateinit var tip: View
    private lateinit var stepTextDescription: TextView
    private lateinit var stepCounterText: TextView
    lateinit var normalScreenVideoView: VideoView
    lateinit var fullscreenVideoView: VideoView
    private lateinit var mPager: ViewPager2
    lateinit var stepLayoutForHandlingVisibility: ConstraintLayout
    lateinit var nextStepButton: ImageButton
    lateinit var previousStepButton: ImageButton
    private lateinit var enterFullscreenButton: FloatingActionButton
    lateinit var exitFullscreenButton: FloatingActionButton
    lateinit var scrollView: FadingEdgeNestedScrollView
    /**
     * One plugin instance, passed to both Markwon builders (description and tip).
     */
    private val glideInitializer = GlidePluginInitializer(2);
    lateinit var mediaController: MediaController

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        val arguments = arguments
        // Without arguments the lateinit list stays unset and onViewCreated fails on its first
        // access, so pages must be built through newInstance.
        if (arguments != null) {
            numberOfTotalSteps = arguments.getInt("EXTRA_NUMBER_OF_TOTAL_STEPS")
            stepNumber = arguments.getInt("EXTRA_NUMBER_OF_STEP")
            // A missing list key returns null, and the cast to a non-null type then throws here
            // rather than later.
            assemblyListOfStep = arguments.getParcelableArrayList<AssemblyListOfStep>("EXTRA_LIST_OF_PARTS") as ArrayList<AssemblyListOfStep>
        }
    }

    override fun onResume() {
        // The cast requires the host to be DigitalAssemblyActivity, which supplies the device name
        // and SKU for the event; any other host throws ClassCastException.
        val activity = requireActivity() as DigitalAssemblyActivity
        val deviceName = activity.deviceName
        val deviceId = activity.sku
        val properties = HashMap<String, Any>()
        properties["flow_type"] = "assembly"
        properties["device_name"] = deviceName
        properties["device_id"] = deviceId
        // Analytics counts steps from 1, so index 0 is reported as step 1.
        properties["step_number"] = stepNumber + 1
        properties["total_steps"] = numberOfTotalSteps
        // Sent on every resume, so coming back to a page logs it again.
        AnalyticsTracker.trackEvent("Digital Assembly Step", properties)
        super.onResume()
        // These buttons belong to the host (AssemblyStepFragment) and are shared by every page, so
        // each page makes them visible again when it resumes.
        requireActivity().findViewById<FloatingActionButton>(R.id.previous_step).visibility = View.VISIBLE
        requireActivity().findViewById<FloatingActionButton>(R.id.next_step).visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        partsRecyclerView = view.findViewById(R.id.dac_parts)
        stepsProgressBar = view.findViewById(R.id.dac_parts_progress)
        stepCounterText = view.findViewById(R.id.dac_steps_text)
        stepTextDescription = view.findViewById(R.id.dac_description)
        tip = view.findViewById(R.id.dac_tip)
        // The pager and the previous/next buttons are the host's (AssemblyStepFragment), looked up
        // through the activity, not in this fragment's view.
        mPager = requireActivity().findViewById<ViewPager2>(R.id.steps_viewpager)
        normalScreenVideoView = view.findViewById(R.id.dac_video)
        fullscreenVideoView = view.findViewById(R.id.dac_fullscreen_video)
        previousStepButton = requireActivity().findViewById(R.id.previous_step)
        nextStepButton = requireActivity().findViewById(R.id.next_step)
        enterFullscreenButton = view.findViewById(R.id.enter_fullscreen)
        exitFullscreenButton = view.findViewById(R.id.exit_fullscreen)
        stepLayoutForHandlingVisibility = view.findViewById(R.id.frameLayout)
        imageBottlePack = view.findViewById(R.id.dac_six_pack_image)
        scrollView = view.findViewById(R.id.DAC_step_scroll_view)

        mediaController = MediaController(context)

        // Populate the content of the screen
        stepsProgressBar.max = mPager.adapter?.itemCount?.plus(1) ?: 0
        stepsProgressBar.progress = stepNumber + 2
        // The counter has two spans: the step label and 1-based number in white, then "/ " and the
        // pager's page count in the lighter colour, e.g. "Step 3 / 5".
        var type = SpannableStringBuilder()
        type.append(
            assemblyListOfStep[stepNumber].stepLabel + " " + (stepNumber + 1) + " ", ForegroundColorSpan(requireContext().getColor(R.color.white)), Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        type.append(
            "/ " + mPager.adapter?.itemCount, ForegroundColorSpan(requireContext().getColor(R.color.ultralight)), Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        stepCounterText.text = type

        // The description is Markdown; Markwon renders it into the TextView, with glideInitializer
        // registered as a plugin.
        val rtestring = assemblyListOfStep[stepNumber].textDescription
        Markwon.builder(stepTextDescription.context)
            .usePlugin(glideInitializer)
            .build()
            .setMarkdown(stepTextDescription, rtestring)

        // An empty tip hides the whole tip block; otherwise its text is rendered as Markdown the
        // same way and its label falls back to "TIP" when empty.
        if(assemblyListOfStep[stepNumber].textTip.isNotEmpty()) {
            val tipText: TextView = tip.findViewById(R.id.text_tip)
            val rtestring = assemblyListOfStep[stepNumber].textTip
            Markwon.builder(tipText.context)
                .usePlugin(glideInitializer)
                .build()
                .setMarkdown(tipText, rtestring)

            val tipLabel: TextView = tip.findViewById(R.id.tip_label)
            tipLabel.text = assemblyListOfStep[stepNumber].tipLabel.ifEmpty { "TIP" }
        } else {
            tip.visibility = View.GONE
        }

        context?.let {
            // The loading animation shows as a placeholder until the pack image arrives.
            Glide.with(it)
                .load(assemblyListOfStep[stepNumber].urlSixPackImage)
                .placeholder(R.drawable.loading_animation)
                .into(imageBottlePack)
        }

        // Only the inline view is loaded here, from position 0 and without autoplay; an empty URL
        // leaves the video view untouched.
        if (assemblyListOfStep[stepNumber].urlVideoStringMp4.isNotEmpty()) {
            loadVideo(normalScreenVideoView, 0, assemblyListOfStep[stepNumber].urlVideoStringMp4, false) }

        // FullscreenToggleListener does the switch on this fragment: type 0 enters, 1 leaves.
        enterFullscreenButton.setOnClickListener {
            FullscreenToggleListener(this@DigitalAssemblyStepFragment, 0).onClick(it)
        }

        exitFullscreenButton.setOnClickListener {
            FullscreenToggleListener(this@DigitalAssemblyStepFragment, 1).onClick(it)
        }

        // An empty parts list hides the RecyclerView; otherwise it gets a vertical
        // LinearLayoutManager and a PartsAdapter in its part-list mode.
        assemblyListOfStep[stepNumber].listOfParts.let { list ->
            if(list.isEmpty()) partsRecyclerView.visibility = View.GONE else {
                partsRecyclerView.also {
                it.layoutManager = LinearLayoutManager(partsRecyclerView.context)
                it.adapter = PartsAdapter(list) } }
        }
    }

    /**
     * Points the given view at videoUrl and installs a VideoPreparedListener that receives the
     * view, this fragment, the autoplay flag and the start position, so the view, seek point and
     * autoplay choice are set by the caller.
     */
    fun loadVideo(videoTexture: VideoView, seekToMillisecond: Int, videoUrl: String, playOnLoad: Boolean) {
        try {
            val uri = Uri.parse(videoUrl)
            videoTexture.requestFocus()
            videoTexture.setVideoURI(uri)


            videoTexture.setOnPreparedListener(VideoPreparedListener(videoTexture,this,playOnLoad,seekToMillisecond))

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    companion object {
        /**
         * A step page with its arguments: the number of steps, this page's step index and the
         * guide's steps (the keys onCreate reads).
         */
        fun newInstance(
            numberOfTotalSteps: Int,
            stepNumber: Int,
            assemblyListOfStep: ArrayList<AssemblyListOfStep>
        ): DigitalAssemblyStepFragment = DigitalAssemblyStepFragment().apply {
            arguments = Bundle().apply {
                putInt("EXTRA_NUMBER_OF_TOTAL_STEPS", numberOfTotalSteps)
                putInt("EXTRA_NUMBER_OF_STEP", stepNumber)
                // Every page gets the same full list; only the step index differs between pages.
                putParcelableArrayList("EXTRA_LIST_OF_PARTS", assemblyListOfStep)
            }
        }
    }
}
