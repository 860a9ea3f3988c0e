// Stand-in for Braze's IntentUtils (com.braze.support): the SDK's log-message lambdas that R8 merged into it, under their
// short names (each gives back the text it would log; the stand-in logs nothing).
package com.braze.support;

public class IntentUtils {
    public static String a() {
        return "IntentUtils.a";
    }
}
