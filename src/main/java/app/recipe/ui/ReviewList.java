/*
 * Lazy-list item body that looks up the review at the given index and renders it with
 * RecipeComposables.ReviewContent, after folding the scope and index checks into the flags.
 */
package app.recipe.ui;

import D.c_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.landevo.app.recipe.model.RecipeReviewData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ReviewList implements Function4 {
    public final List reviews;

    public ReviewList(List list) {
        this.reviews = list;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        c_2 lazyItemScope = (c_2) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int flags = ((Number) obj4).intValue();
        // Bits 4 or 2, and 32 or 16, are added only when their slots are still zero. With incoming
        // flags 0, a false scope check gives 2 and a false index check adds 16, for a total of 18.
        if ((flags & 6) == 0) {
            flags |= ((ComposerImpl) composer).f(lazyItemScope) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            flags |= ((ComposerImpl) composer).d(index) ? 32 : 16;
        }
        boolean z = true;
        // The mask 147 keeps bits 1, 2, 16 and 128; only 146 (2, 16 and 128 set, 1 clear) makes
        // the check false. So 18 keeps it true, while 18 with 128 added gives false.
        if ((flags & 147) == 146) {
            z = false;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.S(flags & 1, z)) {
            // An index outside the list throws IndexOutOfBoundsException from List.get.
            RecipeReviewData data = (RecipeReviewData) this.reviews.get(index);
            composerImpl.b0(378773249);
            RecipeComposables.ReviewContent(data, composerImpl, RecipeReviewData.$stable);
            composerImpl.p(false);
        } else {
            composerImpl.V();
        }
        return Unit.INSTANCE;
    }
}
