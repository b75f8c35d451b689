/*
 * Stand-in for Aliyun OSS, part of the stub server: the endpoint that aliSTS / aliyunstsauth hand
 * out. Aliyun's SDK, given an endpoint by IP address (as every host counts under Robolectric), puts
 * an object to "//<key>", a request target the JDK's HttpServer refuses, so OSS gets this small
 * listener of its own. A PUT keeps the object in the stub server's object store under /<key>, where
 * the main port serves it back on GET; a GET here serves it too.
 */
package com.quanero.duiduigo.server;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

final class OssListener {
    private static String endpoint;

    private OssListener() {
    }

    /** The OSS endpoint on this machine, listening from the first call on. */
    static synchronized String endpoint(StubServer.Engine e) {
        if (endpoint == null) {
            try {
                // The public address that Aliyun's SDK builds for an object (presignPublicObjectURL)
                // keeps the endpoint's host and drops its port, so the listener takes http's own
                // port where it can; the uploaded file then loads from the address the app saved.
                ServerSocket server;
                try {
                    server = new ServerSocket(80, 50, InetAddress.getByName("127.0.0.1"));
                } catch (IOException taken) {
                    server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
                }
                ServerSocket listening = server;
                Thread t = new Thread(() -> {
                    while (true) {
                        try (Socket socket = listening.accept()) {
                            serve(e, socket);
                        } catch (IOException ignored) {
                            // one broken request does not stop the listener
                        }
                    }
                }, "stub-oss");
                t.setDaemon(true);
                t.start();
                endpoint = "http://127.0.0.1" + (server.getLocalPort() == 80 ? "" : ":" + server.getLocalPort()) + "/";
            } catch (IOException ex) {
                throw new IllegalStateException("stub OSS cannot listen", ex);
            }
        }
        return endpoint;
    }

    /**
     * Unlike Aliyun OSS, which checks each request's signature and refuses a bad one with 403,
     * this stub ignores the Authorization header and answers every request.
     */
    private static void serve(StubServer.Engine e, Socket socket) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        String[] request = line(in).split(" ");
        String path = request[1].replaceFirst("^/+", "/").replaceFirst("\\?.*", "");
        int length = 0;
        String type = "application/octet-stream";
        for (String header; !(header = line(in)).isEmpty(); ) {
            String name = header.substring(0, header.indexOf(':')).trim().toLowerCase(Locale.ROOT);
            String value = header.substring(header.indexOf(':') + 1).trim();
            if (name.equals("content-length")) length = Integer.parseInt(value);
            if (name.equals("content-type")) type = value;
        }
        byte[] body = new byte[length];
        in.readFully(body);
        String head = "HTTP/1.1 200 OK\r\nConnection: close\r\nx-oss-request-id: " + Long.toHexString(System.nanoTime()) + "\r\n";
        if (request[0].equals("PUT")) {
            e.objects.put(path, body);
            e.objectTypes.put(path, type);
            try {
                head += "ETag: \"" + String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(body))) + "\"\r\n";
            } catch (Exception ignored) {
                // ETag is informational only
            }
            body = new byte[0];
        } else if (e.objects.containsKey(path)) {
            head += "Content-Type: " + e.objectTypes.get(path) + "\r\n";
            body = e.objects.get(path);
        } else {
            // A missing object gets a 404 with an empty body here, where Aliyun OSS sends an XML
            // error with code NoSuchKey.
            head = head.replace("200 OK", "404 Not Found");
            body = new byte[0];
        }
        OutputStream out = socket.getOutputStream();
        out.write((head + "Content-Length: " + body.length + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }

    private static String line(DataInputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c; (c = in.read()) != -1 && c != '\n'; ) {
            if (c != '\r') line.append((char) c);
        }
        return line.toString();
    }
}
