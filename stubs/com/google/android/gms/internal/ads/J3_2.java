// Stands in for Google Mobile Ads' client-signal report message (package, time, status, error, details).
package com.google.android.gms.internal.ads;

public final class J3_2 {
    public String packageName;
    public long time;
    public int status;
    public String stackTrace;
    public String exceptionName;
    public String extra;
    public String detail;

    public static TA a() {
        TA builder = new TA();
        builder.ˎ = new J3_2();
        return builder;
    }

    public static void g(J3_2 m, String value) {
        m.packageName = value;
    }

    public static void b(J3_2 m, long value) {
        m.time = value;
    }

    public static void h(J3_2 m, int value) {
        m.status = value;
    }

    public static void c(J3_2 m, String value) {
        m.stackTrace = value;
    }

    public static void d(J3_2 m, String value) {
        m.exceptionName = value;
    }

    public static void e(J3_2 m, String value) {
        m.extra = value;
    }

    public static void f(J3_2 m, String value) {
        m.detail = value;
    }
}
