/*
 * Each instance holds one MutableState and a kind fixed at construction. Every invoke runs the
 * single branch for that kind. Branches that write the state return Unit. Kind 12 returns whatever
 * the stored Action returns, and kind 28 returns an Integer. Kinds 10 and 11, negative values and
 * values above 28 all reach the default branch, which leaves the state unchanged. Kind 18 also
 * calls GrillCache.Companion.toggleKeepWarm before clearing the state.
 */
package app.recipe.ui;

import androidx.compose.runtime.MutableState;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import app.runtime2.Unit;
import app.grill.cache.GrillCache;
import wd.Action;

// Kinds 10 and 11 (log a probe analytics event through U7.FragmentTypes.R, then close) are left out:
// nothing constructs them and that analytics helper exists nowhere.
/**
 * Action over a single state. Most kinds write TRUE or FALSE. Kinds 1 and 9 toggle the value, 12
 * runs a stored Action, 28 counts, and the default returns the stored value.
 */
public final class StateUpdateAction implements Action, app.functions.Action {
    /**
     * Any int not matched by a case, including 10 and 11, behaves like the default branch.
     */
    public final int kind;
    public final MutableState state;

    /**
     * The parameter order is state first, then kind.
     */
    public StateUpdateAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // wd.Action
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                // The state must hold a non-null Boolean. TRUE becomes FALSE and FALSE becomes
                // TRUE, while null throws NullPointerException when unboxed.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 12:
                // The state must hold an Action; its result is returned as it is.
                return ((Action) this.state.getValue()).invoke();
            case 13:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                // The keep-warm toggle runs before the state is reset. If it throws, the state is
                // left as it was.
                GrillCache.Companion.toggleKeepWarm();
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 27:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 28:
                // The state must hold a Map whose values are Sets, and the result is the total of
                // their sizes. For example, {a={1,2}, b={3}} gives 3 and an empty map gives 0. A
                // null Set value throws NullPointerException.
                Collection<Set> values = ((Map) this.state.getValue()).values();
                int i = 0;
                for (Set set : values) {
                    i += set.size();
                }
                return Integer.valueOf(i);
            default:
                // This returns the current value as is, whatever its type, with no write.
                return this.state.getValue();
        }
    }
}
