/*
 * Replacement for the app's REST backend (https://app.example/, not to be had here): every route of
 * network/AnimalAppRestAPI, served by the JDK's HTTP server on 127.0.0.1 with data kept in memory.
 * It starts from stubs/server/seed.json and computes each answer from the requests and that data;
 * uploaded files and placeholder images are served from its own address. Started in-process by the
 * tests and the start command; it is not part of the app.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class BackendServer {

    private static final String SEED = "stubs/server/seed.json";

    private final HttpServer http;
    private final String base;
    private final JsonObject db;
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private int nextId = 1000;

    /** A fresh server with the seed data, listening on a free port of 127.0.0.1. */
    public static BackendServer start() throws IOException {
        return new BackendServer();
    }

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        String seed = new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8);
        db = new JsonParser().parse(seed.replace("${BASE}", base)).getAsJsonObject();
        http.createContext("/", this::handle);
        http.start();
    }

    public String getBaseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    // ---------------------------------------------------------------- transport

    private static class Request {
        String method;
        String path;
        Map<String, String> params = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        String token;
        Integer userId;
    }

    private static class Reply extends RuntimeException {
        final int status;

        Reply(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            Request request = parse(exchange);
            if (request.method.equals("GET") && request.path.matches("/(images|uploads)/.+")) {
                type = request.path.endsWith(".png") ? "image/png" : "application/octet-stream";
                body = request.path.startsWith("/images/") ? placeholderPng(request.path) : uploads.get(request.path);
                if (body == null) {
                    throw new Reply(404, "No existe el archivo");
                }
            } else {
                body = new Gson().toJson(route(request)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Reply reply) {
            status = reply.status;
            JsonObject error = new JsonObject();
            error.addProperty("success", "false");
            error.addProperty("message", reply.getMessage());
            body = error.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath();
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = exchange.getRequestBody().readAllBytes();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/")) {
            parseMultipart(body, contentType.replaceAll(".*boundary=", ""), request);
        } else if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        }
        String token = request.params.get("token");
        if (token == null || token.isEmpty() || token.equals("null")) {
            String header = exchange.getRequestHeaders().getFirst("Authorization");
            token = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
        }
        request.token = token;
        request.userId = token == null ? null : tokens.get(token);
        return request;
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int equals = pair.indexOf('=');
            String key = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
            into.put(key, equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
        }
    }

    /** Parts with a filename are files; the others are text parameters. */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                request.files.put(name.group(1), bytes);
            } else {
                request.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** A small solid PNG whose colour follows its name, for the seeded pictures. */
    private static byte[] placeholderPng(String name) throws IOException {
        int size = 64;
        int hash = name.replace("-thumb", "").hashCode();
        byte[] row = new byte[1 + size * 3];
        for (int x = 0; x < size; x++) {
            row[1 + x * 3] = (byte) (96 + (hash & 0x7f));
            row[2 + x * 3] = (byte) (96 + ((hash >> 8) & 0x7f));
            row[3 + x * 3] = (byte) (96 + ((hash >> 16) & 0x7f));
        }
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(row);
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] compressed = new byte[raw.size()];
        int length = deflater.deflate(compressed);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", java.util.Arrays.copyOf(compressed, length));
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        png.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        png.write(typeBytes);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        png.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---------------------------------------------------------------- routes

    private JsonObject route(Request r) {
        String m = r.method;
        String[] p = r.path.replaceFirst("^/api/", "").split("/");
        String first = p[0];
        int n = p.length;
        if (m.equals("GET") && r.path.equals("/api/servicestypes")) return wrap("servicesTypes", db.get("servicesTypes"));
        if (m.equals("GET") && r.path.equals("/api/donationlists")) {
            JsonObject lists = new JsonObject();
            for (String key : new String[]{"locations", "ocupations", "civilStatuses", "educationLevels"}) lists.add(key, db.get(key));
            return lists;
        }
        if (m.equals("GET") && r.path.equals("/api/locations")) return wrap("locations", db.get("locations"));
        if (m.equals("GET") && r.path.equals("/api/elements")) return wrap("donationElements", db.get("donationElements"));
        if (first.equals("services")) {
            if (n == 1 && m.equals("GET")) return listServices(r.params.get("service_request_type_id"));
            if (n == 1 && m.equals("POST")) return createService(r);
            if (n == 2 && m.equals("GET")) return wrap("service", serviceJson(find("services", p[1], "No existe el servicio")));
        }
        if (first.equals("pets")) {
            if (n == 1 && m.equals("GET")) return listPets(r);
            if (n == 1 && m.equals("POST")) return reportPet(r);
            JsonObject pet = find("pets", p[1], "No existe la mascota");
            if (n == 2 && m.equals("GET")) return petReply(pet, r.userId);
            if (n == 3 && p[2].equals("favorites") && m.equals("POST")) return toggleFavorite(pet, r);
            if (n == 3 && p[2].equals("donations") && m.equals("POST")) return donate(pet, r);
            if (n == 3 && p[2].equals("adoptions") && m.equals("POST")) return adopt(pet, r);
        }
        if (first.equals("publications")) {
            if (n == 1 && m.equals("GET")) return listPublications(r.params.get("publication_category_id"));
            JsonObject publication = find("publications", p[1], "No existe la publicación");
            if (n == 2 && m.equals("GET")) return wrap("publication", publicationJson(publication));
            if (n >= 3 && p[2].equals("comments") && m.equals("GET")) return listComments(publication, n == 4 ? Integer.valueOf(p[3]) : null, r.params.get("order"));
            if (n == 3 && p[2].equals("comments") && m.equals("POST")) return addComment(publication, r);
            if (n == 3 && p[2].equals("convocatoryrequests") && m.equals("POST")) return applyConvocatory(publication, r);
        }
        if (first.equals("comments") && n == 3 && m.equals("POST")) return react(find("comments", p[1], "No existe el comentario"), r);
        if (r.path.equals("/api/login") && m.equals("POST")) return login(r);
        if (r.path.equals("/api/loginSocial") && m.equals("POST")) return loginSocial(r);
        if (r.path.equals("/api/register") && m.equals("POST")) return register(r);
        if (r.path.equals("/api/logout")) {
            if (r.token != null) tokens.remove(r.token);
            return message("Sesión cerrada");
        }
        if (first.equals("users")) {
            if (n == 1 && m.equals("GET")) return wrap("user", userJson(me(r)));
            if (n == 1 && m.equals("POST")) return updateUser(r);
            if (n == 2 && p[1].equals("changepassword")) return changePassword(r);
            if (n == 2 && p[1].equals("voluntaries")) return volunteer(r);
            if (n == 2 && p[1].equals("recoverpassword")) {
                if (findBy("users", "email", r.params.get("email")) == null) throw new Reply(404, "El correo no está registrado");
                return message("Te enviamos un correo para recuperar tu contraseña");
            }
            if (n == 3 && p[2].equals("pets")) return userPets(Integer.parseInt(p[1]), r.params.get("take"));
            if (n == 3 && p[2].equals("services")) return userServices(Integer.parseInt(p[1]), r.params.get("take"));
            if (n == 3 && p[2].equals("renderedservices") && m.equals("POST")) return requestService(r);
            if (n == 4 && m.equals("DELETE")) return setRenderedStatus(r, p[3], 3, null);
            if (n == 5 && p[4].equals("comments")) return setRenderedStatus(r, p[3], "1".equals(r.params.get("received_service")) ? 2 : 3, r.params.get("comment"));
        }
        throw new Reply(404, "Ruta desconocida: " + r.method + " " + r.path);
    }

    // ---------------------------------------------------------------- data helpers

    private JsonArray table(String name) {
        return db.getAsJsonArray(name);
    }

    private static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private JsonObject findBy(String table, String key, String value) {
        for (JsonElement e : table(table)) {
            if (value != null && value.equalsIgnoreCase(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject find(String table, String id, String notFound) {
        JsonObject found = findBy(table, "id", id);
        if (found == null) throw new Reply(404, notFound);
        return found;
    }

    private JsonObject lookup(String table, JsonElement id) {
        return id == null || id.isJsonNull() ? null : findBy(table, "id", id.getAsString());
    }

    private JsonObject me(Request r) {
        if (r.userId == null) throw new Reply(401, "Debes iniciar sesión");
        return find("users", String.valueOf(r.userId), "No existe el usuario");
    }

    private JsonObject insert(String table, JsonObject row) {
        row.addProperty("id", nextId++);
        table(table).add(row);
        return row;
    }

    private String store(Request r, String part) {
        byte[] file = r.files.get(part);
        if (file == null) return null;
        String path = "/uploads/" + UUID.randomUUID() + "-" + part;
        uploads.put(path, file);
        return base + path.substring(1);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("success", "true");
        o.addProperty("message", text);
        return o;
    }

    private static boolean removeIf(JsonArray table, java.util.function.Predicate<JsonObject> test) {
        boolean removed = false;
        for (java.util.Iterator<JsonElement> it = table.iterator(); it.hasNext(); ) {
            if (test.test(it.next().getAsJsonObject())) {
                it.remove();
                removed = true;
            }
        }
        return removed;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private List<JsonObject> rows(String table, String key, Object value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (value == null || String.valueOf(value).equals(str(e.getAsJsonObject(), key))) found.add(e.getAsJsonObject());
        }
        return found;
    }

    /** Whether the user has a row in the table with this key's value. */
    private boolean hasUserRow(String table, String key, int value, int userId) {
        return rows(table, key, value).stream().anyMatch(row -> row.get("user_id").getAsInt() == userId);
    }

    // ---------------------------------------------------------------- users and sessions

    private JsonObject userJson(JsonObject u) {
        JsonObject out = u.deepCopy();
        out.remove("password");
        out.add("location", lookup("locations", u.get("location_id")));
        out.add("ocupation", lookup("ocupations", u.get("ocupation_id")));
        out.add("civil_status", lookup("civilStatuses", u.get("civil_status_id")));
        out.add("education_level", lookup("educationLevels", u.get("education_level_id")));
        int score = 0;
        for (String key : new String[]{"donations_score", "sponsored_score", "adoptions_score", "services_taken_score", "services_given_score", "voluntary_score", "step_home_score"}) {
            score += u.has(key) ? u.get(key).getAsInt() : 0;
        }
        out.addProperty("score", score);
        JsonArray services = new JsonArray();
        for (JsonObject s : rows("services", "user_id", id(u))) services.add(serviceShallow(s));
        out.add("service_request", services);
        return out;
    }

    /** A provider or customer inside a service, without the services that would nest again. */
    private JsonObject userWithoutServices(String userId) {
        JsonObject out = userJson(find("users", userId, ""));
        out.remove("service_request");
        return out;
    }

    private JsonObject simpleUser(int userId) {
        JsonObject u = find("users", String.valueOf(userId), "No existe el usuario");
        JsonObject out = new JsonObject();
        for (String key : new String[]{"id", "name", "profile_image", "profile_image_thumbnail"}) out.add(key, u.get(key));
        return out;
    }

    private JsonObject session(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, id(user));
        JsonObject out = wrap("user", userJson(user));
        out.addProperty("token", token);
        return out;
    }

    private JsonObject login(Request r) {
        JsonObject user = findBy("users", "email", r.params.get("email"));
        if (user == null || !str(user, "password").equals(r.params.get("password"))) throw new Reply(401, "Usuario o contraseña incorrectos");
        user.addProperty("push_token", r.params.get("push_token"));
        return session(user);
    }

    private JsonObject loginSocial(Request r) {
        JsonObject user = r.params.containsKey("facebook_account") ? findBy("users", "idFacebook", r.params.get("facebook_account"))
                : findBy("users", "idTwitter", r.params.get("twitter_account"));
        if (user == null) throw new Reply(404, "La cuenta no está registrada");
        return session(user);
    }

    /** Copies the profile fields of a register or update request onto the user. */
    private void applyProfile(JsonObject user, Request r) {
        String email = r.params.get("email");
        JsonObject owner = findBy("users", "email", email);
        if (owner != null && owner != user) throw new Reply(403, "El correo ya está registrado");
        copyParams(user, r, "name", "email", "cellphone_number", "phone_number", "address", "ocupation_id", "location_id");
        applyDni(user, r);
        String image = r.files.containsKey("profile_image") ? store(r, "profile_image") : r.params.get("url_image");
        if (image != null) {
            user.addProperty("profile_image", image);
            user.addProperty("profile_image_thumbnail", image);
        }
    }

    /** Copies the request's parameters with these names onto the user, leaving the others as they are. */
    private static void copyParams(JsonObject user, Request r, String... keys) {
        for (String key : keys) {
            if (r.params.containsKey(key)) user.addProperty(key, r.params.get(key));
        }
    }

    /** Keeps the document number a register, update or adoption request sends. */
    private void applyDni(JsonObject user, Request r) {
        if (r.params.containsKey("dni")) {
            JsonObject dni = new JsonObject();
            dni.addProperty("id", id(user));
            dni.addProperty("number", r.params.get("dni"));
            dni.add("dni_type", db.get("dniType"));
            user.add("dni", dni);
        }
    }

    private JsonObject register(Request r) {
        String facebook = r.params.get("facebook_account");
        String twitter = r.params.get("twitter_account");
        if ((facebook != null && findBy("users", "idFacebook", facebook) != null) || (twitter != null && findBy("users", "idTwitter", twitter) != null)) {
            throw new Reply(403, "La cuenta ya está registrada");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", -1);
        applyProfile(user, r);
        user.addProperty("password", r.params.get("password"));
        user.addProperty("idFacebook", facebook);
        user.addProperty("idTwitter", twitter);
        user.addProperty("push_token", r.params.get("push_token"));
        user.add("voluntary_requests", new JsonArray());
        return session(insert("users", user));
    }

    private JsonObject updateUser(Request r) {
        JsonObject user = me(r);
        applyProfile(user, r);
        return wrap("user", userJson(user));
    }

    private JsonObject changePassword(Request r) {
        JsonObject user = me(r);
        if (!str(user, "password").equals(r.params.get("password"))) throw new Reply(422, "La contraseña actual no es correcta");
        String newPassword = r.params.getOrDefault("new_password", "");
        if (newPassword.length() < 6) throw new Reply(400, "La nueva contraseña debe tener al menos 6 caracteres");
        user.addProperty("password", newPassword);
        return message("Contraseña cambiada");
    }

    private JsonObject volunteer(Request r) {
        JsonObject user = me(r);
        String type = r.params.get("voluntary_request_type_id");
        for (JsonElement e : user.getAsJsonArray("voluntary_requests")) {
            if (type.equals(str(e.getAsJsonObject(), "voluntary_request_type_id"))) throw new Reply(403, "Ya tienes una solicitud registrada");
        }
        copyParams(user, r, "name", "age", "cellphone_number", "email", "address", "location_id", "ocupation_id");
        JsonObject request = new JsonObject();
        request.addProperty("user_id", id(user));
        request.addProperty("voluntary_request_type_id", type);
        request.addProperty("form", r.params.get("form"));
        insert("voluntaryRequests", request);
        user.getAsJsonArray("voluntary_requests").add(request);
        addScore(user, type.equals("1") ? "voluntary_score" : "step_home_score");
        JsonObject out = wrap("user", userJson(user));
        out.add("voluntaryRequest", request);
        return out;
    }

    private static void addScore(JsonObject user, String key) {
        user.addProperty(key, (user.has(key) ? user.get(key).getAsInt() : 0) + 1);
    }

    // ---------------------------------------------------------------- pets

    private JsonObject petJson(JsonObject pet, Integer viewer) {
        JsonObject out = pet.deepCopy();
        out.add("specie", lookup("species", pet.get("specie_id")));
        out.add("gender", lookup("genders", pet.get("gender_id")));
        out.add("size", lookup("sizes", pet.get("size_id")));
        out.add("location", lookup("locations", pet.get("location_id")));
        out.add("status", lookup("petStatuses", pet.get("status_id")));
        JsonArray favorites = new JsonArray();
        for (JsonObject f : rows("favorites", "pet_id", id(pet))) {
            if (viewer != null && viewer == f.get("user_id").getAsInt()) favorites.add(f);
        }
        out.add("favorite_pets", favorites);
        return out;
    }

    private JsonObject petReply(JsonObject pet, Integer viewer) {
        JsonObject out = wrap("pet", petJson(pet, viewer));
        out.add("user", viewer == null ? null : userJson(find("users", String.valueOf(viewer), "")));
        return out;
    }

    private JsonObject listPets(Request r) {
        String status = r.params.getOrDefault("pet_status_id", "3");
        String name = r.params.get("name");
        String happiness = r.params.get("happiness_level");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject pet : rows("pets", "status_id", status)) {
            JsonObject chip = pet.get("microchip").isJsonObject() ? pet.getAsJsonObject("microchip") : null;
            boolean keep = (name == null || String.valueOf(str(pet, "name")).toLowerCase().contains(name.trim().toLowerCase()))
                    && matches(pet, "location_id", r.params.get("location_id"))
                    && matches(pet, "specie_id", r.params.get("specie_id"))
                    && (r.params.get("number") == null || (chip != null && str(chip, "number").equals(r.params.get("number").trim())))
                    && (happiness == null || !status.equals("3") || pet.get("happiness_level").getAsInt() <= Integer.parseInt(happiness));
            if (keep) found.add(petJson(pet, r.userId));
        }
        return wrap("pets", array(found));
    }

    private static boolean matches(JsonObject row, String key, String wanted) {
        return wanted == null || wanted.equals(str(row, key));
    }

    private JsonObject reportPet(Request r) {
        JsonObject user = me(r);
        String image = store(r, "image");
        if (image == null) throw new Reply(422, "Debes subir una foto");
        JsonObject pet = new JsonObject();
        pet.addProperty("status_id", Integer.parseInt(r.params.get("pet_status_id")));
        pet.addProperty("name", r.params.getOrDefault("name", ""));
        pet.addProperty("description", "");
        for (String key : new String[]{"age", "physical_characteristics", "lost_description", "found_description", "location_id"}) {
            pet.addProperty(key, r.params.get(key));
        }
        pet.addProperty("specie_id", r.params.get("pet_specie_id"));
        pet.addProperty("gender_id", r.params.get("pet_gender_id"));
        String number = r.params.get("microchip_number");
        if (number != null && number.trim().matches("\\d+")) {
            JsonObject chip = new JsonObject();
            chip.addProperty("id", nextId++);
            chip.addProperty("number", Long.parseLong(number.trim()));
            pet.add("microchip", chip);
        } else {
            pet.add("microchip", null);
        }
        pet.addProperty("happiness_level", 0);
        JsonObject picture = new JsonObject();
        picture.addProperty("id", nextId++);
        picture.addProperty("image", image);
        picture.addProperty("image_thumbnail", image);
        JsonArray images = new JsonArray();
        images.add(picture);
        pet.add("images", images);
        pet.addProperty("reporter_id", id(user));
        return petReply(insert("pets", pet), id(user));
    }

    private JsonObject toggleFavorite(JsonObject pet, Request r) {
        int user = id(me(r));
        boolean removed = removeIf(table("favorites"), f -> f.get("user_id").getAsInt() == user && f.get("pet_id").getAsInt() == id(pet));
        if (!removed) {
            JsonObject favorite = new JsonObject();
            favorite.addProperty("user_id", user);
            favorite.addProperty("pet_id", id(pet));
            table("favorites").add(favorite);
        }
        return wrap("pet", petJson(pet, user));
    }

    private JsonObject donate(JsonObject pet, Request r) {
        JsonObject user = me(r);
        JsonObject donation = new JsonObject();
        donation.addProperty("pet_id", id(pet));
        donation.addProperty("user_id", id(user));
        donation.addProperty("donation_type_id", r.params.get("donation_type_id"));
        donation.add("elements", new JsonParser().parse(r.params.getOrDefault("elements", "[]")));
        StringBuilder description = new StringBuilder();
        for (JsonElement element : donation.getAsJsonArray("elements")) {
            JsonObject found = lookup("donationElements", element);
            if (found != null) description.append(description.length() > 0 ? ", " : "").append(str(found, "name"));
        }
        donation.addProperty("description", description.toString());
        addScore(user, "donations_score");
        return wrap("donation", insert("donations", donation));
    }

    private JsonObject adopt(JsonObject pet, Request r) {
        JsonObject user = me(r);
        if (pet.get("status_id").getAsInt() != 3) throw new Reply(403, "Esta mascota no está en adopción");
        if (hasUserRow("adoptions", "pet_id", id(pet), id(user))) throw new Reply(403, "Ya solicitaste la adopción de esta mascota");
        copyParams(user, r, "name", "cellphone_number", "phone_number", "email", "address", "location_id", "neigthbohod",
                "ocupation_id", "civil_status_id", "socioeconomic_level", "education_level_id");
        applyDni(user, r);
        JsonObject adoption = new JsonObject();
        adoption.addProperty("pet_id", id(pet));
        adoption.addProperty("user_id", id(user));
        adoption.add("form", new JsonParser().parse(r.params.getOrDefault("form", "[]")));
        insert("adoptions", adoption);
        addScore(user, "adoptions_score");
        JsonObject out = wrap("user", userJson(user));
        out.add("adoptionRequest", adoption);
        return out;
    }

    private JsonObject userPets(int userId, String take) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : table("pets")) {
            JsonObject pet = e.getAsJsonObject();
            boolean reporter = pet.has("reporter_id") && pet.get("reporter_id").getAsInt() == userId;
            boolean keep;
            if ("lost".equals(take)) keep = reporter && pet.get("status_id").getAsInt() == 1;
            else if ("found".equals(take)) keep = reporter && pet.get("status_id").getAsInt() == 2;
            // sponsoring is not offered yet (the app says "coming soon"), so nobody sponsors a pet
            else keep = !"sponsored".equals(take) && hasUserRow("favorites".equals(take) ? "favorites" : "adoptions", "pet_id", id(pet), userId);
            if (keep) found.add(petJson(pet, userId));
        }
        return wrap("pets", array(found));
    }

    // ---------------------------------------------------------------- publications and comments

    private JsonObject listPublications(String category) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : rows("publications", "publication_category_id", category)) found.add(publicationJson(p));
        return wrap("publications", array(found));
    }

    private JsonObject publicationJson(JsonObject publication) {
        JsonObject out = publication.deepCopy();
        out.addProperty("comments_count", rows("comments", "publication_id", id(publication)).size());
        return out;
    }

    private JsonObject commentJson(JsonObject c, Integer viewer) {
        JsonObject out = c.deepCopy();
        JsonArray liked = new JsonArray();
        JsonArray disliked = new JsonArray();
        int likes = 0;
        int dislikes = 0;
        for (JsonObject reaction : rows("reactions", "comment_id", id(c))) {
            boolean like = reaction.get("type").getAsInt() == 1;
            if (like) likes++; else dislikes++;
            if (viewer != null && reaction.get("user_id").getAsInt() == viewer) (like ? liked : disliked).add(viewer);
        }
        out.addProperty("likes", likes);
        out.addProperty("dislikes", dislikes);
        out.add("liked_users", liked);
        out.add("disliked_users", disliked);
        out.addProperty("comment_status_id", 1);
        out.add("user", simpleUser(c.get("user_id").getAsInt()));
        return out;
    }

    private JsonObject listComments(JsonObject publication, Integer viewer, String order) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : rows("comments", "publication_id", id(publication))) found.add(commentJson(c, viewer));
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject c) -> str(c, "created_at")).reversed();
        found.sort("best".equals(order) ? Comparator.comparing((JsonObject c) -> -c.get("likes").getAsInt()).thenComparing(newest) : newest);
        return wrap("comments", array(found));
    }

    private JsonObject addComment(JsonObject publication, Request r) {
        JsonObject user = me(r);
        String text = r.params.getOrDefault("comment", "").trim();
        if (text.isEmpty()) throw new Reply(422, "El comentario está vacío");
        JsonObject comment = new JsonObject();
        comment.addProperty("publication_id", id(publication));
        comment.addProperty("comment", text);
        comment.addProperty("user_id", id(user));
        comment.addProperty("created_at", now());
        insert("comments", comment);
        return wrap("comment", commentJson(comment, id(user)));
    }

    private JsonObject react(JsonObject comment, Request r) {
        int user = id(me(r));
        removeIf(table("reactions"), e -> e.get("comment_id").getAsInt() == id(comment) && e.get("user_id").getAsInt() == user);
        JsonObject reaction = new JsonObject();
        reaction.addProperty("comment_id", id(comment));
        reaction.addProperty("user_id", user);
        reaction.addProperty("type", Integer.parseInt(r.params.get("type")));
        table("reactions").add(reaction);
        return wrap("comment", commentJson(comment, user));
    }

    private JsonObject applyConvocatory(JsonObject publication, Request r) {
        JsonObject user = me(r);
        if (!"3".equals(str(publication, "publication_category_id"))) throw new Reply(403, "La publicación no es una convocatoria");
        if (hasUserRow("convocatoryRequests", "publication_id", id(publication), id(user))) throw new Reply(403, "Ya te inscribiste en esta convocatoria");
        JsonObject application = new JsonObject();
        application.addProperty("publication_id", id(publication));
        application.addProperty("user_id", id(user));
        application.addProperty("comment", r.params.get("comment"));
        insert("convocatoryRequests", application);
        return message("Te inscribiste en la convocatoria " + str(publication, "title"));
    }

    // ---------------------------------------------------------------- services

    private JsonObject serviceShallow(JsonObject s) {
        JsonObject out = s.deepCopy();
        JsonObject type = lookup("servicesTypes", s.get("type_id"));
        out.addProperty("specialty_name", type == null ? null : str(type, "name"));
        int received = 0;
        for (JsonObject rendered : rows("renderedServices", "service_request_id", id(s))) {
            if (rendered.get("status_id").getAsInt() == 2) received++;
        }
        out.addProperty("score", received);
        return out;
    }

    private JsonObject serviceJson(JsonObject s) {
        JsonObject out = serviceShallow(s);
        out.add("user", userWithoutServices(str(s, "user_id")));
        List<JsonObject> rendered = new ArrayList<>();
        for (JsonObject r : rows("renderedServices", "service_request_id", id(s))) rendered.add(renderedJson(r));
        out.add("rendered_services", array(rendered));
        return out;
    }

    private JsonObject renderedJson(JsonObject r) {
        JsonObject out = r.deepCopy();
        out.add("status", lookup("renderedServiceStatuses", r.get("status_id")));
        out.add("user", userWithoutServices(str(r, "user_id")));
        JsonArray comments = new JsonArray();
        for (JsonElement c : r.getAsJsonArray("comments")) comments.add(commentJson(c.getAsJsonObject(), null));
        out.add("comments", comments);
        return out;
    }

    private JsonObject listServices(String type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject s : rows("services", "type_id", type)) found.add(serviceJson(s));
        return wrap("services", array(found));
    }

    private JsonObject createService(Request r) {
        JsonObject user = me(r);
        for (String part : new String[]{"document_specialty", "document_experience", "document_recommendations"}) {
            if (!r.files.containsKey(part)) throw new Reply(422, "Falta el documento " + part);
        }
        JsonObject type = find("servicesTypes", r.params.get("service_request_type_id"), "No existe el tipo de servicio");
        JsonObject service = new JsonObject();
        service.addProperty("title", str(user, "name"));
        service.addProperty("description", str(type, "name") + " de " + str(user, "name"));
        service.addProperty("user_id", id(user));
        service.addProperty("type_id", id(type));
        String image = r.files.containsKey("image") ? store(r, "image") : str(user, "profile_image");
        service.addProperty("image", image);
        service.addProperty("image_thumbnail", image);
        JsonObject documents = new JsonObject();
        for (String part : new String[]{"document_specialty", "document_experience", "document_recommendations"}) documents.addProperty(part, store(r, part));
        service.add("documents", documents);
        return wrap("service", serviceJson(insert("services", service)));
    }

    private JsonObject requestService(Request r) {
        JsonObject user = me(r);
        JsonObject service = find("services", r.params.get("service_request_id"), "No existe el servicio");
        boolean active = rows("renderedServices", "service_request_id", id(service)).stream()
                .anyMatch(x -> x.get("user_id").getAsInt() == id(user) && x.get("status_id").getAsInt() == 1);
        if (active || service.get("user_id").getAsInt() == id(user)) throw new Reply(403, "Solo puedes solicitar este servicio una vez");
        JsonObject rendered = new JsonObject();
        rendered.addProperty("service_request_id", id(service));
        rendered.addProperty("user_id", id(user));
        rendered.addProperty("status_id", 1);
        rendered.addProperty("createdAt", now());
        rendered.add("comments", new JsonArray());
        insert("renderedServices", rendered);
        addScore(user, "services_taken_score");
        JsonObject out = wrap("user", userJson(user));
        out.add("renderedService", renderedJson(rendered));
        return out;
    }

    /** Ends a service the caller requested: cancelled, or confirmed with its review. */
    private JsonObject setRenderedStatus(Request r, String renderedId, int status, String comment) {
        JsonObject user = me(r);
        JsonObject rendered = find("renderedServices", renderedId, "No existe el servicio solicitado");
        if (rendered.get("user_id").getAsInt() != id(user)) throw new Reply(403, "Este servicio no es tuyo");
        if (rendered.get("status_id").getAsInt() != 1) throw new Reply(403, "Este servicio ya no está activo");
        rendered.addProperty("status_id", status);
        if (comment != null && !comment.trim().isEmpty()) {
            JsonObject review = new JsonObject();
            review.addProperty("id", nextId++);
            review.addProperty("comment", comment.trim());
            review.addProperty("user_id", id(user));
            review.addProperty("created_at", now());
            rendered.getAsJsonArray("comments").add(review);
        }
        if (status == 2) addScore(find("users", str(find("services", str(rendered, "service_request_id"), ""), "user_id"), ""), "services_given_score");
        return wrap("renderedService", renderedJson(rendered));
    }

    private JsonObject userServices(int userId, String take) {
        if ("given".equals(take)) {
            List<JsonObject> given = new ArrayList<>();
            for (JsonObject s : rows("services", "user_id", userId)) {
                for (JsonObject r : rows("renderedServices", "service_request_id", id(s))) given.add(renderedJson(r));
            }
            given.sort(Comparator.comparing((JsonObject x) -> str(x, "createdAt")).reversed());
            return wrap("renderedService", array(given));
        }
        List<JsonObject> taken = new ArrayList<>();
        for (JsonElement e : table("services")) {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject r : rows("renderedServices", "service_request_id", id(e.getAsJsonObject()))) {
                if (r.get("user_id").getAsInt() == userId) mine.add(renderedJson(r));
            }
            if (!mine.isEmpty()) {
                mine.sort(Comparator.comparing((JsonObject x) -> str(x, "createdAt")).thenComparing(x -> id(x)).reversed());
                JsonObject out = serviceShallow(e.getAsJsonObject());
                out.add("rendered_services", array(mine));
                taken.add(out);
            }
        }
        return wrap("services", array(taken));
    }
}
