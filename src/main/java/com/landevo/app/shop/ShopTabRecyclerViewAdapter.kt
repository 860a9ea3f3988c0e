/*
 * Shows a list of ShopTabItem cards followed by one footer row whose button opens a fixed shop
 * URL. getItemCount adds one slot to the list size, and getItemViewType marks the slot at index
 * shopList.size as FOOTER. onCreateViewHolder then inflates the footer or item layout from that
 * type. onBindViewHolder fills item cards and wires their clicks, which call ShopSegment and open
 * the item's siteUri. It then applies the same top margin to every row.
 */
package com.landevo.app.shop

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.segment.ShopSegment
import com.landevo.app.util.dpToPx

class ShopTabRecyclerViewAdapter(
    private val shopList: List<ShopTabItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Caches the item layout's child views; each lookup is nullable, so binding skips any view the
     * layout lacks.
     */
    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val shopItemTitle: TextView? = view.findViewById(R.id.shop_item_title)
        val shopItemLogo: ImageView? = view.findViewById(R.id.shop_item_logo)
        val shopItemThumbnail: ImageView? = view.findViewById(R.id.shop_item_thumbnail)
        val shopItemThumbnailContainer: ViewGroup? = view.findViewById(R.id.shop_item_thumbnail_container)
        val shopItemDescription: TextView? = view.findViewById(R.id.shop_item_description)
        val shopItemButton: Button? = view.findViewById(R.id.shop_item_button)
    }

    /**
     * Footer row; its button is looked up on each bind rather than cached.
     */
    class FooterViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    companion object {
        private const val SHOP_FOR_A_GARRERIX_GRILL_URL = "https://www.pellet-dalvetro.example/shop/wood-pellet-dalvetro?utm_source=grillapp&utm_medium=footer&utm_content_type=shop&utm_campaign=20250324_all_woodpelletgrills_&utm_source_platform=android"
    }

    enum class ViewHolderType(val type: Int) {
        ITEM(0),
        FOOTER(2);

        companion object {
            /**
             * Linear search over the two entries: 2 gives FOOTER, 0 gives ITEM, and 1 gives null.
             */
            fun getFromInt(type: Int): ViewHolderType? {
                return entries.find { it.type == type }
            }
        }
    }

    override fun getItemCount(): Int {
        // One extra slot for the footer; with an empty list the count is 1 and only the footer
        // shows.
        return this.shopList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        /*
            The returned value is the viewType passed to onCreateViewHolder,
            where it is mapped back to the enum through ViewHolderType.getFromInt.
        */

        // test against final position in the data set to assign the last view as the footer view
        val footerPosition = this.isFooterPosition(position)
        if (footerPosition) {
            return ViewHolderType.FOOTER.type
        }

        return ViewHolderType.ITEM.type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolderType = ViewHolderType.getFromInt(viewType)
        // Any type that is not FOOTER inflates the item layout, including an unknown int that
        // getFromInt maps to null.
        if (viewHolderType == ViewHolderType.FOOTER) {
            // attachToRoot is false because RecyclerView attaches the view itself; parent still
            // supplies the layout params.
            val view = inflater.inflate(R.layout.layout_shop_tab_footer, parent, false)
            return FooterViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.layout_shop_tab_item, parent, false)
            return ViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FooterViewHolder -> {
                // The null-safe call means a footer layout without this button simply gets no
                // click handler.
                val button = holder.view.findViewById<Button?>(R.id.shop_tab_footer_button)
                button?.setOnClickListener {
                    holder.view.context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(SHOP_FOR_A_GARRERIX_GRILL_URL)
                        )
                    )
                }
            }

            is ViewHolder -> {
                // position is always below shopList.size here, because the footer slot always gets
                // a FooterViewHolder.
                val item = shopList[position]
                // These four resets run first because a recycled holder may still carry the logo
                // state of a previous item.
                holder.shopItemTitle?.visibility = View.VISIBLE
                holder.shopItemLogo?.visibility = View.GONE
                holder.shopItemThumbnailContainer?.isAccessibilityHeading = false
                holder.shopItemThumbnailContainer?.isScreenReaderFocusable = false
                // A non-null title wins. Otherwise a non-null logo hides the title, shows the logo
                // and makes the thumbnail container a focusable accessibility heading. If both are
                // null, the defaults set above remain.
                item.title?.let { holder.shopItemTitle?.text = it } ?: item.logo?.let {
                    holder.shopItemTitle?.visibility = View.GONE
                    holder.shopItemLogo?.setImageDrawable(it)
                    holder.shopItemLogo?.visibility = View.VISIBLE
                    holder.shopItemThumbnailContainer?.isAccessibilityHeading = true
                    holder.shopItemThumbnailContainer?.isScreenReaderFocusable = true
                }
                // Runs whichever branch was taken above, so the title is set to item.title even
                // when that is null.
                holder.shopItemTitle?.text = item.title
                holder.shopItemDescription?.text = item.description
                holder.shopItemThumbnail?.setImageDrawable(item.thumbnail)
                holder.shopItemThumbnailContainer?.contentDescription = item.thumbnailDescription
                holder.shopItemButton?.text = item.cta
                // The whole card is clickable; ShopSegment.shopTabItemClicked runs before
                // startActivity, so it is called even when no app can handle the URI.
                holder.view.setOnClickListener {
                    try {
                        ShopSegment.shopTabItemClicked(item)
                        holder.view.context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                item.siteUri
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        // Only the missing-handler case is caught; the toast uses the application
                        // instance as its context and shows fixed text.
                        Toast.makeText(
                            GarrerixApplication.instance,
                            "Your device is not capable of navigation to this website.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }

        // Runs after the when for both holder types, so every row, the footer included, gets the
        // same top margin.
        configureMarginTop(holder)
    }

    private fun isFooterPosition(position: Int): Boolean {
        // True only for the last adapter slot; with 3 items, position 3 is the footer.
        return position == this.shopList.size
    }

    private fun configureMarginTop(holder: RecyclerView.ViewHolder) {
        // The cast requires RecyclerView.LayoutParams and throws if the row's params are of
        // another type.
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Fixed 60 dp top margin converted by dpToPx; the left, right and bottom margins are set
        // to zero.
        val margin = 60.dpToPx
        params.setMargins(0, margin, 0, 0)
        // Reassigning the params makes the view request a new layout that uses the margin.
        holder.itemView.layoutParams = params
    }
}
