package com.belvabex.xindi;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;
import stubserver.PushServer;

/** Starts the backend replacement in-process on free ports and points the app's settings at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer server;
    private static final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();

    @BeforeClass
    public static void startServer() throws Exception {
        if (server != null) return;
        final PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (serverLog) { serverLog.write(b); }
            }
        }, true));
        server = BackendServer.start(0);
        System.setProperty("xindi.server", "http://127.0.0.1:" + server.port() + "/");
        System.setProperty("xindi.socket.host", "127.0.0.1");
        System.setProperty("xindi.socket.port", String.valueOf(PushServer.start(0)));
    }

    protected static String serverLog() {
        synchronized (serverLog) { return serverLog.toString(); }
    }

    /** The last SMS code that the server printed in its log for this number. */
    protected static String smsCode(String phone) {
        String log = serverLog();
        Matcher m = Pattern.compile("SMS code for " + phone + "\\D.*?: (\\d+)").matcher(log);
        String code = null;
        while (m.find()) code = m.group(1);
        return code;
    }
}
