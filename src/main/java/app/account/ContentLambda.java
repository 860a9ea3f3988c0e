/*
 * Packs the arguments for one of two composable calls into a single two-argument lambda. The mode
 * field decides the target: invoke passes the stored fields and the composer either to
 * AccountScreenKt.SettingsContent or to PairingScreensKt.serialNumberScreen. The Object fields
 * first, third and fourth hold different types in each mode and are cast back inside the matching
 * branch.
 */
package app.account;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;

import app.runtime2.Unit;

import profile.SettingsUiState;

import ui.ModifierCompanion;

import app.grill.pairing.PairingViewModel;

import pairing.PairingScreensKt;

import functions.Action;
import functions.Function1;
import functions.Function2;

// Composable lambda that renders either the settings content or the serial number screen
public final class ContentLambda implements Function2 {
    /**
     * 0 selects SettingsContent and any other value selects the serial number screen; the value is
     * fixed by which constructor runs.
     */
    public final int mode;
    /**
     * Holds a SettingsUiState in mode 0 and a String in mode 1, and invoke casts it back to match.
     */
    public final Object first;
    public final Action onOk;
    public final Action onCancel;
    public final Action onDismiss;
    public final Action onRetry;
    public final Action onHelp;
    public final Action onBack;
    /**
     * A Function1 in mode 0 and a PairingViewModel in any other mode.
     */
    public final Object third;
    /**
     * An Action in mode 0 and a ModifierCompanion in any other mode.
     */
    public final Object fourth;

    /**
     * The serial number screen form, which always stores mode 1.
     */
    public ContentLambda(Action onOk, Action onCancel, Action onDismiss, Action onRetry, Action onHelp, Action onBack, String first, ModifierCompanion fourth, PairingViewModel third, int mode) {
        this.mode = 1;
        this.onOk = onOk;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onHelp = onHelp;
        this.onBack = onBack;
        this.first = first;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * The settings form, which always stores mode 0.
     */
    public ContentLambda(SettingsUiState first, Action onOk, Action onCancel, Action onDismiss, Action onRetry, Action onHelp, Action onBack, Function1 third, Action fourth, int mode) {
        this.mode = 0;
        this.first = first;
        this.onOk = onOk;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onHelp = onHelp;
        this.onBack = onBack;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit value = Unit.a;
        switch (mode) {
            case 0:
                // obj2 is only cast to Integer and null-checked through getClass; its value is not
                // used.
                m_2 composer = (m_2) obj;
                ((Integer) obj2).getClass();
                // The changed argument comes from the constant 1 passed through t_2.L, not from
                // obj2.
                int changed = t_2.L(1);
                Function1 third = (Function1) this.third;
                Action fourth = (Action) this.fourth;
                AccountScreenKt.SettingsContent((SettingsUiState) first, onOk, this.onCancel, onDismiss, onRetry, onHelp, onBack, third, fourth, composer, changed);
                return value;
            default:
                m_2 composer2 = (m_2) obj;
                ((Integer) obj2).getClass();
                int changed2 = t_2.L(1);
                ModifierCompanion fourth2 = (ModifierCompanion) this.fourth;
                PairingViewModel third2 = (PairingViewModel) this.third;
                // Each Action is cast to kotlin's Function0, so a stored action that does not
                // implement it throws ClassCastException here. The trailing 0 is passed as a
                // constant.
                PairingScreensKt.serialNumberScreen((kotlin.jvm.functions.Function0) onOk, (kotlin.jvm.functions.Function0) this.onCancel, (kotlin.jvm.functions.Function0) onDismiss, (kotlin.jvm.functions.Function0) onRetry, (kotlin.jvm.functions.Function0) onHelp, (kotlin.jvm.functions.Function0) onBack, (String) first, fourth2, third2, composer2, changed2, 0);
                return value;
        }
    }
}
