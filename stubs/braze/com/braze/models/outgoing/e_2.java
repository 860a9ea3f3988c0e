// Stand-in for Braze models.outgoing internals under the made-up name e_2: a log-message lambda of the SDK
// (it gives back the text it would log; the stand-in logs nothing).
package com.braze.models.outgoing;

public class e_2 {
    public static String a(java.util.List p0) {
        return "e_2.a: " + p0;
    }
}
