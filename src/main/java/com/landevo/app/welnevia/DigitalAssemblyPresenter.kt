/*
 * Loads a digital assembly guide through a repository and flattens it into a view model that
 * fragments read back through the getter. Each load emits true on responseSubject once the model
 * is stored, or false for an empty id or an error. Subscribers must attach before
 * loadDigitalAssemblyGuide is called, because a PublishSubject replays nothing.
 */
package com.landevo.app.welnevia

import com.landevo.app.welnevia.model.DigitalAssemblyGuide
import com.landevo.app.welnevia.model.DigitalAssemblyGuideViewModel
import com.landevo.app.network.graphql.repository.DigitalAssemblyRepository
import com.landevo.app.burger.pandora.ImageSizePreset

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.lang.ref.WeakReference

import timber.log.Timber

/**
 * Holds the view weakly so the presenter does not keep it alive; the view is read only at
 * construction.
 */
class DigitalAssemblyPresenter(val view: WeakReference<DigitalAssemblyContract.View>) :
    DigitalAssemblyContract.Presenter {

    private var digitalAssemblyGuideViewModel : DigitalAssemblyGuideViewModel? = null

    private var digitalAssemblyRepository: DigitalAssemblyRepository? = null


    override val responseSubject: PublishSubject<Boolean> = PublishSubject.create()

    override fun getDigitalAssemblyGuideViewModel(): DigitalAssemblyGuideViewModel? =
        this.digitalAssemblyGuideViewModel

    override fun setDigitalAssemblyGuideViewModel(digitalAssemblyGuideViewModel : DigitalAssemblyGuideViewModel?) {
        this.digitalAssemblyGuideViewModel = digitalAssemblyGuideViewModel
    }

    /**
     * A new model is always built first, so a second load replaces the earlier data instead of
     * merging with it. The apply block then copies fields from the guide's content, intro page and
     * landing page, and takes the intro image URL from two levels down.
     */
    override fun setDigitalAssemblyGuideViewModel(digitalAssemblyGuide: DigitalAssemblyGuide) {
        setDigitalAssemblyGuideViewModel(DigitalAssemblyGuideViewModel())

        getDigitalAssemblyGuideViewModel()?.apply {
            id = digitalAssemblyGuide.id
            grillSkus = digitalAssemblyGuide.content.grillSkus
            introPageDescription = digitalAssemblyGuide.content.introPage.description
            introPageImage = digitalAssemblyGuide.content.introPage.image.image.url
            introPageTitle = digitalAssemblyGuide.content.introPage.title

            landingPageButtonText = digitalAssemblyGuide.content.landingPage.buttonText
            landingPageDescription = digitalAssemblyGuide.content.landingPage.description
            landingPageHeading = digitalAssemblyGuide.content.landingPage.heading
            landingPageSmallHeading = digitalAssemblyGuide.content.landingPage.smallHeading
            stepText = digitalAssemblyGuide.content.stepText
            steps = digitalAssemblyGuide.steps
            tipText = digitalAssemblyGuide.content.tipText
        }
    }

    init {
        // The repository exists only if the view still had a context at construction. Otherwise
        // every load call does nothing and responseSubject never emits.
        if (view.get()?.context != null) {
            digitalAssemblyRepository = DigitalAssemblyRepository()
        }
    }

    override fun loadDigitalAssemblyGuide(digitalAssemblySku: String) {
        digitalAssemblyRepository?.getDigitalAssemblyGuide(
            digitalAssemblySku,
            ImageSizePreset.W512H512
        )?.let { observableDigitalAssemblyGuide ->
            compositeDisposable.add(
                observableDigitalAssemblyGuide.subscribe(
                    { response ->
                        if (response.id.isNotEmpty()) {
                            // Only a non-empty id counts as a loaded guide; an empty id is
                            // reported as a failure.
                            Timber.w("digitalAssemblyID: %s", response.id)

                            setDigitalAssemblyGuideViewModel(response)

                            responseSubject.onNext(true)
                        } else {
                            Timber.w("digitalAssemblyResponseIsNull")

                            responseSubject.onNext(false)
                        }
                    },
                    { error ->
                        Timber.w("digitalAssemblyResponseError: %s", error.toString())

                        responseSubject.onNext(false)
                    }
                )
            )
        }
    }

    /**
     * Declared after the init block but used only inside loadDigitalAssemblyGuide, which runs
     * after construction, so it is initialized by then.
     */
    private val compositeDisposable = CompositeDisposable()
}
