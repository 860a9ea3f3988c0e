/*
 * Fetches a digital assembly guide for a product SKU over GraphQL and turns the generated, deeply
 * nullable response into the app's model objects with no null fields. A single method builds the
 * query with the image preset's height and width and tells Apollo to answer it cache-first. It
 * wraps the call in an RxJava Observable that subscribes on the IO scheduler and delivers on the
 * Android main thread. The map step walks the response fragments and puts in empty strings, empty
 * lists or -1 wherever a value is missing. The class keeps no state of its own; client and cache
 * live in GraphQlService.
 */
package com.landevo.app.network.graphql.repository

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garrerix.GetDigitalAssemblyGuideBySkuQuery
import com.landevo.app.welnevia.model.DigitalAssemblyContent
import com.landevo.app.welnevia.model.DigitalAssemblyGuide
import com.landevo.app.welnevia.model.DigitalAssemblyGuideAsset
import com.landevo.app.welnevia.model.DigitalAssemblyGuidePart
import com.landevo.app.welnevia.model.DigitalAssemblyImageAssets
import com.landevo.app.welnevia.model.DigitalAssemblyIntroPage
import com.landevo.app.welnevia.model.DigitalAssemblyLandingPage
import com.landevo.app.welnevia.model.DigitalAssemblyMetaData
import com.landevo.app.welnevia.model.DigitalAssemblyPart
import com.landevo.app.welnevia.model.DigitalAssemblyStep
import com.landevo.app.welnevia.model.SixPackImageWrapper
import com.landevo.app.welnevia.model.SizedImageWrapper
import com.landevo.app.network.graphql.GraphQlService
import com.landevo.app.burger.pandora.ImageSizePreset

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * Has no fields or constructor parameters, so every instance behaves the same; all network and
 * cache state sits in the shared GraphQlService.client.
 */
class DigitalAssemblyRepository {

    /**
     * Returns a cold Observable: no query runs until something subscribes, and each new
     * subscription starts its own query. A response with no data does not error; it still maps to
     * a guide with an empty id, empty strings and no steps. Transport and parse failures reach the
     * subscriber through onError from Rx2Apollo.
     */
    fun getDigitalAssemblyGuide(sku: String, imagePreset: ImageSizePreset): Observable<DigitalAssemblyGuide> {
        // Runs as soon as the method is called, not when the Observable is subscribed, so the log
        // line appears even if nobody ever subscribes.
        Timber.i("Fetching digital assembly guide for sku: $sku")
        // With CACHE_FIRST, Apollo returns a cached response for the same SKU, height and width
        // when it has one and goes to the network only otherwise. Calling again with the same
        // arguments therefore does not refresh a cached guide. observeOn comes before map, so the
        // whole conversion below runs on the main thread, not on the IO scheduler.
        return Rx2Apollo.from(
            GraphQlService.client
                .query(GetDigitalAssemblyGuideBySkuQuery(sku, Input.fromNullable(imagePreset.height), Input.fromNullable(imagePreset.width)))
                .toBuilder()
                .responseFetcher(ApolloResponseFetchers.CACHE_FIRST)
                .build()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                val remote = response.data?.getDigitalAssemblyGuideBySku
                // Shared by the guide and its content
                val metaData = DigitalAssemblyMetaData(
                    name = remote?._meta?.fragments?.metaFragment?.name ?: "",
                    schema = remote?._meta?.fragments?.metaFragment?.schema ?: "",
                    url = remote?._meta?.fragments?.metaFragment?.url ?: "",
                    deliveryKey = remote?._meta?.fragments?.metaFragment?.deliveryKey ?: "",
                    deliveryId = remote?._meta?.fragments?.metaFragment?.deliveryId ?: ""
                )
                // The guide and its content share the same metaData instance. Null entries inside
                // steps or parts are not filtered out. Each one still becomes a model object with
                // empty fields, so a steps list of [A, null] yields two steps, the second one
                // blank. The content block reads the landing page and intro page through the full
                // fragment chains. The intro image uses sizedImageFragment and assetFragment and
                // fills both url and fullURL of a DigitalAssemblyGuideAsset.
                DigitalAssemblyGuide(
                    id = remote?.id ?: "",
                    meta = metaData,
                    steps = remote?.steps?.map { step ->
                        val stepRemote = step?.fragments?.digitalAssemblyGuideStepFragment
                        // The six-pack image sits two fragments deep: fragImage holds the altTag,
                        // and its inner image holds the asset fields.
                        val sixPack = stepRemote?.sixPackImage?.fragments?.fragImage
                        // When this is mapped below, the six-pack image's url is filled from
                        // fullURL, and its own url field is not read.
                        val image = sixPack?.image?.fragments?.imageAssetsFragment
                        // This reads the same fragment type as the six-pack image but maps url and
                        // fullURL to separate fields, so the two image objects in a step fill
                        // their url differently.
                        val asset = stepRemote?.asset?.fragments?.imageAssetsFragment
                        // Each text field falls back to "" when the step fragment or that field is
                        // absent, and a missing parts list becomes an empty list through orEmpty.
                        DigitalAssemblyStep(
                            description = stepRemote?.description ?: "",
                            sixPackImage = SixPackImageWrapper(
                                altTag = sixPack?.altTag ?: "",
                                image = DigitalAssemblyImageAssets(
                                    id = image?.id ?: "",
                                    name = image?.name ?: "",
                                    accessibilityLabel = image?.accessibilityLabel ?: "",
                                    endpoint = image?.endpoint ?: "",
                                    defaultHost = image?.defaultHost ?: "",
                                    url = image?.fullURL ?: ""
                                )
                            ),
                            stepLabel = stepRemote?.stepLabel ?: "",
                            tipLabel = stepRemote?.tipLabel ?: "",
                            tip = stepRemote?.tip ?: "",
                            asset = DigitalAssemblyImageAssets(
                                id = asset?.id ?: "",
                                name = asset?.name ?: "",
                                defaultHost = asset?.defaultHost ?: "",
                                url = asset?.url ?: "",
                                fullURL = asset?.fullURL ?: "",
                                accessibilityLabel = asset?.accessibilityLabel ?: "",
                                endpoint = asset?.endpoint ?: ""
                            ),
                            parts = stepRemote?.parts?.map { part ->
                                val wrapper = part?.fragments?.digitalAssemblyGuidePartWrapperFragment
                                // The wrapper holds the count, and the part itself is nested one
                                // level deeper. A missing wrapper or count gives a count of -1,
                                // which is distinct from an explicit 0 sent by the server.
                                val realPart = wrapper?.part?.fragments?.digitalAssemblyGuidePartFragment
                                // This is the part's own metadata, built into a new
                                // DigitalAssemblyMetaData and kept separate from the guide-level
                                // metaData shared with the content.
                                val meta = realPart?._meta?.fragments?.metaFragment
                                // The same two-level image shape as the step's six-pack image:
                                // altTag comes from here, and the asset fields come from the
                                // fragment below.
                                val partImage = realPart?.image?.fragments?.fragImage
                                // As with the six-pack image, url below is taken from this
                                // fragment's fullURL.
                                val partImageAsset = partImage?.image?.fragments?.imageAssetsFragment
                                // A part is always produced, even when the wrapper is null, so the
                                // step's parts list has the same length as the response list.
                                DigitalAssemblyPart(
                                    count = wrapper?.count ?: -1,
                                    part = DigitalAssemblyGuidePart(
                                        meta = DigitalAssemblyMetaData(
                                            name = meta?.name ?: "",
                                            schema = meta?.schema ?: "",
                                            url = meta?.url ?: "",
                                            deliveryKey = meta?.deliveryKey ?: "",
                                            deliveryId = meta?.deliveryId ?: ""
                                        ),
                                        identifier = realPart?.identifier ?: "",
                                        toolName = realPart?.toolName ?: "",
                                        image = SixPackImageWrapper(
                                            altTag = partImage?.altTag ?: "",
                                            image = DigitalAssemblyImageAssets(
                                                id = partImageAsset?.id ?: "",
                                                name = partImageAsset?.name ?: "",
                                                accessibilityLabel = partImageAsset?.accessibilityLabel ?: "",
                                                endpoint = partImageAsset?.endpoint ?: "",
                                                defaultHost = partImageAsset?.defaultHost ?: "",
                                                url = partImageAsset?.fullURL ?: ""
                                            )
                                        )
                                    )
                                )
                            }.orEmpty()
                        )
                    }.orEmpty(),
                    content = DigitalAssemblyContent(
                        meta = metaData,
                        landingPage = DigitalAssemblyLandingPage(
                            smallHeading = remote?.content?.fragments?.digitalAssemblyGuideSharedContentFragment?.landingPage?.fragments?.digitalAssemblyGuideLandingPageFragment?.smallHeading ?: "",
                            heading = remote?.content?.fragments?.digitalAssemblyGuideSharedContentFragment?.landingPage?.fragments?.digitalAssemblyGuideLandingPageFragment?.heading ?: "",
                            description = remote?.content?.fragments?.digitalAssemblyGuideSharedContentFragment?.landingPage?.fragments?.digitalAssemblyGuideLandingPageFragment?.description ?: "",
                            buttonText = remote?.content?.fragments?.digitalAssemblyGuideSharedContentFragment?.landingPage?.fragments?.digitalAssemblyGuideLandingPageFragment?.buttonText ?: ""
                        ),
                        introPage = DigitalAssemblyIntroPage(
                            title = remote?.content?.fragments?.digitalAssemblyGuideSharedContentFragment?.introPage?.fragments?.digitalAssemblyGuideIntroPageFragment?.title ?: "",
                            description = remote?.content?.fragments?.digitalAssemblyGuideSharedContentFragment?.introPage?.fragments?.digitalAssemblyGuideIntroPageFragment?.description ?: "",
                            image = SizedImageWrapper(
                                altTag = remote?.content?.fragments?.digitalAssemblyGuideSharedContentFragment?.introPage?.fragments?.digitalAssemblyGuideIntroPageFragment?.image?.fragments?.sizedImageFragment?.altTag ?: "",
                                image = DigitalAssemblyGuideAsset(
                                    id = remote?.content?.fragments?.digitalAssemblyGuideSharedContentFragment?.introPage?.fragments?.digitalAssemblyGuideIntroPageFragment?.image?.fragments?.sizedImageFragment?.image?.fragments?.assetFragment?.id ?: "",
                                    name = remote?.content?.fragments?.digitalAssemblyGuideSharedContentFragment?.introPage?.fragments?.digitalAssemblyGuideIntroPageFragment?.image?.fragments?.sizedImageFragment?.image?.fragments?.assetFragment?.name ?: "",
                                    accessibilityLabel = remote?.content?.fragments?.digitalAssemblyGuideSharedContentFragment?.introPage?.fragments?.digitalAssemblyGuideIntroPageFragment?.image?.fragments?.sizedImageFragment?.image?.fragments?.assetFragment?.accessibilityLabel ?: "",
                                    endpoint = remote?.content?.fragments?.digitalAssemblyGuideSharedContentFragment?.introPage?.fragments?.digitalAssemblyGuideIntroPageFragment?.image?.fragments?.sizedImageFragment?.image?.fragments?.assetFragment?.endpoint ?: "",
                                    defaultHost = remote?.content?.fragments?.digitalAssemblyGuideSharedContentFragment?.introPage?.fragments?.digitalAssemblyGuideIntroPageFragment?.image?.fragments?.sizedImageFragment?.image?.fragments?.assetFragment?.defaultHost ?: "",
                                    url = remote?.content?.fragments?.digitalAssemblyGuideSharedContentFragment?.introPage?.fragments?.digitalAssemblyGuideIntroPageFragment?.image?.fragments?.sizedImageFragment?.image?.fragments?.assetFragment?.url ?: "",
                                    fullURL = remote?.content?.fragments?.digitalAssemblyGuideSharedContentFragment?.introPage?.fragments?.digitalAssemblyGuideIntroPageFragment?.image?.fragments?.sizedImageFragment?.image?.fragments?.assetFragment?.fullURL ?: ""
                                )
                            )
                        )
                    )
                )
            }
    }
}
