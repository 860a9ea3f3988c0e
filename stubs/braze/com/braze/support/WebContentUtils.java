// Stand-in for Braze's web content helpers under the name WebContentUtils: the SDK's log-message lambdas over a captured variable
// (Kotlin's Ref.ObjectRef x_2); each gives back the text it would log (the stand-in logs nothing).
package com.braze.support;

import kotlin.jvm.internal.x_2;

public final class WebContentUtils {
    public static String b(x_2 ref) {
        return "WebContentUtils.b: " + ref.a;
    }

    public static String i(x_2 ref) {
        return "WebContentUtils.i: " + ref.a;
    }

}
