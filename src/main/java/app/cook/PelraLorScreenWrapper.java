/*
 * Stores every argument of CookScreensKtKt.cookProfilesContent and repeats that call when invoked
 * with a composer, so the screen can be drawn again with the same values. It carries the same data
 * as PelraLorScreen, minus the pager state and coroutine scope, plus pageCount and
 * onPageCountChange. Values are passed straight through, and no layout is built here.
 */
package app.cook;

import com.landevo.app.network.graphql.model.CookProtein;

import java.util.List;

public final class PelraLorScreenWrapper implements wd.e_2 {
    public final List profiles;
    public final List popularProfiles;
    public final int currentPage;
    public final int targetTemperature;
    public final int grillTemperature;
    public final int doneness;
    public final int cookMode;
    public final String profileName;
    public final CookProtein protein;
    public final int pageCount;
    public final boolean enabled;
    public final wd.c_2 onPageChange;
    public final wd.a_2 onBack;
    public final wd.a_2 onClose;
    public final wd.a_2 onContinue;
    public final wd.c_2 onProfileSelected;
    public final wd.c_2 onTargetTemperatureChange;
    public final wd.c_2 onGrillTemperatureChange;
    public final wd.e_2 onProteinSelected;
    public final wd.a_2 onSave;
    public final wd.a_2 onStart;
    public final wd.c_2 onDonenessChange;
    public final wd.c_2 onCookModeChange;
    public final wd.c_2 onPageCountChange;
    /**
     * These are the caller's composer flags. invoke sets bit 0 before handing them to t_2.L, so 6
     * becomes 7 and 7 stays 7.
     */
    public final int changed;

    /**
     * Parameter order matches the order invoke uses for cookProfilesContent, with changed kept for
     * the flags.
     */
    public PelraLorScreenWrapper(List profiles, List popularProfiles, int currentPage, int targetTemperature,
            int grillTemperature, int doneness, int cookMode, String profileName, CookProtein protein, int pageCount,
            boolean enabled, wd.c_2 onPageChange, wd.a_2 onBack, wd.a_2 onClose, wd.a_2 onContinue,
            wd.c_2 onProfileSelected, wd.c_2 onTargetTemperatureChange, wd.c_2 onGrillTemperatureChange,
            wd.e_2 onProteinSelected, wd.a_2 onSave, wd.a_2 onStart, wd.c_2 onDonenessChange,
            wd.c_2 onCookModeChange, wd.c_2 onPageCountChange, int changed) {
        this.profiles = profiles;
        this.popularProfiles = popularProfiles;
        this.currentPage = currentPage;
        this.targetTemperature = targetTemperature;
        this.grillTemperature = grillTemperature;
        this.doneness = doneness;
        this.cookMode = cookMode;
        this.profileName = profileName;
        this.protein = protein;
        this.pageCount = pageCount;
        this.enabled = enabled;
        this.onPageChange = onPageChange;
        this.onBack = onBack;
        this.onClose = onClose;
        this.onContinue = onContinue;
        this.onProfileSelected = onProfileSelected;
        this.onTargetTemperatureChange = onTargetTemperatureChange;
        this.onGrillTemperatureChange = onGrillTemperatureChange;
        this.onProteinSelected = onProteinSelected;
        this.onSave = onSave;
        this.onStart = onStart;
        this.onDonenessChange = onDonenessChange;
        this.onCookModeChange = onCookModeChange;
        this.onPageCountChange = onPageCountChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
        // Uses the stored changed rather than changedArg, so the flags are fixed when the wrapper
        // is built.
        int flags = androidx.compose.runtime.t_2.L(changed | 1);
        // The eleven leading values pass through unchanged. The thirteen callbacks are cast by
        // kind: wd.a_2 fields to Function0, wd.c_2 to Function1 and the single wd.e_2 to
        // Function2. Each must implement the matching Kotlin interface, or the call throws
        // ClassCastException. The two trailing zeros are fixed extra int arguments.
        CookScreensKtKt.cookProfilesContent(profiles, popularProfiles, currentPage, targetTemperature,
                grillTemperature, doneness, cookMode, profileName, protein, pageCount, enabled, (kotlin.jvm.functions.Function1) onPageChange, (kotlin.jvm.functions.Function0) onBack,
                (kotlin.jvm.functions.Function0) onClose, (kotlin.jvm.functions.Function0) onContinue, (kotlin.jvm.functions.Function1) onProfileSelected, (kotlin.jvm.functions.Function1) onTargetTemperatureChange, (kotlin.jvm.functions.Function1) onGrillTemperatureChange,
                (kotlin.jvm.functions.Function2) onProteinSelected, (kotlin.jvm.functions.Function0) onSave, (kotlin.jvm.functions.Function0) onStart, (kotlin.jvm.functions.Function1) onDonenessChange, (kotlin.jvm.functions.Function1) onCookModeChange, (kotlin.jvm.functions.Function1) onPageCountChange, composer,
                flags, 0, 0);
        return app.runtime2.A_2.a;
    }
}
