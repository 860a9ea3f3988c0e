/*
 * Holds four shared ComposableFunction instances, created once when the class is initialised. Each
 * wraps a content object with false and its own fixed int, and StatusComposable's mode 0 uses
 * errorState as box content.
 */
package app.search;

import app.pairing.ui.PairingContentLambda;
import d1.CacheBuilder;
import composable.ComposableFunction;

public abstract class StateKeys {
    public static final ComposableFunction loadingState = new ComposableFunction(new PairingContentLambda(2), false, -414978523);
    public static final ComposableFunction errorState = new ComposableFunction(new CacheBuilder(20), false, 1397598637);
    public static final ComposableFunction retryState = new ComposableFunction(new CacheBuilder(21), false, 402586770);
    public static final ComposableFunction offlineState = new ComposableFunction(new CacheBuilder(22), false, -39703193);
}
