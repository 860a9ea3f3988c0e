/*
 * Loads a native library once and exposes three native lookups that each return a pair of strings
 * for a chosen environment. Each lookup takes an int limited at compile time by its own IntDef
 * annotation.
 */
package com.landevo.app.api;

import android.util.Pair;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

public final class ApisStore {

    // loads the 'native-lib' library that provides the environment variables
    static {
        // Runs when the class is first initialized, so the library is loaded before any native
        // lookup can be called.
        System.loadLibrary("native-lib");
    }

    @IntDef({UA_ENV_DEV, UA_ENV_PROD})
    private @interface UAEnvironment {
    }
    public static final int UA_ENV_DEV = 0;
    public static final int UA_ENV_PROD = 1;
    @NonNull
    public static native Pair<String, String> getUAEnvVariables(@UAEnvironment int env);

    @IntDef({COGNITO_ENV_DEV, COGNITO_ENV_PROD})
    private @interface CognitoEnvironment {
    }
    public static final int COGNITO_ENV_DEV = 0;
    public static final int COGNITO_ENV_PROD = 1;
    @NonNull
    public static native Pair<String, String> getCognitoEnvVariables(@CognitoEnvironment int env);

    @IntDef({GRAPH_QL_ENV_RED, GRAPH_QL_ENV_PURPLE, GRAPH_QL_ENV_UAT, GRAPH_QL_ENV_UAT_2, GRAPH_QL_ENV_PROD})
    private @interface GraphQlEnvironment {
    }
    public static final int GRAPH_QL_ENV_RED = 0;
    public static final int GRAPH_QL_ENV_PURPLE = 1;
    /**
     * These numbers do not follow the IntDef list order: PROD is 2, while the UAT values come
     * after it.
     */
    public static final int GRAPH_QL_ENV_PROD = 2;
    public static final int GRAPH_QL_ENV_UAT = 3;
    public static final int GRAPH_QL_ENV_UAT_2 = 4;
    @NonNull
    public static native Pair<String, String> getGraphQlEnvVariables(@GraphQlEnvironment int env);

}
