// Stand-in for Braze storage internals under the made-up name p_2: the log-message lambdas of the
// SDK (each gives back the text it would log; the stand-in logs nothing).
package com.braze.storage;

public class p_2 {
    public static String b() {
        return "p_2.b";
    }

    public static String c(String p0) {
        return "p_2.c: " + p0;
    }

    public static String d() {
        return "p_2.d";
    }

    public static String d(String p0) {
        return "p_2.d: " + p0;
    }

    public static String e() {
        return "p_2.e";
    }

    public static String e(String p0) {
        return "p_2.e: " + p0;
    }

    public static String g(String p0) {
        return "p_2.g: " + p0;
    }

    public static String h(String p0) {
        return "p_2.h: " + p0;
    }

    public static String j(String p0) {
        return "p_2.j: " + p0;
    }

    public static String k(String p0) {
        return "p_2.k: " + p0;
    }

    public static String l(String p0) {
        return "p_2.l: " + p0;
    }

    public static String m(String p0) {
        return "p_2.m: " + p0;
    }

    public static String n(String p0) {
        return "p_2.n: " + p0;
    }

    public static String o(String p0) {
        return "p_2.o: " + p0;
    }

    public static String p(String p0) {
        return "p_2.p: " + p0;
    }

    public static String a(kotlin.jvm.internal.Ref.ObjectRef ref) {
        return "p_2.a: " + ref.element;
    }
}
