/*
 * Holds the arguments for one of three composable calls and replays that call when invoked with a
 * composer, so one class serves three call sites. Each constructor fixes variant and stores its
 * typed arguments in shared Object fields. invoke switches on variant and casts the fields back to
 * the types that constructor accepted. The casts stay valid only because each constructor and its
 * branch agree on types.
 */
package app.cook;

import A0.P_2;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.s0_2;

import app.compose.lambda.z0_2;

import java.util.List;

public final class ComposableWrapper implements wd.e_2 {
    /**
     * Set only by the constructors, to 0, 1 or 2. The value 2 is handled by the default branch.
     */
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    public final int primaryInt;
    public final Object thirdArg;
    public final wd.a_2 onClick;
    public final Object fifthArg;
    public final Object sixthArg;
    public final Object fourthArg;
    public final boolean enabled;
    public final int secondaryInt;

    /**
     * Variant 0 takes proteinSelectionPage's arguments. thirdArg and fourthArg both hold wd.c_2
     * callbacks, and invoke passes fourthArg after fifthArg and sixthArg, just before enabled.
     */
    public ComposableWrapper(List firstArg, List secondArg, int primaryInt, wd.c_2 thirdArg, wd.a_2 onClick,
            wd.a_2 fifthArg, wd.a_2 sixthArg, wd.c_2 fourthArg, boolean enabled, int secondaryInt) {
        variant = 0;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.primaryInt = primaryInt;
        this.thirdArg = thirdArg;
        this.onClick = onClick;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.fourthArg = fourthArg;
        this.enabled = enabled;
        this.secondaryInt = secondaryInt;
    }

    /**
     * Variant 2 takes d0.e_2.h's arguments. primaryInt feeds the flags and secondaryInt is passed
     * as the last argument.
     */
    public ComposableWrapper(wd.a_2 onClick, t0.r_2 firstArg, boolean enabled, P_2 secondArg, d0.h_2 thirdArg,
            BorderStroke fourthArg, s0_2 fifthArg, n0.d_2 sixthArg, int primaryInt, int secondaryInt) {
        variant = 2;
        this.onClick = onClick;
        this.firstArg = firstArg;
        this.enabled = enabled;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.primaryInt = primaryInt;
        this.secondaryInt = secondaryInt;
    }

    /**
     * Variant 1 is the only variant whose firstArg is itself a wd.e_2. It is passed to d0.c_2.b
     * unchanged apart from the cast.
     */
    public ComposableWrapper(wd.e_2 firstArg, wd.a_2 onClick, t0.r_2 secondArg, n0.d_2 thirdArg, n0.d_2 fourthArg,
            boolean enabled, z0_2 fifthArg, s0_2 sixthArg, int primaryInt, int secondaryInt) {
        variant = 1;
        this.firstArg = firstArg;
        this.onClick = onClick;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.enabled = enabled;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.primaryInt = primaryInt;
        this.secondaryInt = secondaryInt;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    // Passes secondaryInt with its lowest bit set, so 4 becomes 5 and 5 stays 5.
                    // primaryInt is an ordinary argument of the page here, not a flag.
                    int flags = androidx.compose.runtime.t_2.L(this.secondaryInt | 1);
                    PelraLorPagesKt.proteinSelectionPage((List) firstArg, (List) secondArg, primaryInt,
                            (wd.c_2) thirdArg, onClick, (wd.a_2) fifthArg, (wd.a_2) sixthArg, (wd.c_2) fourthArg,
                            enabled, composer, flags);
                    return app.runtime2.A_2.a;
                }
            case 1:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    // Unlike variant 0, the low-bit value comes from primaryInt, and secondaryInt
                    // goes along unchanged as the final argument.
                    int flags = androidx.compose.runtime.t_2.L(primaryInt | 1);
                    d0.c_2.b((wd.e_2) firstArg, onClick, (t0.r_2) secondArg, (n0.d_2) thirdArg,
                            (n0.d_2) fourthArg, enabled, (z0_2) fifthArg, (s0_2) sixthArg, composer, flags,
                            secondaryInt);
                    return app.runtime2.A_2.a;
                }
            default:
                {
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                    int flags = androidx.compose.runtime.t_2.L(primaryInt | 1);
                    // The casts follow the variant-2 constructor. Fields stored by another
                    // constructor would throw ClassCastException here.
                    d0.e_2.h(onClick, (t0.r_2) firstArg, enabled, (P_2) secondArg, (d0.h_2) thirdArg,
                            (BorderStroke) fourthArg, (s0_2) fifthArg, (n0.d_2) sixthArg, composer, flags, secondaryInt);
                    return app.runtime2.A_2.a;
                }
        }
    }
}
