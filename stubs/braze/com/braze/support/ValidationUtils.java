// Stand-in for Braze's validation helpers under the name ValidationUtils: the SDK's log-message lambdas over a captured variable
// (Kotlin's Ref.ObjectRef x_2); each gives back the text it would log (the stand-in logs nothing).
package com.braze.support;

import kotlin.jvm.internal.x_2;

public final class ValidationUtils {
    public static String e(x_2 ref) {
        return "ValidationUtils.e: " + ref.a;
    }

}
