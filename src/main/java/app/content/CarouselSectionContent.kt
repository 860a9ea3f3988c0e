/*
 * Composes the carousel section at a given index of a lazy list. It decodes the Compose change
 * flags, emits a full-width box with a horizontal gradient background, and places an ItemSection
 * inside it. The first item's typename picks the card layout, and a click handler wrapping the
 * three navigation callbacks is kept in the composer slot and rebuilt only when needed. A shared
 * counter is advanced once per composed section, and bottom padding is added only at index
 * lastIndex - 1.
 */
package app.content

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.r_2
import androidx.compose.runtime.t_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.a_2
import carousel.CarouselData as CarouselGqlCard
import app.pairing2.ItemSection
import app.ui.Alignments
import app.ui.ModifierMaterializer
import scaling.ContentScales as ScaleModes
import app.ui.ModifierExtensions
import app.ui.node.NodeSetters
import com.landevo.app.R
import com.landevo.app.learn.viewmodel.CarouselSection
import com.landevo.app.view.carousel.ContentCarouselItem
import kotlin.jvm.internal.Ref

/**
 * Item content for rendering carousel sections in a lazy list.
 */
class CarouselSectionContent(
    val sections: List<CarouselSection>,
    val pageIndex: Ref.IntRef,
    val onItemClick: (String) -> Unit,
    val onVideoClick: (String) -> Unit,
    val onAuthorClick: (String) -> Unit,
    val lastIndex: Int
) : (Any?, Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as Composer
        val changed = (p4 as Number).toInt()
        val r = composer as r_2
        // The caller's changed bits are widened here, with the scope bits under mask 6 and the
        // index bits under mask 0x30. Each part is filled in only when the caller left it zero.
        // For example, changed 0 with r.f(scope) true and r.d(index) false gives 4 or 16 = 20.
        var flag = changed
        if ((changed and 6) == 0) {
            flag = (if (r.f(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            flag = flag or if (r.d(index)) 32 else 16
        }
        
        // With flag 20, flag and 0x93 is 16, which differs from 0x92, so the second argument is
        // true; when the call returns false the else branch calls r.V() instead.
        if (r.S(flag and 1, (flag and 0x93) != 0x92)) {
            // Indexing has no bounds check, so index must lie within sections.
            val section = sections[index]
            r.b0(603114779)
            
            val sectionModifier = a_2.a(
                B0_2.d(Modifier, 1.0f),
                yd.a_2.J(R.drawable.black_to_nr_horizontal_gradient, r, 0),
                null,
                ScaleModes.background,
                0.0f,
                null,
                54
            )
            
            val measurePolicy = n_2.d(Alignments.start, false)
            
            val currentCompositeKeyHash = r.T.hashCode()
            val currentCompositionLocalScope = r.l()
            val materializedModifier = ModifierMaterializer.materialize(r, sectionModifier)
            
            // Emit the layout node, creating it when inserting or reusing it otherwise
            val factory = NodeSetters.nodeFactory
            r.f0()
            if (r.S) {
                r.k(factory)
            } else {
                r.p0()
            }
            t_2.I(r, measurePolicy, NodeSetters.setMeasurePolicy)
            t_2.I(r, currentCompositionLocalScope, NodeSetters.setCompositionLocals)
            t_2.w(r, currentCompositeKeyHash, NodeSetters.setCompositeKeyHash)
            t_2.E(r, NodeSetters.initializeNode)
            t_2.I(r, materializedModifier, NodeSetters.setModifier)
            
            val sectionTitle = section.title
            val sectionItems = section.items
            
            // Only the first item decides the layout for the whole section, and an empty section
            // falls back to C1.
            val cardsPerRow = if (sectionItems.isEmpty()) {
                CarouselGqlCard.C1
            } else {
                when ((sectionItems.first() as ContentCarouselItem).typename) {
                    "RecipeAuthor" -> CarouselGqlCard.C5
                    "GarrerixTV", "Video" -> CarouselGqlCard.F1_5
                    else -> CarouselGqlCard.C1
                }
            }
            
            val onItemClickRef = onItemClick
            val onVideoClickRef = onVideoClick
            val onAuthorClickRef = onAuthorClick
            // The three results are or-ed, so a true from any one of them rebuilds the handler
            // below.
            val handlersChanged = r.f(onItemClickRef) or r.f(onVideoClickRef) or r.f(onAuthorClickRef)
            
            // Remember the click handler to avoid recreating it on every recomposition
            var clickHandler = r.P()
            if (handlersChanged || clickHandler == Composer.Empty) {
                // Recipe items are routed to onVideoClick and RecipeAuthor items to onAuthorClick.
                clickHandler = CarouselItemClickHandler(
                    onLearningContent = onItemClickRef,
                    onRecipe = onVideoClickRef,
                    onRecipeAuthor = onAuthorClickRef
                )
                r.m0(clickHandler)
            }
            
            val page = pageIndex
            ItemSection(
                sectionTitle,
                sectionItems,
                cardsPerRow,
                clickHandler as (Any?) -> Any?,
                null,
                ModifierExtensions.conditional(
                    Modifier,
                    index == lastIndex - 1,
                    PaddingModifierFunction3,
                    r,
                    6
                ),
                false,
                0L,
                0L,
                0L,
                r,
                24640,
                960
            )
            
            r.p(true)
            // The shared counter advances once per composed section. The padding goes to the
            // section at index lastIndex - 1. For example, with lastIndex 4, that is the fourth
            // section.
            page.element++
            r.p(false)
        } else {
            r.V()
        }
        return Unit
    }
}
