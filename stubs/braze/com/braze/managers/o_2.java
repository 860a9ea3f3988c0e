// Stand-in for Braze's manager internals under the name o_2: the SDK's log-message lambdas over a captured variable
// (Kotlin's Ref.ObjectRef); each gives back the text it would log (the stand-in logs nothing).
package com.braze.managers;

import kotlin.jvm.internal.Ref;

public final class o_2 {
    public static String a(Ref.ObjectRef ref) {
        return "o_2.a: " + ref.element;
    }

}
