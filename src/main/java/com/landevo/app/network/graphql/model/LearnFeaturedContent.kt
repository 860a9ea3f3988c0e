/*
 * Turns a screen query's header into a featured-content block, made of a headline, one featured
 * item and a titled carousel of items, and carries it as a Parcelable. fromGraphQL returns null
 * unless the header is a FeatureCarouselHeader with its inline fragment present and a buildable
 * featured item. Carousel data is only taken from a ContentPageCarousel4; otherwise the title and
 * items are empty. writeToParcel nests LearnContentItem's own parcel format for the featured item
 * and each carousel item, and Creator reads them back in the same order.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable
import app.graphql.ScreenQuery

data class LearnFeaturedContent(
    val headline: String,
    val featuredItem: LearnContentItem,
    val carouselTitle: String,
    val carouselItems: List<LearnContentItem>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LearnFeaturedContent> = Creator()

        fun fromGraphQL(header: ScreenQuery.Header?): LearnFeaturedContent? {
            // A null header also fails this check, since header?.__typename is then null.
            if (header?.__typename != "FeatureCarouselHeader") return null

            val featureCarousel = header?.onFeatureCarouselHeader
            if(featureCarousel != null) {
                val headline = featureCarousel.headline
                // If the featured item cannot be built, the whole block is dropped, not just that
                // item.
                val featuredItem = LearnContentItem.fromLearningContentFragment(
                    featureCarousel.featureItem.learningContentFragment?.learningContentBasicFragment
                ) ?: return null

                val carouselTitle = if(featureCarousel.carousel.__typename == "ContentPageCarousel4")
                    featureCarousel.carousel.onContentPageCarousel4?.contentCarousel4Fragment?.title ?: ""
                else ""

                val carouselItems = if(featureCarousel.carousel?.__typename == "ContentPageCarousel4")
                    // Each node is built from its learning-content fragment first, otherwise from
                    // its recipe fragment. Nodes with neither are skipped by mapNotNull, and a
                    // missing chain of nodes gives an empty list.
                    featureCarousel.carousel.onContentPageCarousel4?.contentCarousel4Fragment?.items?.contentPageConnectionFragment?.nodes?.mapNotNull {
                    if(it.learningContentBasicFragment != null) {
                        LearnContentItem.fromLearningContentFragment(it.learningContentBasicFragment)
                    } else if(it.recipeFragment != null) {
                        LearnContentItem.fromRecipeFragment(it.recipeFragment)
                    } else {
                        null
                    }
                } ?: emptyList()
                    else emptyList()

                return LearnFeaturedContent(
                    headline = headline,
                    featuredItem = featuredItem,
                    carouselTitle = carouselTitle,
                    carouselItems = carouselItems,
                )

            } else {
                return null
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headline)
        // The featured item is written inline with no marker or length, so the reader must call
        // LearnContentItem's Creator at exactly this point.
        featuredItem.writeToParcel(dest, flags)
        dest.writeString(carouselTitle)
        // Written as the size followed by each item's own parcel data
        dest.writeInt(carouselItems.size)
        for (carouselItem in carouselItems) {
            carouselItem.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<LearnFeaturedContent> {
        override fun createFromParcel(parcel: Parcel): LearnFeaturedContent {
            val headline = parcel.readString()!!
            val featuredItem = LearnContentItem.CREATOR.createFromParcel(parcel)
            val carouselTitle = parcel.readString()!!
            // itemCount is the size written in writeToParcel. For example, 3 reads three item
            // records.
            val itemCount = parcel.readInt()
            val carouselItems = ArrayList<LearnContentItem>(itemCount)
            for (index in 0 until itemCount) {
                carouselItems.add(LearnContentItem.CREATOR.createFromParcel(parcel))
            }
            return LearnFeaturedContent(headline, featuredItem, carouselTitle, carouselItems)
        }

        override fun newArray(size: Int): Array<LearnFeaturedContent?> {
            return arrayOfNulls(size)
        }
    }
}
