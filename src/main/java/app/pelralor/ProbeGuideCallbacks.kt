/*
 * Routes one value into a ProbeCookViewModel according to the fixed kind. Kind 0 takes a Throwable
 * and kind 1 a ProbeGuideQuery.Data; both update probeGuideData and guideLoadingState, and kind 1
 * also clears guideVisibleState when the guide is null. Kind 3 passes an Int to setSelectedStep.
 * Kind 2 and every unlisted kind pass a String to setProbeName. Each branch returns Unit.
 */
package app.pelralor

import app.graphql.ProbeGuideQuery
import com.landevo.app.network.graphql.model.ProbeGuideData
import timber.log.Timber
import wd.c_2

class ProbeGuideCallbacks(@JvmField val viewModel: ProbeCookViewModel, @JvmField val kind: Int) : c_2 {

    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                // A value of another type throws ClassCastException before any view model state
                // changes.
                val e = value as Throwable
                Timber.a.f(e, "Error fetching probe guide data")
                val v = viewModel
                // A failure clears the data and sets both flags to false, the same end state as a
                // response whose probeGuide is null.
                v.probeGuideData.value = null as ProbeGuideData?
                v.guideLoadingState.value = false
                v.guideVisibleState.value = false
                return Unit
            }
            1 -> {
                val data = value as ProbeGuideQuery.Data

                // Log the received data
                Timber.a.a("Received probe guide data: $data")

                val guide = data.probeGuide
                val v = viewModel
                if (guide == null) {
                    Timber.a.a("No probe guide data available")
                    val mutableProbeGuideData = v.probeGuideData
                    mutableProbeGuideData.value = null

                    // Update both guide state flags
                    v.guideLoadingState.value = false
                    v.guideVisibleState.value = false
                } else {
                    // Convert to our model
                    val probeGuideData = ProbeGuideData.fromProbeGuideData(data)
                    v.probeGuideData.value = probeGuideData

                    // Only reset probeGuideUrlState here, leave showProbeGuide as is
                    v.guideLoadingState.value = false
                }
                return Unit
            }
            2 -> {
                val string = value as String
                val v = viewModel
                v.setProbeName(string)
                return Unit
            }
            3 -> {
                val index = value as Int
                viewModel.setSelectedStep(index)
                return Unit
            }
            else -> {
                // Any kind other than 0 to 3 does the same as kind 2, including negative kinds.
                val string = value as String
                val v = viewModel
                v.setProbeName(string)
                return Unit
            }
        }
    }

}
