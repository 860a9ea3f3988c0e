/*
 * Backs a RecyclerView in one of two fixed modes, chosen by which public constructor is called: a
 * list of DigitalAssemblyPart rows (mode 0) or the bullets of an ExitBulletPage (mode 1). The mode
 * is stored in viewType and drives item count, holder creation and binding together. Every row of
 * one adapter therefore uses the same layout and holder type.
 */
package app.assembly.steps

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.rendaren.ExitBulletViewHolder
import app.graphql2.ExitBulletPage
import com.bumptech.glide.Glide
import com.landevo.app.R
import com.landevo.app.welnevia.model.DigitalAssemblyPart

/**
 * data is typed Any? and cast back per mode; keeping the full constructor private means mode and
 * payload are always set as a matching pair.
 */
class PartsAdapter private constructor(private val viewType: Int, private val data: Any?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    constructor(overviewContent: List<DigitalAssemblyPart>): this(0, overviewContent)

    constructor(itemView: ExitBulletPage): this(1, itemView)

    override fun getItemCount(): Int {
        return when (viewType) {
            // A null part list counts as empty.
            0 -> (data as List<*>?)?.size ?: 0
            else -> (data as ExitBulletPage).value.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(viewType) {
            0 -> {
                val view = holder as PartViewHolder
                val quantityText = view.quantityText
                val descriptionText = view.descriptionText
                val titleText = view.titleText
                val part = (data as List<DigitalAssemblyPart>?)?.get(position)

                // A part with a non-empty identifier shows title and quantity, so a count of 3
                // becomes "X3"; otherwise only the tool name shows. Each branch sets all three
                // visibilities because recycled holders keep whatever an earlier row left.
                if(part?.part?.identifier != null && part.part.identifier.isNotEmpty()) {
                    descriptionText.visibility = View.GONE
                    titleText.visibility = View.VISIBLE
                    quantityText.visibility = View.VISIBLE
                    titleText.text = part.part.identifier
                    quantityText.text = "X" + part.count
                } else {
                    titleText.visibility = View.GONE
                    quantityText.visibility = View.GONE
                    descriptionText.visibility = View.VISIBLE
                    descriptionText.text = (data as List<DigitalAssemblyPart>?)?.get(position)?.part?.toolName
                }

                // The image is loaded for both branches, with the loading animation as
                // placeholder.
                val url = part?.part?.image?.image?.url
                Glide.with(view.itemView.context)
                    .load(url)
                    .placeholder(R.drawable.loading_animation)
                    .into(view.imageView)
            }
            else -> {
                val view = holder as ExitBulletViewHolder
                val entity = (data as ExitBulletPage).value[position]
                // The row's view is tagged with its adapter position.
                view.itemView.tag = position
                view.sectionTitle.text = entity.title
                view.sectionBody.text = entity.description
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Switches on the adapter's own mode, not the viewType parameter, which stays at
        // RecyclerView's default of 0 because getItemViewType is not overridden.
        return when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.assembly_part_entry, parent, false)
                PartViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_exit_bullet, parent, false)
                ExitBulletViewHolder(view)
            }
        }
    }
}
