/*
 * Implements I_2 with an empty dispose; calling it has no effect.
 */
package app.pairing2;

import androidx.compose.runtime.I_2;

public final class NoOpDisposable implements I_2 {
    @Override
    public final void dispose() {
    }
}
