/*
 * Adapts a list of content-carousel modules from LearningDetailsQuery into rows, each holding one
 * C1 Carousel view. Binding a row reads the module's FragLearnContentCarousel1 and turns its nodes
 * into ContentCarouselItems through parseCarousel. It wires item clicks to onItemClick and, when
 * more pages exist, adds a See All action that opens SeeAllPageFragment in parentContainerId.
 */
package com.landevo.app.learn.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.garrerix.LearningDetailsQuery
import com.garrerix.fragment.FragLearnContentCarousel1
import com.landevo.app.R
import com.landevo.app.see_all.SeeAllPageFragment
import com.landevo.app.supers.BaseActivity
import com.landevo.app.view.carousel.Carousel
import com.landevo.app.view.carousel.CarouselItemType
import com.landevo.app.view.carousel.ContentCarouselItem

class LearnDetailsFooterAdapter(
    private val modules: List<LearningDetailsQuery.ContentCarousel> = emptyList(),
    private val parentContainerId: Int,
    private val shouldAddPadding: Boolean,
    private val onItemClick: (ContentCarouselItem) -> Unit,
) : RecyclerView.Adapter<LearnDetailsFooterAdapter.ViewHolder>() {

    override fun getItemCount() = modules.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.fragment_landing_page_featured_content_two_type_one, parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A module without this fragment still yields a row, with an empty title and id and a
        // carousel with no items.
        val contentCarousel = modules[position].fragments.fragLearnContentCarousel1
        val title = contentCarousel?.title ?: ""
        val carouselId = contentCarousel?.id ?: ""
        // Missing page info at any level counts as no next page, which leaves See All unset.
        val hasNextPage = contentCarousel?.items?.pageInfo?.fragments?.fragPageInfo?.hasNextPage ?: false
        val carouselItems = parseCarousel(contentCarousel)

        val onSeeAllClick: (() -> Unit)?
        if (hasNextPage) {
            // The action captures carouselId and pushes SeeAllPageFragment into parentContainerId,
            // tagged e.g. SeeAll[abc] for id abc. The holder's context must be a BaseActivity.
            onSeeAllClick = {
                val seeAllFragment = SeeAllPageFragment.newInstance(
                    carouselId = carouselId,
                    containerId = parentContainerId,
                    shouldAddPadding = shouldAddPadding
                )
                (holder.itemView.context as BaseActivity)
                    .startFragment(seeAllFragment, parentContainerId, tag = "SeeAll[$carouselId]")
            }
        } else {
            onSeeAllClick = null
        }

        val carousel = Carousel(
            context = holder.itemView.context,
            title = title,
            carouselData = carouselItems,
            itemType = CarouselItemType.C1,
            onCarouselItemCLick = onItemClick,
            onSeeAllClick = onSeeAllClick
        )


        // Rows are recycled, so the previous Carousel is removed before the new one is added.
        // Without this step a reused row would stack carousels.
        holder.carouselContainer.removeAllViews()
        holder.carouselContainer.addView(carousel)
    }


    /**
     * Maps each node to one item, using an empty-string fallback for a missing title or image url.
     * Nodes that are neither learning content nor recipe are dropped, and a null carousel or null
     * items or nodes gives an empty list.
     */
    private fun parseCarousel(carousel: FragLearnContentCarousel1?): ArrayList<ContentCarouselItem> {
        val carouselItems = arrayListOf<ContentCarouselItem>()

        if (carousel == null) {
            return carouselItems
        }

        carousel.items?.nodes?.forEach { item ->
            when {
                // Learning content is checked first, so a node carrying both fragments is treated
                // as learning content. Its image is the first header asset's url.
                item.fragments.fragLearningContent != null -> {
                    val title = item.fragments.fragLearningContent.title ?: ""
                    val image = item.fragments.fragLearningContent.headerAsset?.getOrNull(0)?.image?.fragments?.assetsFragment
                    val imageUrl = image?.url ?: ""

                    carouselItems.add(
                        ContentCarouselItem(
                            id = item.fragments.fragLearningContent.id,
                            title = title,
                            imageUrl = imageUrl,
                            typename = item.fragments.fragLearningContent.__typename
                        )
                    )
                }

                // Recipes take their title from recipeMetaSection and their image from the first
                // asset.
                item.fragments.fragRecipe != null -> {
                    val title = item.fragments.fragRecipe.recipeMetaSection?.title ?: ""
                    val image = item.fragments.fragRecipe.assets?.getOrNull(0)?.fragments?.assetsFragment
                    val imageUrl = image?.url ?: ""

                    carouselItems.add(
                        ContentCarouselItem(
                            id = item.fragments.fragRecipe.id,
                            title = title,
                            imageUrl = imageUrl,
                            typename = item.fragments.fragRecipe.__typename
                        )
                    )
                }
            }
        }

        return carouselItems
    }

    class ViewHolder(val binding: View) : RecyclerView.ViewHolder(binding) {
        /**
         * The inflated row layout must contain carousel_container, or the non-null assignment
         * throws when the holder is created.
         */
        val carouselContainer: FrameLayout = binding.findViewById(R.id.carousel_container)
    }
}
