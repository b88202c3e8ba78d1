// Part of the cloud stand-in server: the HTTP host; point the app at it with -Dnorverio.api.baseUrl.
package com.norverio.stubs.cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Plain stand-in for the app's cloud API on 127.0.0.1. Each area registers its calls on the
 * router (AccountRoutes, SystemRoutes, HomeRoutes, ...); a call nobody serves answers HTTP 404
 * with an error envelope. Routes that need a log-in answer 10002 for an unknown token, 10004
 * for an expired one and 10007 for one ended by a password change.
 */
public final class CloudServer {
    private final CloudState state;
    private final Router router = new Router();
    private HttpServer server;
    /** Calls being answered, and when the last answer went out. */
    private final AtomicInteger busy = new AtomicInteger();
    private volatile long lastAnswer = System.nanoTime();

    public CloudServer() {
        this(new CloudState());
    }

    public CloudServer(CloudState state) {
        this.state = state;
        new SystemRoutes(state).register(router);
        new AccountRoutes(state).register(router);
        new HomeRoutes(state).register(router);
        new EnergyRoutes(state).register(router);
        new PlantRoutes(state).register(router);
        new AnalysisRoutes(state).register(router);
        new BatteryRoutes(state).register(router);
        new PilesRoutes(state).register(router);
        new MainRoutes(state).register(router);
        new EmsRoutes(state).register(router);
        new RemoteRoutes(state).register(router);
        new PlantRoutes(state).registerDetail(router);
        new MessageRoutes(state).register(router);
        new SocketRoutes(state).register(router);
        new StorageRoutes(state).register(router);
        new PlantServiceRoutes(state).register(router);
        new ChargerV3Routes(state).register(router);
        new PlantPartnerRoutes(state).register(router);
        new DiagnosisRoutes(state).register(router);
        new PlantDeviceRoutes(state).register(router);
    }

    public CloudState state() {
        return state;
    }

    public Router router() {
        return router;
    }

    /** Starts on the port (0 picks a free one) and returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** The value for the system property norverio.api.baseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** True when no call is being answered and none was for the given time. */
    public boolean quiet(long millis) {
        return busy.get() == 0 && System.nanoTime() - lastAnswer > millis * 1_000_000L;
    }

    public static void main(String[] args) throws IOException {
        CloudServer cloud = new CloudServer();
        cloud.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Cloud stand-in at " + cloud.baseUrl() + "  (-Dnorverio.api.baseUrl=" + cloud.baseUrl() + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        busy.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            lastAnswer = System.nanoTime();
            busy.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            CloudRequest request = CloudRequest.parse(exchange);
            Router.Route route = router.find(request.method, request.path);
            if (route == null) {
                reply = Reply.notFound(request.method + " " + request.path);
            } else {
                synchronized (state) {
                    reply = route.open ? null : authorize(request);
                    if (reply == null) {
                        reply = route.handler.handle(request);
                    }
                }
            }
        } catch (Exception e) {
            reply = Reply.failure(e);
        }
        byte[] body = reply.body();
        exchange.getResponseHeaders().set("Content-Type", reply.contentType());
        exchange.sendResponseHeaders(reply.status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Sets the request's session from the Authorization header, or answers the token error. */
    private Reply authorize(CloudRequest request) {
        String token = request.authorization.startsWith(CloudState.TOKEN_HEAD)
                ? request.authorization.substring(CloudState.TOKEN_HEAD.length()) : request.authorization;
        CloudState.Session session = state.session(token);
        if (session == null) {
            return Reply.error(Reply.TOKEN_INVALID, "Login has expired, please log in again");
        }
        if (session.revoked) {
            return Reply.error(Reply.SESSION_REVOKED, "The password has been changed, please log in again");
        }
        if (session.expired) {
            return Reply.error(Reply.TOKEN_EXPIRED, "Token expired");
        }
        request.session = session;
        return null;
    }
}
