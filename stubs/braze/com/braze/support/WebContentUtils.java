// Stand-in for Braze's web content helpers under the name WebContentUtils: the SDK's log-message lambdas over a captured variable
// (Kotlin's Ref.ObjectRef); each gives back the text it would log (the stand-in logs nothing).
package com.braze.support;

import kotlin.jvm.internal.Ref;

public final class WebContentUtils {
    public static String b(Ref.ObjectRef ref) {
        return "WebContentUtils.b: " + ref.element;
    }

    public static String i(Ref.ObjectRef ref) {
        return "WebContentUtils.i: " + ref.element;
    }

}
