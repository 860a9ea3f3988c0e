// Stand-in for Braze's SSE (dust) connection internals under the name h_2: the SDK's log-message lambdas over a captured variable
// (Kotlin's Ref.ObjectRef); each gives back the text it would log (the stand-in logs nothing).
package com.braze.communication.dust;

import kotlin.jvm.internal.Ref;

public final class h_2 {
    public static String a(Ref.ObjectRef ref) {
        return "h_2.a: " + ref.element;
    }

    public static String b(Ref.ObjectRef ref) {
        return "h_2.b: " + ref.element;
    }

}
