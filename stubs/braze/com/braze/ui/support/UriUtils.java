// Stand-in for Braze's URI helpers under the name UriUtils: the SDK's log-message lambdas over a captured variable
// (Kotlin's Ref.ObjectRef x_2); each gives back the text it would log (the stand-in logs nothing).
package com.braze.ui.support;

import kotlin.jvm.internal.x_2;

public final class UriUtils {
    public static String c(x_2 ref) {
        return "UriUtils.c: " + ref.a;
    }

    public static String b(x_2 ref) {
        return "UriUtils.b: " + ref.a;
    }

}
