package com.dorvalor.plugin.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dorvalor.plugin.a.a.b;
import com.dorvalor.plugin.a.b.e;
import com.dorvalor.plugin.a.c.d;
import com.dorvalor.plugin.a.g.g;
import com.dorvalor.plugin.a.g.i;
import com.dorvalor.plugin.b.a;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton. pending holds the pending records and states the recorded install states,
 * both keyed by each record's a field.
 */
public class c_2 {
    public static final String TAG = c_2.class.getSimpleName();

    /**
     * Upper bound on the entries of states. Anything beyond it is trimmed after each report.
     */
    private final int maxStates = 500;
    private Map<String, d> states;
    private Set<d> pending;
    private PackageManager packageManager;

    private Context context;

    private static c_2 instance = null;

    private c_2(Context context) {
        this.context = context;
    }

    /**
     * The first call fixes the Context, and later calls ignore their argument.
     */
    public static synchronized c_2 a(Context context) {
        if (null == instance) {
            instance = new c_2(context);
        }
        return instance;
    }

    /**
     * states is loaded only once. With initRecord false and pending still null, pending records are
     * loaded and the method returns; otherwise d() is called instead.
     */
    public final void a(boolean initRecord) {
        if (null == context) {
            return;
        }
        if (null == states) {
            states = e.b(com.dorvalor.plugin.a.b.d.a(context)).e();
        }

        if (initRecord || pending != null) {
            com.dorvalor.plugin.a.b.c_2.a(com.dorvalor.plugin.a.b.d.a(context)).d();
        } else {
            pending = com.dorvalor.plugin.a.b.c_2.a(com.dorvalor.plugin.a.b.d.a(context)).c();
            return;
        }
    }

    /**
     * adRecords are stored as pending first, then only packages whose installed state differs from
     * states are reported.
     */
    public final void a(a ad, Set<d> adRecords) {
        if (null == context) {
            return;
        }

        if (null == com.dorvalor.plugin.a.g.d.a) {
            return;
        }

        String from = ad.k();
        if (TextUtils.isEmpty(from)) {
            return;
        }

        // from needs at least two colon-separated parts, e.g. "x:y"; parts after the second are
        // ignored.
        String[] requestName = from.split(":");
        if (requestName.length < 2) {
            return;
        }

        // A result of 1 for these two parts skips the whole pass.
        if (i.a(context, requestName[0], requestName[1]) == 1) {
            return;
        }

        if (null == states) {
            states = new HashMap<String, d>();
        }

        if (null == pending) {
            pending = new HashSet<d>();
        }

        final Set<d> installed = new HashSet<d>();
        final Set<d> uninstalled = new HashSet<d>();
        // Works on a copy of the keys, so duplicates within this pass are caught without changing
        // states before it is persisted.
        HashSet<String> tempRecords = new HashSet<String>(states.keySet());

        // Must run before the diff so the new records are checked in this same pass.
        addPending(adRecords);
        findChanges(pending, installed, uninstalled, tempRecords);
        if (0 == installed.size() && 0 == uninstalled.size()) {
            return;
        }

        report(ad, installed, uninstalled);
    }

    // Sorts pending records into newly installed and newly uninstalled packages
    private void findChanges(Set<d> dirty, Set<d> installedSet, Set<d> uninstalledSet, Set<String> tempSet) {
        // Adding to or removing from tempSet stops two records with the same a from both being
        // counted.
        for (d record : dirty) {
            if (isInstalled(com.dorvalor.plugin.a.g.c_2.a(record.b))) {
                if (!tempSet.contains(record.a)) {
                    installedSet.add(record);
                    tempSet.add(record.a);
                }
            } else {
                if (tempSet.contains(record.a)) {
                    uninstalledSet.add(record);
                    tempSet.remove(record.a);
                }
            }
        }
    }

    // Reports install (1) and uninstall (2) states, then stores them
    private void report(a ad, final Set<d> installedSets, final Set<d> uninstalledSets) {
        JSONObject data = new JSONObject();
        for (d record : installedSets) {
            try {
                data.put(record.a, 1);
            } catch (JSONException e) {}
        }

        for (d record : uninstalledSets) {
            try {
                data.put(record.a, 2);
            } catch (JSONException e) {}
        }

        String extra = g.a(ad);
        // The store step and the report go to the same object; whether they run in order depends
        // on it.
        com.dorvalor.plugin.a.f.a.a().a(new Runnable() {
            @Override
            public final void run() {
                storeStates(installedSets, uninstalledSets);
            }
        });
        com.dorvalor.plugin.a.f.a.a().a(extra, ad.b(), com.dorvalor.plugin.a.g.d.a, data);
    }

    // Stamps and persists the given records as pending
    private void addPending(Set<d> adRecords) {
        if (null == adRecords) {
            return;
        }

        for (d record : adRecords) {
            record.c = System.currentTimeMillis();
            com.dorvalor.plugin.a.b.c_2.a(com.dorvalor.plugin.a.b.d.a(context)).a(record);
            pending.add(record);
        }
    }

    // Persists install state changes and trims the oldest entries beyond the limit
    private void storeStates(Set<d> installedSets, Set<d> uninstalledSets) {
        if (null == context) {
            return;
        }

        for (d record : installedSets) {
            record.c = System.currentTimeMillis();
            e.b(com.dorvalor.plugin.a.b.d.a(context)).a(record);
            states.put(record.a, record);
        }
        for (d record : uninstalledSets) {
            e.b(com.dorvalor.plugin.a.b.d.a(context)).b(record);
            states.remove(record.a);
        }
        // Example: 503 entries against the limit of 500 gives exceed 3, so the first three in d's
        // natural order are deleted from storage and the map.
        int exceed = states.size() - maxStates;
        if (exceed > 0) {
            List<d> ordered = new ArrayList<d>();
            for (Map.Entry<String, d> entry : states.entrySet()) {
                ordered.add(entry.getValue());
            }
            Collections.sort(ordered);
            for (int i = 0; i < exceed; i++) {
                d record = ordered.get(i);
                e.b(com.dorvalor.plugin.a.b.d.a(context)).b(record);
                states.remove(record.a);
            }
        }
    }

    /**
     * Writes "yyyyMMdd-counter". For example, a stored counter of 4 gives the day string followed
     * by "-5". The counter is never reset per day here.
     */
    public final void a() {
        int counter = b.a().c();
        counter++;
        b.a().a(counter);
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        i.a(context, "dorvalor", "P_IL_O", day + "-" + counter);
    }

    /**
     * GET_UNINSTALLED_PACKAGES also matches packages removed with their data kept. Only
     * NameNotFoundException counts as not installed.
     */
    private boolean isInstalled(String pn) {
        if (null == packageManager) {
            packageManager = context.getPackageManager();
        }
        try {
            packageManager.getApplicationInfo(pn, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
