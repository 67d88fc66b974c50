// Stand-in for the app's backend server, which can't be had here: an in-process HTTP server on the
// loopback address that serves every endpoint of ApiService and every URL the app receives. State is
// kept in memory; content comes from stubs/server/seed.json and images (the lexicon media too) from stubs/server/images.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start with {@link #start()}, point the app at {@link #url()}, end with {@link #stop()}. The
 * read accessors give copies of what the app sent.
 */
public final class BackendServer {

  static final Path ROOT = Paths.get("stubs", "server");
  static final String SESSION_NAME = "SESSbackend";
  private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

  private final HttpServer http;
  private final String base;
  private final JsonObject seed;
  private final Map<String, JsonObject> users = new LinkedHashMap<>();
  private final Map<String, Session> sessions = new HashMap<>();
  private final Set<String> issuedTokens = new HashSet<>();
  private final List<JsonObject> timeReports = new ArrayList<>();
  private final List<JsonObject> feedbacks = new ArrayList<>();
  private final List<String> passwordRequests = new ArrayList<>();
  private final List<String> requests = new ArrayList<>();
  private final Map<String, String> pushDevices = new LinkedHashMap<>();
  private final Set<String> failing = new HashSet<>();
  private int nextUid = 1;

  private BackendServer() throws IOException {
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    base = "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    String text = new String(Files.readAllBytes(ROOT.resolve("seed.json")), StandardCharsets.UTF_8);
    seed = JsonParser.parseString(text.replace("{base}", base)).getAsJsonObject();
    for (JsonElement user : seed.getAsJsonArray("users")) {
      users.put(str(user, "uid"), user.getAsJsonObject());
      nextUid = Math.max(nextUid, Integer.parseInt(str(user, "uid")) + 1);
    }
    http.createContext("/", this::serve);
    http.start();
  }

  public static BackendServer start() throws IOException {
    return new BackendServer();
  }

  /** Base URL ending in '/', e.g. http://127.0.0.1:40123/ */
  public String url() {
    return base;
  }

  public void stop() {
    http.stop(0);
  }

  /** Ends every session, as when they expire on the server. */
  public synchronized void expireSessions() {
    sessions.clear();
  }

  /** From now on, requests whose path matches the regex answer 500, as a server in trouble does. */
  public synchronized void fail(String pathRegex) {
    failing.add(pathRegex);
  }

  /** Time reports the app sent: uid, start, end (epoch seconds as strings). */
  public synchronized List<JsonObject> timeReports() {
    return copies(timeReports);
  }

  /** Contact feedbacks the app sent, with uid and the resolved subject_name added. */
  public synchronized List<JsonObject> feedbacks() {
    return copies(feedbacks);
  }

  /** Requests received, as "METHOD path", in order. */
  public synchronized List<String> requests() {
    return new ArrayList<>(requests);
  }

  /** E-mails or names a new password was requested for. */
  public synchronized List<String> passwordRequests() {
    return new ArrayList<>(passwordRequests);
  }

  /** Registered push device tokens and the uid each belongs to. */
  public synchronized Map<String, String> pushDevices() {
    return new LinkedHashMap<>(pushDevices);
  }

  /** A user as stored, server-side "_" keys included (_pass, _state, _points, ...), or null. */
  public synchronized JsonObject user(String uid) {
    return users.containsKey(uid) ? users.get(uid).deepCopy() : null;
  }

  public synchronized Set<String> breakingNewsRead(String uid) {
    Set<String> out = new LinkedHashSet<>();
    JsonObject user = users.get(uid);
    if (user != null && user.has("_read_news")) {
      user.getAsJsonArray("_read_news").forEach(nid -> out.add(nid.getAsString()));
    }
    return out;
  }

  private void serve(HttpExchange exchange) throws IOException {
    Reply reply;
    try {
      Call call = new Call(exchange);
      synchronized (this) {
        requests.add(call.method + " " + call.path);
        reply = route(call);
      }
    } catch (RuntimeException e) {
      reply = json(400, message(e.toString()));
    }
    exchange.getResponseHeaders().set("Content-Type", reply.type);
    exchange.getResponseHeaders().set("Cache-Control", "no-store");
    if (reply.cookie != null) {
      exchange.getResponseHeaders().add("Set-Cookie", reply.cookie);
    }
    exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
    exchange.getResponseBody().write(reply.body);
    exchange.close();
  }

  private Reply route(Call c) {
    if (failing.stream().anyMatch(c.path::matches)) return json(500, message("Internal server error"));
    if (c.is("POST", "") && "q=services/session/token".equals(c.query)) {
      Session session = session(c);
      String token = session != null ? session.token : newToken();
      issuedTokens.add(token);
      return new Reply(200, "text/plain; charset=utf-8", token.getBytes(StandardCharsets.UTF_8));
    }
    if (c.is("POST", "api/mobiapp/user/login\\.json")) return login(c);
    if (c.is("POST", "[\\w-]+/api/mobiapp/user/register\\.json")) return register(c);
    if (c.is("POST", "[\\w-]+/api/mobiapp/user/request_new_password\\.json")) {
      String name = str(c.json(), "name");
      if (findUser(name) == null) {
        return formErrors(406, "name", "Sorry, " + name + " is not recognized as a user name or an e-mail address.");
      }
      passwordRequests.add(name);
      return json(200, message("Further instructions have been sent to your e-mail address."));
    }
    if (c.is("GET", "ws/2.0/brands/all")) return list("brands", "row", seed.getAsJsonArray("brands"));
    if (c.is("POST", "[\\w-]+/ws/2.0/categories/list")) return list("categories", "node", seed.getAsJsonArray("categories"));
    if (c.is("POST", "ws/2.0/brands/list-detail")) {
      // Visitors get the courses; a token of an ended session is refused.
      String token = c.exchange.getRequestHeaders().getFirst("X-CSRF-Token");
      return token != null && !token.isEmpty() && session(c) == null ? forbidden() : learnCategories();
    }
    if (c.is("GET", "ws/2.0/learn/detail/(.+)")) {
      JsonObject course = find(seed.getAsJsonArray("courses"), "field_id_cours", c.group(1));
      return course == null ? notFound() : list("rows", "quiz", course.getAsJsonArray("quizzes"));
    }
    if (c.is("GET", "ws/2.0/plays/list")) return list("rows", "play", seed.getAsJsonArray("plays"));
    if (c.is("GET", "ws/2.1/follows/liste-homepage")) return list("follows", "row", seed.getAsJsonArray("follows"));
    if (c.is("GET", "ws/2.1/follows/liste/(.+)")) {
      return list("follows", "row", filter(seed.getAsJsonArray("follows"), "field_id_marque", c.group(1)));
    }
    if (c.is("GET", "[\\w-]+/ws/2.1/follows/breaking-news")) return list("follows", "row", seed.getAsJsonArray("breakingNews"));
    if (c.is("GET", "[\\w-]+/ws/2.1/breaking-news/lastest")) {
      return list("follows", "row", newestNews(seed.get("latestBreakingNewsCount").getAsInt()));
    }
    if (c.is("GET", "mobiapp/get-translation-file/")) {
      JsonObject out = new JsonObject();
      seed.getAsJsonArray("languages").forEach(language -> out.add(str(language, "key"), language));
      return json(200, out);
    }
    if (c.is("GET", "mobiapp/translations/([\\w-]+)\\.json")) {
      JsonElement strings = seed.getAsJsonObject("strings").get(c.group(1));
      return strings == null ? notFound() : json(200, strings);
    }
    if (c.is("GET", "mobiapp/tutorial/(\\d+)")) {
      JsonArray urls = seed.getAsJsonObject("tutorials").getAsJsonArray(c.group(1));
      if (urls == null) return notFound();
      JsonArray images = new JsonArray();
      urls.forEach(url -> images.add(image(url.getAsString())));
      JsonObject out = new JsonObject();
      out.add("images", images);
      return json(200, out);
    }
    if (c.is("GET", "(?:images|lexicon)/([\\w.-]+)")) {
      Path file = ROOT.resolve("images").resolve(c.group(1));
      try {
        return Files.isRegularFile(file) ? new Reply(200, "image/png", Files.readAllBytes(file)) : notFound();
      } catch (IOException e) {
        return notFound();
      }
    }
    if (c.is("GET", "(learn/lesson|play|rewards)/[\\w/-]+")) {
      String page = "<html><body><h1>" + c.path + "</h1></body></html>";
      return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }
    if (c.is("GET", "ws/2.0/contact/subjects")) {
      JsonObject subjects = new JsonObject();
      for (JsonElement subject : seed.getAsJsonArray("subjects")) {
        JsonObject term = new JsonObject();
        term.add("term", subject);
        subjects.add(str(subject, "field_tid"), term);
      }
      JsonObject out = new JsonObject();
      out.add("subjects", subjects);
      return json(200, out);
    }
    if (c.is("GET", "ws/2.0/countries/list")) {
      JsonArray countries = new JsonArray();
      for (JsonElement country : seed.getAsJsonArray("countries")) {
        JsonObject item = new JsonObject();
        item.addProperty("field_code", str(country, "code"));
        item.addProperty("field_name", str(country, "name"));
        countries.add(item);
      }
      return list("countries", "country", countries);
    }
    if (c.is("GET", "ws/2.0/shop/list-city-per-country/(.*)")) {
      JsonObject country = find(seed.getAsJsonArray("countries"), "code", c.group(1));
      JsonObject out = new JsonObject();
      out.add("resultats", country == null ? new JsonArray() : country.getAsJsonArray("cities"));
      return json(200, out);
    }
    if (c.is("GET", "ws/2.0/shop/list-per-city/(.+)")) {
      String city = c.group(1).replace('+', ' ');
      JsonArray shops = new JsonArray();
      for (JsonElement shop : seed.getAsJsonArray("shops")) {
        if (str(shop, "city").equalsIgnoreCase(city)) {
          JsonObject item = new JsonObject();
          item.addProperty("field_nid", str(shop, "nid"));
          item.addProperty("field_retailer", str(find(seed.getAsJsonArray("retailers"), "id", str(shop, "retailer")), "name"));
          item.addProperty("field_title", str(shop, "title"));
          shops.add(item);
        }
      }
      return list("resultats", "boutique", shops);
    }
    if (c.is("GET", "ws/2.0/shop/list/(.*)")) {
      JsonObject shop = find(seed.getAsJsonArray("shops"), "nid", c.group(1));
      JsonArray shops = new JsonArray();
      if (shop != null) shops.add(boutique(shop));
      return list("resultats", "boutique", shops);
    }
    if (c.is("POST", "api/mobiapp/user/logout\\.json")) {
      Session session = session(c);
      if (session == null) return json(406, message("User is not logged in."));
      sessions.remove(session.id);
      return done();
    }
    Session session = session(c);
    if (session == null) return c.path.matches("([\\w-]+/)?(api|ws|mobiapp|users)/.*") ? forbidden() : notFound();
    if (c.is("POST", "api/mobiapp/user-session/create")) {
      JsonObject body = c.json();
      if (!str(body, "start").matches("\\d+") || !str(body, "end").matches("\\d+")
          || Long.parseLong(str(body, "start")) > Long.parseLong(str(body, "end"))) {
        return formErrors(406, "start", "A time report needs a start before its end.");
      }
      body.addProperty("uid", session.uid);
      timeReports.add(body);
      return done();
    }
    JsonObject user = users.get(session.uid);
    if (user == null) return forbidden();
    if (c.is("GET", "api/mobiapp/user/(\\d+)\\.json") || c.is("PUT", "api/mobiapp/user/(\\d+)\\.json")) {
      JsonObject target = users.get(c.group(1));
      if (!c.group(1).equals(session.uid) && !isAdmin(user)) return forbidden();
      if (target == null) return notFound();
      return c.method.equals("GET") ? json(200, userJson(target)) : updateUser(target, c.json());
    }
    if (c.is("GET", "[\\w-]+/api/mobiapp/account/delete\\.json")) {
      users.remove(session.uid);
      JsonObject out = new JsonObject();
      out.addProperty("status", 1);
      return json(200, out);
    }
    if (c.is("POST", "ws/2.0/users/to-validate/([^/]*)/([^/]+)")) return validations(user, c.group(1));
    if (c.is("POST", "ws/2.0/users/(validate|refuse)/(\\d+)")) {
      JsonObject target = users.get(c.group(2));
      if (!isAdmin(user)) return forbidden();
      if (target == null) return notFound();
      if (!"pending".equals(str(target, "_state"))) return json(406, message("This account was already reviewed."));
      boolean validate = c.group(1).equals("validate");
      if (!validate && !isSalesAssociate(target)) return json(406, message("Only sales associates can be refused."));
      target.addProperty("_state", validate ? "validated" : "refused");
      String who = undValue(target, "field_prenom") + " " + undValue(target, "field_nom");
      return json(200, message(who + (validate ? " has been validated." : " has been refused.")));
    }
    if (c.is("POST", "ws/2.0/market/list-for-user")) return market(user);
    if (c.is("GET", "ws/2.1/notifications/notifications")) {
      JsonArray list = new JsonArray();
      for (Map.Entry<String, JsonElement> state : notifications(user).entrySet()) {
        if (!state.getValue().getAsString().equals("cleared")) list.add(find(seed.getAsJsonArray("notifications"), "field_nid", state.getKey()));
      }
      return list("notifications", "node", list);
    }
    if (c.is("GET", "ws/2.1/notifications/detail/(.+)")) {
      JsonElement state = notifications(user).get(c.group(1));
      if (state == null || state.getAsString().equals("cleared")) return notFound();
      JsonObject out = new JsonObject();
      JsonObject node = new JsonObject();
      node.add("node", find(seed.getAsJsonArray("notifications"), "field_nid", c.group(1)));
      out.add("notifications", node);
      return json(200, out);
    }
    if (c.is("GET", "ws/2.0/notifications/badges")) return badges(user);
    if (c.is("POST", "api/mobiapp/notifications/read")) return markRead(user, c.body.trim());
    if (c.is("POST", "mobiapp/breaking-news-read/(.+)")) {
      String nid = c.group(1);
      boolean found = find(seed.getAsJsonArray("breakingNews"), "field_nid", nid) != null;
      for (JsonElement note : seed.getAsJsonArray("notifications")) {
        if (str(note, "field_source_type").equals("breaking_news") && notifications(user).has(str(note, "field_nid"))
            && (str(note, "field_nid").equals(nid) || str(note, "field_source_id").equals(nid))) {
          found = true;
          if (notifications(user).get(str(note, "field_nid")).getAsString().equals("unread")) {
            notifications(user).addProperty(str(note, "field_nid"), "read");
          }
        }
      }
      if (!found) return notFound();
      if (!user.has("_read_news")) user.add("_read_news", new JsonArray());
      user.getAsJsonArray("_read_news").add(nid);
      return done();
    }
    if (c.is("POST", "api/mobiapp/notifications/(register|unregister)")) {
      String token = str(c.json(), "deviceToken");
      if (token.isEmpty()) return formErrors(406, "deviceToken", "A device token is required.");
      if (c.group(1).equals("register")) pushDevices.put(token, session.uid);
      else pushDevices.remove(token);
      return done();
    }
    if (c.is("POST", "api/mobiapp/2.0/contact/send-feedback")) {
      JsonObject body = c.json();
      JsonObject subject = find(seed.getAsJsonArray("subjects"), "field_tid", str(body, "subject"));
      if (subject == null) return formErrors(406, "subject", "Please choose a subject.");
      if (str(body, "message").trim().isEmpty()) return formErrors(406, "message", "Please write a message.");
      body.addProperty("uid", session.uid);
      body.addProperty("subject_name", str(subject, "field_name"));
      feedbacks.add(body);
      return json(200, message("Thank you, your message has been sent."));
    }
    if (c.is("POST", "mobiapp/users-add-points")) {
      JsonObject body = c.json();
      if (!str(body, "UID").equals(session.uid)) return forbidden();
      JsonElement value = seed.getAsJsonObject("pointValues").get(str(body, "TYPE"));
      if (value == null || find(seed.getAsJsonArray("brands"), "field_nid", str(body, "MARQUE_ID")) == null) {
        return formErrors(406, "TYPE", "Unknown brand or point type.");
      }
      JsonObject points = brandPoints(user, str(body, "MARQUE_ID"));
      points.addProperty("navigation", number(points, "navigation") + value.getAsDouble());
      return done();
    }
    if (c.is("POST", "users/get-dashboard-points")) return dashboard(user);
    if (c.is("POST", "[\\w-]+/ws/2.0/rewards/list/([^/]+)/([^/]+)")) {
      if (!c.group(2).equals(session.uid)) return forbidden();
      JsonObject brand = find(seed.getAsJsonArray("brands"), "field_nid", c.group(1));
      double have = total(brandPoints(user, c.group(1)));
      JsonArray rewards = new JsonArray();
      for (JsonElement reward : filter(seed.getAsJsonArray("rewards"), "field_brand_id", c.group(1))) {
        JsonObject row = reward.getAsJsonObject().deepCopy();
        row.addProperty("field_brand", str(brand, "field_titre"));
        row.addProperty("field_points", String.valueOf((long) have));
        rewards.add(row);
      }
      return list("results", "row", rewards);
    }
    return notFound();
  }

  private Reply login(Call c) {
    if (!validToken(c)) return formErrors(403, "token", "CSRF validation failed.");
    JsonObject body = c.json();
    JsonObject user = findUser(str(body, "username"));
    if (user == null || !str(user, "_pass").equals(str(body, "password"))) {
      return formErrors(401, "name", "Wrong username or password.");
    }
    Session old = session(c);
    if (old != null) sessions.remove(old.id);
    Session session = new Session(newToken(), newToken(), str(user, "uid"));
    sessions.put(session.id, session);
    JsonObject out = new JsonObject();
    out.addProperty("sessid", session.id);
    out.addProperty("session_name", SESSION_NAME);
    out.addProperty("token", session.token);
    out.add("user", userJson(user));
    Reply reply = json(200, out);
    reply.cookie = SESSION_NAME + "=" + session.id + "; path=/; HttpOnly";
    return reply;
  }

  private Reply register(Call c) {
    if (!validToken(c)) return formErrors(403, "token", "CSRF validation failed.");
    JsonObject body = c.json();
    String mail = str(body, "mail").trim();
    String name = str(body, "name").trim().isEmpty() ? mail : str(body, "name").trim();
    if (!mail.contains("@")) return formErrors(406, "mail", "A valid e-mail address is required.");
    if (findUser(mail) != null || findUser(name) != null) {
      return formErrors(406, "mail", "The e-mail address " + mail + " is already taken.");
    }
    if (str(body, "pass").isEmpty() || !str(body, "pass").equals(str(body, "pass2"))) {
      return formErrors(406, "pass", "The specified passwords do not match.");
    }
    boolean salesAssociate = str(body, "user_type").equals("7");
    String uid = String.valueOf(nextUid++);
    JsonObject user = new JsonObject();
    user.addProperty("uid", uid);
    user.addProperty("name", name);
    user.addProperty("mail", mail);
    user.addProperty("language", c.path.substring(0, c.path.indexOf('/')));
    user.addProperty("status", str(body, "status"));
    JsonObject roles = new JsonObject();
    roles.addProperty("2", "authenticated user");
    if (salesAssociate) roles.addProperty("7", "sales associate");
    user.add("roles", roles);
    applyFields(user, body);
    user.add("field_is_retailer", normalize("field_is_retailer", undOf(salesAssociate ? "1" : "0")));
    user.addProperty("_pass", str(body, "pass"));
    user.addProperty("_state", salesAssociate ? "pending" : "validated");
    user.addProperty("_created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
    users.put(uid, user);
    JsonObject out = new JsonObject();
    out.addProperty("uid", uid);
    out.addProperty("uri", base + "api/mobiapp/user/" + uid);
    return json(200, out);
  }

  private Reply updateUser(JsonObject user, JsonObject body) {
    if (body.has("pass") && !str(user, "_pass").equals(str(body, "current_pass"))) {
      return formErrors(406, "current_pass", "Your current password is missing or incorrect.");
    }
    JsonObject other = body.has("mail") ? findUser(str(body, "mail")) : null;
    if (other != null && other != user) {
      return formErrors(406, "mail", "The e-mail address " + str(body, "mail") + " is already taken.");
    }
    for (String key : new String[] {"name", "mail", "language"}) {
      if (body.has(key)) user.addProperty(key, str(body, key));
    }
    if (body.has("pass")) user.addProperty("_pass", str(body, "pass"));
    applyFields(user, body);
    return json(200, userJson(user));
  }

  /** brands → {id: {field_marque, field_cours: {category: [course]}}}, built from the seed courses. */
  private Reply learnCategories() {
    JsonObject brands = new JsonObject();
    for (JsonElement element : seed.getAsJsonArray("courses")) {
      JsonObject course = element.getAsJsonObject().deepCopy();
      String brandId = str(course, "brand");
      if (!brands.has(brandId)) {
        JsonObject entry = new JsonObject();
        entry.addProperty("field_marque", str(find(seed.getAsJsonArray("brands"), "field_nid", brandId), "field_titre"));
        entry.add("field_cours", new JsonObject());
        brands.add(brandId, entry);
      }
      JsonObject courses = brands.getAsJsonObject(brandId).getAsJsonObject("field_cours");
      String category = str(course, "category");
      if (!courses.has(category)) courses.add(category, new JsonArray());
      course.remove("brand");
      course.remove("category");
      course.remove("quizzes");
      course.addProperty("field_url", base + "ws/2.0/learn/detail/" + str(course, "field_id_cours"));
      courses.getAsJsonArray(category).add(course);
    }
    JsonObject out = new JsonObject();
    out.add("brands", brands);
    return json(200, out);
  }

  private Reply validations(JsonObject admin, String brandIds) {
    JsonArray list = new JsonArray();
    Set<String> brands = new HashSet<>(brandsOf(admin));
    brands.retainAll(List.of(brandIds.split(",")));
    for (JsonObject user : users.values()) {
      if (!isAdmin(admin) || !"pending".equals(str(user, "_state"))
          || brandsOf(user).stream().noneMatch(brands::contains)) {
        continue;
      }
      JsonObject shop = find(seed.getAsJsonArray("shops"), "nid", undValue(user, "field_id_boutique"));
      JsonObject boutique = shop == null ? new JsonObject() : boutique(shop);
      List<String> titles = new ArrayList<>();
      brandsOf(user).forEach(id -> titles.add(str(find(seed.getAsJsonArray("brands"), "field_nid", id), "field_titre")));
      JsonObject item = new JsonObject();
      item.addProperty("field_civilite", undValue(user, "field_civilite"));
      item.addProperty("field_nom", undValue(user, "field_nom"));
      item.addProperty("field_prenom", undValue(user, "field_prenom"));
      item.addProperty("field_email", str(user, "mail"));
      item.addProperty("field_retailer_name", str(boutique, "field_retailer_name"));
      item.addProperty("field_city", str(boutique, "field_city"));
      item.addProperty("field_country", str(boutique, "field_country"));
      item.addProperty("field_location", str(boutique, "field_title"));
      item.addProperty("field_statut", user.getAsJsonObject("roles").has("7") ? "sales associate" : "authenticated user");
      item.addProperty("field_etat", str(user, "_state"));
      item.addProperty("field_marques_validees", String.join(", ", titles));
      item.addProperty("field_date_creation", str(user, "_created"));
      String validate = base + "ws/2.0/users/validate/" + str(user, "uid");
      item.add("field_action_valider", action("Validate", validate));
      if (isSalesAssociate(user)) item.add("field_reject", action("Refuse", base + "ws/2.0/users/refuse/" + str(user, "uid")));
      item.add("field_workflow", action("Validate", validate));
      list.add(item);
    }
    JsonObject out = new JsonObject();
    out.add("users", list);
    return json(200, out);
  }

  private Reply market(JsonObject user) {
    JsonObject shop = find(seed.getAsJsonArray("shops"), "nid", undValue(user, "field_id_boutique"));
    String country = shop != null ? str(shop, "country") : undValue(user, "field_country");
    JsonArray rows = new JsonArray();
    for (JsonElement market : seed.getAsJsonArray("markets")) {
      if (market.getAsJsonObject().getAsJsonArray("countries").contains(new JsonPrimitive(country))) {
        JsonObject row = new JsonObject();
        row.addProperty("ID", str(market, "ID"));
        row.addProperty("field_name", str(market, "name"));
        rows.add(row);
      }
    }
    return list("marches", "row", rows);
  }

  private Reply badges(JsonObject user) {
    JsonObject out = new JsonObject();
    int total = 0;
    for (Map.Entry<String, JsonElement> entry : notifications(user).entrySet()) {
      if (!entry.getValue().getAsString().equals("unread")) continue;
      JsonObject note = find(seed.getAsJsonArray("notifications"), "field_nid", entry.getKey());
      String key = "b" + str(note, "field_id_brand");
      if (!out.has(key)) {
        JsonObject brand = new JsonObject();
        brand.addProperty("field_brand_id", str(note, "field_id_brand"));
        brand.addProperty("field_brand_name", str(note, "field_name_brand"));
        brand.addProperty("field_total", 0);
        out.add(key, brand);
      }
      JsonObject brand = out.getAsJsonObject(key);
      brand.addProperty("field_total", brand.get("field_total").getAsInt() + 1);
      total++;
    }
    out.addProperty("field_total", String.valueOf(total));
    return json(200, out);
  }

  /** "" clears every notification; {field_id_notification} or {field_id_brand} marks read. */
  private Reply markRead(JsonObject user, String body) {
    JsonObject states = notifications(user);
    if (body.isEmpty()) {
      states.keySet().forEach(nid -> states.addProperty(nid, "cleared"));
      return done();
    }
    JsonObject request = JsonParser.parseString(body).getAsJsonObject();
    if (request.has("field_id_notification")) {
      String nid = str(request, "field_id_notification");
      if (!states.has(nid) || states.get(nid).getAsString().equals("cleared")) return notFound();
      states.addProperty(nid, "read");
      return done();
    }
    if (!request.has("field_id_brand")) return formErrors(406, "field_id_notification", "Nothing to mark as read.");
    for (JsonElement note : filter(seed.getAsJsonArray("notifications"), "field_id_brand", str(request, "field_id_brand"))) {
      String nid = str(note, "field_nid");
      if (states.has(nid) && states.get(nid).getAsString().equals("unread")) states.addProperty(nid, "read");
    }
    return done();
  }

  private Reply dashboard(JsonObject user) {
    JsonObject brands = new JsonObject();
    double score = 0;
    double navigation = 0;
    Set<String> ids = new LinkedHashSet<>(brandsOf(user));
    ids.addAll(points(user).keySet());
    for (String id : ids) {
      JsonObject brand = find(seed.getAsJsonArray("brands"), "field_nid", id);
      if (brand == null) continue;
      JsonObject points = brandPoints(user, id);
      double learn = total(points.getAsJsonObject("learn"));
      JsonObject byCategory = new JsonObject();
      byCategory.add("LEARN", points.getAsJsonObject("learn").deepCopy());
      byCategory.addProperty("PLAY", number(points, "play"));
      JsonObject item = new JsonObject();
      item.addProperty("brand", str(brand, "field_titre"));
      item.addProperty("total_scorm", learn);
      item.addProperty("total_play", number(points, "play"));
      item.addProperty("total_platforme", number(points, "navigation"));
      item.addProperty("marque_validee", brandsOf(user).contains(id) && "validated".equals(str(user, "_state")));
      item.add("total_marque", byCategory);
      brands.add(id, item);
      score += total(points);
      navigation += number(points, "navigation");
    }
    int rank = 1;
    for (JsonObject other : users.values()) {
      double otherScore = 0;
      for (String id : points(other).keySet()) otherScore += total(brandPoints(other, id));
      if (otherScore > score) rank++;
    }
    JsonObject out = new JsonObject();
    out.addProperty("rank", rank);
    out.addProperty("total_score", score);
    out.addProperty("total_navigation", navigation);
    out.add("totaux_marques", brands);
    return json(200, out);
  }

  /** Per-user notification states (nid → unread|read|cleared), made on first use from the user's brands. */
  private JsonObject notifications(JsonObject user) {
    if (!user.has("_notifications")) {
      JsonObject states = new JsonObject();
      for (JsonElement note : seed.getAsJsonArray("notifications")) {
        String brand = str(note, "field_id_brand");
        if (brand.isEmpty() || brandsOf(user).contains(brand)) states.addProperty(str(note, "field_nid"), "unread");
      }
      user.add("_notifications", states);
    }
    return user.getAsJsonObject("_notifications");
  }

  private JsonObject points(JsonObject user) {
    if (!user.has("_points")) user.add("_points", new JsonObject());
    return user.getAsJsonObject("_points");
  }

  /** {learn: {category: points}, play, navigation} for one brand. */
  private JsonObject brandPoints(JsonObject user, String brandId) {
    JsonObject points = points(user);
    if (!points.has(brandId)) points.add(brandId, new JsonObject());
    JsonObject brand = points.getAsJsonObject(brandId);
    if (!brand.has("learn")) brand.add("learn", new JsonObject());
    return brand;
  }

  /** Sum of the numbers in an object, nested objects included. */
  private static double total(JsonObject object) {
    double sum = 0;
    for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
      sum += entry.getValue().isJsonObject() ? total(entry.getValue().getAsJsonObject()) : entry.getValue().getAsDouble();
    }
    return sum;
  }

  private JsonArray newestNews(int count) {
    List<JsonElement> news = new ArrayList<>();
    seed.getAsJsonArray("breakingNews").forEach(news::add);
    SimpleDateFormat format = new SimpleDateFormat("EEEE, d. MMMM yyyy - HH:mm", Locale.ENGLISH);
    news.sort((a, b) -> {
      try {
        return format.parse(str(b, "field_posted_at")).compareTo(format.parse(str(a, "field_posted_at")));
      } catch (ParseException e) {
        throw new IllegalStateException(e);
      }
    });
    JsonArray out = new JsonArray();
    news.stream().limit(count).forEach(out::add);
    return out;
  }

  private JsonObject userJson(JsonObject user) {
    JsonObject out = new JsonObject();
    user.entrySet().stream().filter(entry -> !entry.getKey().startsWith("_"))
        .forEach(entry -> out.add(entry.getKey(), entry.getValue().deepCopy()));
    JsonObject shop = find(seed.getAsJsonArray("shops"), "nid", undValue(user, "field_id_boutique"));
    if (shop != null) out.add("boutique", boutique(shop));
    return out;
  }

  private JsonObject boutique(JsonObject shop) {
    JsonObject out = new JsonObject();
    out.addProperty("field_nid", str(shop, "nid"));
    out.addProperty("field_title", str(shop, "title"));
    out.addProperty("field_city", str(shop, "city"));
    out.addProperty("field_pays_label", str(shop, "country"));
    out.addProperty("field_country", str(find(seed.getAsJsonArray("countries"), "code", str(shop, "country")), "name"));
    out.addProperty("field_retailer_name", str(find(seed.getAsJsonArray("retailers"), "id", str(shop, "retailer")), "name"));
    return out;
  }

  /** Copies field_* keys, turning the app's und shapes into the stored {"und":[{value|target_id}]}. */
  private static void applyFields(JsonObject user, JsonObject body) {
    body.entrySet().stream().filter(entry -> entry.getKey().startsWith("field_"))
        .forEach(entry -> user.add(entry.getKey(), normalize(entry.getKey(), entry.getValue())));
  }

  private static JsonElement normalize(String key, JsonElement value) {
    if (!value.isJsonObject() || !value.getAsJsonObject().has("und") || value.getAsJsonObject().get("und").isJsonArray()) {
      return value;
    }
    JsonElement und = value.getAsJsonObject().get("und");
    List<String> values = new ArrayList<>();
    if (und.isJsonPrimitive()) values.add(und.getAsString());
    else und.getAsJsonObject().entrySet().forEach(entry -> values.add(entry.getValue().getAsString()));
    JsonArray items = new JsonArray();
    for (String item : values) {
      JsonObject wrapped = new JsonObject();
      wrapped.addProperty(key.equals("field_marques") ? "target_id" : "value", item);
      items.add(wrapped);
    }
    JsonObject out = new JsonObject();
    out.add("und", items);
    return out;
  }

  private static JsonObject undOf(String value) {
    JsonObject out = new JsonObject();
    out.addProperty("und", value);
    return out;
  }

  /** First und value (value or target_id) of a field, or "". */
  private static String undValue(JsonObject user, String key) {
    JsonElement field = user.get(key);
    if (field == null || !field.isJsonObject() || !field.getAsJsonObject().has("und")) return "";
    JsonElement und = field.getAsJsonObject().get("und");
    if (!und.isJsonArray() || und.getAsJsonArray().size() == 0) return "";
    JsonElement first = und.getAsJsonArray().get(0);
    return first.getAsJsonObject().has("value") ? str(first, "value") : str(first, "target_id");
  }

  private static List<String> brandsOf(JsonObject user) {
    List<String> out = new ArrayList<>();
    JsonElement field = user.get("field_marques");
    if (field != null && field.isJsonObject() && field.getAsJsonObject().get("und").isJsonArray()) {
      field.getAsJsonObject().getAsJsonArray("und").forEach(item -> out.add(str(item, "target_id")));
    }
    return out;
  }

  /** Only sales associates may be refused; other accounts can only be validated. */
  private static boolean isSalesAssociate(JsonObject user) {
    return user.getAsJsonObject("roles").has("7");
  }

  private static boolean isAdmin(JsonObject user) {
    return user.has("roles") && user.getAsJsonObject("roles").has("5");
  }

  private JsonObject findUser(String login) {
    for (JsonObject user : users.values()) {
      if (str(user, "name").equalsIgnoreCase(login.trim()) || str(user, "mail").equalsIgnoreCase(login.trim())) return user;
    }
    return null;
  }

  /** The session named by the Cookie header, or else by the X-CSRF-Token header. */
  private Session session(Call c) {
    for (String cookies : c.exchange.getRequestHeaders().getOrDefault("Cookie", List.of())) {
      for (String cookie : cookies.split(";")) {
        String[] pair = cookie.trim().split("=", 2);
        if (pair.length == 2 && pair[0].equals(SESSION_NAME) && sessions.containsKey(pair[1])) return sessions.get(pair[1]);
      }
    }
    String token = c.exchange.getRequestHeaders().getFirst("X-CSRF-Token");
    return sessions.values().stream().filter(session -> session.token.equals(token)).findFirst().orElse(null);
  }

  private boolean validToken(Call c) {
    return issuedTokens.contains(c.exchange.getRequestHeaders().getFirst("X-CSRF-Token"));
  }

  private static String newToken() {
    return UUID.randomUUID().toString().replace("-", "");
  }

  private static JsonObject find(JsonArray array, String key, String value) {
    for (JsonElement item : array) {
      if (str(item, key).equals(value)) return item.getAsJsonObject();
    }
    return null;
  }

  private static JsonArray filter(JsonArray array, String key, String value) {
    JsonArray out = new JsonArray();
    array.forEach(item -> {
      if (str(item, key).equals(value)) out.add(item);
    });
    return out;
  }

  private static String str(JsonElement object, String key) {
    if (object == null || !object.isJsonObject()) return "";
    JsonElement value = object.getAsJsonObject().get(key);
    return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
  }

  private static double number(JsonObject object, String key) {
    return object.has(key) ? object.get(key).getAsDouble() : 0;
  }

  private static JsonObject image(String url) {
    JsonObject out = new JsonObject();
    out.addProperty("src", url);
    out.addProperty("alt", "");
    return out;
  }

  private static JsonObject action(String label, String url) {
    JsonObject out = new JsonObject();
    out.addProperty("label", label);
    out.addProperty("URL", url);
    return out;
  }

  private static List<JsonObject> copies(List<JsonObject> list) {
    List<JsonObject> out = new ArrayList<>();
    list.forEach(item -> out.add(item.deepCopy()));
    return out;
  }

  /** {top: [{next: item}, ...]}, the list shape the app's parsers read. */
  private static Reply list(String top, String next, JsonArray items) {
    JsonArray array = new JsonArray();
    for (JsonElement item : items) {
      JsonObject wrapper = new JsonObject();
      wrapper.add(next, item);
      array.add(wrapper);
    }
    JsonObject out = new JsonObject();
    out.add(top, array);
    return json(200, out);
  }

  private static JsonArray message(String text) {
    JsonArray out = new JsonArray();
    out.add(text);
    return out;
  }

  private static Reply formErrors(int status, String field, String text) {
    JsonObject errors = new JsonObject();
    errors.addProperty(field, text);
    JsonObject out = new JsonObject();
    out.add("form_errors", errors);
    return json(status, out);
  }

  private static Reply done() {
    JsonArray out = new JsonArray();
    out.add(true);
    return json(200, out);
  }

  private static Reply forbidden() {
    return json(403, message("Access denied for user anonymous"));
  }

  private static Reply notFound() {
    return json(404, message("Not found"));
  }

  private static Reply json(int status, JsonElement body) {
    return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
  }

  private static final class Session {
    final String id;
    final String token;
    final String uid;

    Session(String id, String token, String uid) {
      this.id = id;
      this.token = token;
      this.uid = uid;
    }
  }

  private static final class Reply {
    final int status;
    final String type;
    final byte[] body;
    String cookie;

    Reply(int status, String type, byte[] body) {
      this.status = status;
      this.type = type;
      this.body = body;
    }
  }

  /** One request: method, decoded path without the leading '/', raw query and body. */
  private static final class Call {
    final HttpExchange exchange;
    final String method;
    final String path;
    final String query;
    final String body;
    private Matcher match;

    Call(HttpExchange exchange) throws IOException {
      this.exchange = exchange;
      method = exchange.getRequestMethod();
      path = exchange.getRequestURI().getPath().substring(1);
      query = exchange.getRequestURI().getRawQuery();
      body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    boolean is(String verb, String regex) {
      Matcher matcher = Pattern.compile(regex).matcher(path);
      if (!method.equals(verb) || !matcher.matches()) return false;
      match = matcher;
      return true;
    }

    String group(int index) {
      return match.group(index);
    }

    JsonObject json() {
      return body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
    }
  }
}
