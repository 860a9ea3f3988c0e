package app.cms

import app.graphql.DigitalGuideQuery
import com.landevo.app.network.graphql.GraphQlService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.rx2.rxSingle
import session.DigitalGuideSession
import timber.log.Timber

/**
 * The digital guide being shown: its pages in order (each with its icon, index, total and glossary
 * index), its glossary and the fields the guide events carry. One guide for the whole process;
 * clear empties it.
 */
internal object GuideRepository {
    @JvmField
    var pages: ArrayList<Pair<Any?, IconIndexAndType>> = ArrayList()
    var glossary: List<DigitalGuideQuery.Glossary?>? = null
    var flowSubtype: String? = null
    var guideId: String? = null
    var guideTitle: String? = null

    /**
     * Emits true once the guide's fields and pages are stored, false when the answer carries no
     * guide or the fetch fails. Its pages replace those of the guide loaded before.
     * Results arrive on the main thread.
     */
    fun loadGuide(id: String): Single<Boolean> {
        Timber.i("Fetching digital guide for guideId: $id")
        return rxSingle {
            val guide = io.sentry.clientreport.d_2(GraphQlService.client, DigitalGuideQuery(id)).n().data?.getDigitalGuide
            if (guide == null) return@rxSingle false
            flowSubtype = guide.type
            guideTitle = guide.title
            guideId = guide.id
            // An empty or missing glossary leaves the previous one in place.
            if (!guide.glossary.isNullOrEmpty()) {
                glossary = guide.glossary
            }
            pages = ArrayList()
            guide.pages.forEach {
                // Negative glossary indexes mean none.
                val glossaryIndex = it.glossaryIndex?.takeIf { index -> index >= 0 }
                val page = it.page
                // Pages whose type matches no fragment are dropped.
                val fragment = page.landingPage ?: page.glossary ?: page.chapterOverviewPage
                    ?: page.instructionPage ?: page.exitMediaPage ?: page.exitBulletPage
                if (fragment != null) {
                    pages.add(Pair(fragment, IconIndexAndType(it.icon, it.index, it.total, glossaryIndex)))
                }
            }
            true
        }
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { false }
    }

    fun clear() {
        Timber.i("Resetting Digital Guide")
        // The next guide sends its started event again.
        DigitalGuideSession.started = false
        flowSubtype = null
        guideTitle = null
        guideId = null
        glossary = null
        // A new list, so screens holding the old one keep their pages.
        pages = ArrayList()
    }
}
