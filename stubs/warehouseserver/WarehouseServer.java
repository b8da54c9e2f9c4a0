/*
 * Stand-in for the app's server (not available here): a small HTTP server on the loopback address
 * that serves every endpoint the app calls, from the state in ServerState (seeded by a JSON data
 * file, changed by the calls). Plain Java + Gson, so it runs alone (main) or inside a test.
 */
package warehouseserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;

import warehouseserver.ServerState.Answer;
import warehouseserver.ServerState.User;

/**
 * The server: routes each request (path matched case-insensitively, with or without a trailing
 * "?") to a ServerState operation. Parameters come from the query string, a form body or the text
 * parts of a multipart body. Every endpoint but login, forgot password, the server list and the
 * firmware files needs a bdToken issued by login (versionCheck calls it authToken); an unknown
 * token is HTTP 401.
 */
public final class WarehouseServer {

    /** A smart device associated with a cooler. */
    public static final class Association {
        /** The cooler's serial number. */
        public String coolerId;
        public int smartDeviceId;
        /** When the app says the association was made (its "associatedOn"). */
        public String associatedOn;
        /** The user whose call made it (empty for seeded associations). */
        public String associatedBy;
    }

    /** Something the app sent in and the server kept. */
    public static final class Upload {
        /** "deviceData", "commandResults", "other" (DataUploader.ashx bodies), "firmwareVersion" or "thirdPartyData". */
        public String kind;
        /** The path that was called. */
        public String path;
        /** The user of the token that came with it. */
        public String userName;
        /** Query, form and multipart text parameters. */
        public Map<String, String> params;
        /** The request body, or the multipart file part. */
        public byte[] data;
        public long receivedAt;
    }

    /** One endpoint: computes the answer for a request made by {@code user} (null when open). */
    private interface Route {
        Answer handle(Request request, User user) throws Exception;
    }

    /** A parsed request. */
    private static final class Request {
        String path;
        final Map<String, String> params = new HashMap<>();
        byte[] body = new byte[0];
        byte[] file;
    }

    private static final Logger LOG = Logger.getLogger(WarehouseServer.class.getName());
    private static final String FIRMWARE = "firmware/";

    private final ServerState state;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Route> openRoutes = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();

    private WarehouseServer(ServerState state, HttpServer server) {
        this.state = state;
        this.server = server;
        this.executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "warehouse-server");
            thread.setDaemon(true);
            return thread;
        });
        addRoutes();
        server.setExecutor(executor);
        server.createContext("/", this::serve);
    }

    /**
     * Starts a server on the loopback address with the state read from {@code dataFile}.
     * Port 0 takes a free port.
     */
    public static WarehouseServer start(int port, File dataFile) throws IOException {
        ServerState state = new ServerState(dataFile);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
        WarehouseServer warehouseServer = new WarehouseServer(state, http);
        http.start();
        return warehouseServer;
    }

    /** The base URL, e.g. "http://127.0.0.1:8080/". */
    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    /** Stops serving at once. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The associations now held (seeded and made by calls). */
    public List<Association> associations() {
        return state.associations();
    }

    /** The serial numbers of the devices now unassigned. */
    public List<String> unassignedSerials() {
        return state.unassignedSerials();
    }

    /** The uploads received so far, oldest first. */
    public List<Upload> uploads() {
        return state.uploads();
    }

    /** The firmware version the server holds for the device with this MAC, or null. */
    public String firmwareOf(String macAddress) {
        return state.firmwareOf(macAddress);
    }

    /**
     * The seed data file: the system property "warehouse.server.data", default
     * stubs/server-data.json.
     */
    public static File dataFile() {
        return new File(System.getProperty("warehouse.server.data", "stubs/server-data.json"));
    }

    /** Starts the server alone: port from the first argument (default 8080), data from {@link #dataFile}. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        WarehouseServer warehouseServer = start(port, dataFile());
        Runtime.getRuntime().addShutdownHook(new Thread(warehouseServer::stop));
        System.out.println(warehouseServer.baseUrl());
        Thread.currentThread().join();
    }

    private void addRoutes() {
        openRoutes.put("controllers/mobilev2/bd/login2", (r, u) -> state.login(r.params.get("bdId"), r.params.get("password")));
        openRoutes.put("controllers/logincontroller.ashx", (r, u) ->
                state.forgotPassword(r.params.get("action"), r.params.get("userName"), r.params.get("email")));
        openRoutes.put("controllers/mobilev2/info/server", (r, u) -> state.serverList(baseUrl()));

        routes.put("irhandler/versioncheck", (r, u) ->
                state.versionCheck(r.params.get("appIdentifier"), r.params.get("applicationVersion")));
        routes.put("controllers/mobilev2/bd/logout", (r, u) -> state.logout(token(r)));
        routes.put("controllers/mobilev2/get/localization", (r, u) -> state.localization(r.params.get("language"),
                number(r.params.get("LanguageVersion"), 0)));
        Route unassigned = (r, u) -> state.unassignedPage(u, number(r.params.get("pageNumber"), 1));
        routes.put("controllers/mobilev2/info/unassigneddevice2", unassigned);
        routes.put("controllers/mobilev2/info/unassigneddevice3", unassigned);
        routes.put("controllers/mobilev2/info/whitelistdevice", (r, u) -> state.whitelistPage(u, number(r.params.get("PageNumber"), 1)));
        routes.put("controllers/smartdevicetype.ashx", (r, u) -> state.smartDeviceTypes(r.params.get("action"),
                number(r.params.get("start"), 0), number(r.params.get("limit"), 1000),
                "true".equalsIgnoreCase(r.params.get("isFirmwareAvailable"))));
        Route cooler = (r, u) -> state.coolerDetails(u, r.params.get("CoolerId"), r.params.get("TechnicalId"), r.params.get("ClientCode"));
        routes.put("controllers/mobilev2/get/coolerdetailsv7", cooler);
        routes.put("controllers/mobilev2/get/coolerdetailsv5", cooler);
        routes.put("controllers/mobilev2/warehouseassociation/add", (r, u) -> state.addAssociation(u, r.params.get("CoolerId"),
                r.params.get("TechnicalId"), r.params.get("MacAddress"), null, r.params.get("associatedOn")));
        Route gmc5 = (r, u) -> state.addAssociation(u, r.params.get("CoolerId"), r.params.get("TechnicalId"), null,
                nonNull(r.params.get("SerialNumber")), null);
        routes.put("controllers/mobilev2/association/add", gmc5);
        routes.put("controllers/mobilev2/association/addv3", gmc5);
        routes.put("controllers/mobilev2/association/delete", (r, u) -> state.deleteAssociation(u, r.params.get("CoolerId"),
                r.params.get("SerialNumber"), r.params.get("MacAddress")));
        routes.put("controllers/mobilev2/v1_association/check", (r, u) -> state.associationCheck(
                r.params.containsKey("GMC5ImeiNumber") ? r.params.get("GMC5ImeiNumber") : r.params.get("SerialNumber")));
        routes.put("controllers/mobilev2/get/warehouseasset", (r, u) -> state.warehouseAssets(u));
        routes.put("controllers/mobilev2/info/getdevicebystaticmac", (r, u) ->
                state.deviceByStaticMac(u, r.params.get("deviceMac"), r.params.get("deviceStaticMac")));
        routes.put("controllers/datauploader.ashx", (r, u) -> state.dataUpload(u, r.path, r.params, r.body));
        routes.put("controllers/datauploadwellington.ashx", (r, u) -> state.thirdPartyUpload(u, r.path, r.params, r.file));
    }

    /** Parses, routes and answers one exchange; a failure inside is HTTP 500. */
    private void serve(HttpExchange exchange) throws IOException {
        Answer answer;
        String path = "";
        try {
            Request request = parse(exchange);
            path = request.path;
            answer = route(request);
        } catch (Exception e) {
            LOG.log(Level.WARNING, "Request failed: " + path, e);
            answer = Answer.result(500, false, String.valueOf(e));
        }
        LOG.fine(exchange.getRequestMethod() + " /" + path + " -> " + answer.status);
        exchange.getResponseHeaders().set("Content-Type", answer.contentType);
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private Answer route(Request request) throws Exception {
        String key = request.path.toLowerCase(Locale.ENGLISH);
        while (key.endsWith("?")) {
            key = key.substring(0, key.length() - 1);
        }
        if (key.startsWith(FIRMWARE) && key.length() > FIRMWARE.length()) {
            byte[] file = state.firmwareFile(request.path.substring(FIRMWARE.length()));
            return file == null ? Answer.result(404, false, "No firmware file " + request.path)
                    : new Answer(200, file, "application/octet-stream");
        }
        Route open = openRoutes.get(key);
        if (open != null) {
            return open.handle(request, null);
        }
        Route route = routes.get(key);
        if (route == null) {
            return Answer.result(404, false, "Unknown endpoint /" + request.path);
        }
        if ("1".equals(request.params.get("isEncrypted"))) {
            decryptCredentials(request);
        }
        User user = state.userOfToken(token(request));
        if (user == null) {
            return Answer.result(401, false, "Invalid or expired token");
        }
        return route.handle(request, user);
    }

    /** The session token: bdToken, or authToken (versionCheck). */
    private static String token(Request request) {
        String token = request.params.get("bdToken");
        return token != null ? token : request.params.get("authToken");
    }

    /**
     * Reads the query string and the body: a form body and the text parts of a multipart body
     * become parameters, a multipart file part becomes {@code file}.
     */
    private static Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        String path = exchange.getRequestURI().getPath();
        request.path = path.replaceFirst("^/+", "");
        addPairs(request.params, exchange.getRequestURI().getRawQuery());
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            request.body = body.toByteArray();
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String type = contentType == null ? "" : contentType.toLowerCase(Locale.ENGLISH);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            addPairs(request.params, new String(request.body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            parseMultipart(request, contentType);
        }
        return request;
    }

    private static void addPairs(Map<String, String> params, String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            if (!name.isEmpty()) {
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
    }

    /** Splits a multipart body at its boundary; parts with a filename are the file. */
    private static void parseMultipart(Request request, String contentType) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            String trimmed = piece.trim();
            if (trimmed.toLowerCase(Locale.ENGLISH).startsWith("boundary=")) {
                boundary = trimmed.substring("boundary=".length()).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] body = request.body;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int position = indexOf(body, delimiter, 0);
        while (position >= 0) {
            int start = position + delimiter.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                return;
            }
            int headersEnd = indexOf(body, headerEnd, start);
            int next = headersEnd < 0 ? -1 : indexOf(body, delimiter, headersEnd + headerEnd.length);
            if (next < 0) {
                return;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + headerEnd.length, Math.max(headersEnd + headerEnd.length, next - 2));
            String name = headerParam(headers, "name");
            if (headerParam(headers, "filename") != null) {
                request.file = content;
            } else if (name != null) {
                request.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            position = next;
        }
    }

    /** A quoted parameter of the Content-Disposition header, e.g. name="bdToken". */
    private static String headerParam(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase(Locale.ENGLISH).startsWith("content-disposition:")) {
                continue;
            }
            for (String piece : line.split(";")) {
                String trimmed = piece.trim();
                if (trimmed.startsWith(key + "=")) {
                    return trimmed.substring(key.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * Replaces the RSA-encrypted bdToken and userName (Base64, PKCS#1 padding) by their plain
     * text, with the data file's private key. Without a key, or when a value does not decrypt,
     * the token stays unreadable and the request is refused as unauthorized.
     */
    private void decryptCredentials(Request request) {
        String key = state.rsaPrivateKey();
        if (key == null || key.isEmpty()) {
            return;
        }
        try {
            PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(ServerState.base64(key)));
            for (String name : new String[]{"bdToken", "userName"}) {
                String value = request.params.get(name);
                if (value != null) {
                    Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    cipher.init(Cipher.DECRYPT_MODE, privateKey);
                    request.params.put(name, new String(cipher.doFinal(ServerState.base64(value)), StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            LOG.log(Level.FINE, "Encrypted credentials do not decrypt", e);
            request.params.remove("bdToken");
        }
    }

    private static int number(String text, int fallback) {
        try {
            return text == null ? fallback : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
