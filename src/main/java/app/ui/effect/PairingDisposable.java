package app.ui.effect;

import androidx.compose.runtime.I_2;

import app.ui.selection.SelectionToolbar;

/**
 * Cleanup run on disposal. Kind 1 (the only one made) stops the selection toolbar's rect manager
 * and hides its menu.
 */
public final class PairingDisposable implements I_2 {
    public final int kind;
    public final Object owner;

    public PairingDisposable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void dispose() {
        SelectionToolbar toolbar = (SelectionToolbar) this.owner;
        toolbar.rectManager.f();
        toolbar.onHideMenu.invoke();
    }
}
