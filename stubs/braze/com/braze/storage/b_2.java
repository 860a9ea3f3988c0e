// Stand-in for Braze storage internals under the made-up name b_2: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

public class b_2 {
    public static String a(b_2 p0) {
        return "b_2.a: " + p0;
    }

    public static String b() {
        return "b_2.b";
    }

    public static String b(b_2 p0) {
        return "b_2.b: " + p0;
    }
}
