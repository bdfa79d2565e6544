package com.vilyever.socketclient;

import android.os.Handler;
import android.os.Looper;

import com.vilyever.socketclient.helper.SocketClientDelegate;
import com.vilyever.socketclient.helper.SocketClientReceivingDelegate;
import com.vilyever.socketclient.helper.SocketPacketHelper;
import com.vilyever.socketclient.helper.SocketResponsePacket;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Stand-in for the AndroidSocketClient TCP client: connects, reads and writes on background threads and calls
// its delegates on the main looper.
public class SocketClient {
    private final String host;
    private final int port;
    private final SocketPacketHelper packetHelper;
    private final List<SocketClientDelegate> delegates = new CopyOnWriteArrayList<>();
    private final List<SocketClientReceivingDelegate> receivingDelegates = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "SocketClient-send");
        t.setDaemon(true);
        return t;
    });
    private volatile Socket socket;

    public SocketClient(String host, int port, SocketPacketHelper packetHelper) {
        this.host = host;
        this.port = port;
        this.packetHelper = packetHelper;
    }

    public void registerSocketClientDelegate(SocketClientDelegate delegate) {
        delegates.add(delegate);
    }

    public void registerSocketClientReceiveDelegate(SocketClientReceivingDelegate delegate) {
        receivingDelegates.add(delegate);
    }

    public void removeSocketClientDelegate(SocketClientDelegate delegate) {
        delegates.remove(delegate);
    }

    public void removeSocketClientReceiveDelegate(SocketClientReceivingDelegate delegate) {
        receivingDelegates.remove(delegate);
    }

    public synchronized void connect() {
        if (socket != null) {
            return;
        }
        final Socket s = new Socket();
        socket = s;
        Thread reader = new Thread(() -> run(s), "SocketClient-read");
        reader.setDaemon(true);
        reader.start();
    }

    public boolean isConnected() {
        Socket s = socket;
        return s != null && s.isConnected() && !s.isClosed();
    }

    public void disconnect() {
        close(socket);
    }

    private static void close(Socket s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void sendData(byte[] data) {
        final Socket s = socket;
        if (!isConnected()) {
            return;
        }
        final byte[] frame = packetHelper.frame(data);
        sender.execute(() -> {
            try {
                OutputStream out = s.getOutputStream();
                out.write(frame);
                out.flush();
            } catch (IOException e) {
                disconnect();
            }
        });
    }

    private void run(Socket s) {
        try {
            s.connect(new InetSocketAddress(host, port), 15000);
            mainHandler.post(() -> {
                for (SocketClientDelegate d : delegates) d.onConnected(this);
            });
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                byte[] header = new byte[packetHelper.headerLength()];
                in.readFully(header);
                SocketResponsePacket packet = new SocketResponsePacket(header, new byte[packetHelper.dataLength(header)]);
                byte[] data = packet.getData();
                mainHandler.post(() -> {
                    for (SocketClientReceivingDelegate d : receivingDelegates) d.onReceivePacketBegin(this, packet);
                });
                int received = 0;
                while (received < data.length) {
                    int n = in.read(data, received, data.length - received);
                    if (n < 0) {
                        mainHandler.post(() -> {
                            for (SocketClientReceivingDelegate d : receivingDelegates) d.onReceivePacketCancel(this, packet);
                        });
                        throw new EOFException();
                    }
                    received += n;
                    final int length = received;
                    mainHandler.post(() -> {
                        for (SocketClientReceivingDelegate d : receivingDelegates)
                            d.onReceivingPacketInProgress(this, packet, length / (float) data.length, length);
                    });
                }
                mainHandler.post(() -> {
                    for (SocketClientReceivingDelegate d : receivingDelegates) d.onReceivePacketEnd(this, packet);
                    for (SocketClientDelegate d : delegates) d.onResponse(this, packet);
                });
            }
        } catch (IOException e) {
            close(s);
            synchronized (this) {
                if (socket == s) {
                    socket = null;
                }
            }
            mainHandler.post(() -> {
                for (SocketClientDelegate d : delegates) d.onDisconnected(this);
            });
        }
    }
}
