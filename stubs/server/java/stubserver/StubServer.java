/*
 * Stand-in for the app's backend (see stubs/server): a small server on the JDK's own HTTP
 * server that answers the paths of network/HttpService, MallHttpService and BaoxianHttpService
 * from one Store seeded from stubs/server/data.json. It listens on 127.0.0.1 only.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Paths are routed to handler methods. A handler method is a public method of one of the
 * HANDLERS classes, marked with {@link Route}, taking a {@link Request} and returning either an
 * object to send as JSON (maps, lists, strings, numbers) or a {@link Reply}. Each handler class
 * has a constructor taking the Store. A new path is one more @Route method; a new group of paths
 * is one more class in HANDLERS.
 */
public class StubServer {

    /** Marks a handler method with the paths it answers, relative to the base URL's root. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    public @interface Route {
        /** A path such as "app/cdsf-app!findCode.action"; a segment "{name}" matches any one segment. */
        String[] value();
    }

    /** The handler classes whose @Route methods are served. */
    private static final Class<?>[] HANDLERS = {
            AccountHandlers.class,
            NewsHandlers.class,
            PeopleHandlers.class,
            SignUpHandlers.class,
            ContestHandlers.class,
            CenterHandlers.class,
            ScoreHandlers.class,
            InsureHandlers.class,
            OrderHandlers.class,
            VideoHandlers.class,
            WalletHandlers.class,
            MallHandlers.class,
            MessageHandlers.class,
    };

    /** Where start(int) reads its seed data; the system property stubserver.data overrides it. */
    public static final String DEFAULT_DATA = "stubs/server/data.json";

    private final Store store;
    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Binding> exact = new HashMap<String, Binding>();
    private final List<Binding> templated = new ArrayList<Binding>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private static class Binding {
        final String[] segments;
        final Object handler;
        final Method method;

        Binding(String path, Object handler, Method method) {
            this.segments = path.split("/", -1);
            this.handler = handler;
            this.method = method;
        }

        int variables() {
            int count = 0;
            for (String segment : segments) {
                if (isVariable(segment)) {
                    count++;
                }
            }
            return count;
        }

        /** Fills path values into request on a match. */
        boolean matches(String[] path, Request request) {
            if (path.length != segments.length) {
                return false;
            }
            for (int i = 0; i < path.length; i++) {
                if (!isVariable(segments[i]) && !segments[i].equals(path[i])) {
                    return false;
                }
            }
            for (int i = 0; i < path.length; i++) {
                if (isVariable(segments[i])) {
                    request.addField(segments[i].substring(1, segments[i].length() - 1), path[i]);
                }
            }
            return true;
        }
    }

    private static boolean isVariable(String segment) {
        return segment.startsWith("{") && segment.endsWith("}");
    }

    private StubServer(Store store, int port) throws IOException {
        this.store = store;
        for (Class<?> type : HANDLERS) {
            Object handler;
            try {
                handler = type.getConstructor(Store.class).newInstance(store);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("handler class " + type.getName(), e);
            }
            for (Method method : type.getMethods()) {
                Route route = method.getAnnotation(Route.class);
                if (route == null) {
                    continue;
                }
                for (String path : route.value()) {
                    Binding target = new Binding(path, handler, method);
                    if (path.contains("{")) {
                        templated.add(target);
                    } else if (exact.put(path, target) != null) {
                        throw new IllegalStateException("path routed twice: " + path);
                    }
                }
            }
        }
        // A path more of whose segments are fixed wins over a broader template.
        Collections.sort(templated, new Comparator<Binding>() {
            @Override
            public int compare(Binding a, Binding b) {
                return a.variables() - b.variables();
            }
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        http.start();
    }

    /** Starts a server on 127.0.0.1 at port (0 picks a free one) with a fresh store from the data file. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(Store.load(System.getProperty("stubserver.data", DEFAULT_DATA)), port);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public Store getStore() {
        return store;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** args[0] is the port (8090 when absent); the server keeps running until the process ends. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        StubServer server = start(port);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + server.getPort() + "/");
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            Binding target = route(request);
            if (target == null) {
                reply = Reply.status(404, "no such path: " + request.path);
            } else {
                Object result;
                synchronized (store) {
                    result = target.method.invoke(target.handler, request);
                }
                if (result instanceof Reply) {
                    reply = (Reply) result;
                } else {
                    reply = new Reply(200, "application/json; charset=UTF-8",
                            gson.toJson(result).getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (InvocationTargetException e) {
            e.getCause().printStackTrace();
            reply = Reply.status(500, String.valueOf(e.getCause()));
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(reply.body);
        out.close();
    }

    private Binding route(Request request) {
        Binding target = exact.get(request.path);
        if (target != null) {
            return target;
        }
        String[] path = request.path.split("/", -1);
        for (Binding t : templated) {
            if (t.matches(path, request)) {
                return t;
            }
        }
        return null;
    }
}
