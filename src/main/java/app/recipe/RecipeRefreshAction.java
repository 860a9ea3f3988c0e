/*
 * An Action that calls one of two methods on the captured LearnStore and returns Unit. Kinds 0 and
 * 2 call expand. Kind 1 and every other value call collapse.
 */
package app.recipe;

import app.search2.LearnStore;

import app.runtime2.Unit;

import functions.Action;

public final /* synthetic */ class RecipeRefreshAction implements Action {
    public final /* synthetic */ int kind;
    public final /* synthetic */ LearnStore viewModel;

    public /* synthetic */ RecipeRefreshAction(LearnStore viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.expand();
                return Unit.UNIT;
            case 1:
                this.viewModel.collapse();
                return Unit.UNIT;
            case 2:
                this.viewModel.expand();
                return Unit.UNIT;
            // Negative values and values above 2 fall through to collapse, so kind 3 or -1 behaves
            // like kind 1.
            default:
                this.viewModel.collapse();
                return Unit.UNIT;
        }
    }
}
