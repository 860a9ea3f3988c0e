/*
 * Renders a list of author content components in a RecyclerView, choosing the row layout from each
 * component's __typename. Carousel-four components get a bare FrameLayout holder, which is
 * refilled with a newly built Carousel on every bind. All other types use the inflated fragment
 * container, which is filled with a markdown view or a featured video block. The click handlers
 * are passed straight into the built views, and a see-all handler is requested from
 * getSeeAllCallback for each carousel.
 */
package com.landevo.app.chef

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.garrerix.AuthorDetailsQuery
import com.landevo.app.R
import com.landevo.app.util.TimeUtils
import com.landevo.app.util.enumeration.Theme
import com.landevo.app.util.dpToPx
import com.landevo.app.view.MarkdownView
import com.landevo.app.view.carousel.Carousel
import com.landevo.app.view.carousel.CarouselItemType
import com.landevo.app.view.carousel.ContentCarouselItem
import com.landevo.app.view.landing_page_feature_content.LandingPageFeaturedContentType5

/**
 * A null modules list shows no rows. getSeeAllCallback receives a carousel id and whether more
 * pages exist, and it may return null.
 */
class ChefModulesAdapter(
    private val modules: List<AuthorDetailsQuery.ContentComponent>?,
    private val onItemClick: ((ContentCarouselItem) -> Unit)? = null,
    private val onVideoItemCLick: ((ContentCarouselItem) -> Unit)? = null,
    private val getSeeAllCallback: (String, Boolean) -> (() -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids are these ordinals, so FRAGMENT is 0, the same value the base adapter returns
     * by default.
     */
    enum class Type { FRAGMENT, CAROUSEL }

    override fun getItemCount(): Int {
        return modules?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // A null module at a position falls back to the base type 0, which is FRAGMENT, and is
        // bound as an empty container.
        return modules?.get(position)?.run {
            when(__typename) {
                CONTENT_PAGE_CAROUSEL_FOUR -> Type.CAROUSEL.ordinal
                else -> Type.FRAGMENT.ordinal
            }
        } ?: super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == Type.FRAGMENT.ordinal) {
            FragmentViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.layout_content_carousel_fragment, parent, false)
            )
        } else {
            // Any view type other than FRAGMENT gets an empty FrameLayout, and its content is
            // built only in onBindViewHolder.
            CarouselViewHolder(FrameLayout(parent.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val module = modules?.get(position)
        // Recycled holders keep their earlier carousel, so it is cleared first, which leaves the
        // row empty if no new carousel is added.
        if (getItemViewType(position) == Type.CAROUSEL.ordinal) { // carousel type
            (holder.itemView as? ViewGroup)?.removeAllViews()
            module?.asContentPageCarousel4?.let { content ->
                if (content.items.nodes.isEmpty()) return
                val carousel = getCarouselFour(holder.itemView.context, content)
                (holder.itemView as? ViewGroup)?.run {
                    this.addView(carousel)
                }
            }
        } else { // other fragment type
            if (holder is FragmentViewHolder) {
                loadFragmentView(holder, module)
            }
        }
    }

    private fun loadFragmentView(holder: FragmentViewHolder, module: AuthorDetailsQuery.ContentComponent?) {
        var view: View? = null
        // Container and padding are reset because a recycled holder may still carry a previous
        // component's views or markdown padding.
        holder.contentCarouselFragmentContainer.removeAllViews()
        holder.itemView.setPadding(0, 0, 0, 0)
        // An unknown typename leaves view null, so the container stays empty.
        when(module?.__typename) {
            TEXT_COMPONENT -> {
                module.asTextComponent?.let {
                    // A null markdownText becomes an empty string.
                    view = MarkdownView(holder.itemView.context, (it.markdownText ?: ""))
                }
            }
            LANDING_FEATURE_CONTENT_FIVE -> {
                module.asLandingFeatureContent5?.let {
                    view = getFeaturedContentFive(holder.itemView.context, it)
                }
            }
        }

        if (view != null && module?.__typename != CONTENT_PAGE_CAROUSEL_FOUR) {
            (view as? MarkdownView)?.let {
                // Only markdown content gets 25dp side padding, and featured content keeps the
                // zero padding set above.
                val paddingLR = Integer.valueOf(25.dpToPx)
                holder.itemView.setPadding(paddingLR, 0, paddingLR, 0)
            }
            holder.contentCarouselFragmentContainer.addView(view)
        }
    }

    private fun getCarouselFour(context: Context, module: AuthorDetailsQuery.AsContentPageCarousel4): Carousel {
        val carouselTitle = module.title
        val carouselUUID = module.id
        val hasMoreItems = module.items.pageInfo.hasNextPage
        // Asked once per carousel, with its id and hasNextPage.
        val seeAllCallback = getSeeAllCallback.invoke(carouselUUID, hasMoreItems)
        val carouselItems: ArrayList<ContentCarouselItem> = ArrayList<ContentCarouselItem>()
        // Nodes that match neither fragment are skipped. Learning content takes its image from the
        // first header asset and recipes from the first asset, and a missing title or URL becomes
        // an empty string.
        module.items.nodes.forEach { node ->
            if (node.fragments.contentPageLearningContentFragment != null) {
                val (typeName, id, title, headerAsset) = node.fragments.contentPageLearningContentFragment
                carouselItems.add(
                    ContentCarouselItem(
                        id = id,
                        title = title ?: "",
                        imageUrl = headerAsset?.getOrNull(0)?.image?.fragments?.assetsFragment?.url ?: "",
                        typename = typeName
                    )
                )
            } else if (node.fragments.contentPageRecipeFragment != null) {
                val (typeName, id, assets, recipeMetaSection) = node.fragments.contentPageRecipeFragment
                // Cook 30 with prep 10 gives 40 minutes, and cook 30 with no prep gives 30. With
                // no cook time the result is 0, whatever the prep.
                carouselItems.add(
                    ContentCarouselItem(
                        id = id,
                        title = recipeMetaSection?.title ?: "",
                        imageUrl = assets?.getOrNull(0)?.fragments?.assetsFragment?.url ?: "",
                        timeText = TimeUtils
                            .returnLabeledTimeFromMinutes(
                                context = context,
                                // prep time only counts when a cook time is present
                                time = node.fragments.contentPageRecipeFragment.recipeMetaSection?.let { meta ->
                                    meta.cookTime?.let { cookTime -> cookTime + (meta.prepTime ?: 0) }
                                } ?: 0
                            ),
                        typename = typeName
                    )
                )
            }
        }
        return Carousel(context, carouselTitle, carouselItems, CarouselItemType.C4, Theme.LIGHT, onItemClick, seeAllCallback)
    }

    private fun getFeaturedContentFive(
        context: Context,
        module: AuthorDetailsQuery.AsLandingFeatureContent5
    ): LandingPageFeaturedContentType5 {
        val carouselTitle = module.title
        val carouselItems = arrayListOf<ContentCarouselItem>()
        // Every node adds an item, even one without a video fragment, in which case each field is
        // an empty string. The first category fills timeText.
        module.items.nodes.forEach { node ->
            val videoItemNode = node.fragments.contentPageGarrerixTVFragment
            carouselItems.add(
                ContentCarouselItem(
                    id = videoItemNode?.id ?: "",
                    title = videoItemNode?.title ?: "",
                    imageUrl = videoItemNode?.thumbnailUrl ?: "",
                    timeText = videoItemNode?.categories?.getOrNull(0) ?: "",
                    youtubeUrl = videoItemNode?.youtubeLink?.contentUrl ?: ""
                )
            )
        }

        return LandingPageFeaturedContentType5(context, carouselTitle, carouselItems, onVideoItemCLick)
    }

    class FragmentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Assigning to a non-null FrameLayout throws if the inflated layout lacks this id.
         */
        val contentCarouselFragmentContainer: FrameLayout =
            view.findViewById(R.id.content_carousel_fragment_container)
    }

    class CarouselViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * Compared with each component's __typename to pick both the view type and the builder.
         */
        const val TEXT_COMPONENT = "TextComponent"
        const val CONTENT_PAGE_CAROUSEL_FOUR = "ContentPageCarousel4"
        const val LANDING_FEATURE_CONTENT_FIVE = "LandingFeatureContent5"
    }
}
