/*
 * Wraps Cognito user pool calls in RxJava types for sign-up, sign-in, token refresh, sign-out,
 * password change and password reset. The pool and client ids come from the native production
 * configuration when the class loads, and every operation builds a fresh pool through getUserPool.
 * Sign-up and sign-in first sign out the persisted user and then get a session through
 * requestSession and TokenAuthenticationHandler. Token refresh reads the stored session from
 * AWSStore, renews it through AuthApi, checks it with isAWSCognitoSessionValid and writes it back.
 */
package com.landevo.app.api.cognito;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult;
import com.landevo.app.api.ApisStore;
import com.landevo.app.model.AWSCognitoSession;
import com.landevo.app.store.AWSStore;
import com.landevo.app.store.Store;
import com.landevo.app.util.Preferences;

import app.auth2.AuthApi;

import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Optional;

import kotlin.Unit;
import timber.log.Timber;

public final class AWSCognito {

    /**
     * Both ids are set once in the static block below and are used by every pool instance.
     */
    private static final String POOL_ID;
    private static final String CLIENT_ID;

    static {
        // Always uses the production Cognito environment. The pair's first value is used as the
        // pool id and its second as the client id.
        final Pair<String, String> cognitoEnvVariables = ApisStore.getCognitoEnvVariables(ApisStore.COGNITO_ENV_PROD);
        POOL_ID = cognitoEnvVariables.first;
        CLIENT_ID = cognitoEnvVariables.second;
    }

    private AWSCognito() {
        // hide constructor
    }

    @SuppressWarnings("deprecation")
    private static CognitoUserPool getUserPool(Context context) {
        final ClientConfiguration clientConfiguration = new ClientConfiguration();
        clientConfiguration.setCurlLogging(false);
        CognitoUserPool userPool = new CognitoUserPool(context, POOL_ID, CLIENT_ID, null, clientConfiguration, Regions.US_WEST_2);
        userPool.setPersistenceEnabled(true);
        return userPool;
    }

    /**
     * signOut runs as soon as this method is called, not on subscription. On subscription the
     * method registers the email and names as attributes and starts a background sign-up. A
     * successful sign-up leads straight into a session request with the same credentials, so
     * subscribers get a signed-in session rather than the SignUpResult.
     */
    public static Observable<AWSCognitoSession> signUp(@NonNull Context context, @NonNull String email, @NonNull String firstname, @NonNull String lastname, @NonNull String password) {
        // Make sure we don't have a signed in user
        signOut(context);
        return Observable.create(emitter -> {
            final CognitoUserAttributes userAttributes = new CognitoUserAttributes();
            userAttributes.addAttribute("email", email);
            userAttributes.addAttribute("family_name", lastname);
            userAttributes.addAttribute("given_name", firstname);
            SignUpHandler signUpCallback = new SignUpHandler() {
                @Override
                @SuppressWarnings("NullableProblems")
                public void onSuccess(CognitoUser user, SignUpResult signUpResult) {
                    // Forwards only the first session and then completes the outer Observable. The
                    // inner onComplete does nothing, because completion is already signalled in
                    // onNext.
                    requestSession(context, email, password).subscribe(new Observer<AWSCognitoSession>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Do nothing here.
                        }

                        @Override
                        public void onNext(@NonNull AWSCognitoSession awsCognitoSession) {
                            emitter.onNext(awsCognitoSession);
                            emitter.onComplete();
                        }

                        @Override
                        public void onError(Throwable e) {
                            emitter.onError(e);
                        }

                        @Override
                        public void onComplete() {
                            // NO-OP:
                        }
                    });
                }

                @Override
                @SuppressWarnings("NullableProblems")
                public void onFailure(Exception e) {
                    emitter.onError(e);
                    emitter.onComplete();
                }
            };
            // The null argument passes no validation data. The result arrives asynchronously
            // through signUpCallback.
            getUserPool(context).signUpInBackground(email, password, userAttributes, null, signUpCallback);
        });
    }

    public static Observable<AWSCognitoSession> signIn(@NonNull Context context, @NonNull String email, @NonNull String password) {
        // Make sure we don't have a signed in user
        signOut(context);
        return requestSession(context, email, password);
    }

    /**
     * Cold Observable: nothing talks to Cognito until it is subscribed. The email is used as the
     * Cognito username, and the handler supplies the password when the SDK asks for it.
     */
    private static Observable<AWSCognitoSession> requestSession(@NonNull Context context, @NonNull String email, @NonNull String password) {
        return Observable.create(emitter -> {
            final CognitoUser user = getUserPool(context).getUser(email);
            user.getSessionInBackground(new TokenAuthenticationHandler(email, password, emitter));
        });
    }

    /**
     * Emits false when no session is stored. It emits true once a renewed session has been saved,
     * and an error for a read, refresh or save failure. ApolloFactory.observeSafe subscribes to
     * this after an HTTP 401 before retrying the call.
     */
    public static Single<Boolean> refreshToken(@NonNull Context context) {
        return Single.create(emitter -> Store.getInstance(context, AWSStore.class).getSession()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Optional<AWSCognitoSession>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Do nothing here.
                    }

                    @Override
                    public void onNext(@NonNull Optional<AWSCognitoSession> awsCognitoSession) {
                        if (awsCognitoSession.isPresent()) {
                            final AWSCognitoSession session = awsCognitoSession.get();
                            refreshTokenInternal(context, session, emitter);
                        } else {
                            Timber.e("Tried to refresh token, but failed to find a cognito signed in user.");
                            emitter.onSuccess(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Do nothing here.
                    }
                }));
    }

    /**
     * Renews through AuthApi, builds a new session, checks it, and only then saves it and resolves
     * the emitter. Each failure path resolves the emitter with an error, never with false.
     */
    private static void refreshTokenInternal(@NonNull Context context, AWSCognitoSession session, SingleEmitter<Boolean> emitter) {
        // The stored session keeps no password: the refresh token kept at sign-in renews the tokens.
        Observable.<AWSCognitoSession>create(e -> AuthApi.INSTANCE.refreshSession(() -> {
                    // The user id carries over from the stored session. Both tokens are read from
                    // Preferences at the time the success callback runs, not taken from the old
                    // session.
                    e.onNext(new AWSCognitoSession(session.getUserId(), null, Preferences.INSTANCE.getSession().getAccessToken(), Preferences.INSTANCE.getSession().getIdToken()));
                    e.onComplete();
                    return Unit.INSTANCE;
                }, t -> {
                    e.onError(t);
                    return Unit.INSTANCE;
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AWSCognitoSession>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Do nothing here.
                    }

                    @Override
                    public void onNext(@NonNull AWSCognitoSession sessionResponse) {
                        // A session missing any of the three required values ends in an error
                        // here, so an incomplete session is never saved.
                        if (isAWSCognitoSessionValid(sessionResponse)) {
                            Store.getInstance(context, AWSStore.class).putSession(sessionResponse)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new CompletableObserver() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            // Do nothing here.
                                        }

                                        @Override
                                        public void onComplete() {
                                            emitter.onSuccess(true);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Timber.e(e);
                                            emitter.onError(e);
                                        }
                                    });
                        } else {
                            emitter.onError(new Throwable("The AWS cognito session object is not valid."));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        // Do nothing here.
                    }
                });

    }

    /**
     * Package-private check used before a refreshed session is saved. TextUtils.isEmpty counts
     * null and "" as empty, so a session whose id token is "" returns false even when its access
     * token and user id are set.
     */
    static boolean isAWSCognitoSessionValid(AWSCognitoSession session) {
        if (session == null) {
            return false;
        }
        return !TextUtils.isEmpty(session.getAccessToken())
                && !TextUtils.isEmpty(session.getIdToken())
                && !TextUtils.isEmpty(session.getUserId());
    }

    /**
     * Does nothing when the persisted pool has no current user.
     */
    public static void signOut(Context context) {
        CognitoUser currentUser = getUserPool(context).getCurrentUser();
        if (currentUser != null) {
            currentUser.signOut();
        }
    }

    /**
     * Acts on the user persisted by the last sign-in. Success resolves true and any SDK failure
     * resolves as an error.
     */
    public static Single<Boolean> changePassword(@NonNull Context context, @NonNull String password, @NonNull String newPassword) {
        return Single.create(emitter -> {
            getUserPool(context).getCurrentUser().changePasswordInBackground(password, newPassword, new GenericHandler() {
                @Override
                public void onSuccess() {
                    emitter.onSuccess(true);
                }

                @Override
                public void onFailure(Exception e) {
                    emitter.onError(e);
                }
            });
        });
    }

    /**
     * Unlike changePassword, a failure is logged and resolved as false rather than as an error, so
     * subscribers only ever see true or false.
     */
    public static Single<Boolean> sendPasswordResetRequest(@NonNull Context context, @NonNull String email) {
        return Single.create(emitter -> {
            ForgotPasswordHandler forgotHandler = new ForgotPasswordHandler() {
                @Override
                public void onSuccess() {
                    emitter.onSuccess(true);
                }

                @Override
                public void getResetCode(ForgotPasswordContinuation continuation) {
                    // The continuation is not used, so this call only asks Cognito to send the
                    // code. Getting here counts as success.
                    emitter.onSuccess(true);
                }

                @Override
                public void onFailure(Exception e) {
                    Timber.e(e);
                    emitter.onSuccess(false);
                }
            };

            getUserPool(context).getUser(email).forgotPassword(forgotHandler);
        });
    }
}
