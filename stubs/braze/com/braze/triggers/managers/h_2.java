// Stand-in for Braze triggers.managers internals under the made-up name h_2: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.triggers.managers;

import java.util.Map;

public class h_2 {
    public static String a(Map p0) {
        return "h_2.a: " + p0;
    }
}
