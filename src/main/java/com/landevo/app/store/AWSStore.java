/*
 * Keeps a Cognito session and AWS user info as objects under two fixed keys in a preferences store
 * named after the app package. It hands all reading and writing to PreferencesStore's getObject
 * and putObject, which return Single and Completable results that the caller must subscribe to.
 */
package com.landevo.app.store;

import android.content.Context;

import com.landevo.app.model.AWSCognitoSession;
import com.landevo.app.model.device.aws.AWSUserInfo;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Optional;

/**
 * Class provides methods working with AWS session.
 *
 */
public final class AWSStore extends PreferencesStore {

    /**
     * AWS session key.
     */
    public static final String KEY_SESSION = "session";

    /**
     * AWS user info key.
     */
    public static final String KEY_AWS_USER_INFO = "aws_info";

    public AWSStore(final Context context) {
        super(context);
    }

    @Override
    public String name() {
        // Falls back to an empty name when there is no context or package name; otherwise a
        // package "a.b" yields "a.b_aws".
        return (getContext() != null && getContext().getPackageName() != null) ?
                (getContext().getPackageName() + "_aws") : "";
    }

    public Single<Optional<AWSCognitoSession>> getSession() {
        return getObject(KEY_SESSION, AWSCognitoSession.class);
    }

    public Completable putSession(final AWSCognitoSession session) {
        return putObject(KEY_SESSION, session);
    }


    public Single<Optional<AWSUserInfo>> getUserInfo() {
        return getObject(KEY_AWS_USER_INFO, AWSUserInfo.class);
    }

    public Completable putUserInfo(final AWSUserInfo awsUserInfo) {
        return putObject(KEY_AWS_USER_INFO, awsUserInfo);
    }

    @Override
    public Single<Boolean> clear() {
        // Only the user-info key is passed to removeAndClear; the session key is not named in this
        // call.
        return removeAndClear(KEY_AWS_USER_INFO);
    }

    @Override
    public boolean isEncrypted() {
        return true;
    }
}
