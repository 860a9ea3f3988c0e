package app.ui.controller

import androidx.annotation.DrawableRes
import com.landevo.app.grill.pairing.model.ControllerType

/** One page of the controller dialog: a controller type, its picture and the grills that use it. */
data class ContentController(
    val type: ControllerType,
    @DrawableRes val bgRes: Int,
    val productList: List<ControllerGrill>,
)

/** A grill model listed under its controller; a model without an image has a null URL. */
data class ControllerGrill(
    val name: String,
    val imageUrl: String?,
)
