// Stand-in for Braze's validation helpers under the name ValidationUtils: the SDK's log-message lambdas over a captured variable
// (Kotlin's Ref.ObjectRef); each gives back the text it would log (the stand-in logs nothing).
package com.braze.support;

import kotlin.jvm.internal.Ref;

public final class ValidationUtils {
    public static String e(Ref.ObjectRef ref) {
        return "ValidationUtils.e: " + ref.element;
    }

}
