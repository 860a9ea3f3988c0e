/*
 * Supplies the two composable bodies of the pairing activity, chosen by caseIndex. Index 0 passes
 * a new index 1 instance through i.c into the app theme, so the themed body is the other branch.
 * Index 1 builds PairingAction 0 and PairingAction 1, stores them in the composer and hands them
 * with the view model to b_2.d. Both branches take the composer and an Integer of flags, and
 * return A_2.a.
 */
package app.pairing.ui2;

import androidx.compose.runtime.l;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;

import app.grill.pairing.PairingViewModel;
import com.landevo.app.compose.ThemeKt;

import com.landevo.app.grill.pairing.compose.PairingActivity;

import app.runtime2.A_2;

import n0.i;

public final class PairingScreenContent implements wd.e_2 {
    public final int caseIndex;
    public final PairingActivity activity;

    public PairingScreenContent(PairingActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A_2 unit = A_2.a;
        PairingActivity pairingActivity = this.activity;
        int i3 = this.caseIndex;
        m_2 composer = (m_2) obj;
        // The flags decide the branch through their low two bits: for 2, S gets (0, false) and the
        // else branch calls V; for 3, S gets (1, true); and for 0, S gets (0, true).
        Integer changed = (Integer) obj2;
        switch (i3) {
            case 0:
                int i4 = changed;
                r_2 rVar = (r_2) composer;
                if (rVar.S(i4 & 1, (i4 & 3) != 2)) {
                    // The nested instance uses index 1, so the content inside the theme is the
                    // default branch below.
                    ThemeKt.GarrerixTheme((kotlin.jvm.functions.Function2) i.c(215676963, new PairingScreenContent(pairingActivity, 1), rVar), rVar, 6);
                } else {
                    rVar.V();
                }
                return unit;
            default:
                int i6 = changed;
                r_2 rVar2 = (r_2) composer;
                if (rVar2.S(i6 & 1, (i6 & 3) != 2)) {
                    PairingViewModel viewModel = pairingActivity.getViewModel();
                    // Remembered callbacks are recreated only when the activity changes
                    boolean h = rVar2.h(pairingActivity);
                    Object r02 = rVar2.P();
                    androidx.compose.runtime.e_2 empty = l.a;
                    if (h || r02 == empty) {
                        r02 = new PairingAction(pairingActivity, 0);
                        rVar2.m0(r02);
                    }
                    wd.a_2 action = (wd.a_2) r02;
                    // Same check-and-store pattern for the index 1 action, which tears down Wi-Fi
                    // and session state instead of recording completion.
                    boolean h2 = rVar2.h(pairingActivity);
                    Object r03 = rVar2.P();
                    if (h2 || r03 == empty) {
                        r03 = new PairingAction(pairingActivity, 1);
                        rVar2.m0(r03);
                    }
                    // Both stored actions are passed in order: the completion action first, then
                    // the teardown action.
                    android.support.v4.media.session.b_2.d(viewModel, action, (wd.a_2) r03, rVar2, 8);
                } else {
                    rVar2.V();
                }
                return unit;
        }
    }
}
