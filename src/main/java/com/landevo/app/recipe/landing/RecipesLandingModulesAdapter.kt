/*
 * Turns each content-page module into one RecyclerView row. Every row inflates the same frame
 * layout. On bind, the module's typename picks a builder that creates a Carousel or VerticalList
 * view, and that view replaces whatever the frame held before. Carousel items are mapped from
 * recipe fragments, and the see-all action comes from the caller's callback. A vertical list
 * item's click either opens its link with an ACTION_VIEW intent or pushes a details fragment
 * through BaseActivity, passing the adapter's parentContainerId and shouldAddPadding along.
 */
package com.landevo.app.recipe.landing

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.garrerix.ContentPageQuery
import com.landevo.app.R
import com.landevo.app.learn.details.LearnDetailsFragment
import com.landevo.app.network.graphql.model.recipe.VerticalList4
import com.landevo.app.recipe.detail.RecipeDetailsFragment
import com.landevo.app.supers.BaseActivity
import com.landevo.app.util.TimeUtils
import com.landevo.app.util.enumeration.ContentPageModulesType
import com.landevo.app.view.carousel.Carousel
import com.landevo.app.view.carousel.CarouselItemType
import com.landevo.app.view.carousel.ContentCarouselItem
import com.landevo.app.view.vertical_list.VerticalList
import com.landevo.app.view.vertical_list.VerticalListItem
import com.landevo.app.view.vertical_list.VerticalListType

/**
 * getSeeAllCallback is called on every carousel bind with the module id and the page's hasNextPage
 * flag. Whatever it returns, including null, is handed to the carousel unchanged as its see-all
 * action.
 */
class RecipesLandingModulesAdapter(
    private val modules: List<ContentPageQuery.Module>,
    private val parentContainerId: Int,
    private val shouldAddPadding: Boolean,
    private val onItemClick: ((ContentCarouselItem) -> Unit)? = null,
    private val getSeeAllCallback: (carouselModuleId: String, hasSeeAllAction: Boolean) -> (() -> Unit)?
) : RecyclerView.Adapter<RecipesLandingModulesAdapter.ViewHolder>() {

    /**
     * A vertical list click compares the link's linkType and its content type against these
     * identifiers. A value that matches none of them makes the click do nothing.
     */
    companion object {
        enum class ContentType(val identifier: String) {
            RECIPE_CONTENT("https://landevo.com/data/contentTypes/recipe.json"),
            LEARN_CONTENT("https://landevo.com/data/contentTypes/learn.json")
        }

        enum class LinkType(val identifier: String) {
            EXTERNAL_LINK("External Link"),
            CONTENT_ID("Content ID"),
        }
    }

    /**
     * There is one row per module, including modules of an unrecognised type. Such rows show an
     * empty frame.
     */
    override fun getItemCount(): Int = modules.count()

    /**
     * viewType is ignored because every row shares one container layout. The module-specific view
     * is created later, in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipesLandingModulesAdapter.ViewHolder {
        val view =
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.layout_content_carousel_fragment, parent, false)

        return ViewHolder(view)
    }

    /**
     * The module view is rebuilt on every bind, so a row that scrolls back into view gets a fresh
     * Carousel or VerticalList.
     */
    override fun onBindViewHolder(holder: RecipesLandingModulesAdapter.ViewHolder, position: Int) {
        val currentModule = modules[position]

        // moduleView ends up null in three cases: an unmatched typename, a missing typed cast for
        // the matched case, or a vertical list rejected by getVerticalList4.
        val moduleView = when (ContentPageModulesType.getFromString(currentModule.__typename)) {
            ContentPageModulesType.CONTENT_PAGE_CAROUSEL_ONE -> {
                currentModule.asContentPageCarousel11?.let {
                    getCarouselOne(holder.itemView.context, it)
                }
            }

            ContentPageModulesType.CONTENT_PAGE_CAROUSEL_FOUR -> {
                currentModule.asContentPageCarousel41?.let {
                    getCarouselFour(holder.itemView.context, it)
                }
            }

            ContentPageModulesType.VERTICAL_LIST_FOUR -> {
                currentModule.asVerticalList4?.let {
                    getVerticalList4(holder.itemView.context, it)
                }
            }

            else -> null
        }

        // A recycled holder may still contain the view of a previously bound module
        holder.contentCarouselFragmentContainer.removeAllViews()
        // When moduleView is null, the row stays as the empty frame left by removeAllViews.
        if (moduleView != null) {
            holder.contentCarouselFragmentContainer.addView(moduleView)
        }
    }

    class ViewHolder(
        moduleView: View
    ) : RecyclerView.ViewHolder(moduleView) {
        /**
         * This frame is the only child slot of the row, and its contents are swapped on each bind.
         */
        val contentCarouselFragmentContainer: FrameLayout = moduleView.findViewById(R.id.content_carousel_fragment_container)
    }

    /**
     * Builds a C1 carousel with one item per node, in node order. A node without a recipe fragment
     * still yields an item, whose fields are all empty strings, so it is never skipped.
     */
    private fun getCarouselOne(
        context: Context,
        carouselOneModule: ContentPageQuery.AsContentPageCarousel11
    ): Carousel {
        val carouselOneId = carouselOneModule.id
        val carouselOneTitle = carouselOneModule.title

        val carouselOneItems =
            carouselOneModule.items.nodes.map { carouselItemDto ->
                carouselItemDto.fragments.contentPageRecipeFragment.run {
                    // A missing value becomes an empty string rather than null. For the subtitle,
                    // cookTime 20 with prepTime 10 gives a label for 30 minutes. Cook time alone
                    // with no prep time counts prep as 0. A null cookTime gives "" even when a
                    // prep time is set.
                    return@run ContentCarouselItem(
                        id = this?.id ?: "",
                        title = this?.recipeMetaSection?.title ?: "",
                        imageUrl = this?.assets?.getOrNull(0)?.fragments?.assetsFragment?.url ?: "",
                        // The total time is only shown when a cook time is set
                        subtitle =
                            this?.recipeMetaSection?.cookTime?.let { cookTime ->
                                TimeUtils.getLabeledTimeFromMinutes(
                                    context,
                                    cookTime + (this?.recipeMetaSection?.prepTime ?: 0)
                                )
                            } ?: "",
                        typename = this?.__typename ?: ""
                    )
                }
            }

        // The copy into an ArrayList matches the carouselData type. The hasNextPage flag serves as
        // the see-all decision for this module id.
        return Carousel(
            context = context,
            title = carouselOneTitle,
            carouselData = ArrayList(carouselOneItems),
            itemType = CarouselItemType.C1,
            onCarouselItemCLick = onItemClick,
            onSeeAllClick = getSeeAllCallback(carouselOneId, carouselOneModule.items.pageInfo.hasNextPage),
        )
    }

    /**
     * Uses the same item mapping as getCarouselOne and differs only in the module type and
     * CarouselItemType.C4. Any change to how items are mapped has to be made in both places.
     */
    private fun getCarouselFour(
        context: Context,
        carouselFourModule: ContentPageQuery.AsContentPageCarousel41
    ): Carousel {
        val carouselFourId = carouselFourModule.id
        val carouselFourTitle = carouselFourModule.title

        val carouselFourItems =
            carouselFourModule.items.nodes.map { carouselItemDto ->
                carouselItemDto.fragments.contentPageRecipeFragment.run {
                    return@run ContentCarouselItem(
                        id = this?.id ?: "",
                        title = this?.recipeMetaSection?.title ?: "",
                        imageUrl = this?.assets?.getOrNull(0)?.fragments?.assetsFragment?.url ?: "",
                        // The total time is only shown when a cook time is set
                        subtitle =
                            this?.recipeMetaSection?.cookTime?.let { cookTime ->
                                TimeUtils.getLabeledTimeFromMinutes(
                                    context,
                                    cookTime + (this?.recipeMetaSection?.prepTime ?: 0)
                                )
                            } ?: "",
                        typename = this?.__typename ?: ""
                    )
                }
            }

        return Carousel(
            context = context,
            title = carouselFourTitle,
            carouselData = ArrayList(carouselFourItems),
            itemType = CarouselItemType.C4,
            onCarouselItemCLick = onItemClick,
            onSeeAllClick = getSeeAllCallback(carouselFourId, carouselFourModule.items.pageInfo.hasNextPage),
        )
    }

    /**
     * Returns null, leaving the row empty, whenever any parsed item fails isValid. A list is
     * therefore shown only if all of its items pass.
     */
    private fun getVerticalList4(
        context: Context,
        verticalList4Module: ContentPageQuery.AsVerticalList4
    ): VerticalList? {
        val list4Module = VerticalList4.fromGraphQlFragment(verticalList4Module.fragments.verticalList4Fragment)

        val verticalListViewItems = parseVerticalList4Module(context, list4Module)

        // This implies that at-least one of the view items has invalid attributes
        if (verticalListViewItems.any { !it.isValid() }) {
            return null
        }

        return VerticalList(
            context,
            verticalListViewItems,
            VerticalListType.VL4,
            list4Module.title,
        )
    }

    /**
     * The whole module becomes a single VerticalListItem. The returned list therefore has either
     * one element or, when moduleDTO is null, none at all.
     */
    private fun parseVerticalList4Module(context: Context, moduleDTO: VerticalList4?): ArrayList<VerticalListItem> {
        val args = ArrayList<VerticalListItem>()

        moduleDTO?.apply {
            val viewItem =
                VerticalListItem(
                    typename,
                    title,
                    thumbnailUrl = this.backgroundImageUrl,
                    primaryColor = this.primaryColor,
                    contrastColor = this.contrastColor,
                    textPosition = this.textPosition,
                    subHeader = this.subheader,
                    displayName = this.link?.displayName ?: "",
                    linkUrl = this.link?.url ?: "",
                )
            // The link type is read when the click happens, not when the item is built. A linkType
            // that is neither identifier, or a null link, makes the click do nothing.
            viewItem.onItemClickCallback = {
                if (moduleDTO.link?.linkType == LinkType.EXTERNAL_LINK.identifier) {
                    // A null url skips the intent. The parsed Uri is passed to startActivity as
                    // given, with no resolver check first.
                    moduleDTO.link?.url?.let { context.run {
                        val openLinkIntent = Intent(Intent.ACTION_VIEW)
                        openLinkIntent.data = Uri.parse(it)
                        startActivity(openLinkIntent)
                    } }
                } else if (moduleDTO.link?.linkType == LinkType.CONTENT_ID.identifier) {
                    when (moduleDTO.link?.contentReference?.contentType) {
                        // Both content branches assume the context is a BaseActivity, because
                        // startFragment is called through that cast. They forward
                        // parentContainerId and shouldAddPadding to the new details fragment.
                        ContentType.RECIPE_CONTENT.identifier -> {
                            // A null content id means no fragment is started.
                            moduleDTO.link?.contentReference?.id?.let {
                                (context as BaseActivity).startFragment(
                                    RecipeDetailsFragment.newInstance(it, parentContainerId, shouldAddPadding),
                                )
                            }
                        }

                        // This branch mirrors the recipe branch but opens LearnDetailsFragment
                        // instead. A content type matching neither identifier does nothing.
                        ContentType.LEARN_CONTENT.identifier -> {
                            moduleDTO.link?.contentReference?.id?.let {
                                (context as BaseActivity).startFragment(
                                    LearnDetailsFragment.newInstance(it, parentContainerId, shouldAddPadding),
                                )
                            }
                        }
                    }
                }
            }
            // The item is added whatever its link type is. Validation happens afterwards in
            // getVerticalList4.
            args.add(viewItem)
        }

        return args
    }
}
