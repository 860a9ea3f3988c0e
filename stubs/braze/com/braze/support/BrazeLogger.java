// Stand-in for Braze support internals under the made-up name BrazeLogger: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.support;

public class BrazeLogger {
    public static String c() {
        return "BrazeLogger.c";
    }
}
