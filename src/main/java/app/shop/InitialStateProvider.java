/*
 * Starts the shop landing screen with both leading flags false, an empty list, a zero long value
 * and the last flag false.
 */
package app.shop;

import app.markdown.ScreenViewModel;
import app.markdown.UiState;

import kotlin.collections.EmptyList;

public final class InitialStateProvider extends ScreenViewModel {
    @Override
    public final UiState createInitialState() {
        return new ShopLandingUiState(false, false, EmptyList.INSTANCE, 0L, false);
    }
}
