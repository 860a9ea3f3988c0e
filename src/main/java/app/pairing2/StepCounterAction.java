/*
 * Zero-argument action with three behaviours chosen by $id$. Ids 0 and 1 move a selected index
 * back or forward by a step and apply it through ComposeCards.updateSelectedItem. Any other id,
 * which the second constructor fixes at 2, calls Braze.A0 with the stored product, currency,
 * price, quantity, Braze instance and properties, and returns its result. The two constructors
 * reuse the same fields, so each branch casts them to the types its constructor stored.
 */
package app.pairing2;

import com.braze.Braze;
import com.braze.models.outgoing.BrazeProperties;

import java.io.Serializable;
import java.math.BigDecimal;

public final class StepCounterAction implements wd.a_2 {
    public final Object offset;

    public final Serializable offsetMs;

    public final Object subtraction;

    public final Object $eventData;
    public final Object $fn;
    public final int $id$;
    public final int target;

    /**
     * id should be 0 or 1 here. Any other value sends invoke to the Braze branch, whose casts do
     * not fit the types this constructor stores.
     */
    public StepCounterAction(int step, androidx.compose.runtime.O0 selectedIndex, Integer[] values, wd.c_2 onValueChange, androidx.compose.runtime.Z visibleItems, androidx.compose.runtime.O0 offsetState, int id) {
        this.$id$ = id;
        this.target = step;
        this.offset = selectedIndex;
        this.offsetMs = values;
        this.subtraction = onValueChange;
        this.$eventData = visibleItems;
        this.$fn = offsetState;
    }

    /**
     * Maps productId to offset, currencyCode to $fn, price to offsetMs, quantity to target, braze
     * to subtraction and properties to $eventData; the default branch reads them back by this
     * mapping.
     */
    public StepCounterAction(String productId, String currencyCode, BigDecimal price, int quantity, Braze braze, BrazeProperties properties) {
        this.$id$ = 2;
        this.offset = productId;
        this.$fn = currencyCode;
        this.offsetMs = price;
        this.target = quantity;
        this.subtraction = braze;
        this.$eventData = properties;
    }

    @Override
    public final Object invoke() {
        switch (this.$id$) {
            case 0: {
                androidx.compose.runtime.O0 selectedIndex = (androidx.compose.runtime.O0) this.offset;
                // Subtracts the step from the current index, so index 5 with step 1 gives 4. No
                // bound is applied here, so a result below 0 reaches updateSelectedItem as it is.
                int previousIndex = selectedIndex.l() - this.target;
                ComposeCards.updateSelectedItem((Integer[]) this.offsetMs, (kotlin.jvm.functions.Function1) this.subtraction, (androidx.compose.runtime.MutableState) this.$eventData, selectedIndex, (androidx.compose.runtime.O0) this.$fn, previousIndex);
                return app.runtime2.A_2.a;
            }
            case 1: {
                androidx.compose.runtime.O0 selectedIndex = (androidx.compose.runtime.O0) this.offset;
                // Adds the step, so index 5 with step 3 gives 8; the sum is passed on without any
                // clamping here.
                int nextIndex = selectedIndex.l() + this.target;
                ComposeCards.updateSelectedItem((Integer[]) this.offsetMs, (kotlin.jvm.functions.Function1) this.subtraction, (androidx.compose.runtime.MutableState) this.$eventData, selectedIndex, (androidx.compose.runtime.O0) this.$fn, nextIndex);
                return app.runtime2.A_2.a;
            }
            default:
                return Braze.A0((String) this.offset, (String) this.$fn, (BigDecimal) this.offsetMs, this.target, (Braze) this.subtraction, (BrazeProperties) this.$eventData);
        }
    }
}
