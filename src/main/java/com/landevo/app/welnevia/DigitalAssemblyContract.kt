/*
 * Defines the view-presenter pair for digital assembly guides. The view only exposes a Context,
 * while the presenter loads a guide by SKU, keeps it as a view model and reports each load's
 * outcome on a subject.
 */
package com.landevo.app.welnevia

import android.content.Context

import com.landevo.app.welnevia.model.DigitalAssemblyGuide
import com.landevo.app.welnevia.model.DigitalAssemblyGuideViewModel

import io.reactivex.subjects.PublishSubject

interface DigitalAssemblyContract {

    interface View {
        val context : Context
    }

    interface Presenter {

        val responseSubject: PublishSubject<Boolean>

        fun getDigitalAssemblyGuideViewModel(): DigitalAssemblyGuideViewModel?

        fun setDigitalAssemblyGuideViewModel(digitalAssemblyGuideViewModel : DigitalAssemblyGuideViewModel?)

        fun setDigitalAssemblyGuideViewModel(digitalAssemblyGuide: DigitalAssemblyGuide)

        fun loadDigitalAssemblyGuide(digitalAssemblySku: String)
    }
}
