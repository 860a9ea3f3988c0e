// Stand-in for Braze managers internals under the made-up name h0_2: a log-message lambda of the SDK
// (it gives back the text it would log; the stand-in logs nothing).
package com.braze.managers;

public class h0_2 {
    public static String a(java.util.List p0) {
        return "h0_2.a: " + p0;
    }
}
