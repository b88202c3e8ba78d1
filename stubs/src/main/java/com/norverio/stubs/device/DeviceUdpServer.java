// Part of the stand-in device: its UDP host on 127.0.0.1, in place of the device's own Wi-Fi address.
package com.norverio.stubs.device;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.Arrays;

/**
 * Answers each datagram with DeviceStandIn.handle() of its bytes, sent back to the sender. The app
 * reaches it when the system properties {@link #HOST_PROPERTY} and {@link #PORT_PROPERTY} replace
 * the device's fixed address (10.10.176.1, UDP 520).
 */
public class DeviceUdpServer {
    public static final String HOST_PROPERTY = "norverio.device.host";
    public static final String PORT_PROPERTY = "norverio.device.port";

    private final DeviceStandIn device;
    private final int requestedPort;
    private DatagramSocket socket;
    private Thread thread;

    public DeviceUdpServer(DeviceStandIn device, int port) {
        this.device = device;
        this.requestedPort = port;
    }

    public DeviceStandIn device() {
        return device;
    }

    /** Binds 127.0.0.1 on the port given (0 = a free one) and starts answering. */
    public synchronized DeviceUdpServer start() throws SocketException {
        socket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort));
        DatagramSocket bound = socket;
        thread = new Thread(() -> serve(bound), "device-standin-udp");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    public synchronized int port() {
        return socket == null ? -1 : socket.getLocalPort();
    }

    /** Points the app at this server through the two system properties. */
    public void exportProperties() {
        System.setProperty(HOST_PROPERTY, "127.0.0.1");
        System.setProperty(PORT_PROPERTY, String.valueOf(port()));
    }

    public synchronized void stop() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
        thread = null;
    }

    private void serve(DatagramSocket bound) {
        byte[] buffer = new byte[1024];
        while (!bound.isClosed()) {
            DatagramPacket request = new DatagramPacket(buffer, buffer.length);
            try {
                bound.receive(request);
                byte[] reply = device.handle(Arrays.copyOf(request.getData(), request.getLength()));
                if (reply.length > 0) {
                    bound.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
                }
            } catch (IOException e) {
                // closed by stop(), or a reply that could not be sent; the app resends
            }
        }
    }

    /** Runs the stand-in device alone: java ... DeviceUdpServer [port] (default 0, a free port). */
    public static void main(String[] args) throws Exception {
        DeviceUdpServer server = new DeviceUdpServer(new DeviceStandIn(), args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("Stand-in device on udp://127.0.0.1:" + server.port()
                + " (-D" + HOST_PROPERTY + "=127.0.0.1 -D" + PORT_PROPERTY + "=" + server.port() + ")");
        server.thread.join();
    }
}
