/*
 * Composable lambda that sets up one layout node with a background modifier and calls a pager
 * function inside it. invoke first decides from changedArg, through impl.S, whether to emit
 * anything. If so, it creates or reuses the node, passes the measure policy, locals, composite key
 * and modifier to t_2 helpers keyed by S0.g_2 fields, and then calls the pager with a content
 * lambda. That lambda is a PelraLorPager built from all 24 captured fields, in the same order as
 * this constructor, so a new field must be added to both.
 */
package app.cook;

import Q0.U_2;

import androidx.compose.runtime.j0_2;

import com.landevo.app.network.graphql.model.CookProtein;

import app.markdown.AppColors;

import java.util.List;

/**
 * Composable lambda that draws a box filled with AppColors.background and puts a pager inside it,
 * whose pages come from PelraLorPageContent.
 */
public final class PelraLorScreen implements wd.e_2 {
    public final F.c_2 pagerState;
    public final List profiles;
    public final List popularProfiles;
    public final int currentPage;
    public final wd.c_2 onPageChange;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final wd.a_2 onBack;
    public final wd.a_2 onClose;
    public final wd.a_2 onContinue;
    public final wd.c_2 onProfileSelected;
    public final boolean enabled;
    public final CookProtein protein;
    public final int targetTemperature;
    public final int grillTemperature;
    public final int doneness;
    public final String profileName;
    public final wd.c_2 onTargetTemperatureChange;
    public final int cookMode;
    public final wd.c_2 onGrillTemperatureChange;
    public final wd.c_2 onDonenessChange;
    public final wd.e_2 onProteinSelected;
    public final wd.a_2 onSave;
    public final wd.a_2 onStart;
    public final wd.c_2 onCookModeChange;

    public PelraLorScreen(int currentPage, int targetTemperature, int grillTemperature, int doneness, int cookMode,
            F.c_2 pagerState, kotlinx.coroutines.CoroutineScope scope, CookProtein protein, String profileName, List profiles,
            List popularProfiles, wd.a_2 onBack, wd.a_2 onClose, wd.a_2 onContinue, wd.a_2 onSave, wd.a_2 onStart,
            wd.c_2 onPageChange, wd.c_2 onProfileSelected, wd.c_2 onTargetTemperatureChange,
            wd.c_2 onGrillTemperatureChange, wd.c_2 onDonenessChange, wd.c_2 onCookModeChange,
            wd.e_2 onProteinSelected, boolean enabled) {
        this.pagerState = pagerState;
        this.profiles = profiles;
        this.popularProfiles = popularProfiles;
        this.currentPage = currentPage;
        this.onPageChange = onPageChange;
        this.scope = scope;
        this.onBack = onBack;
        this.onClose = onClose;
        this.onContinue = onContinue;
        this.onProfileSelected = onProfileSelected;
        this.enabled = enabled;
        this.protein = protein;
        this.targetTemperature = targetTemperature;
        this.grillTemperature = grillTemperature;
        this.doneness = doneness;
        this.profileName = profileName;
        this.onTargetTemperatureChange = onTargetTemperatureChange;
        this.cookMode = cookMode;
        this.onGrillTemperatureChange = onGrillTemperatureChange;
        this.onDonenessChange = onDonenessChange;
        this.onProteinSelected = onProteinSelected;
        this.onSave = onSave;
        this.onStart = onStart;
        this.onCookModeChange = onCookModeChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
        // changedArg must be an Integer; a null throws NullPointerException on unboxing.
        int changed = (Integer) changedArg;
        // The low two bits decide the check. changed 2 gives shouldCompose false and forceFlag 0,
        // changed 3 gives true and 1, and changed 0 gives true and 0.
        boolean shouldCompose = (changed & 3) != 2;
        int forceFlag = changed & 1;
        androidx.compose.runtime.r_2 impl = (androidx.compose.runtime.r_2) composer;
        // When impl.S returns false, the whole body is skipped and only impl.V() runs.
        if (impl.S(forceFlag, shouldCompose)) {
            // The modifier handed on is what t0.a_2.c returns for impl and this background value.
            t0.r_2 background = androidx.compose.foundation.y_2.f(t0.o_2.b, AppColors.BACKGROUND, A0.z_2.b);
            U_2 measurePolicy = androidx.compose.foundation.layout.n_2.d(t0.c_2.a, false);
            // impl.T is a long reduced to an int by Long.hashCode, which XORs its high and low 32
            // bits. For example, a T of 1 gives 1.
            int compositeKey = Long.hashCode(impl.T);
            j0_2 localMap = impl.l();
            t0.r_2 modifier = t0.a_2.c(impl, background);
            S0.h_2.M.getClass();
            S0.f_2 factory = S0.g_2.b;
            // impl.f0() comes before the node branch, and impl.p(true) comes after the pager call,
            // with the node setup and the pager between them. New calls have to keep that order.
            impl.f0();
            // Inserting creates a new node; otherwise the existing one is reused.
            if (impl.S) {
                impl.k(factory);
            } else {
                impl.p0();
            }
            // The four values go through t_2.I or t_2.w, each paired with its own S0.g_2 key;
            // S0.g_2.h is passed alone to t_2.E.
            androidx.compose.runtime.t_2.I(impl, measurePolicy, S0.g_2.f);
            androidx.compose.runtime.t_2.I(impl, localMap, S0.g_2.e);
            androidx.compose.runtime.t_2.w(impl, compositeKey, S0.g_2.g);
            androidx.compose.runtime.t_2.E(impl, S0.g_2.h);
            androidx.compose.runtime.t_2.I(impl, modifier, S0.g_2.d);
            // Each time this body runs, the content lambda builds a new PelraLorPageContent from
            // the same captured values in the same order.
            com.bumptech.glide.d_2.g(pagerState, null, null, null, 0.0F, null, null, false, null, null, null,
                    n0.i.c(576321608,
                    new PelraLorPager(currentPage, targetTemperature, grillTemperature, doneness, cookMode,
                    pagerState, scope, protein, profileName, profiles, popularProfiles, onBack, onClose,
                    onContinue, onSave, onStart, onPageChange, onProfileSelected, onTargetTemperatureChange,
                    onGrillTemperatureChange, onDonenessChange, onCookModeChange, onProteinSelected, enabled),
                    impl),
                    impl, 100663296, 24576, 16126);
            impl.p(true);
        } else {
            impl.V();
        }
        return app.runtime2.A_2.a;
    }
}
