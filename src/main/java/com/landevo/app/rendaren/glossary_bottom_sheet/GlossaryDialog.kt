/*
 * Shows one glossary from the current digital-guide session as an expanded bottom sheet. The
 * position chooses the glossary entry in DigitalGuideSession. Each item row shows either an icon
 * loaded with Glide or its 1-based number, and tapping a row starts the guide page named by the
 * item's CTA.
 */
package com.landevo.app.rendaren.glossary_bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garrerix.fragment.Glossary
import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.rendaren.DigitalGuideNavigationUtil
import com.landevo.app.rendaren.GlossaryViewHolder
import com.landevo.app.network.graphql.repository.DigitalGuideSession

class GlossaryDialog(val fragmentActivity: FragmentActivity, val position: Int): BottomSheetDialog(fragmentActivity) {
    private var recyclerView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.glossary_dialog)
        // Opens fully expanded rather than at the peek height, and dragging down can still dismiss
        // it.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = true

        val closeButton: ImageButton? = findViewById(R.id.down_button)

        closeButton?.setOnClickListener {
            dismiss()
        }

        recyclerView= findViewById(R.id.guide_recyclerview_chapter_list_dialog)
        // Any missing link in the chain leaves glossary null, and then no adapter or layout
        // manager is set, so the list stays empty.
        val glossary: Glossary? = DigitalGuideSession.glossary?.get(position)?.fragments?.glossary

        if (glossary != null) {
            recyclerView?.adapter = object: RecyclerView.Adapter<GlossaryViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GlossaryViewHolder {
                    return GlossaryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rendaren_glossary_dialog_item, parent, false))
                }

                override fun getItemCount(): Int {
                    return glossary.items.size
                }

                // Holders are recycled, so every branch below sets or clears each view again
                // rather than relying on what a previous bind left.
                override fun onBindViewHolder(holder: GlossaryViewHolder, position: Int) {
                    val item = glossary.items[position]
                    holder.itemView.tag = position

                    // An icon URL takes precedence and hides the number. Without one, the branch
                    // clears any pending Glide load and the content description left from an
                    // earlier item.
                    if (!item.icon?.fragments?.assets?.url.isNullOrEmpty()) {
                        holder.sectionNumber?.visibility = View.GONE
                        val iconImageView = holder.sectionIconImage

                        if (iconImageView != null) {
                            Glide.with(iconImageView)
                                .load(item.icon?.fragments?.assets?.url)
                                .into(iconImageView)
                            iconImageView.contentDescription = item.icon?.fragments?.assets?.accessibilityLabel
                        }
                    } else {
                        holder.sectionIconImage?.let {
                            Glide.with(it).clear(it)
                            it.contentDescription = null
                        }
                        holder.sectionNumber?.apply {
                            visibility = View.VISIBLE
                            text = (position + 1).toString()
                        }
                    }

                    holder.sectionTitle?.text = item.text

                    // Both connector lines are reset to visible before the first row hides its top
                    // line and the last row hides its bottom line.
                    holder.topLine?.visibility = View.VISIBLE
                    holder.bottomLine?.visibility = View.VISIBLE
                    when (position) {
                        0 -> {
                            holder.topLine?.visibility = View.GONE
                        }
                        glossary.items.size - 1 -> {
                            holder.bottomLine?.visibility = View.GONE
                        }
                    }

                    // Set the item click listener
                    holder.itemView.setOnClickListener {
                        // A tap does nothing when the item has no CTA page. Each bind replaces the
                        // listener, so it always captures the current item.
                        item.cta?.fragments?.cTA?.page?.let {
                            fragmentActivity.startActivity(
                                DigitalGuideNavigationUtil.navigateDigitalGuide(
                                    it,
                                    GarrerixApplication.instance
                                )
                            )
                        }
                    }
                }
            }

            // Uses the application context, and it is only reached when a glossary was found.
            recyclerView?.layoutManager = LinearLayoutManager(GarrerixApplication.instance)


        }
    }
}
