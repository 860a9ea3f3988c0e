package errors

import com.landevo.app.grill.model.GrillErrors

/** Carries out a grill error's action (its learn-more link) when the error banner's action button is tapped. */
fun interface ErrorActionHandler {
    fun handle(error: GrillErrors)
}
