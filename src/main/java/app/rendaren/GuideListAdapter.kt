/*
 * Backs a RecyclerView whose row layout and data shape are fixed by variant: 0 and any other value
 * show Glossary items as numbered or icon rows, while 1 and 2 show a list of Part3 entries as
 * instruction parts. data is cast per variant, so it must be a Glossary for 0 and the default, and
 * a List of Part3 or null for 1 and 2. host is likewise cast where used, to RecyclerView, to the
 * NineBySixteen or OneByOne activity, or to a Dialog, and must be of that type. Only the default
 * variant attaches a click listener to each row.
 */
package app.rendaren

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.graphql2.Glossary
import app.graphql2.Item2
import app.graphql2.Part3
import com.bumptech.glide.Glide
import com.landevo.app.R
import com.landevo.app.rendaren.DigitalGuideInstructionNineBySixteenActivity
import com.landevo.app.rendaren.DigitalGuideInstructionOneByOneActivity
import com.landevo.app.rendaren.GlossaryViewHolder as StepViewHolder
import com.landevo.app.rendaren.InstructionPageViewHolder as InstructionViewHolder
import android.app.Dialog as DismissableDialog
import glossary.GlossaryItemClickListener

class GuideListAdapter(val data: Any?, val host: KeyEvent.Callback, val variant: Int) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * A null part list counts as zero rows, so binding never runs for it; the Glossary variants need
   * non-null data.
   */
  override fun getItemCount(): Int {
    return when (variant) {
      0 -> (data as Glossary).items.size
      1 -> (data as List<*>?)?.size ?: 0
      2 -> (data as List<*>?)?.size ?: 0
      else -> (data as Glossary).items.size
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (variant) {
      0 -> {
        val stepViewHolder = holder as StepViewHolder
        val items = (data as Glossary).items
        // Each item is cast to Item2; any other element type throws here.
        val item = items[position] as Item2
        stepViewHolder.itemView.tag = position
        val imageUrl = item.icon?.assetsFragment?.url
        // A non-empty icon URL hides the number and loads the icon; otherwise the icon is cleared
        // and the 1-based position is shown, e.g. position 2 shows "3".
        if (!imageUrl.isNullOrEmpty()) {
          stepViewHolder.sectionNumber?.visibility = View.GONE
          stepViewHolder.sectionIconImage?.let { image ->
            Glide.with(image).load(imageUrl).into(image)
            image.contentDescription = item.icon?.assetsFragment?.accessibilityLabel
          }
        } else {
          stepViewHolder.sectionIconImage?.let { image ->
            Glide.with(image).clear(image)
            image.contentDescription = null
          }
          stepViewHolder.sectionNumber?.let { numberView ->
            numberView.visibility = View.VISIBLE
            numberView.text = (position + 1).toString()
          }
        }
        stepViewHolder.sectionTitle?.text = item.text
        val durationText = item.durationText
        // Without duration text the description is cleared and re-tinted.
        if (!durationText.isNullOrEmpty()) {
          stepViewHolder.sectionTime?.text = durationText
        } else {
          stepViewHolder.sectionTime?.text = ""
          // This is the only place variant 0 uses host, cast to RecyclerView to reach its
          // resources for the brand background tint.
          stepViewHolder
            .sectionTime
            ?.setBackgroundTintList(
              (host as RecyclerView)
                .getResources()
                .getColorStateList(R.color.brand_color_background, null)
            )
        }
        // Both lines are reset to visible first because a recycled holder may still hide one; then
        // the first row drops its top line and the last its bottom line. A one-row list hides only
        // the top line, since the else-if is skipped at position 0.
        stepViewHolder.topLine?.visibility = View.VISIBLE
        stepViewHolder.bottomLine?.visibility = View.VISIBLE
        if (position == 0) {
          stepViewHolder.topLine?.visibility = View.GONE
        } else if (position == items.size - 1) {
          stepViewHolder.bottomLine?.visibility = View.GONE
        }
      }
      1 -> {
        val instructionViewHolder = holder as InstructionViewHolder
        // Rows come from a nullable list of Part3; the part, its image and its identifier may each
        // be null.
        val glossaryDataList = data as List<Part3>?
        val glossaryData = glossaryDataList?.get(position)
        val toolPart = glossaryData?.part
        val binding = toolPart?.image?.image?.assetsFragment
        instructionViewHolder.itemView.tag = position
        val identifier = toolPart?.identifier
        val headingView = instructionViewHolder.sectionIdentifierTextView
        // A non-empty identifier shows the identifier view, its text and its container together;
        // otherwise all three are hidden.
        if (!identifier.isNullOrEmpty()) {
          instructionViewHolder.sectionIdentifierView?.visibility = View.VISIBLE
          headingView?.visibility = View.VISIBLE
          instructionViewHolder.sectionIdentifierContainer?.visibility = View.VISIBLE
          headingView?.text = toolPart?.identifier
        } else {
          instructionViewHolder.sectionIdentifierView?.visibility = View.GONE
          headingView?.visibility = View.GONE
          instructionViewHolder.sectionIdentifierContainer?.visibility = View.GONE
        }
        // The image is loaded only for a non-null, non-empty URL, with the asset's accessibility
        // label as content description.
        binding?.url?.let { imgUrl ->
          if (imgUrl.isNotEmpty()) {
            instructionViewHolder.sectionImage?.let { imageView ->
              Glide.with(imageView).load(imgUrl).into(imageView)
              imageView.contentDescription = binding.accessibilityLabel
            }
          }
        }
        // endIndex is the last position, e.g. 4 parts give 3, so only the last row hides its
        // underline; a null list gives -1, which no position matches.
        val endIndex = (glossaryDataList?.size ?: 0) - 1
        val separatorView = instructionViewHolder.sectionUnderline
        if (position == endIndex) {
          separatorView?.visibility = View.GONE
        } else {
          separatorView?.visibility = View.VISIBLE
        }
        val count = glossaryData?.count
        val stepCountView = instructionViewHolder.sectionAmount
        // host must be the NineBySixteen activity here; a missing count is shown as step 1 through
        // the same rendaren_step string.
        if (count != null) {
          stepCountView?.text =
            (host as DigitalGuideInstructionNineBySixteenActivity)
              .getString(R.string.rendaren_step, count)
        } else {
          stepCountView?.text =
            (host as DigitalGuideInstructionNineBySixteenActivity)
              .getString(R.string.rendaren_step, 1)
        }
      }
      // Binds like variant 1 but leaves the underline untouched, casts host to the OneByOne
      // activity, and leaves the step text empty when count is null.
      2 -> {
        val instructionViewHolder = holder as InstructionViewHolder
        val glossaryDataList = data as List<Part3>?
        val glossaryData = glossaryDataList?.get(position)
        val toolPart = glossaryData?.part
        val binding = toolPart?.image?.image?.assetsFragment
        instructionViewHolder.itemView.tag = position
        val identifier = toolPart?.identifier
        val headingView = instructionViewHolder.sectionIdentifierTextView
        if (!identifier.isNullOrEmpty()) {
          instructionViewHolder.sectionIdentifierView?.visibility = View.VISIBLE
          headingView?.visibility = View.VISIBLE
          instructionViewHolder.sectionIdentifierContainer?.visibility = View.VISIBLE
          headingView?.text = toolPart?.identifier ?: ""
        } else {
          instructionViewHolder.sectionIdentifierView?.visibility = View.GONE
          headingView?.visibility = View.GONE
          instructionViewHolder.sectionIdentifierContainer?.visibility = View.GONE
        }
        binding?.url?.let { imgUrl ->
          if (imgUrl.isNotEmpty()) {
            instructionViewHolder.sectionImage?.let { imageView ->
              Glide.with(imageView).load(imgUrl).into(imageView)
              imageView.contentDescription = binding.accessibilityLabel
            }
          }
        }
        val count = glossaryData?.count
        val stepCountView = instructionViewHolder.sectionAmount
        if (count != null) {
          stepCountView?.text =
            (host as DigitalGuideInstructionOneByOneActivity)
              .getString(R.string.rendaren_step, count!!)
        } else {
          stepCountView?.text = ""
        }
      }
      else -> {
        val stepViewHolder = holder as StepViewHolder
        val glossaryData = data as Glossary
        val items = glossaryData.items
        val item = items[position] as Item2
        stepViewHolder.itemView.tag = position
        val imageUrl = item.icon?.assetsFragment?.url
        if (!imageUrl.isNullOrEmpty()) {
          stepViewHolder.sectionNumber?.visibility = View.GONE
          stepViewHolder.sectionIconImage?.let { image ->
            Glide.with(image).load(imageUrl).into(image)
            image.contentDescription = item.icon?.assetsFragment?.accessibilityLabel
          }
        } else {
          stepViewHolder.sectionIconImage?.let { image ->
            Glide.with(image).clear(image)
            image.contentDescription = null
          }
          stepViewHolder.sectionNumber?.let { numberView ->
            numberView.visibility = View.VISIBLE
            numberView.text = (position + 1).toString()
          }
        }
        stepViewHolder.sectionTitle?.text = item.text
        stepViewHolder.topLine?.visibility = View.VISIBLE
        stepViewHolder.bottomLine?.visibility = View.VISIBLE
        if (position == 0) {
          stepViewHolder.topLine?.visibility = View.GONE
        } else if (position == items.size - 1) {
          stepViewHolder.bottomLine?.visibility = View.GONE
        }
        // Each bind installs a fresh listener holding the glossary, this position and host cast to
        // Dialog, replacing the listener from the row's earlier binding.
        stepViewHolder.itemView.setOnClickListener(
          GlossaryItemClickListener(
            glossaryData,
            position,
            host as DismissableDialog
          )
        )
      }
    }
  }

  /**
   * viewType is ignored; variant alone picks the layout: glossary item for 0, instruction list
   * item for 1 and 2, glossary list item for any other value.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (variant) {
      0 -> {
        val view =
          LayoutInflater.from(parent.context).inflate(R.layout.view_glossary_item, parent, false)
        StepViewHolder(view)
      }
      1 -> {
        val view =
          LayoutInflater.from(parent.context)
            .inflate(R.layout.rendaren_instruction_list_item, parent, false)
        InstructionViewHolder(view)
      }
      2 -> {
        val view =
          LayoutInflater.from(parent.context)
            .inflate(R.layout.rendaren_instruction_list_item, parent, false)
        InstructionViewHolder(view)
      }
      else -> {
        val view =
          LayoutInflater.from(parent.context)
            .inflate(R.layout.rendaren_glossary_list_item, parent, false)
        StepViewHolder(view)
      }
    }
  }
}
