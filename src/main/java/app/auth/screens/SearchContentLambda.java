/*
 * Packages the state, callbacks and modifier of the sign-up password form so that a two-argument
 * composable call can render it. The constructor stores each argument in a field, and invoke casts
 * each field back to its type and hands them to AuthScreensKt.SignUpPasswordForm in the
 * constructor's order. The only constructor sets kind 0; any other kind throws.
 */
package app.auth.screens;

import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;

import app.auth.PasswordValidationState;
import app.auth.state.SignUpState;

import functions.Action;
import functions.Function1;
import functions.Function2;

import app.runtime2.Unit;

import ui.Alignment2;

// Kind 1 (the search content: search.ContentMode, search.FetchStatus, cooking.CookViewModel and app.search.SearchScreenKt
// exist nowhere) is left out with its constructor: nothing constructs it.
public final class SearchContentLambda implements Function2 {
    public final int kind;
    public final int flags;
    public final Object onClear;
    public final Function1 onDismiss;
    public final Function1 onSearch;
    public final Object onRetry;
    public final Object onSuggestionClick;
    public final Object style;
    public final Object type;
    public final Object state;
    public final Object host;

    /**
     * Field mapping for reading invoke: type holds the form state and state holds the validation
     * state. host, style, onSuggestionClick and onClear hold the four actions in that order,
     * onDismiss and onSearch hold the two Function1 callbacks, onRetry holds the Alignment2 and
     * flags holds the last int.
     */
    public SearchContentLambda(SignUpState passwordFormState, PasswordValidationState passwordValidationState, Action action, Function1 function1, Function1 function12, Action action2, Action action3, Action action4, Alignment2 alignment2, int i) {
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

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    m_2 composer = (m_2) obj;
                    ((Integer) obj2).getClass();
                    int iL = t_2.L(this.flags | 1);
                    SignUpState passwordFormState = (SignUpState) this.type;
                    PasswordValidationState passwordValidationState = (PasswordValidationState) this.state;
                    Action action2 = (Action) this.host;
                    Action action3 = (Action) this.style;
                    Action action4 = (Action) this.onSuggestionClick;
                    Action action5 = (Action) this.onClear;
                    Alignment2 alignment2 = (Alignment2) this.onRetry;
                    // Argument order matters here. The three Function0 casts after the two
                    // Function1 callbacks come from style, onSuggestionClick and onClear, matching
                    // the constructor's action2, action3 and action4. Swapping fields would wire a
                    // callback to the wrong parameter with no compile error, since every field is
                    // cast from Object.
                    AuthScreensKt.SignUpPasswordForm(passwordFormState, passwordValidationState, (kotlin.jvm.functions.Function0) action2, (kotlin.jvm.functions.Function1) this.onDismiss, (kotlin.jvm.functions.Function1) this.onSearch, (kotlin.jvm.functions.Function0) action3, (kotlin.jvm.functions.Function0) action4, (kotlin.jvm.functions.Function0) action5, alignment2, composer, iL);
                    return Unit.UNIT;
                }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
