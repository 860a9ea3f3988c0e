/*
 * Collects a flow of AnalyticsProperty pairs. For each pair it reads both members as ints and
 * passes them to viewModel.updateCounts. The two branches of the switch are identical, so kind has
 * no effect on behaviour. emit returns Unit without suspending.
 */
package app.recipe;

import app.search2.LearnStore;

import app.runtime2.AnalyticsProperty;

import app.runtime2.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final /* synthetic */ class RecipeCountCollector implements FlowCollector {
    public final /* synthetic */ int kind;
    public final /* synthetic */ LearnStore viewModel;

    public /* synthetic */ RecipeCountCollector(LearnStore viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object item, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                AnalyticsProperty pair = (AnalyticsProperty) item;
                // first and second are cast to Number, so any boxed numeric type works: a Long 5
                // becomes 5. A non-numeric member throws ClassCastException. intValue truncates a
                // long that is out of int range instead of failing.
                int intValue = ((Number) pair.first).intValue();
                int intValue1 = ((Number) pair.second).intValue();
                this.viewModel.updateCounts(intValue, intValue1);
                return Unit.UNIT;
            }
            default: {
                AnalyticsProperty pair = (AnalyticsProperty) item;
                int intValue = ((Number) pair.first).intValue();
                int intValue1 = ((Number) pair.second).intValue();
                this.viewModel.updateCounts(intValue, intValue1);
                return Unit.UNIT;
            }
        }
    }
}
