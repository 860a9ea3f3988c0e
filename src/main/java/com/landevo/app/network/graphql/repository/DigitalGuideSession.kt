/*
 * Holds the one in-memory copy of the current digital guide and fills it from a GraphQL query.
 * getDigitalGuideData fetches the guide network-first on an IO thread. On the main thread it then
 * copies the id, title, type, exit copy and glossary into the shared fields, and appends each page
 * fragment with its icon and position data to listOfGuidePages. Callers get only a Boolean stream,
 * so they read the guide from these fields once true arrives. Pages are only ever appended, so
 * resetGuide must run before another guide loads, or both guides' pages end up in one list.
 */
package com.landevo.app.network.graphql.repository

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garrerix.DigitalGuideQuery
import com.landevo.app.network.graphql.GraphQlService
import com.landevo.app.segment.DigitalGuideSegment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

object DigitalGuideSession {
    const val GUIDE_TYPENAME = "DigitalGuide"

    var id:String? = null
    var title: String? = null
    var type:String? = null
    var exitCopy:String? = null
    var glossary: List<DigitalGuideQuery.Glossary?>? = null
    var listOfGuidePages: MutableList<Pair<GraphqlFragment?, IconIndexAndType>> = mutableListOf()


    data class navRoutingComponents(
        var destination: String,
        var contentID:String?
    )

    /**
     * Emits true when the guide was stored. Emits false when the response has errors and no guide
     * id, or when the request itself fails, because onErrorReturn turns the error into false
     * instead of passing it to onError.
     */
    fun getDigitalGuideData(guideId: String): Observable<Boolean> {
        Timber.i("Fetching digital guide for guideId: $guideId")

        return Rx2Apollo
            .from(GraphQlService.client.query(DigitalGuideQuery(guideId)).toBuilder().responseFetcher(ApolloResponseFetchers.NETWORK_FIRST).build())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response ->
                response.errors?.let { errorList ->
                    //errors are tolerated as long as the response still carries a guide id
                    if (errorList.isNotEmpty() && response.data?.getDigitalGuide?.id == null) return@map false
                }
                type = response.data?.getDigitalGuide?.type
                title = response.data?.getDigitalGuide?.title
                id = response.data?.getDigitalGuide?.id
                exitCopy = response.data?.getDigitalGuide?.exitCopy

                // The glossary is replaced only when the new one is non-empty, so a guide with no
                // glossary entries keeps the previous guide's glossary unless resetGuide ran
                // first.
                val glossaryList = response.data?.getDigitalGuide?.glossary
                val glossarySize = glossaryList?.size ?: 0
                if(glossarySize > 0){
                    glossary = glossaryList
                }

                val pageDataList = response.data?.getDigitalGuide?.pages
                pageDataList?.forEach {
                    // Negative indexes become null and others pass through: -1 gives null, 3 gives
                    // 3, and a missing index stays null.
                    val glossaryIndex = if((it.glossaryIndex ?: 0) >= 0) it.glossaryIndex else null
                    // The page typename picks which fragment is stored; a typename matching no
                    // DigitalGuidePage key is dropped and adds no entry.
                    when (it.page.__typename) {
                        DigitalGuidePage.LANDING.key -> {
                            listOfGuidePages.add(Pair(it.page.fragments.landingPage,IconIndexAndType(it.icon, it.index, it.total, glossaryIndex)))
                        }
                        DigitalGuidePage.GLOSSARY.key -> {
                            listOfGuidePages.add(Pair(it.page.fragments.glossary,IconIndexAndType(it.icon, it.index, it.total, glossaryIndex)))
                        }
                        DigitalGuidePage.GLOSSARY.key -> {
                            listOfGuidePages.add(Pair(it.page.fragments.glossary,IconIndexAndType(it.icon, it.index, it.total, glossaryIndex)))
                        }
                        DigitalGuidePage.INSTRUCTION.key -> {
                            listOfGuidePages.add(Pair(it.page.fragments.instructionPage,IconIndexAndType(it.icon, it.index, it.total, glossaryIndex)))
                        }
                        DigitalGuidePage.EXIT_MEDIA.key -> {
                            listOfGuidePages.add(Pair(it.page.fragments.exitMediaPage,IconIndexAndType(it.icon, it.index, it.total, glossaryIndex)))
                        }
                        DigitalGuidePage.CHAPTER_OVERVIEW.key -> {
                            listOfGuidePages.add(Pair(it.page.fragments.chapterOverviewPage,IconIndexAndType(it.icon, it.index, it.total, glossaryIndex)))
                        }
                        DigitalGuidePage.EXIT_BULLET.key ->{
                            listOfGuidePages.add(Pair(it.page.fragments.exitBulletPage,IconIndexAndType(it.icon, it.index, it.total, glossaryIndex)))
                        }
                    }
                }
                return@map true
            }
            .onErrorReturn { false }
    }

    fun resetGuide(){
        Timber.i("Resetting Digital Guide")
        DigitalGuideSegment.chapterOverviewContinueClicked = false
        type = null
        title = null
        id = null
        exitCopy = null
        glossary = null
        // Assigns a fresh list, so any caller still holding the old list keeps the old pages.
        listOfGuidePages = mutableListOf()
    }
}
