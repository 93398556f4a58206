package com.dorvalor.plugin.a.b;

import com.dorvalor.plugin.a.c.d;

import java.util.HashMap;
import java.util.Map;

/**
 * The recorded install states.
 */
public class e {
    private final com.dorvalor.plugin.a.b.d helper;

    private e(com.dorvalor.plugin.a.b.d helper) {
        this.helper = helper;
    }

    public static e b(com.dorvalor.plugin.a.b.d helper) {
        return new e(helper);
    }

    /**
     * All states, by their key a.
     */
    public Map<String, d> e() {
        Map<String, d> states = new HashMap<String, d>();
        for (d record : helper.a(com.dorvalor.plugin.a.b.d.STATES)) {
            states.put(record.a, record);
        }
        return states;
    }

    public void a(d record) {
        helper.a(com.dorvalor.plugin.a.b.d.STATES, record);
    }

    public void b(d record) {
        helper.getWritableDatabase().delete(com.dorvalor.plugin.a.b.d.STATES, "a = ?", new String[]{record.a});
    }
}
