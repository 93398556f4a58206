package com.dorvalor.plugin.a.f;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The plug-in's one worker thread: runs its tasks in order and posts the install reports.
 */
public class a {
    private static a instance;

    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static synchronized a a() {
        if (null == instance) {
            instance = new a();
        }
        return instance;
    }

    public void a(Runnable task) {
        worker.execute(task);
    }

    /**
     * Posts the report (extra, unit id, data) as JSON to address, after what was queued before.
     */
    public void a(final String extra, final String unitId, final String address, final JSONObject data) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                b(extra, unitId, address, data);
            }
        });
    }

    private void b(String extra, String unitId, String address, JSONObject data) {
        HttpURLConnection connection = null;
        try {
            JSONObject report = new JSONObject();
            report.put("extra", extra);
            report.put("unit_id", unitId);
            report.put("data", data);
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            OutputStream out = connection.getOutputStream();
            out.write(report.toString().getBytes(StandardCharsets.UTF_8));
            out.close();
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                Log.w(com.dorvalor.plugin.a.c_2.TAG, "install report answered " + code);
            }
        } catch (java.io.IOException | JSONException e) {
            Log.e(com.dorvalor.plugin.a.c_2.TAG, "install report failed", e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
