// Stand-in for Braze's URI helpers under the name UriUtils: the SDK's log-message lambdas over a captured variable
// (Kotlin's Ref.ObjectRef); each gives back the text it would log (the stand-in logs nothing).
package com.braze.ui.support;

import kotlin.jvm.internal.Ref;

public final class UriUtils {
    public static String c(Ref.ObjectRef ref) {
        return "UriUtils.c: " + ref.element;
    }

    public static String b(Ref.ObjectRef ref) {
        return "UriUtils.b: " + ref.element;
    }

}
