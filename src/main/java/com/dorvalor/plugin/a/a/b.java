package com.dorvalor.plugin.a.a;

/**
 * The counter that c_2.a() advances.
 */
public class b {
    private static final b INSTANCE = new b();
    private int counter;

    public static b a() {
        return INSTANCE;
    }

    public int c() {
        return counter;
    }

    public void a(int value) {
        counter = value;
    }
}
