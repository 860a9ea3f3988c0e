/*
 * Renders the profile tab as a composable function of a composer and a changed-flags integer. It
 * reads the loading flag and error from the captured ProfileTabUiState and hands them, with the
 * refresh callback, to ComposeCards.refreshContainer. The content of that container is a
 * SettingsScreen lambda built from the remaining captured callbacks, scroll state, context and
 * state holders. Every captured value is set once in the constructor and only read in invoke.
 */
package app.account;

import android.content.Context;

import androidx.compose.foundation.H0_2;
import androidx.compose.foundation.y_2;
import androidx.compose.foundation.layout.B0_2;
import androidx.compose.runtime.Z;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;

import composition.CompositionKeys;

import app.markdown.AppColors;
import app.pairing2.ComposeCards;
import app.runtime2.Unit;

import launch.Launcher;

import composable.ComposableFunction;
import composable.ComposableLambdaFactory;

import profile.ProfileTabUiState;

import modifier.Alignment2;

import java.util.List;

import functions.Action;
import functions.Function1;
import functions.Function2;

/**
 * Composable content of the profile tab: a refresh container driven by the UI state,
 * wrapping the {@link SettingsScreen} content built from the captured callbacks and states.
 */
public final class ProfileContent implements Function2 {
    public final ProfileTabUiState $uiState;
    public final Action $onRefresh;
    public final H0_2 $scrollState;
    public final Launcher $scaffoldState;
    public final Action $onLogout;
    public final Action $onOpenSettings;
    public final Action $onSelectItem;
    public final Object $items;
    public final Function1 $onSubmitFeedback;
    public final Context $context;
    public final Function1 $onOpenGuide;
    public final Z $expandedState;
    public final Z $dialogState;

    /**
     * items is stored as Object but is only ever assigned a List, so the cast when building
     * SettingsScreen holds.
     */
    public ProfileContent(ProfileTabUiState u, Action r, H0_2 ss, Launcher l, Action r5, Action r6, Action r7, List items, Function1 fsel, Context s, Function1 fo, Z o, Z c) {
        this.$uiState = u;
        this.$onRefresh = r;
        this.$scrollState = ss;
        this.$scaffoldState = l;
        this.$onLogout = r5;
        this.$onOpenSettings = r6;
        this.$onSelectItem = r7;
        this.$items = items;
        this.$onSubmitFeedback = fsel;
        this.$context = s;
        this.$onOpenGuide = fo;
        this.$expandedState = o;
        this.$dialogState = c;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        m_2 $composer = (m_2)p1;
        int $changed = (Integer)p2;
        // i is false only when the low two bits of $changed equal 2; for example $changed = 6
        // gives 6 & 3 = 2, so i is false, while $changed = 1 gives i = true and i5 = 1.
        boolean i = ($changed & 3) != 2;
        int i5 = $changed & 1;
        r_2 rVar = (r_2)$composer;
        // The body is built only when this call returns true; otherwise V is called and nothing
        // new is composed for this frame.
        if (rVar.S(i5, i)) {
            ProfileTabUiState uiState = this.$uiState;
            boolean z3 = uiState.isLoading();
            Alignment2 alignment2 = y_2.f(B0_2.c, AppColors.BACKGROUND, CompositionKeys.DEFAULT);
            // The SettingsScreen lambda is wrapped under a fixed key so the same composable
            // identity is reused across recompositions; $items is cast back to List here, which
            // holds because the constructor only accepts a List.
            ComposableFunction content = ComposableLambdaFactory.create(-313382830, new SettingsScreen(this.$scrollState, uiState, this.$scaffoldState, this.$onLogout, this.$onOpenSettings, this.$onSelectItem, (List)this.$items, this.$onSubmitFeedback, this.$context, this.$onOpenGuide, this.$expandedState, this.$dialogState), rVar);
            int i2 = 12582912;
            // The container gets the loading flag as its first argument, the current error and
            // $onRefresh, and draws the settings content inside it.
            ComposeCards.refreshContainer(z3, uiState.getError(), this.$onRefresh, alignment2, false, false, null, content, rVar, i2, 112);
        } else {
            rVar.V();
        }
        // The composable contract returns Unit whether or not the body ran.
        return Unit.INSTANCE;
    }
}
