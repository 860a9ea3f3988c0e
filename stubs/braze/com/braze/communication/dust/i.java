// Stand-in for Braze's SSE (dust) connection internals under the name i: the SDK's log-message lambdas over a captured variable
// (Kotlin's Ref.ObjectRef); each gives back the text it would log (the stand-in logs nothing).
package com.braze.communication.dust;

import kotlin.jvm.internal.Ref;

public final class i {
    public static String a(Ref.ObjectRef ref) {
        return "i.a: " + ref.element;
    }

    public static String b(Ref.ObjectRef ref) {
        return "i.b: " + ref.element;
    }

}
