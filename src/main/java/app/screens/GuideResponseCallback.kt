/*
 * Turns the result of a guide request into a view model and signals the outcome on the presenter's
 * response subject. Kind 0 copies a loaded guide's content into a new view model, registers it
 * with the presenter and emits true. A guide with an empty id emits false instead. Any other kind
 * logs the throwable and emits false, so subscribers learn only whether the load succeeded.
 */
package app.screens

import com.landevo.app.welnevia.DigitalAssemblyPresenter
import com.landevo.app.welnevia.model.DigitalAssemblyGuideViewModel
import com.landevo.app.welnevia.model.DigitalAssemblyContent
import com.landevo.app.welnevia.model.DigitalAssemblyGuide
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

// Kind 0 handles a loaded guide, any other kind a load error
@Suppress("UNCHECKED_CAST")
class GuideResponseCallback(
    val presenter: DigitalAssemblyPresenter,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * The input is cast without a check, so kind 0 with a non-guide input, or another kind with a
     * non-Throwable input, throws ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                var guide: DigitalAssemblyGuide = input as DigitalAssemblyGuide
                // An empty id marks a response with no guide, so nothing is stored and false is
                // emitted.
                if (guide.id.length > 0) {
                    var id: String = guide.id
                    Timber.a.j("digitalAssemblyID: %s", id)
                    // Every constructor argument is null; the fields are filled in after the model
                    // is handed to the presenter.
                    var guideVM: DigitalAssemblyGuideViewModel = DigitalAssemblyGuideViewModel(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                    presenter.setDigitalAssemblyGuideViewModel(guideVM)
                    guideVM.id = id
                    var content: DigitalAssemblyContent = guide.content
                    guideVM.grillSkus = content.grillSkus
                    guideVM.introPageDescription = content.introPage.description
                    // The nested image path is read with no null checks along the way.
                    guideVM.introPageImage = content.introPage.image.image.url
                    guideVM.introPageTitle = content.introPage.title
                    guideVM.landingPageButtonText = content.landingPage.buttonText
                    guideVM.landingPageDescription = content.landingPage.description
                    guideVM.landingPageHeading = content.landingPage.heading
                    guideVM.landingPageSmallHeading = content.landingPage.smallHeading
                    guideVM.stepText = content.stepText
                    guideVM.steps = guide.steps
                    guideVM.tipText = content.tipText
                    var dataSource: Any = presenter.responseSubject
                    var subject = dataSource as PublishSubject<Boolean>
                    // True is emitted only after every field above is assigned, so subscribers are
                    // notified last.
                    subject.onNext(true)
                } else {
                    Timber.a.j("digitalAssemblyResponseIsNull")
                    var dataSource: Any = presenter.responseSubject
                    (
                        dataSource as PublishSubject<Boolean>
                    ).onNext(false)
                }
                // Both paths return Unit, because the function type requires a value.
                return Unit
            }
            else -> {
                // The toString output puts the throwable's class and message into the log line.
                var error: Throwable = input as Throwable
                Timber.a.j("digitalAssemblyResponseError: %s", error.toString())
                var dataSource: Any = presenter.responseSubject
                (dataSource as PublishSubject<Boolean>).onNext(false)
                return Unit
            }
        }
    }
}
