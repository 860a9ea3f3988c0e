/*
 * A toggle node with a single checked value. A click runs a ToggleCallbackLambda that reports the
 * opposite of the value captured at construction to onCheckedChange. T0 publishes semantics from
 * the current checked field: an On or Off toggle state, a toggle autofill type and value, and an
 * accessibility action.
 */
package app.ui.toggle;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import app.landing.IndexedTask;

import android.view.autofill.AutofillValue;

import androidx.compose.foundation.H_2;

import autofill.AutofillData;
import autofill.AutofillKind;
import autofill.AutofillKinds;

import functions.Function1;

import kotlin.reflect.KProperty;

import semantics.SemanticsKey;
import semantics.SemanticsProperties;
import semantics.SemanticsPropertyKey;
import a1.k;
import semantics.SemanticsScope;

import c1.a_2;

public final class SwitchNode extends H_2 {
    public final IndexedTask autofillHandler;
    public boolean checked;
    public Function1 onCheckedChange;

    public SwitchNode(boolean z, MutableInteractionSource interactionSource, boolean z2, boolean z3, k role, Function1 function1) {
        // The click action keeps its own copy of z made here, so later writes to checked or
        // onCheckedChange reach T0 but not this action.
        super(interactionSource, null, z2, z3, null, role, new ToggleCallbackLambda(function1, z, 0));
        this.checked = z;
        this.onCheckedChange = function1;
        this.autofillHandler = new IndexedTask(8, this);
    }

    @Override
    public final void T0(SemanticsScope semanticsScope) {
        SemanticsProperties.setToggleableState(semanticsScope, this.checked ? a_2.On : a_2.Off);
        AutofillKind autofillType = AutofillKinds.toggle;
        SemanticsKey semanticsPropertyAutofillType = SemanticsPropertyKey.autofillType;
        // Property references of the semantics delegates, read but not otherwise used
        KProperty[] propertyRefs = SemanticsProperties.propertyRefs;
        KProperty typeRef = propertyRefs[9];
        semanticsScope.set(semanticsPropertyAutofillType, autofillType);
        boolean z = this.checked;
        AutofillData autofillValue = new AutofillData(AutofillValue.forToggle(z));
        SemanticsKey semanticsPropertySemanticsPropertyValue = SemanticsPropertyKey.autofillValue;
        KProperty valueRef = propertyRefs[10];
        semanticsScope.set(semanticsPropertySemanticsPropertyValue, autofillValue);
        // Handler kind 0 is used here, while TriStateToggleableNode passes 1 to the same handler
        // class.
        SemanticsProperties.setAccessibilityAction(semanticsScope, new ToggleSemanticsHandler((androidx.compose.ui.semantics.SemanticsPropertyReceiver) semanticsScope, 0));
    }
}
