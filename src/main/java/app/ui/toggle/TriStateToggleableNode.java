/*
 * A tri-state toggle node. Its T0 publishes triState as the toggleable state, sets a toggle
 * autofill type, derives a boolean autofill value from the state and adds an accessibility action.
 * The constructor hands every argument to H_2.
 */
package app.ui.toggle;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import android.view.autofill.AutofillValue;

import androidx.compose.foundation.H_2;

import autofill.AutofillData;
import autofill.AutofillKind;
import autofill.AutofillKinds;

import functions.Action;

import kotlin.reflect.KProperty;

import semantics.SemanticsKey;
import semantics.SemanticsProperties;
import semantics.SemanticsPropertyKey;
import a1.k;
import semantics.SemanticsScope;

import c1.a_2;

public final class TriStateToggleableNode extends H_2 {
    public a_2 triState;

    @Override
    public final void T0(SemanticsScope semanticsScope) {
        SemanticsProperties.setToggleableState(semanticsScope, this.triState);
        AutofillKind autofillType = AutofillKinds.toggle;
        SemanticsKey semanticsPropertyAutofillType = SemanticsPropertyKey.autofillType;
        // Property references of the semantics delegates, read but not otherwise used
        KProperty[] propertyRefs = SemanticsProperties.propertyRefs;
        KProperty typeRef = propertyRefs[9];
        semanticsScope.set(semanticsPropertyAutofillType, autofillType);
        // On gives AutofillValue.forToggle(true), while Indeterminate and Off both give false.
        boolean z = this.triState != a_2.Indeterminate && this.triState != a_2.Off;
        AutofillData autofillValue = new AutofillData(AutofillValue.forToggle(z));
        SemanticsKey semanticsPropertySemanticsPropertyValue = SemanticsPropertyKey.autofillValue;
        KProperty valueRef = propertyRefs[10];
        semanticsScope.set(semanticsPropertySemanticsPropertyValue, autofillValue);
        // Handler kind 1 is used here, while SwitchNode passes 0 to the same
        // ToggleSemanticsHandler class.
        SemanticsProperties.setAccessibilityAction(semanticsScope, new ToggleSemanticsHandler((androidx.compose.ui.semantics.SemanticsPropertyReceiver) semanticsScope, 1));
    }

    public TriStateToggleableNode(MutableInteractionSource interactionSource, Object indication, boolean z, boolean z2, String str, k role, Action action) {
        super(interactionSource, indication, z, z2, str, role, action);
    }
}
