// Stand-in for Braze's SSE (dust) connection internals under the name i: the SDK's log-message lambdas over a captured variable
// (Kotlin's Ref.ObjectRef x_2); each gives back the text it would log (the stand-in logs nothing).
package com.braze.communication.dust;

import kotlin.jvm.internal.x_2;

public final class i {
    public static String a(x_2 ref) {
        return "i.a: " + ref.a;
    }

    public static String b(x_2 ref) {
        return "i.b: " + ref.a;
    }

}
