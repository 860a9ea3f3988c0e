// Stand-in (a Robolectric shadow, test side) for the native library that ApisStore loads ("native-lib", outside code):
// its static initializer loads nothing, and its natives answer from this machine's settings (the start's local servers).
package com.landevo.app.start;

import android.util.Pair;

import com.landevo.app.api.ApisStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = ApisStore.class, isInAndroidSdk = false)
public class ShadowApisStore {
    @Implementation
    protected static void __staticInitializer__() {
    }

    /** The GraphQL replacement's URL (landevo.graphql.url, which the start sets); it checks no API key. */
    @Implementation
    protected static Pair<String, String> getGraphQlEnvVariables(int env) {
        return new Pair<>(System.getProperty("landevo.graphql.url", "http://127.0.0.1/graphql"), "local");
    }

    /** The Cognito stand-in keeps its user pool on the device, under the pool id given here. */
    @Implementation
    protected static Pair<String, String> getCognitoEnvVariables(int env) {
        return new Pair<>("local", "local");
    }
}
