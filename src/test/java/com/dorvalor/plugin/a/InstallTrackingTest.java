package com.dorvalor.plugin.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.dorvalor.plugin.a.b.e;
import com.dorvalor.plugin.a.c.d;
import com.dorvalor.plugin.b.a;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Install tracking, reported to a server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallTrackingTest {
    private final BlockingQueue<JSONObject> reports = new LinkedBlockingQueue<>();
    private final a ad = new a("ads:skip_tracking", "unit-1");
    private HttpServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try {
                reports.add(new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            } catch (Exception ignored) {
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        com.dorvalor.plugin.a.g.d.a = "http://127.0.0.1:" + server.getAddress().getPort() + "/install";
        context = RuntimeEnvironment.getApplication();
        newProcess();
    }

    @After
    public void tearDown() {
        server.stop(0);
        com.dorvalor.plugin.a.g.d.a = null;
    }

    /** The tracker and its database are one per process: start them anew. */
    private static void newProcess() throws Exception {
        for (Field field : Arrays.asList(c_2.class.getDeclaredField("instance"),
                com.dorvalor.plugin.a.b.d.class.getDeclaredField("instance"))) {
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** Waits for the worker to finish what was queued, then takes the report it posted, if any. */
    private JSONObject report() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        com.dorvalor.plugin.a.f.a.a().a(done::countDown);
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return reports.poll();
    }

    private Map<String, d> states() {
        return e.b(com.dorvalor.plugin.a.b.d.a(context)).e();
    }

    @Test
    public void reportsNewInstallsThenUninstallsAcrossARestart() throws Exception {
        c_2 tracker = c_2.a(context);
        tracker.a(false);
        install("com.example.one");
        install("com.example.two");
        tracker.a(ad, new HashSet<>(Arrays.asList(new d("k1", "com.example.one"),
                new d("k2", " com.example.two "), new d("k3", "com.example.absent"))));
        JSONObject report = report();
        JSONObject data = report.getJSONObject("data");
        assertEquals(2, data.length());
        assertEquals(1, data.getInt("k1"));
        assertEquals(1, data.getInt("k2"));
        assertEquals("unit-1", report.getString("unit_id"));
        assertEquals("ads:skip_tracking", new JSONObject(report.getString("extra")).getString("source"));
        assertEquals(new HashSet<>(Arrays.asList("k1", "k2")), states().keySet());

        tracker.a(ad, null);
        assertNull("nothing changed", report());

        newProcess();
        tracker = c_2.a(context);
        tracker.a(false);
        shadowOf(context.getPackageManager()).removePackage("com.example.one");
        tracker.a(ad, null);
        assertEquals("{\"k1\":2}", report().getJSONObject("data").toString());
        assertEquals(new HashSet<>(Arrays.asList("k2")), states().keySet());

        tracker.a(true);
        assertTrue(com.dorvalor.plugin.a.b.c_2.a(com.dorvalor.plugin.a.b.d.a(context)).c().isEmpty());
    }

    @Test
    public void storedStatesAreTrimmedTo500OldestFirst() throws Exception {
        for (int i = 1; i <= 500; i++) {
            d state = new d("old" + i, "com.example.old" + i);
            state.c = i;
            e.b(com.dorvalor.plugin.a.b.d.a(context)).a(state);
        }
        c_2 tracker = c_2.a(context);
        tracker.a(false);
        install("com.example.new");
        tracker.a(ad, new HashSet<>(Arrays.asList(new d("new", "com.example.new"))));
        assertEquals("{\"new\":1}", report().getJSONObject("data").toString());
        Map<String, d> states = states();
        assertEquals(500, states.size());
        assertTrue(states.containsKey("new"));
        assertTrue(!states.containsKey("old1") && states.containsKey("old2"));
    }

    @Test
    public void theSourceSwitchSkipsAPassAndTheDayCounterIsStored() throws Exception {
        context.getSharedPreferences("ads", 0).edit().putInt("skip_tracking", 1).commit();
        install("com.example.one");
        c_2 tracker = c_2.a(context);
        tracker.a(ad, new HashSet<>(Arrays.asList(new d("k1", "com.example.one"))));
        assertNull(report());
        assertTrue(states().isEmpty());

        int counter = com.dorvalor.plugin.a.a.b.a().c();
        tracker.a();
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()) + "-" + (counter + 1),
                context.getSharedPreferences("dorvalor", 0).getString("P_IL_O", null));
    }
}
