// Stand-in for Braze storage internals under the made-up name y_2: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

public class y_2 {
    public static String a() {
        return "y_2.a";
    }

    public static String b() {
        return "y_2.b";
    }
}
