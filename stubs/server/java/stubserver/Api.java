// Stand-in for the app's REST server, for running and testing the app here: its endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Request;

import static stubserver.Store.array;
import static stubserver.Store.integer;
import static stubserver.Store.number;
import static stubserver.Store.text;

/**
 * The endpoints of the stand-in server. Each computes its answer from the Store; bodies the app
 * sends are kept as they come, with the ids and derived fields the server owns added.
 */
class Api {
    private final StubServer server;
    private final Store db;

    Api(StubServer server, Store db) {
        this.server = server;
        this.db = db;
    }

    void register() {
        server.open("POST", "/api/login", this::login);
        server.open("POST", "/api/register", this::registerAccount);
        server.route("POST", "/api/logout", this::logout);
        server.route("GET", "/api/profile", r -> data("user", userView(r.user, null)));
        server.route("PUT", "/api/profile", this::updateProfile);
        server.route("GET", "/api/business-list", this::businessList);
        server.route("GET", "/api/invitations", this::myInvitations);
        server.route("PATCH", "/api/invitations/{id}/accept", r -> answerInvitation(r, true));
        server.route("PATCH", "/api/invitations/{id}/reject", r -> answerInvitation(r, false));

        server.route("GET", "/api/business/{b}", this::getBusiness);
        server.route("DELETE", "/api/business/{b}", this::deleteBusiness);
        server.route("PATCH", "/api/business/{b}/bucket", this::bucketUrl);
        server.open("PUT", "/bucket/**", this::bucketPut);
        server.open("GET", "/bucket/**", this::bucketGet);
        server.route("GET", "/api/business/{b}/locations", r -> data("locations", list("locations", member(r))));
        server.route("GET", "/api/business/{b}/users", this::users);
        server.route("GET", "/api/business/{b}/invitations", this::businessInvitations);
        server.route("PUT", "/api/business/{b}", this::updateBusiness);
        server.route("POST", "/api/business/{b}/locations", this::createLocation);
        server.route("PUT", "/api/business/{b}/locations/{l}", this::updateLocation);
        server.route("DELETE", "/api/business/{b}/locations/{l}", this::deleteLocation);
        server.route("PUT", "/api/business/{b}/users/{u}", this::updateMember);
        server.route("DELETE", "/api/business/{b}/users/{u}", this::deleteMember);
        server.route("POST", "/api/business/{b}/invitations", this::createInvitation);
        server.route("PUT", "/api/business/{b}/invitations/{i}", this::updateInvitation);
        server.route("DELETE", "/api/business/{b}/invitations/{i}", this::deleteInvitation);

        server.route("GET", "/api/business/{b}/customers", this::customers);
        server.route("GET", "/api/business/{b}/contacts/{c}", r -> data("contact", contact(r, r.id("c"))));
        server.route("POST", "/api/business/{b}/contacts", this::createContact);
        server.route("PUT", "/api/business/{b}/contacts/{c}", this::updateContact);
        server.route("DELETE", "/api/business/{b}/contacts/{c}", this::deleteContact);
        server.route("GET", "/api/business/{b}/business-types", r -> data("business_types", list("business_types", member(r))));

        server.route("GET", "/api/business/{b}/contact-addresses", this::contactAddresses);
        server.route("GET", "/api/business/{b}/contacts/{c}/contact-addresses", this::addressesOfContact);
        server.route("POST", "/api/business/{b}/contacts/{c}/contact-addresses", this::createAddress);
        server.route("PUT", "/api/business/{b}/contact-addresses/{a}", this::updateAddress);
        server.route("DELETE", "/api/business/{b}/contact-addresses/{a}", this::deleteAddress);
        server.route("POST", "/api/business/{b}/contact-addresses/{a}/scheduled-dates", this::createScheduledDate);
        server.route("PUT", "/api/business/{b}/scheduled-dates/{s}", this::updateScheduledDate);
        server.route("GET", "/api/business/{b}/history-scheduled-dates", this::history);
        server.route("POST", "/api/business/{b}/check-in", r -> checkIn(r, null));
        server.route("POST", "/api/business/{b}/contact-addresses/{a}/check-in", r -> checkIn(r, r.id("a")));
        server.route("GET", "/api/business/{b}/parametrics", this::parametrics);

        server.route("GET", "/api/business/{b}/units", this::units);
        server.route("GET", "/api/business/{b}/product-categories", r -> data("categories", list("categories", member(r))));
        server.route("GET", "/api/business/{b}/locations/{l}/products", this::products);

        server.route("GET", "/api/business/{b}/current-cash-register", this::currentCashRegister);
        server.route("POST", "/api/business/{b}/open-cash-register", this::openCashRegister);
        server.route("POST", "/api/business/{b}/close-cash-register", this::closeCashRegister);
        server.route("POST", "/api/business/{b}/cash-register-add-movement", this::addMovement);
        server.route("GET", "/api/business/{b}/cash-register", r -> data("cash_registers", registersOf(member(r))));
        server.route("GET", "/api/business/{b}/cash-register/{cr}", r -> data("cash_register", registerView(register(r))));
        server.route("GET", "/api/business/{b}/cash-register/{cr}/report", r -> data("cash_register_report", report(register(r))));
        server.route("GET", "/api/business/{b}/cash-register/{cr}/transactions", r -> data("cash_register_transactions", transactions(register(r))));

        server.route("POST", "/api/business/{b}/sells", this::createSell);
        server.route("GET", "/api/business/{b}/sells", this::sells);
        server.route("GET", "/api/business/{b}/sells/{s}", this::sell);
        server.route("GET", "/api/business/{b}/sells/{s}/payments", r -> data("sell", sellOf(r)));
        server.route("POST", "/api/business/{b}/sells/{s}/payments", this::addPayment);
        server.route("PATCH", "/api/business/{b}/sells/{s}/revocate", this::revocateSell);
        server.route("GET", "/api/business/{b}/payments/{p}", this::payment);
        server.route("PUT", "/api/business/{b}/payments/{p}", this::updatePayment);
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject data(String key, Object value) {
        JsonObject d = new JsonObject();
        return put(d, key, value);
    }

    private static JsonObject put(JsonObject o, String key, Object value) {
        if (value == null) o.add(key, null);
        else if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else if (value instanceof Number) o.addProperty(key, (Number) value);
        else if (value instanceof Boolean) o.addProperty(key, (Boolean) value);
        else if (value instanceof List) {
            JsonArray a = new JsonArray();
            for (Object item : (List<?>) value) a.add((JsonElement) item);
            o.add(key, a);
        } else o.addProperty(key, value.toString());
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static String money(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static double round2(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static ApiError notFound(String what) {
        return new ApiError(404, 404, what + " no encontrado");
    }

    /** A validation error: 422, code 101, error_detail listing each field with its messages. */
    private static ApiError invalid(String field, String message) {
        JsonObject detail = new JsonObject();
        JsonArray messages = new JsonArray();
        messages.add(message);
        detail.add(field, messages);
        return new ApiError(422, 101, "Los datos enviados no son validos", detail);
    }

    private static void required(JsonObject body, String... fields) throws ApiError {
        JsonObject detail = new JsonObject();
        for (String f : fields) {
            String v = text(body, f);
            if (v == null || v.trim().isEmpty()) {
                JsonArray messages = new JsonArray();
                messages.add("El campo " + f + " es obligatorio.");
                detail.add(f, messages);
            }
        }
        if (detail.size() > 0) throw new ApiError(422, 101, "Los datos enviados no son validos", detail);
    }

    /** Copies the body's members onto the row, leaving out the ones the server owns. */
    private static void merge(JsonObject row, JsonObject body, String... owned) {
        List<String> skip = new ArrayList<>(Arrays.asList(owned));
        skip.add("id");
        for (String key : body.keySet()) {
            if (!skip.contains(key)) row.add(key, body.get(key).deepCopy());
        }
    }

    /** The business of the {b} path parameter, after checking that the caller belongs to it. */
    private JsonObject member(Request r) throws ApiError {
        JsonObject business = db.get("businesses", r.id("b"));
        if (business == null) throw notFound("Negocio");
        if (membership(r.user, business) == null) throw new ApiError(403, 403, "No tiene acceso a este negocio");
        return business;
    }

    private JsonObject membership(JsonObject user, JsonObject business) {
        for (JsonObject m : db.where("members", "user_id", integer(user, "id"))) {
            if (integer(m, "business_id").equals(integer(business, "id"))) return m;
        }
        return null;
    }

    private List<JsonObject> list(String table, JsonObject business) {
        return db.where(table, "business_id", integer(business, "id"));
    }

    /**
     * One page of rows: per_page rows (all when not given) of page current_page (1 when not given),
     * with last_page, under the given key. order "desc" reverses the id order.
     */
    private static JsonObject page(String key, List<JsonObject> rows, Integer perPage, Integer currentPage, String order) {
        rows = new ArrayList<>(rows);
        if ("desc".equalsIgnoreCase(order)) Collections.reverse(rows);
        int size = perPage == null || perPage <= 0 ? Math.max(rows.size(), 1) : perPage;
        int current = currentPage == null || currentPage < 1 ? 1 : currentPage;
        int lastPage = Math.max(1, (rows.size() + size - 1) / size);
        int from = Math.min(rows.size(), (current - 1) * size);
        int to = Math.min(rows.size(), from + size);
        JsonObject d = data(key, rows.subList(from, to));
        d.addProperty("last_page", lastPage);
        return d;
    }

    // ---------------------------------------------------------------- accounts

    /** The user as the app reads it: without password or social tokens, with the business role. */
    private JsonObject userView(JsonObject user, JsonObject business) {
        JsonObject view = user.deepCopy();
        view.remove("password");
        view.remove("social");
        if (business != null) {
            JsonObject m = membership(user, business);
            if (m != null) view.add("role", m.get("role"));
        }
        return view;
    }

    private JsonObject session(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        db.tokens.put(token, integer(user, "id"));
        JsonObject d = data("token", token);
        d.addProperty("default_business_id", defaultBusinessId(user));
        d.add("user", userView(user, null));
        return d;
    }

    /** Ends the token that sent the request; a later request with it is refused. */
    private JsonObject logout(Request r) {
        db.tokens.remove(r.exchange.getRequestHeaders().getFirst("Authorization").substring(7).trim());
        return new JsonObject();
    }

    /** The business named in the user's custom JSON when still a member of it, else the first. */
    private String defaultBusinessId(JsonObject user) {
        List<JsonObject> members = db.where("members", "user_id", integer(user, "id"));
        String custom = text(user, "custom");
        if (custom != null) {
            try {
                String chosen = text(JsonParser.parseString(custom).getAsJsonObject(), "id_business");
                for (JsonObject m : members) {
                    if (text(m, "business_id").equals(chosen)) return chosen;
                }
            } catch (RuntimeException ignored) {
                // custom that is not a JSON object names no business
            }
        }
        return members.isEmpty() ? null : text(members.get(0), "business_id");
    }

    private static String provider(JsonObject body) {
        String p = text(body, "provider");
        return p == null ? "manual" : p;
    }

    private JsonObject socialUser(String provider, String token) {
        for (JsonObject u : db.all("users")) {
            JsonObject social = u.has("social") && u.get("social").isJsonObject() ? u.getAsJsonObject("social") : null;
            if (social != null && token.equals(text(social, provider))) return u;
        }
        return null;
    }

    private JsonObject userByEmail(String email) {
        for (JsonObject u : db.all("users")) {
            if (email != null && email.equalsIgnoreCase(text(u, "email"))) return u;
        }
        return null;
    }

    private JsonObject login(Request r) throws ApiError {
        String provider = provider(r.body);
        if ("manual".equals(provider)) {
            required(r.body, "email", "password");
            JsonObject user = userByEmail(text(r.body, "email"));
            if (user == null || !text(r.body, "password").equals(text(user, "password"))) {
                throw new ApiError(401, 102, "El correo o la contrasena no son correctos");
            }
            return session(user);
        }
        required(r.body, "token");
        JsonObject user = socialUser(provider, text(r.body, "token"));
        if (user == null) throw new ApiError(404, 114, "No existe una cuenta para este usuario de " + provider);
        return session(user);
    }

    /**
     * Creates the user with its own business: one location, a default customer, and the user's
     * custom JSON pointing at both.
     */
    private JsonObject registerAccount(Request r) throws ApiError {
        String provider = provider(r.body);
        if ("manual".equals(provider)) {
            required(r.body, "name", "email", "password");
        } else {
            required(r.body, "token");
            if (socialUser(provider, text(r.body, "token")) != null) {
                throw new ApiError(422, 108, "Ya existe una cuenta para este usuario de " + provider);
            }
        }
        String email = text(r.body, "email");
        if (email != null && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw invalid("email", "El correo no es valido.");
        if (email != null && userByEmail(email) != null) {
            JsonObject detail = new JsonObject();
            JsonArray messages = new JsonArray();
            messages.add("El correo ya ha sido registrado.");
            detail.add("email", messages);
            throw new ApiError(422, 108, "El correo ya esta registrado", detail);
        }
        String name = text(r.body, "name") != null ? text(r.body, "name") : (email != null ? email : provider);

        JsonObject user = new JsonObject();
        user.addProperty("first_name", name);
        user.addProperty("last_name", "");
        user.addProperty("email", email);
        user.addProperty("phone", text(r.body, "phone"));
        user.addProperty("role", "Admin");
        if ("manual".equals(provider)) {
            user.addProperty("password", text(r.body, "password"));
        } else {
            JsonObject social = new JsonObject();
            social.addProperty(provider, text(r.body, "token"));
            user.add("social", social);
        }
        db.insert("users", user);

        JsonObject business = new JsonObject();
        business.addProperty("name", name);
        List<JsonObject> existing = db.all("businesses");
        if (!existing.isEmpty() && existing.get(0).has("currency")) {
            business.add("currency", existing.get(0).get("currency").deepCopy());
        }
        business.addProperty("owner_id", integer(user, "id"));
        business.addProperty("created_at", now());
        db.insert("businesses", business);
        int businessId = integer(business, "id");

        JsonObject owner = new JsonObject();
        owner.addProperty("business_id", businessId);
        owner.addProperty("user_id", integer(user, "id"));
        owner.addProperty("type", "owner");
        owner.addProperty("role", "Admin");
        db.insert("members", owner);

        JsonObject location = new JsonObject();
        location.addProperty("business_id", businessId);
        location.addProperty("name", "Casa Matriz");
        location.add("dosages", new JsonArray());
        db.insert("locations", location);

        JsonObject customer = new JsonObject();
        customer.addProperty("business_id", businessId);
        customer.addProperty("type", "customer");
        customer.addProperty("name", "Cliente general");
        customer.addProperty("is_default", 1);
        customer.addProperty("created_at", now());
        db.insert("contacts", customer);

        JsonObject custom = new JsonObject();
        custom.addProperty("id_business", String.valueOf(businessId));
        custom.addProperty("id_location", text(location, "id"));
        user.addProperty("custom", custom.toString());
        return session(user);
    }

    private JsonObject updateProfile(Request r) throws ApiError {
        String email = text(r.body, "email");
        if (email != null) {
            JsonObject other = userByEmail(email);
            if (other != null && other != r.user) {
                throw new ApiError(422, 108, "El correo ya esta registrado", null);
            }
        }
        for (String field : new String[]{"first_name", "email", "custom"}) {
            if (r.body.has(field) && !r.body.get(field).isJsonNull()) r.user.add(field, r.body.get(field).deepCopy());
        }
        JsonObject d = data("user_id", integer(r.user, "id"));
        d.add("user", userView(r.user, null));
        return d;
    }

    private JsonObject businessView(JsonObject business, JsonObject member) {
        JsonObject view = business.deepCopy();
        view.addProperty("business_id", integer(business, "id"));
        view.add("type", member.get("type"));
        view.add("role", member.get("role"));
        view.addProperty("location_count", list("locations", business).size());
        view.addProperty("users_count", list("members", business).size());
        return view;
    }

    private JsonObject businessList(Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : db.where("members", "user_id", integer(r.user, "id"))) {
            JsonObject business = db.get("businesses", integer(m, "business_id"));
            if (business != null) out.add(businessView(business, m));
        }
        return data("business_list", out);
    }

    private JsonObject invitationView(JsonObject invitation) {
        JsonObject view = invitation.deepCopy();
        JsonObject business = db.get("businesses", integer(invitation, "business_id"));
        view.addProperty("business", business == null ? null : text(business, "name"));
        return view;
    }

    private JsonObject myInvitations(Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject inv : db.all("invitations")) {
            String email = text(inv, "email");
            if (email != null && email.equalsIgnoreCase(text(r.user, "email")) && "pending".equals(text(inv, "status"))
                    && db.get("businesses", integer(inv, "business_id")) != null) {
                out.add(invitationView(inv));
            }
        }
        return data("invitations", out);
    }

    /** Accepting makes the user a member of the inviting business with the invited role. */
    private JsonObject answerInvitation(Request r, boolean accept) throws ApiError {
        JsonObject inv = db.get("invitations", r.id("id"));
        if (inv == null || text(r.user, "email") == null || !text(r.user, "email").equalsIgnoreCase(text(inv, "email"))) {
            throw notFound("Invitacion");
        }
        if (!"pending".equals(text(inv, "status"))) throw invalid("status", "La invitacion ya fue respondida.");
        JsonObject business = db.get("businesses", integer(inv, "business_id"));
        if (business == null) throw notFound("Negocio");
        inv.addProperty("status", accept ? "accepted" : "rejected");
        inv.addProperty("status_update", now());
        if (accept && membership(r.user, business) == null) {
            JsonObject m = new JsonObject();
            m.addProperty("business_id", integer(business, "id"));
            m.addProperty("user_id", integer(r.user, "id"));
            m.addProperty("type", "employee");
            m.add("role", inv.get("role"));
            db.insert("members", m);
        }
        JsonObject d = data("business_id", integer(business, "id"));
        d.addProperty("message", accept ? "Invitacion aceptada" : "Invitacion rechazada");
        return d;
    }

    // ---------------------------------------------------------------- business

    private JsonObject getBusiness(Request r) throws ApiError {
        JsonObject business = member(r);
        JsonObject member = membership(r.user, business);
        JsonObject d = data("business", businessView(business, member));
        d.add("zones", put(new JsonObject(), "z", list("zones", business)).get("z"));
        d.add("user_type", member.get("type"));
        return d;
    }

    /** Only the owner deletes a business; its members lose it from their list. */
    private JsonObject deleteBusiness(Request r) throws ApiError {
        JsonObject business = member(r);
        if (!"owner".equals(text(membership(r.user, business), "type"))) {
            throw new ApiError(403, 403, "Solo el propietario puede eliminar el negocio");
        }
        db.remove("businesses", integer(business, "id"));
        for (JsonObject m : list("members", business)) db.remove("members", integer(m, "id"));
        JsonObject d = data("business_id", integer(business, "id"));
        d.addProperty("message", "Negocio eliminado");
        return d;
    }

    /** A URL on this server where the file under "key" is PUT ("PutObject") or read ("GetObject"). */
    private JsonObject bucketUrl(Request r) throws ApiError {
        JsonObject business = member(r);
        required(r.body, "key", "action");
        String action = text(r.body, "action");
        if (!"PutObject".equals(action) && !"GetObject".equals(action)) throw invalid("action", "Accion no soportada.");
        String key = text(r.body, "key");
        if (key.startsWith("/") || key.contains("..")) throw invalid("key", "Clave no valida.");
        if ("GetObject".equals(action) && db.file(text(business, "id"), key) == null) throw notFound("Archivo");
        return data("url", server.url() + "/bucket/" + text(business, "id") + "/" + key);
    }

    private JsonObject bucketPut(Request r) throws ApiError {
        String rest = r.path.substring("/bucket/".length());
        int slash = rest.indexOf('/');
        if (slash <= 0 || db.get("businesses", Integer.valueOf(rest.substring(0, slash))) == null) throw notFound("Negocio");
        db.files.put(rest, r.raw);
        try {
            StubServer.sendBytes(r.exchange, 200, "text/plain", new byte[0]);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return null;
    }

    private JsonObject bucketGet(Request r) throws ApiError {
        byte[] bytes = db.files.get(r.path.substring("/bucket/".length()));
        if (bytes == null) throw notFound("Archivo");
        try {
            StubServer.sendBytes(r.exchange, 200, "application/octet-stream", bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return null;
    }

    private JsonObject users(Request r) throws ApiError {
        JsonObject business = member(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : list("members", business)) {
            JsonObject user = db.get("users", integer(m, "user_id"));
            if (user != null) out.add(userView(user, business));
        }
        return data("users", out);
    }

    private JsonObject businessInvitations(Request r) throws ApiError {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject inv : list("invitations", member(r))) out.add(invitationView(inv));
        return data("invitations", out);
    }

    private static JsonObject message(String message) {
        return data("message", message);
    }

    /**
     * Only the owner changes the business. A PutObject key names the uploaded logo, which must be in
     * the bucket; the other members are kept as they come.
     */
    private JsonObject updateBusiness(Request r) throws ApiError {
        JsonObject business = member(r);
        if (!"owner".equals(text(membership(r.user, business), "type"))) {
            throw new ApiError(403, 403, "Solo el propietario puede editar el negocio");
        }
        String key = text(r.body, "key");
        if (key != null) {
            if (db.file(text(business, "id"), key) == null) throw invalid("key", "El archivo no fue subido.");
            business.addProperty("logo", key);
            business.addProperty("logo_url", server.url() + "/bucket/" + text(business, "id") + "/" + key);
        }
        merge(business, r.body, "action", "key", "owner_id", "created_at", "logo", "logo_url", "business_id");
        business.addProperty("updated_at", now());
        JsonObject d = data("business_id", integer(business, "id"));
        d.addProperty("message", "Negocio actualizado");
        return d;
    }

    private JsonObject location(Request r) throws ApiError {
        JsonObject business = member(r);
        JsonObject location = db.get("locations", r.id("l"));
        if (location == null || !text(location, "business_id").equals(text(business, "id"))) throw notFound("Sucursal");
        return location;
    }

    /** A location without a name is named after its place in the business's list. */
    private JsonObject createLocation(Request r) throws ApiError {
        JsonObject business = member(r);
        JsonObject location = new JsonObject();
        merge(location, r.body, "business_id", "created_at", "dosages");
        location.addProperty("business_id", integer(business, "id"));
        if (text(location, "name") == null) {
            location.addProperty("name", "Sucursal " + (list("locations", business).size() + 1));
        }
        location.add("dosages", new JsonArray());
        location.addProperty("created_at", now());
        db.insert("locations", location);
        return message("Sucursal creada");
    }

    private JsonObject updateLocation(Request r) throws ApiError {
        JsonObject location = location(r);
        merge(location, r.body, "business_id", "created_at", "dosages");
        location.addProperty("updated_at", now());
        return message("Sucursal actualizada");
    }

    /** A business keeps at least one location. */
    private JsonObject deleteLocation(Request r) throws ApiError {
        JsonObject location = location(r);
        if (db.where("locations", "business_id", integer(location, "business_id")).size() == 1) {
            throw invalid("location_id", "El negocio debe tener al menos una sucursal.");
        }
        db.remove("locations", integer(location, "id"));
        return message("Sucursal eliminada");
    }

    /** The membership of user {u} in business {b}. */
    private JsonObject memberOf(Request r) throws ApiError {
        JsonObject business = member(r);
        JsonObject user = db.get("users", r.id("u"));
        JsonObject m = user == null ? null : membership(user, business);
        if (m == null) throw notFound("Usuario");
        return m;
    }

    private JsonObject updateMember(Request r) throws ApiError {
        JsonObject m = memberOf(r);
        merge(m, r.body, "business_id", "user_id", "type");
        return message("Usuario actualizado");
    }

    /** The owner stays in the business. */
    private JsonObject deleteMember(Request r) throws ApiError {
        JsonObject m = memberOf(r);
        if ("owner".equals(text(m, "type"))) throw invalid("user_id", "El propietario no se puede quitar del negocio.");
        db.remove("members", integer(m, "id"));
        return message("Usuario quitado del negocio");
    }

    private JsonObject invitation(Request r) throws ApiError {
        JsonObject business = member(r);
        JsonObject inv = db.get("invitations", r.id("i"));
        if (inv == null || !text(inv, "business_id").equals(text(business, "id"))) throw notFound("Invitacion");
        return inv;
    }

    /** The body's id is the invited user's; the invitation goes to that user's e-mail. */
    private JsonObject createInvitation(Request r) throws ApiError {
        JsonObject business = member(r);
        required(r.body, "id");
        JsonObject user = db.get("users", integer(r.body, "id"));
        if (user == null) throw invalid("id", "El usuario no existe.");
        if (membership(user, business) != null) throw invalid("id", "El usuario ya es colaborador del negocio.");
        JsonObject inv = new JsonObject();
        inv.addProperty("business_id", integer(business, "id"));
        inv.add("email", user.get("email"));
        inv.addProperty("role", "Vendedor");
        inv.addProperty("status", "pending");
        inv.addProperty("status_update", now());
        db.insert("invitations", inv);
        return message("Invitacion enviada");
    }

    /** Sending an invitation again makes it pending from now. */
    private JsonObject updateInvitation(Request r) throws ApiError {
        JsonObject inv = invitation(r);
        inv.addProperty("status", "pending");
        inv.addProperty("status_update", now());
        return message("Invitacion reenviada");
    }

    private JsonObject deleteInvitation(Request r) throws ApiError {
        db.remove("invitations", integer(invitation(r), "id"));
        return message("Invitacion eliminada");
    }

    // ---------------------------------------------------------------- contacts

    private JsonObject contact(Request r, int id) throws ApiError {
        JsonObject business = member(r);
        JsonObject contact = db.get("contacts", id);
        if (contact == null || !text(contact, "business_id").equals(text(business, "id"))) throw notFound("Contacto");
        return contact;
    }

    /** Customers ("customer" or "both"), filtered by default_customer and term, paged. */
    private JsonObject customers(Request r) throws ApiError {
        JsonObject business = member(r);
        Boolean onlyDefault = r.qBool("default_customer");
        String term = r.q("term");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list("contacts", business)) {
            String type = text(c, "type");
            if (type != null && !type.equals("customer") && !type.equals("both")) continue;
            if (Boolean.TRUE.equals(onlyDefault) && !Integer.valueOf(1).equals(integer(c, "is_default"))) continue;
            if (term != null && !matches(c, term, "name", "business_name", "mobile", "email", "tax_number")) continue;
            out.add(c);
        }
        return page("customers", out, r.qInt("per_page"), r.qInt("current_page"), r.q("order"));
    }

    private static boolean matches(JsonObject row, String term, String... fields) {
        String t = term.toLowerCase(Locale.ROOT);
        for (String f : fields) {
            String v = text(row, f);
            if (v != null && v.toLowerCase(Locale.ROOT).contains(t)) return true;
        }
        return false;
    }

    private JsonObject contactAnswer(JsonObject contact) {
        JsonObject d = data("contact_id", integer(contact, "id"));
        d.add("contact", contact);
        return d;
    }

    private JsonObject createContact(Request r) throws ApiError {
        JsonObject business = member(r);
        required(r.body, "name");
        JsonObject contact = new JsonObject();
        merge(contact, r.body, "business_id", "created_by", "created_at", "is_default");
        if (text(contact, "type") == null) contact.addProperty("type", "customer");
        contact.addProperty("business_id", integer(business, "id"));
        contact.addProperty("created_by", integer(r.user, "id"));
        contact.addProperty("created_at", now());
        contact.addProperty("is_default", 0);
        db.insert("contacts", contact);
        return contactAnswer(contact);
    }

    private JsonObject updateContact(Request r) throws ApiError {
        JsonObject contact = contact(r, r.id("c"));
        if (r.body.has("name")) required(r.body, "name");
        merge(contact, r.body, "business_id", "created_by", "created_at", "is_default");
        contact.addProperty("updated_at", now());
        return contactAnswer(contact);
    }

    /** Deletes the contact; its addresses are deleted on their own, as the app does next. The default customer stays. */
    private JsonObject deleteContact(Request r) throws ApiError {
        JsonObject contact = contact(r, r.id("c"));
        if (Integer.valueOf(1).equals(integer(contact, "is_default"))) {
            throw invalid("contact_id", "El cliente por defecto no se puede eliminar.");
        }
        db.remove("contacts", integer(contact, "id"));
        JsonObject d = data("contact_id", integer(contact, "id"));
        d.addProperty("message", "Contacto eliminado");
        return d;
    }

    // ---------------------------------------------------------------- contact addresses

    private JsonObject address(Request r, int id) throws ApiError {
        JsonObject business = member(r);
        JsonObject address = db.get("contact_addresses", id);
        if (address == null || !text(address, "business_id").equals(text(business, "id"))) throw notFound("Direccion");
        return address;
    }

    private JsonObject contactAddresses(Request r) throws ApiError {
        return page("contact_addresses", list("contact_addresses", member(r)), r.qInt("records_per_page"), r.qInt("current_page"), r.q("order"));
    }

    private JsonObject addressesOfContact(Request r) throws ApiError {
        JsonObject contact = contact(r, r.id("c"));
        return data("contact_addresses", db.where("contact_addresses", "contact_id", integer(contact, "id")));
    }

    private JsonObject addressAnswer(JsonObject address) {
        JsonObject d = data("contact_address_id", integer(address, "id"));
        d.add("contact_address", address);
        return d;
    }

    /** The address's own id travels as contact_address_id; its schedule is set by scheduled dates. */
    private static final String[] ADDRESS_OWNED = {"business_id", "contact_id", "created_at", "created_by",
            "contact_address_id", "scheduled_date_id", "cron_expression", "next_schedule_date"};

    private JsonObject createAddress(Request r) throws ApiError {
        JsonObject contact = contact(r, r.id("c"));
        JsonObject address = new JsonObject();
        merge(address, r.body, ADDRESS_OWNED);
        address.addProperty("business_id", integer(contact, "business_id"));
        address.addProperty("contact_id", integer(contact, "id"));
        address.addProperty("created_by", integer(r.user, "id"));
        address.addProperty("created_at", now());
        db.insert("contact_addresses", address);
        address.add("contact_address_id", address.get("id"));
        return addressAnswer(address);
    }

    private JsonObject updateAddress(Request r) throws ApiError {
        JsonObject address = address(r, r.id("a"));
        merge(address, r.body, ADDRESS_OWNED);
        address.addProperty("updated_at", now());
        return addressAnswer(address);
    }

    private JsonObject deleteAddress(Request r) throws ApiError {
        JsonObject address = address(r, r.id("a"));
        db.remove("contact_addresses", integer(address, "id"));
        JsonObject d = data("contact_address_id", integer(address, "id"));
        d.addProperty("message", "Direccion eliminada");
        return d;
    }

    private JsonObject createScheduledDate(Request r) throws ApiError {
        JsonObject address = address(r, r.id("a"));
        required(r.body, "type");
        JsonObject schedule = new JsonObject();
        merge(schedule, r.body, "business_id", "contact_address_id");
        schedule.addProperty("business_id", integer(address, "business_id"));
        schedule.addProperty("contact_address_id", integer(address, "id"));
        schedule.addProperty("created_at", now());
        db.insert("scheduled_dates", schedule);
        return scheduleAnswer(schedule, address);
    }

    private JsonObject updateScheduledDate(Request r) throws ApiError {
        JsonObject business = member(r);
        JsonObject schedule = db.get("scheduled_dates", r.id("s"));
        if (schedule == null || !text(schedule, "business_id").equals(text(business, "id"))) throw notFound("Fecha programada");
        merge(schedule, r.body, "business_id", "contact_address_id", "created_at");
        schedule.addProperty("updated_at", now());
        return scheduleAnswer(schedule, db.get("contact_addresses", integer(schedule, "contact_address_id")));
    }

    private static final List<String> DAYS = Arrays.asList("sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday");

    /**
     * Puts the schedule on its address: a cron "59 23 * * days" (days 0-6 from Sunday, "*" when the
     * schedule names none) and the next day it matches, today included, as yyyy-MM-dd.
     */
    private JsonObject scheduleAnswer(JsonObject schedule, JsonObject address) throws ApiError {
        List<Integer> days = new ArrayList<>();
        for (JsonElement d : array(schedule, "days_of_week")) {
            int day = DAYS.indexOf(d.getAsString().trim().toLowerCase(Locale.ROOT));
            if (day < 0) throw invalid("days_of_week", "Dia no valido: " + d.getAsString());
            if (!days.contains(day)) days.add(day);
        }
        Collections.sort(days);
        StringBuilder cron = new StringBuilder();
        for (Integer d : days) cron.append(cron.length() == 0 ? "" : ",").append(d);
        java.util.Calendar next = java.util.Calendar.getInstance();
        while (!days.isEmpty() && !days.contains(next.get(java.util.Calendar.DAY_OF_WEEK) - 1)) {
            next.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        JsonObject d = data("scheduled_date_id", integer(schedule, "id"));
        if (address != null) {
            address.addProperty("scheduled_date_id", integer(schedule, "id"));
            address.addProperty("cron_expression", "59 23 * * " + (days.isEmpty() ? "*" : cron.toString()));
            address.addProperty("next_schedule_date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(next.getTime()));
            d.add("contact_address", address);
        }
        return d;
    }

    /** Visits of the business, filtered by the date (its day) and the contact or address. */
    private JsonObject history(Request r) throws ApiError {
        JsonObject business = member(r);
        String date = r.q("date");
        String contactId = r.q("contact_id");
        String addressId = r.q("contact_address_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : list("history_scheduled_dates", business)) {
            String day = text(h, "date");
            if (date != null && (day == null || !day.startsWith(date))) continue;
            if (contactId != null && !contactId.equals(text(h, "contact_id"))) continue;
            if (addressId != null && !addressId.equals(text(h, "contact_address_id"))) continue;
            out.add(h);
        }
        return data("history_scheduled_dates", out);
    }

    private JsonObject checkIn(Request r, Integer addressId) throws ApiError {
        JsonObject business = member(r);
        JsonObject visit = new JsonObject();
        merge(visit, r.body, "business_id", "user_id");
        if (addressId != null) visit.addProperty("contact_address_id", addressId);
        Integer address = integer(visit, "contact_address_id");
        if (address != null) {
            JsonObject a = db.get("contact_addresses", address);
            if (a == null || !text(a, "business_id").equals(text(business, "id"))) throw invalid("contact_address_id", "La direccion no existe.");
            if (integer(visit, "contact_id") == null) visit.addProperty("contact_id", integer(a, "contact_id"));
        }
        if (text(visit, "date") == null) visit.addProperty("date", now());
        Integer option = integer(visit, "check_in_option_id");
        if (option != null && db.get("parametrics", option) == null) throw invalid("check_in_option_id", "La opcion no existe.");
        JsonObject contact = db.get("contacts", integer(visit, "contact_id"));
        if (contact != null) visit.add("contact_name", contact.get("name"));
        if (address != null) visit.add("contact_address", db.get("contact_addresses", address).get("address"));
        visit.add("user_first_name", r.user.get("first_name"));
        visit.add("user_last_name", r.user.get("last_name"));
        visit.addProperty("business_id", integer(business, "id"));
        visit.addProperty("user_id", integer(r.user, "id"));
        db.insert("history_scheduled_dates", visit);
        JsonObject d = data("history_schedule_date_id", integer(visit, "id"));
        d.addProperty("contact_address_id", integer(visit, "contact_address_id"));
        return d;
    }

    /** Parametrics of the listed types (comma separated), all when no type is given. */
    private JsonObject parametrics(Request r) throws ApiError {
        JsonObject business = member(r);
        String types = r.q("types");
        List<String> wanted = types == null ? null : Arrays.asList(types.split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : db.all("parametrics")) {
            Integer owner = integer(p, "business_id");
            if (owner != null && !owner.equals(integer(business, "id"))) continue;
            if (wanted != null && !wanted.contains(text(p, "type"))) continue;
            out.add(p);
        }
        return data("parametics", out);
    }

    // ---------------------------------------------------------------- catalogue

    private JsonObject units(Request r) throws ApiError {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : list("units", member(r))) {
            if (Boolean.TRUE.equals(r.qBool("default_unit")) && !Integer.valueOf(1).equals(integer(u, "is_default"))) continue;
            out.add(u);
        }
        return data("units", out);
    }

    /** Products of the business offered at the location (all locations when it names none). */
    private JsonObject products(Request r) throws ApiError {
        JsonObject business = member(r);
        JsonObject location = db.get("locations", r.id("l"));
        if (location == null || !text(location, "business_id").equals(text(business, "id"))) throw notFound("Sucursal");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list("products", business)) {
            Integer at = integer(p, "location_id");
            if (at == null || at.equals(integer(location, "id"))) out.add(p);
        }
        return page("products", out, r.qInt("per_page"), r.qInt("current_page"), r.q("order"));
    }

    // ---------------------------------------------------------------- cash registers

    private JsonObject openRegister(JsonObject business, JsonObject user) {
        for (JsonObject c : list("cash_registers", business)) {
            if ("open".equals(text(c, "status")) && text(user, "id").equals(text(c, "user_id"))) return c;
        }
        return null;
    }

    private JsonObject requireOpen(JsonObject business, JsonObject user) throws ApiError {
        JsonObject open = openRegister(business, user);
        if (open == null) throw new ApiError(404, 103, "No existe una caja registradora abierta");
        return open;
    }

    private JsonObject register(Request r) throws ApiError {
        JsonObject business = member(r);
        JsonObject register = db.get("cash_registers", r.id("cr"));
        if (register == null || !text(register, "business_id").equals(text(business, "id"))) throw notFound("Caja");
        return register;
    }

    private JsonObject registerView(JsonObject register) {
        JsonObject view = register.deepCopy();
        view.remove("movements");
        view.add("cash_register_transactions", put(new JsonObject(), "t", transactions(register)).get("t"));
        return view;
    }

    private List<JsonObject> registersOf(JsonObject business) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list("cash_registers", business)) out.add(registerView(c));
        return out;
    }

    private JsonObject registerAnswer(JsonObject register) {
        JsonObject d = data("cash_register_id", integer(register, "id"));
        d.add("cash_register", registerView(register));
        return d;
    }

    private JsonObject currentCashRegister(Request r) throws ApiError {
        return data("cash_register", registerView(requireOpen(member(r), r.user)));
    }

    private static double amount(JsonObject body, String field) throws ApiError {
        required(body, field);
        double v;
        try {
            v = Double.parseDouble(text(body, field));
        } catch (NumberFormatException e) {
            throw invalid(field, "El campo " + field + " debe ser un numero.");
        }
        if (v < 0) throw invalid(field, "El campo " + field + " no puede ser negativo.");
        return v;
    }

    private JsonObject openCashRegister(Request r) throws ApiError {
        JsonObject business = member(r);
        double amount = amount(r.body, "amount");
        if (openRegister(business, r.user) != null) throw invalid("cash_register", "Ya existe una caja registradora abierta.");
        JsonObject register = new JsonObject();
        register.addProperty("status", "open");
        register.addProperty("business_id", integer(business, "id"));
        register.addProperty("user_id", integer(r.user, "id"));
        register.addProperty("location_id", currentLocation(r.user));
        register.add("closed_at", null);
        register.add("closing_amount", null);
        register.add("closing_note", null);
        register.addProperty("total_card_slips", 0);
        register.addProperty("total_cheques", 0);
        register.addProperty("created_at", now());
        register.addProperty("updated_at", now());
        JsonArray movements = new JsonArray();
        movements.add(movement("cash", "initial", amount, text(r.body, "note"), null));
        register.add("movements", movements);
        db.insert("cash_registers", register);
        return registerAnswer(register);
    }

    private Integer currentLocation(JsonObject user) {
        try {
            return integer(JsonParser.parseString(text(user, "custom")).getAsJsonObject(), "id_location");
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject movement(String method, String type, double amount, String note, Integer sellId) {
        JsonObject t = new JsonObject();
        t.addProperty("pay_method", method);
        t.addProperty("transaction_type", type);
        t.addProperty("amount", money(amount));
        t.addProperty("note", note);
        t.addProperty("transaction_id", sellId);
        return t;
    }

    private JsonObject closeCashRegister(Request r) throws ApiError {
        JsonObject register = requireOpen(member(r), r.user);
        double closing = amount(r.body, "closing_amount");
        register.addProperty("status", "close");
        register.addProperty("closed_at", now());
        register.addProperty("updated_at", now());
        register.addProperty("closing_amount", money(closing));
        register.addProperty("closing_note", text(r.body, "closing_note"));
        return data("cash_register_id", integer(register, "id"));
    }

    private JsonObject addMovement(Request r) throws ApiError {
        JsonObject register = requireOpen(member(r), r.user);
        double amount = amount(r.body, "amount");
        String type = text(r.body, "transaction_type");
        if (!"movement_in".equals(type) && !"movement_out".equals(type)) {
            throw invalid("transaction_type", "El tipo debe ser movement_in o movement_out.");
        }
        register.getAsJsonArray("movements").add(movement("cash", type, amount, text(r.body, "note"), null));
        register.addProperty("updated_at", now());
        return registerAnswer(register);
    }

    /** Opening amount and movements of the register, then the payments of the sells made while it was open. */
    private List<JsonObject> transactions(JsonObject register) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement m : array(register, "movements")) out.add(m.getAsJsonObject().deepCopy());
        for (JsonObject sell : sellsOf(register)) {
            for (JsonElement p : array(sell, "payment_lines")) {
                JsonObject pay = p.getAsJsonObject();
                String method = text(pay, "method") == null ? "cash" : text(pay, "method");
                out.add(movement(method, "sell", number(pay, "amount"), text(pay, "note"), integer(sell, "id")));
            }
        }
        return out;
    }

    private List<JsonObject> sellsOf(JsonObject register) {
        List<JsonObject> out = new ArrayList<>();
        for (java.util.Map.Entry<Integer, Integer> e : db.sellRegister.entrySet()) {
            if (e.getValue().equals(integer(register, "id"))) {
                JsonObject sell = db.get("sells", e.getKey());
                if (sell != null) out.add(sell);
            }
        }
        return out;
    }

    private JsonObject report(JsonObject register) {
        double initial = 0, in = 0, out = 0, sales = 0;
        double cash = 0, card = 0, cheque = 0, transfer = 0, other = 0;
        for (JsonElement e : array(register, "movements")) {
            JsonObject m = e.getAsJsonObject();
            String type = text(m, "transaction_type");
            if ("initial".equals(type)) initial += number(m, "amount");
            else if ("movement_in".equals(type)) in += number(m, "amount");
            else if ("movement_out".equals(type)) out += number(m, "amount");
        }
        for (JsonObject sell : sellsOf(register)) {
            sales += number(sell, "final_total");
            for (JsonElement p : array(sell, "payment_lines")) {
                JsonObject pay = p.getAsJsonObject();
                double a = number(pay, "amount");
                String method = text(pay, "method") == null ? "cash" : text(pay, "method");
                switch (method) {
                    case "cash": cash += a; break;
                    case "card": card += a; break;
                    case "cheque": cheque += a; break;
                    case "bank_transfer": transfer += a; break;
                    default: other += a;
                }
            }
        }
        JsonObject rep = new JsonObject();
        rep.addProperty("id_cash_register", integer(register, "id"));
        rep.addProperty("myid", integer(register, "id"));
        rep.addProperty("open_time", text(register, "created_at"));
        rep.addProperty("user_id", integer(register, "user_id"));
        rep.addProperty("cash_in_hand", money(initial));
        rep.addProperty("total_sale", money(sales));
        rep.addProperty("total_movement_in", money(in));
        rep.addProperty("total_movement_out", money(out));
        rep.addProperty("total_cash", round2(cash));
        rep.addProperty("total_card", money(card));
        rep.addProperty("total_cheque", money(cheque));
        rep.addProperty("total_bank_transfer", money(transfer));
        rep.addProperty("total_other", money(other));
        rep.addProperty("total_on_cash_register", money(initial + cash + in - out));
        rep.addProperty("total_refund", money(0));
        rep.addProperty("total_cash_refund", money(0));
        rep.addProperty("total_cheque_refund", money(0));
        rep.addProperty("total_card_refund", money(0));
        rep.addProperty("total_bank_transfer_refund", money(0));
        rep.addProperty("total_other_refund", money(0));
        rep.addProperty("total_cheques", text(register, "total_cheques"));
        rep.addProperty("total_card_slips", text(register, "total_card_slips"));
        return rep;
    }

    // ---------------------------------------------------------------- sells

    /**
     * Stores the sell: lines come in "products", payments in "payments". The total is the sum of
     * quantity times unit price; each line lowers its variation's stock; the payment status follows
     * from the amount paid; the sell joins the seller's open cash register, if any.
     */
    private JsonObject createSell(Request r) throws ApiError {
        JsonObject business = member(r);
        JsonArray lines = array(r.body, "products").size() > 0 ? array(r.body, "products") : array(r.body, "sell_lines");
        if (lines.size() == 0) throw invalid("products", "La venta debe tener al menos un producto.");
        Integer contactId = integer(r.body, "contact_id");
        JsonObject contact = db.get("contacts", contactId);
        if (contact == null || !text(contact, "business_id").equals(text(business, "id"))) throw invalid("contact_id", "El cliente no existe.");
        Integer locationId = integer(r.body, "location_id") != null ? integer(r.body, "location_id") : currentLocation(r.user);
        JsonObject location = db.get("locations", locationId);
        if (location == null || !text(location, "business_id").equals(text(business, "id"))) throw invalid("location_id", "La sucursal no existe.");

        JsonObject sell = new JsonObject();
        merge(sell, r.body, "products", "payments", "sell_lines", "payment_lines", "business_id", "final_total",
                "payment_status", "created_by", "location_id", "transaction_date", "type", "total_paid", "total_debt",
                "contact", "contact_name", "business_location", "created_by_name", "created_at", "updated_at", "is_revocate");
        JsonArray sellLines = new JsonArray();
        double total = 0;
        int index = 0;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            JsonObject variation = db.variation(integer(line, "variation_id"));
            String field = "products." + index++;
            if (variation == null) throw invalid(field + ".variation_id", "La variacion no existe.");
            JsonObject product = db.get("products", integer(variation, "product_id"));
            if (product == null || !text(product, "business_id").equals(text(business, "id"))) throw invalid(field + ".variation_id", "La variacion no existe.");
            double qty = number(line, "quantity");
            if (qty <= 0) throw invalid(field + ".quantity", "La cantidad debe ser mayor a cero.");
            String price = text(line, "unit_price") != null ? text(line, "unit_price") : text(variation, "default_sell_price");
            try {
                Double.parseDouble(price);
            } catch (NumberFormatException | NullPointerException ex) {
                throw invalid(field + ".unit_price", "El precio no es valido.");
            }
            JsonObject stored = line.deepCopy();
            stored.addProperty("product_id", integer(product, "id"));
            stored.addProperty("unit_price", price);
            if (text(stored, "line_discount_amount") == null) stored.addProperty("line_discount_amount", "0.00");
            stored.addProperty("created_at", now());
            JsonObject productRef = new JsonObject();
            productRef.add("id", product.get("id"));
            productRef.add("name", product.get("name"));
            productRef.add("type", product.get("type"));
            stored.add("product", productRef);
            JsonObject variationRef = new JsonObject();
            variationRef.add("id", variation.get("id"));
            variationRef.add("name", variation.get("name"));
            variationRef.add("default_sell_price", variation.get("default_sell_price"));
            stored.add("variations", variationRef);
            sellLines.add(stored);
            total += qty * Double.parseDouble(price);
        }
        // Ids are given and stock moves only once every line is valid.
        int sellId = db.nextId("sells");
        sell.addProperty("id", sellId);
        sell.addProperty("invoice_no", String.format(Locale.US, "%04d", sellId));
        for (JsonElement e : sellLines) {
            JsonObject line = e.getAsJsonObject();
            line.addProperty("id", db.nextId("sell_lines"));
            line.addProperty("transaction_id", sellId);
            JsonObject variation = db.variation(integer(line, "variation_id"));
            if (variation.has("stock") && !variation.get("stock").isJsonNull()) {
                double left = number(variation, "stock") - number(line, "quantity");
                if (left == Math.rint(left)) variation.addProperty("stock", (long) left);
                else variation.addProperty("stock", left);
            }
        }
        double paid = 0;
        JsonArray payments = new JsonArray();
        for (JsonElement e : array(r.body, "payments").size() > 0 ? array(r.body, "payments") : array(r.body, "payment_lines")) {
            JsonObject pay = e.getAsJsonObject().deepCopy();
            pay.addProperty("id", db.nextId("payments"));
            pay.addProperty("transaction_id", sellId);
            if (text(pay, "method") == null) pay.addProperty("method", "cash");
            if (text(pay, "paid_on") == null) pay.addProperty("paid_on", now());
            paid += number(pay, "amount");
            payments.add(pay);
        }
        total = round2(total);
        paid = round2(paid);
        sell.addProperty("business_id", integer(business, "id"));
        sell.addProperty("location_id", locationId);
        sell.addProperty("created_by", integer(r.user, "id"));
        sell.addProperty("transaction_date", text(r.body, "transaction_date") != null ? text(r.body, "transaction_date") : now());
        if (text(sell, "status") == null) sell.addProperty("status", "final");
        sell.addProperty("type", "sell");
        for (String flag : new String[]{"is_sell_note", "is_suspend", "is_direct_sale", "is_quotation", "is_revocate"}) {
            if (integer(sell, flag) == null) sell.addProperty(flag, 0);
        }
        sell.addProperty("total_debt", round2(Math.max(0, total - paid)));
        sell.add("contact_name", contact.get("name"));
        sell.add("business_location", location.get("name"));
        sell.addProperty("created_by_name", (text(r.user, "first_name") + " " + text(r.user, "last_name")).trim());
        sell.addProperty("created_at", now());
        sell.addProperty("final_total", money(total));
        sell.addProperty("total_paid", money(paid));
        sell.addProperty("payment_status", paid >= total ? "paid" : paid > 0 ? "partial" : "due");
        sell.add("sell_lines", sellLines);
        sell.add("payment_lines", payments);
        JsonObject contactRef = new JsonObject();
        contactRef.add("id", contact.get("id"));
        contactRef.add("name", contact.get("name"));
        sell.add("contact", contactRef);
        db.insert("sells", sell);
        JsonObject register = openRegister(business, r.user);
        if (register != null) db.sellRegister.put(sellId, integer(register, "id"));

        JsonObject d = data("transaction_id", sellId);
        d.add("sell", sell);
        return d;
    }

    /** Sells filtered as asked, with the paid and owed totals of all that match, paged. */
    private JsonObject sells(Request r) throws ApiError {
        JsonObject business = member(r);
        List<JsonObject> out = new ArrayList<>();
        double paids = 0, debts = 0;
        for (JsonObject s : list("sells", business)) {
            if (!eq(r.q("payment_status"), text(s, "payment_status"))) continue;
            if (!eq(r.q("location_id"), text(s, "location_id"))) continue;
            if (!eq(r.q("customer_id"), text(s, "contact_id"))) continue;
            if (!eq(r.q("user_id"), text(s, "created_by"))) continue;
            if (!eq(r.q("status"), text(s, "status"))) continue;
            String day = day(text(s, "transaction_date"));
            if (r.q("start_date") != null && day.compareTo(day(r.q("start_date"))) < 0) continue;
            if (r.q("end_date") != null && day.compareTo(day(r.q("end_date"))) > 0) continue;
            if (r.qBool("only_suspended") != null && r.qBool("only_suspended") != flag(s, "is_suspend")) continue;
            if (r.qBool("is_direct_sale") != null && r.qBool("is_direct_sale") != flag(s, "is_direct_sale")) continue;
            if (Boolean.TRUE.equals(r.qBool("only_sell_notes")) && !flag(s, "is_sell_note")) continue;
            out.add(s);
            paids += number(s, "total_paid");
            debts += Math.max(0, number(s, "final_total") - number(s, "total_paid"));
        }
        JsonObject d = page("sells", out, r.qInt("per_page"), r.qInt("current_page"), r.q("order"));
        d.addProperty("total_paids", round2(paids));
        d.addProperty("total_debts", round2(debts));
        return d;
    }

    /** The yyyy-MM-dd part of a date or date-time. */
    private static String day(String date) {
        return date == null ? "" : date.substring(0, Math.min(10, date.length()));
    }

    private static boolean eq(String wanted, String value) {
        return wanted == null || wanted.equals(value);
    }

    private static boolean flag(JsonObject o, String field) {
        String v = text(o, field);
        return "1".equals(v) || "true".equalsIgnoreCase(v);
    }

    private JsonObject sell(Request r) throws ApiError {
        JsonObject business = member(r);
        JsonObject sell = db.get("sells", r.id("s"));
        if (sell == null || !text(sell, "business_id").equals(text(business, "id"))) throw notFound("Venta");
        return data("sell", sell);
    }

    /** The sell of the {s} path parameter, in the caller's business. */
    private JsonObject sellOf(Request r) throws ApiError {
        JsonObject business = member(r);
        JsonObject sell = db.get("sells", r.id("s"));
        if (sell == null || !text(sell, "business_id").equals(text(business, "id"))) throw notFound("Venta");
        return sell;
    }

    /** Paid amount, debt and payment status of the sell, from its final total and its payments. */
    private static void settle(JsonObject sell) {
        double paid = 0;
        for (JsonElement p : array(sell, "payment_lines")) paid += number(p.getAsJsonObject(), "amount");
        double total = number(sell, "final_total");
        paid = round2(paid);
        sell.addProperty("total_paid", money(paid));
        sell.addProperty("total_debt", round2(Math.max(0, total - paid)));
        sell.addProperty("payment_status", paid >= total ? "paid" : paid > 0 ? "partial" : "due");
        sell.addProperty("updated_at", now());
    }

    /** Checks a payment body's amount: a number above zero and not above what is still owed. */
    private static double paymentAmount(JsonObject body, double owed) throws ApiError {
        double amount = number(body, "amount");
        if (amount <= 0) throw invalid("amount", "El monto debe ser mayor a cero.");
        if (round2(amount) > round2(owed)) throw invalid("amount", "El monto es mayor a la deuda.");
        return amount;
    }

    /** A payment towards a sell that still owes; a revoked sell takes none. */
    private JsonObject addPayment(Request r) throws ApiError {
        JsonObject sell = sellOf(r);
        if (flag(sell, "is_revocate")) throw invalid("transaction_id", "La venta esta anulada.");
        paymentAmount(r.body, number(sell, "total_debt"));
        JsonObject pay = new JsonObject();
        merge(pay, r.body, "transaction_id");
        pay.addProperty("id", db.nextId("payments"));
        pay.addProperty("transaction_id", integer(sell, "id"));
        if (text(pay, "method") == null) pay.addProperty("method", "cash");
        if (text(pay, "paid_on") == null) pay.addProperty("paid_on", now());
        array(sell, "payment_lines").add(pay);
        if (!sell.has("payment_lines")) {
            JsonArray payments = new JsonArray();
            payments.add(pay);
            sell.add("payment_lines", payments);
        }
        settle(sell);
        JsonObject d = data("transaction_id", integer(sell, "id"));
        d.add("sell", sell);
        return d;
    }

    /** Cancels the sell: it is marked revoked and its lines go back to stock. */
    private JsonObject revocateSell(Request r) throws ApiError {
        JsonObject sell = sellOf(r);
        if (flag(sell, "is_revocate")) throw invalid("transaction_id", "La venta ya esta anulada.");
        for (JsonElement e : array(sell, "sell_lines")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject variation = db.variation(integer(line, "variation_id"));
            if (variation != null && variation.has("stock") && !variation.get("stock").isJsonNull()) {
                double back = number(variation, "stock") + number(line, "quantity");
                if (back == Math.rint(back)) variation.addProperty("stock", (long) back);
                else variation.addProperty("stock", back);
            }
        }
        sell.addProperty("is_revocate", 1);
        sell.addProperty("updated_at", now());
        JsonObject d = data("transaction_id", integer(sell, "id"));
        d.add("sell", sell);
        return d;
    }

    /** The sell of the business holding the payment of the {p} path parameter, and the payment. */
    private JsonObject[] paymentOf(Request r) throws ApiError {
        JsonObject business = member(r);
        Integer id = r.id("p");
        for (JsonObject sell : list("sells", business)) {
            for (JsonElement p : array(sell, "payment_lines")) {
                if (id.equals(integer(p.getAsJsonObject(), "id"))) return new JsonObject[]{sell, p.getAsJsonObject()};
            }
        }
        throw notFound("Pago");
    }

    private JsonObject payment(Request r) throws ApiError {
        JsonObject[] found = paymentOf(r);
        JsonObject d = data("payment", found[1]);
        d.add("sell", found[0]);
        return d;
    }

    /** Changes a payment; the new amount may cover at most what the sell owed with the old one. */
    private JsonObject updatePayment(Request r) throws ApiError {
        JsonObject[] found = paymentOf(r);
        JsonObject sell = found[0], pay = found[1];
        if (flag(sell, "is_revocate")) throw invalid("transaction_id", "La venta esta anulada.");
        if (r.body.has("amount")) paymentAmount(r.body, number(sell, "total_debt") + number(pay, "amount"));
        merge(pay, r.body, "transaction_id");
        settle(sell);
        JsonObject d = data("transaction_id", integer(sell, "id"));
        d.add("sell", sell);
        return d;
    }
}
