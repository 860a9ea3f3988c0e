/*
 * Captures every argument of AccountScreenKt.ProfileContent plus two flag ints. When invoked with
 * a composer it makes the same call again with those stored values. obj2 is only cast to Integer
 * and null-checked.
 */
package app.account;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;

import app.runtime2.Unit;

import java.util.List;

import profile.ProfileTabUiState;

import functions.Action;
import functions.Function1;
import functions.Function2;

// Restartable lambda that calls ProfileContent again with the captured arguments
public final class ScreenContent implements Function2 {
    public final ProfileTabUiState viewModel;
    /**
     * Stored as Object and cast back to List on each invoke.
     */
    public final Object items;
    public final Function1 onItemClick;
    public final Action onEdit;
    public final Action onDelete;
    public final Action onRefresh;
    public final Action onShare;
    public final Function1 onSelect;
    public final Function1 onLongPress;
    public final Action onOpen;
    public final Action onClose;
    public final Action onRetry;
    /**
     * Changed flags from the earlier call; invoke sets bit 0 before passing them on.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ScreenContent(ProfileTabUiState viewModel, List items, Function1 onItemClick, Action onEdit, Action onDelete, Action onRefresh, Action onShare, Function1 onSelect, Function1 onLongPress, Action onOpen, Action onClose, Action onRetry, int changedFlags, int defaultFlags) {
        this.viewModel = viewModel;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onRefresh = onRefresh;
        this.onShare = onShare;
        this.onSelect = onSelect;
        this.onLongPress = onLongPress;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onRetry = onRetry;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit value = Unit.a;
        m_2 composer = (m_2) obj;
        ((Integer) obj2).getClass();
        // Forcing bit 0 turns changedFlags 6 into 7 and leaves 7 as 7 before t_2.L. defaultFlags
        // go to t_2.L without that change.
        int changed = t_2.L(changedFlags | 1);
        int defaultChanged = t_2.L(defaultFlags);
        Object items = this.items;
        Action onClose = this.onClose;
        Action onRetry = this.onRetry;
        // The fields are passed in the order the constructor received them, which has to match
        // ProfileContent's parameter order exactly.
        AccountScreenKt.ProfileContent(viewModel, (List) items, onItemClick, onEdit, onDelete, onRefresh, onShare, onSelect, onLongPress, onOpen, onClose, onRetry, composer, changed, defaultChanged);
        return value;
    }
}
