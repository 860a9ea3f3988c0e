/*
 * Coroutine body that calls onSubmitted when the review form state held in uiState reports
 * isSubmitted. create rebuilds the instance from the captured callback and state, and invoke runs
 * the body at once without suspending.
 */
package app.recipe.ui;

import androidx.compose.runtime.Z;

import com.landevo.app.recipe.model.RecipeReviewFormUiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ReviewSubmitEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onSubmitted;
    public final Z uiState;

    public ReviewSubmitEffect(Function0 function0, Z z, Continuation continuation) {
        super(2, continuation);
        this.onSubmitted = function0;
        this.uiState = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not stored; each created instance shares the same callback and
        // uiState.
        Z z = this.uiState;
        return new ReviewSubmitEffect(this.onSubmitted, z, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ReviewSubmitEffect reviewSubmitEffect = (ReviewSubmitEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        reviewSubmitEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        W7.e_2.P(obj);
        // The flag is checked once per run. While it stays true, each new run calls onSubmitted
        // again; a false flag calls nothing.
        if (((RecipeReviewFormUiState) this.uiState.getValue()).isSubmitted()) {
            this.onSubmitted.invoke();
        }
        return Unit.INSTANCE;
    }
}
