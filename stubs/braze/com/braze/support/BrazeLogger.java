// Stand-in for Braze's BrazeLogger (com.braze.support): the SDK's log-message lambdas that R8 merged into it, under their
// short names (each gives back the text it would log; the stand-in logs nothing).
package com.braze.support;

public class BrazeLogger {
    public static String c() {
        return "BrazeLogger.c";
    }
}
