package com.dorvalor.plugin.a.b;

import com.dorvalor.plugin.a.c.d;

import java.util.HashSet;
import java.util.Set;

/**
 * The pending records.
 */
public class c_2 {
    private final com.dorvalor.plugin.a.b.d helper;

    private c_2(com.dorvalor.plugin.a.b.d helper) {
        this.helper = helper;
    }

    public static c_2 a(com.dorvalor.plugin.a.b.d helper) {
        return new c_2(helper);
    }

    public Set<d> c() {
        return new HashSet<d>(helper.a(com.dorvalor.plugin.a.b.d.PENDING));
    }

    public void a(d record) {
        helper.a(com.dorvalor.plugin.a.b.d.PENDING, record);
    }

    public void d() {
        helper.getWritableDatabase().delete(com.dorvalor.plugin.a.b.d.PENDING, null, null);
    }
}
