// Stand-in for Braze's SSE (dust) connection internals under the name h_2: the SDK's log-message lambdas over a captured variable
// (Kotlin's Ref.ObjectRef x_2); each gives back the text it would log (the stand-in logs nothing).
package com.braze.communication.dust;

import kotlin.jvm.internal.x_2;

public final class h_2 {
    public static String a(x_2 ref) {
        return "h_2.a: " + ref.a;
    }

    public static String b(x_2 ref) {
        return "h_2.b: " + ref.a;
    }

}
