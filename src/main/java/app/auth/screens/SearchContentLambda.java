package app.auth.screens;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.r_2;
import androidx.compose.runtime.t_2;

import app.auth.PasswordFormState;
import app.auth.PasswordValidationState;

import cooking.CookViewModel;

import functions.Action;
import functions.Function1;
import functions.Function2;

import lang.FunctionBase;
import app.runtime2.Unit;

import search.ContentMode;
import search.FetchStatus;

import searchresults.SearchResult;

import app.search2.SearchUiState;

import app.search.SearchScreenKt;

import session.PairingSession;

import ui.Alignment2;

/**
 * Two composable bodies share this class: kind 0 is the sign-up password form and kind 1 the
 * search content. Fields hold different types per kind, and each branch of invoke casts them back
 * to its own types.
 */
public final class SearchContentLambda implements Function2 {
    public final int kind;
    public final int flags;
    public final FunctionBase onClear;
    public final Function1 onDismiss;
    public final Function1 onSearch;
    public final Object onRetry;
    public final FunctionBase onSuggestionClick;
    public final Object style;
    public final Object type;
    public final Object state;
    public final Object host;

    /**
     * The password form arguments are stored in fields named for search. The kind 0 branch reads
     * them back in this exact mapping, so changing one side means changing the other.
     */
    public SearchContentLambda(PasswordFormState passwordFormState, PasswordValidationState passwordValidationState, Action action, Function1 function1, Function1 function12, Action action2, Action action3, Action action4, Alignment2 alignment2, int i) {
        this.kind = 0;
        this.type = passwordFormState;
        this.state = passwordValidationState;
        this.host = action;
        this.onDismiss = function1;
        this.onSearch = function12;
        this.style = action2;
        this.onSuggestionClick = action3;
        this.onClear = action4;
        this.onRetry = alignment2;
        this.flags = i;
    }

    /**
     * In this kind, flags is handed to SearchResults as a plain argument rather than OR-ed with 1.
     */
    public SearchContentLambda(ContentMode mode, SearchUiState state, Function1 onDismiss, Function1 onSearch, CookViewModel cookVm, PairingSession searchContext, Function1 onSuggestionClick, int flags, Function1 onClear, Function1 onRetry) {
        this.kind = 1;
        this.type = mode;
        this.state = state;
        this.onDismiss = onDismiss;
        this.onSearch = onSearch;
        this.host = cookVm;
        this.style = searchContext;
        this.onSuggestionClick = onSuggestionClick;
        this.flags = flags;
        this.onClear = onClear;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    m_2 composer = (m_2) obj;
                    ((Integer) obj2).getClass();
                    // The stored flags are OR-ed with 1 before use. For example, 0 becomes 1 and 4
                    // becomes 5.
                    int iL = t_2.L(this.flags | 1);
                    PasswordFormState passwordFormState = (PasswordFormState) this.type;
                    PasswordValidationState passwordValidationState = (PasswordValidationState) this.state;
                    Action action2 = (Action) this.host;
                    Action action3 = (Action) this.style;
                    Action action4 = (Action) this.onSuggestionClick;
                    Action action5 = (Action) this.onClear;
                    Alignment2 alignment2 = (Alignment2) this.onRetry;
                    AuthScreensKt.SignUpPasswordForm(passwordFormState, passwordValidationState, action2, this.onDismiss, this.onSearch, action3, action4, action5, alignment2, composer, iL);
                    return Unit.UNIT;
                }
            default:
                {
                    m_2 composer = (m_2) obj;
                    int iIntValue = (Integer) obj2;
                    // shouldCompose is false only when the low two bits equal 2. For example, 6
                    // (binary 110) gives false, while 5 or 7 give true.
                    boolean shouldCompose = (iIntValue & 3) != 2;
                    int changedBit = iIntValue & 1;
                    r_2 composerImpl = (r_2) composer;
                    if (composerImpl.S(changedBit, shouldCompose)) {
                        ContentMode mode = (ContentMode) this.type;
                        SearchUiState uiState = (SearchUiState) this.state;
                        // Short recipe queries that are not loading show the recent searches
                        if (mode == ContentMode.RECIPE && uiState.query.length() < 3) {
                            FetchStatus fetchStatus = FetchStatus.SEARCHING;
                            FetchStatus fetchStatus2 = uiState.status;
                            // A short recipe query shows recent searches unless one of these four
                            // statuses is active. For example, "ab" with FRESH shows the recent
                            // list, while "ab" with SUGGESTIONS falls through to the status checks
                            // below.
                            if (fetchStatus2 != fetchStatus && fetchStatus2 != FetchStatus.GETTING_SUGGESTIONS && fetchStatus2 != FetchStatus.RESULTS && fetchStatus2 != FetchStatus.GETTING_MORE_RESULTS) {
                                composerImpl.b0(-1651508147);
                                // Returns early, so none of the status branches below run for this
                                // case.
                                SearchScreenKt.RecentSearchList(uiState.recentSearches, this.onDismiss, this.onSearch, composerImpl, 0);
                                composerImpl.p(false);
                                return Unit.UNIT;
                            }
                        }
                        FetchStatus fetchStatus3 = uiState.status;
                        // FRESH draws nothing in this branch.
                        if (fetchStatus3 == FetchStatus.FRESH) {
                            composerImpl.b0(-1651188351);
                            composerImpl.p(false);
                        } else if (fetchStatus3 == FetchStatus.SUGGESTIONS) {
                            composerImpl.b0(-1651028949);
                            SearchScreenKt.SearchResultList(uiState.suggestions, (CookViewModel) this.host, (PairingSession) this.style, (Function1) this.onSuggestionClick, composerImpl, 0);
                            composerImpl.p(false);
                        } else if (fetchStatus3 != FetchStatus.RESULTS && fetchStatus3 != FetchStatus.GETTING_MORE_RESULTS) {
                            composerImpl.b0(-1650059951);
                            composerImpl.p(false);
                        } else {
                            composerImpl.b0(-1650604032);
                            int changed = SearchResult.changedFlags;
                            // RESULTS and GETTING_MORE_RESULTS both draw the result list, with the
                            // status passed through. The last argument comes from
                            // SearchResult.changedFlags, not from the incoming int.
                            SearchScreenKt.SearchResults(uiState.results, uiState.query, mode, uiState.status, this.flags, uiState.pagination, (Function1) this.onClear, (Function1) this.onRetry, composerImpl, changed);
                            composerImpl.p(false);
                        }
                    } else {
                        composerImpl.V();
                    }
                    return Unit.UNIT;
                }
        }
    }
}
