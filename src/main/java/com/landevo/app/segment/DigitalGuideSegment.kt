/*
 * Sends four digital-guide analytics events through GarrerixSegment.analytics, each with a freshly
 * built property map. Every map carries the fixed flow type, the first locale of the app's current
 * configuration, and the session subtype, id and title when DigitalGuideSession holds them. The
 * chapter events share state: starting a chapter records its title for the later completion event,
 * so a start call must come before its matching completion.
 */
package com.landevo.app.segment

import com.landevo.app.GarrerixApplication
import com.landevo.app.network.graphql.repository.DigitalGuideSession

object DigitalGuideSegment {

    /**
     * Holds the title from the most recent chapter start for the life of this singleton; the
     * completion event reads it.
     */
    private var savedChapterTitle = ""

    fun trackDigitalGuideEntry() {
        val properties = HashMap<String, Any>()

        properties["flow_type"] = digitalGuideFlowType
        // The first entry of the configuration's locale list goes into the map as the Locale
        // object itself.
        properties["locale"] =
            GarrerixApplication.instance.resources.configuration.locales.get(0)
        // Session fields are added only when non-null, because the map holds non-nullable values;
        // absent fields are left out of the event.
        DigitalGuideSession.type?.let { properties.put("flow_subtype", it) }
        DigitalGuideSession.id?.let { properties.put("guide_id", it) }
        DigitalGuideSession.title?.let { properties.put("guide_title", it) }

        GarrerixSegment.analytics.track("Digital Guide Entry", properties)
    }

    fun trackDigitalGuideStarted() {
        val properties = HashMap<String, Any>()

        properties["flow_type"] = digitalGuideFlowType
        properties["locale"] =
            GarrerixApplication.instance.resources.configuration.locales.get(0)
        DigitalGuideSession.type?.let { properties.put("flow_subtype", it) }
        DigitalGuideSession.id?.let { properties.put("guide_id", it) }
        DigitalGuideSession.title?.let { properties.put("guide_title", it) }

        GarrerixSegment.analytics.track("Digital Guide Started", properties)
    }

    var chapterOverviewContinueClicked = false

    fun trackDigitalGuideChapterStarted(chapterTitle: String) {
        val properties = HashMap<String, Any>()

        properties["flow_type"] = digitalGuideFlowType
        properties["locale"] =
            GarrerixApplication.instance.resources.configuration.locales.get(0)
        properties.put("chapter_title", chapterTitle)
        DigitalGuideSession.type?.let { properties.put("flow_subtype", it) }
        DigitalGuideSession.id?.let { properties.put("guide_id", it) }
        DigitalGuideSession.title?.let { properties.put("guide_title", it) }

        savedChapterTitle = chapterTitle

        GarrerixSegment.analytics.track("Digital Guide Chapter Started", properties)
    }

    fun trackDigitalGuideChapterCompleted() {
        val properties = HashMap<String, Any>()

        properties["flow_type"] = digitalGuideFlowType
        properties["locale"] =
            GarrerixApplication.instance.resources.configuration.locales.get(0)
        // Reports the last started chapter. With no earlier start it sends the initial value, and
        // repeated completions reuse the same title.
        properties["chapter_title"] = savedChapterTitle
        DigitalGuideSession.type?.let { properties.put("flow_subtype", it) }
        DigitalGuideSession.id?.let { properties.put("guide_id", it) }
        DigitalGuideSession.title?.let { properties.put("guide_title", it) }

        GarrerixSegment.analytics.track("Digital Guide Chapter Completed", properties)
    }
}
