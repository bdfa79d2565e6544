package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

// Stands in for the app's socket push server on the loopback address. One server per process (static API):
// start(port) returns the bound port (0 = any free port), push(fuid, action, json) sends a code-1 frame to every
// connection whose login frame (code 5) named that fuid. Frame: seq(8, BE) code(2, LE) action(2, LE) type(2, LE)
// date(8, BE) length(4, LE) body(UTF-8 JSON).
public class PushServer {
    private static final int HEADER_LENGTH = 26;
    private static final Map<Socket, String> clients = new ConcurrentHashMap<>();
    private static final AtomicLong sequence = new AtomicLong();
    private static ServerSocket server;

    public static synchronized int start(int port) {
        stop();
        final ServerSocket s;
        try {
            s = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server = s;
        daemon(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        final Socket client = s.accept();
                        clients.put(client, "");
                        daemon(new Runnable() {
                            @Override
                            public void run() {
                                serve(client);
                            }
                        });
                    }
                } catch (IOException closed) {
                }
            }
        });
        return s.getLocalPort();
    }

    public static synchronized void stop() {
        if (server == null) {
            return;
        }
        close(server);
        server = null;
        for (Socket client : clients.keySet()) {
            close(client);
        }
        clients.clear();
    }

    public static void push(String fuid, int actionCode, String json) {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ByteBuffer frame = ByteBuffer.allocate(HEADER_LENGTH + body.length);
        frame.putLong(sequence.incrementAndGet());
        frame.order(ByteOrder.LITTLE_ENDIAN).putShort((short) 1).putShort((short) actionCode).putShort((short) 1);
        frame.order(ByteOrder.BIG_ENDIAN).putLong(System.currentTimeMillis());
        frame.order(ByteOrder.LITTLE_ENDIAN).putInt(body.length).put(body);
        for (Map.Entry<Socket, String> client : clients.entrySet()) {
            if (client.getValue().equals(fuid)) {
                Socket socket = client.getKey();
                synchronized (socket) {
                    try {
                        OutputStream out = socket.getOutputStream();
                        out.write(frame.array());
                        out.flush();
                    } catch (IOException e) {
                        close(socket);
                    }
                }
            }
        }
    }

    private static void serve(Socket client) {
        try {
            DataInputStream in = new DataInputStream(client.getInputStream());
            while (true) {
                byte[] header = new byte[HEADER_LENGTH];
                in.readFully(header);
                ByteBuffer h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
                byte[] body = new byte[h.getInt(22)];
                in.readFully(body);
                String fuid = h.getShort(8) == 5 ? fuid(new String(body, StandardCharsets.UTF_8)) : null;
                if (fuid != null) {
                    clients.put(client, fuid);
                    System.out.println("PushServer: fuid " + fuid + " signed in");
                }
            }
        } catch (IOException | RuntimeException e) {
            // end of stream, a closed connection or a broken frame ends this client
        } finally {
            clients.remove(client);
            close(client);
        }
    }

    private static String fuid(String login) {
        try {
            JsonElement fuid = JsonParser.parseString(login).getAsJsonObject().get("fuid");
            return fuid == null || fuid.isJsonNull() ? null : fuid.getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "PushServer");
        thread.setDaemon(true);
        thread.start();
    }

    private static void close(java.io.Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
