// Stand-in for the mobile Wi-Fi router (a device outside the app): a small JSON-RPC server on a loopback port that
// answers every XCons method from in-memory state seeded from /router/seed.json. Sets/Sends/Deletes change the state
// that later Gets return; failures come back as the SDK's firmware error codes.
package router;

import com.aldevia.xlink.bean.GetDeviceNewVersionBean;
import com.aldevia.xlink.bean.GetDeviceUpgradeStateBean;
import com.aldevia.xlink.bean.GetLoginStateBean;
import com.aldevia.xlink.bean.GetNetworkRegisterStateBean;
import com.aldevia.xlink.bean.GetSystemStatusBean;
import com.aldevia.xlink.bean.SearchNetworkResultBean;
import com.aldevia.xlink.bean.SetAppRestoreBackupBean;
import com.aldevia.xlink.utils.EncryptUtils;
import com.aldevia.xlink.utils.XCons;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.p_encrypt.p_encrypt.core.md5.Md5Code;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

public class RouterStandIn {

    // SIM codes (GetSimStatusBean.SIMState / PinState)
    private static final int SIM_PIN_REQUIRED = 2, SIM_PUK_REQUIRED = 3, SIM_PUK_USED_UP = 5, SIM_READY = 7;
    private static final int PIN_ENABLED = 2, PIN_DISABLED = 3, PIN_PUK_REQUIRED = 4, PIN_PUK_USED_UP = 5;
    private static final int PIN_TRIES = 3, PUK_TRIES = 10;
    // SMSType
    private static final int SMS_UNREAD = 1, SMS_SENT = 2, SMS_DRAFT = 6, SMS_READ = 0;
    private static final int SEND_STATUS_SENT = 2;
    // sections copied by a backup and put back by a restore
    private static final String[] BACKUP_SECTIONS = {"wlan", "connection_settings", "network_settings", "usage_settings"};

    private final HttpServer server;
    private final JsonObject state;
    private final List<JsonObject> requests = new ArrayList<>();
    private long tick = System.currentTimeMillis();
    private int sessions;
    // token header of the request being answered
    private String token;

    private RouterStandIn(JsonObject seed) throws IOException {
        state = seed;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/xlink/api", this::handle);
        server.start();
    }

    /**
     * Starts a router with the seed state and points the SDK at it (system property xlink.router).
     */
    public static RouterStandIn start() {
        try (Reader in = new InputStreamReader(RouterStandIn.class.getResourceAsStream("/router/seed.json"), StandardCharsets.UTF_8)) {
            RouterStandIn router = new RouterStandIn(JsonParser.parseReader(in).getAsJsonObject());
            System.setProperty("xlink.router", "127.0.0.1:" + router.server.getAddress().getPort());
            return router;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The port stays closed afterwards, so the property still points at no router.
     */
    public void stop() {
        server.stop(0);
    }

    /**
     * Live state, keyed by section (see seed.json). Read it to see what reached the router, change it to set up
     * conditions; synchronize on this router while the app may be talking to it.
     */
    public JsonObject state() {
        return state;
    }

    /**
     * Every request received, in order, as sent: {"jsonrpc","method","params","id"}.
     */
    public synchronized List<JsonObject> requests() {
        return new ArrayList<>(requests);
    }

    /**
     * The method names of requests(), in order.
     */
    public synchronized List<String> methods() {
        List<String> list = new ArrayList<>();
        requests.forEach(r -> list.add(r.get("method").getAsString()));
        return list;
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject req = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject reply = new JsonObject();
        reply.addProperty("jsonrpc", "2.0");
        synchronized (this) {
            requests.add(req);
            token = ex.getRequestHeaders().getFirst("token");
            JsonElement p = req.get("params");
            try {
                reply.add("result", answer(req.get("method").getAsString(), p != null && p.isJsonObject() ? p.getAsJsonObject() : new JsonObject()).deepCopy());
            } catch (Fw e) {
                JsonObject error = new JsonObject();
                error.addProperty("code", e.getMessage());
                error.addProperty("message", "error " + e.getMessage());
                reply.add("error", error);
            }
        }
        reply.add("id", req.get("id"));
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement answer(String method, JsonObject p) {
        switch (method) {
            // account
            case XCons.METHOD_GET_LOGIN_STATE:
                return sec("login");
            case XCons.METHOD_LOGIN:
                return login(p);
            case XCons.METHOD_LOGOUT:
                sec("login").addProperty("State", GetLoginStateBean.LOGOUT);
                return new JsonObject();
            case XCons.METHOD_HEART_BEAT:
                // a client whose token is not the one of the latest login: someone else logged in
                if (!isSessionToken(token)) {
                    throw new Fw("010502");
                }
                return new JsonObject();
            case XCons.METHOD_CHANGE_PASSWORD:
                return changePassword(p);
            // system
            case XCons.METHOD_GET_SYSTEM_INFO:
                // the item can't be read while the router has no system info section
                if (!state.has("system_info")) {
                    throw new Fw("000002");
                }
                return sec("system_info");
            case XCons.METHOD_GET_LAN_SETTINGS:
                return sec("lan");
            case XCons.METHOD_GET_SYSTEM_STATUS:
                return systemStatus();
            case XCons.METHOD_GET_BATTERY_STATE:
                return pick(sec("system_status"), "bat_cap", "bat_level", "chg_state");
            case XCons.METHOD_SET_DEVICE_REBOOT:
                return count("Reboots");
            case XCons.METHOD_SET_DEVICE_POWEROFF:
                return count("PowerOffs");
            case XCons.METHOD_SET_APP_BACKUP:
                return backup();
            case XCons.METHOD_SET_APP_RESTORE:
                return restore();
            // SIM
            case XCons.METHOD_GET_SIM_STATUS:
                return sec("sim");
            case XCons.METHOD_UNLOCK_PIN:
                return unlockPin(p);
            case XCons.METHOD_UNLOCK_PUK:
                return unlockPuk(p);
            case XCons.METHOD_CHANGE_PIN_STATE:
                return changePinState(p);
            // mobile data
            case XCons.METHOD_GET_CONNECTION_STATE:
                return connection();
            case XCons.METHOD_CONNECT:
                return connect();
            case XCons.METHOD_DISCONNECT:
                return disconnect();
            case XCons.METHOD_GET_CONNECTION_SETTINGS:
                return sec("connection_settings");
            case XCons.METHOD_SET_CONNECTION_SETTINGS:
                return merge(sec("connection_settings"), p);
            case XCons.METHOD_GET_USAGE_RECORD:
                return sec("usage_record");
            case XCons.METHOD_SET_USAGE_RECORD_CLEAR:
                return clearUsageRecord();
            case XCons.METHOD_GET_USAGE_SETTINGS:
                return sec("usage_settings");
            case XCons.METHOD_SET_USAGE_SETTINGS:
                return merge(sec("usage_settings"), p);
            // network
            case XCons.METHOD_GET_NETWORK_SETTINGS:
                return sec("network_settings");
            case XCons.METHOD_SET_NETWORK_SETTINGS:
                return setNetworkSettings(p);
            case XCons.METHOD_GET_NETWORK_REGISTER_STATE:
                return sec("network_register");
            case XCons.METHOD_SEARCH_NETWORK:
                sec("search").addProperty("SearchState", 2);
                return new JsonObject();
            case XCons.METHOD_SEARCH_NETWORK_RESULT:
                return sec("search");
            case XCons.METHOD_REGISTER_NETWORK:
                return registerNetwork(p);
            // profiles
            case XCons.METHOD_ADD_NEW_PROFILE:
                return addProfile(p);
            case XCons.METHOD_EDIT_PROFILE:
                return merge(found(find(profiles(), "ProfileID", p.get("ProfileID")), "150302"), p);
            case XCons.METHOD_DELETE_PROFILE:
                found(take(profiles(), "ProfileID", p.get("ProfileID")), "150402");
                return new JsonObject();
            case XCons.METHOD_SET_DEFAULT_PROFILE:
                return setDefaultProfile(p);
            // devices
            case XCons.METHOD_GET_CONNECTED_DEVICE_LIST:
                return sec("devices");
            case XCons.METHOD_GET_BLOCK_DEVICE_LIST:
                return sec("blocked");
            case XCons.METHOD_SET_CONNECTED_DEVICE_BLOCK:
                return move(list("devices", "ConnectedList"), list("blocked", "BlockList"), p, "120302");
            case XCons.METHOD_SET_DEVICE_UNLOCK:
                return move(list("blocked", "BlockList"), list("devices", "ConnectedList"), p, "120402");
            case XCons.METHOD_SET_DEVICE_NAME:
                found(find(list("devices", "ConnectedList"), "MacAddress", p.get("MacAddress")), "120502").add("DeviceName", p.get("DeviceName"));
                return new JsonObject();
            // SMS
            case XCons.METHOD_GET_SMS_INIT_STATE:
                return pick(sec("sms"), "State");
            case XCons.METHOD_GET_SMS_CONTACT_LIST:
                return contactList();
            case XCons.METHOD_GET_SMS_CONTENT_LIST:
                return contentList(p);
            case XCons.METHOD_SEND_SMS:
                storeSms(p, SMS_SENT, "060603", "060601");
                sec("sms").addProperty("SendStatus", SEND_STATUS_SENT);
                return new JsonObject();
            case XCons.METHOD_GET_SEND_SMS_RESULT:
                return pick(sec("sms"), "SendStatus");
            case XCons.METHOD_SAVE_SMS:
                storeSms(p, SMS_DRAFT, "060702", "060701");
                return new JsonObject();
            case XCons.METHOD_DELETE_SMS:
                return deleteSms(p);
            // Wi-Fi
            case XCons.METHOD_GET_WLAN_SETTINGS:
                return sec("wlan");
            case XCons.METHOD_SET_WLAN_SETTINGS:
                return setWlan(p);
            // firmware update
            case XCons.METHOD_SET_CHECK_NEW_VERSION:
                return checkNewVersion();
            case XCons.METHOD_GET_DEVICE_NEW_VERSION:
                return sec("fota");
            case XCons.METHOD_SET_FOTA_START_DOWNLOAD:
                return upgrade(GetDeviceUpgradeStateBean.UPDATING);
            case XCons.METHOD_GET_DEVICE_UPGRADE_STATE:
                return upgradeState();
            case XCons.METHOD_SET_DEVICE_START_UPDATE:
                return startUpdate();
            case XCons.METHOD_SET_DEVICE_UPDATE_STOP:
                return upgrade(GetDeviceUpgradeStateBean.NO_START_UPDATE);
            default:
                throw new Fw("000001");
        }
    }

    // ---- account

    private JsonElement login(JsonObject p) {
        JsonObject account = sec("account");
        if (!same(str(p, "UserName"), str(account, "UserName"), false)
                || !same(str(p, "Password"), str(account, "Password"), int0(account, "PwEncoded") == 1)) {
            throw new Fw("010101");
        }
        JsonObject login = sec("login");
        login.addProperty("State", GetLoginStateBean.LOGIN);
        JsonObject r = new JsonObject();
        sessions++;
        r.addProperty("token", sessionToken());
        r.addProperty("param0", "p0");
        r.addProperty("param1", "p1");
        return r;
    }

    private String sessionToken() {
        return "tk" + sessions;
    }

    /**
     * The app sends the token of its login as given, encryptAdmin-ed or through encryptToken, by device type.
     */
    private boolean isSessionToken(String sent) {
        String tk = sessionToken();
        return tk.equals(sent) || EncryptUtils.encryptAdmin(tk).equals(sent)
                || EncryptUtils.encryptToken(tk, "p0", "p1", str(sec("system_info"), "DeviceName")).equals(sent);
    }

    /**
     * The new password arrives encoded (the app passes all three values through encryptAdmin) and is kept so;
     * PwEncoded marks that. A password is accepted raw, encryptAdmin-ed, or as md5 of encryptAdmin.
     */
    private JsonElement changePassword(JsonObject p) {
        JsonObject account = sec("account");
        if (!same(str(p, "UserName"), str(account, "UserName"), false)
                || !same(str(p, "CurrPassword"), str(account, "Password"), int0(account, "PwEncoded") == 1)) {
            throw new Fw("010401");
        }
        if (str(p, "NewPassword").isEmpty()) {
            throw new Fw("010402");
        }
        account.addProperty("Password", str(p, "NewPassword"));
        account.addProperty("PwEncoded", 1);
        sec("login").addProperty("State", GetLoginStateBean.LOGOUT);
        return new JsonObject();
    }

    private static boolean same(String sent, String stored, boolean storedEncoded) {
        String encoded = storedEncoded ? stored : EncryptUtils.encryptAdmin(stored);
        return sent.equals(encoded) || sent.equals(Md5Code.encryption(encoded)) || EncryptUtils.encryptAdmin(sent).equals(encoded);
    }

    // ---- system

    private JsonElement systemStatus() {
        JsonObject s = sec("system_status").deepCopy();
        int users = list("devices", "ConnectedList").size();
        s.addProperty("ConnectionStatus", int0(connection(), "ConnectionStatus"));
        s.addProperty("TotalConnNum", users);
        s.addProperty("curr_num", users);
        JsonArray messages = list("sms", "Messages");
        boolean unread = messages.asList().stream().anyMatch(m -> int0(m.getAsJsonObject(), "SMSType") == SMS_UNREAD);
        s.addProperty("SmsState", unread ? GetSystemStatusBean.NEW_SMS
                : messages.size() >= int0(sec("sms"), "Capacity") ? GetSystemStatusBean.SMS_FULL : GetSystemStatusBean.NO_SMS);
        return s;
    }

    private JsonElement count(String key) {
        JsonObject power = sec("power");
        power.addProperty(key, int0(power, key) + 1);
        return new JsonObject();
    }

    private JsonElement backup() {
        JsonObject copy = new JsonObject();
        for (String s : BACKUP_SECTIONS) {
            copy.add(s, sec(s).deepCopy());
        }
        state.add("backup", copy);
        return new JsonObject();
    }

    private JsonElement restore() {
        JsonObject backup = sec("backup");
        JsonObject r = new JsonObject();
        r.addProperty("RestoreErr", backup.size() == 0 ? SetAppRestoreBackupBean.NO_BACKUP_FILE : SetAppRestoreBackupBean.SUCCESS);
        backup.entrySet().forEach(e -> state.add(e.getKey(), e.getValue().deepCopy()));
        return r;
    }

    // ---- SIM

    private JsonElement unlockPin(JsonObject p) {
        JsonObject sim = sec("sim");
        if (int0(sim, "SIMState") != SIM_PIN_REQUIRED) {
            throw new Fw("020202");
        }
        checkPin(str(p, "Pin"), "020201");
        sim.addProperty("SIMState", SIM_READY);
        sim.addProperty("PinState", PIN_ENABLED);
        return new JsonObject();
    }

    private JsonElement unlockPuk(JsonObject p) {
        JsonObject sim = sec("sim");
        if (int0(sim, "SIMState") != SIM_PUK_REQUIRED) {
            throw new Fw("020302");
        }
        if (!str(p, "Puk").equals(str(sec("sim_codes"), "Puk"))) {
            int left = int0(sim, "PukRemainingTimes") - 1;
            sim.addProperty("PukRemainingTimes", left);
            if (left <= 0) {
                sim.addProperty("SIMState", SIM_PUK_USED_UP);
                sim.addProperty("PinState", PIN_PUK_USED_UP);
            }
            throw new Fw("020301");
        }
        sec("sim_codes").addProperty("Pin", str(p, "Pin"));
        sim.addProperty("SIMState", SIM_READY);
        sim.addProperty("PinState", PIN_ENABLED);
        sim.addProperty("PinRemainingTimes", PIN_TRIES);
        sim.addProperty("PukRemainingTimes", PUK_TRIES);
        return new JsonObject();
    }

    private JsonElement changePinState(JsonObject p) {
        if (int0(sec("sim"), "SIMState") != SIM_READY) {
            throw new Fw("020402");
        }
        checkPin(str(p, "Pin"), "020401");
        sec("sim").addProperty("PinState", int0(p, "State") == 1 ? PIN_ENABLED : PIN_DISABLED);
        return new JsonObject();
    }

    /**
     * A wrong PIN uses up a try; the last one locks the SIM behind its PUK.
     */
    private void checkPin(String pin, String wrongCode) {
        JsonObject sim = sec("sim");
        if (!pin.equals(str(sec("sim_codes"), "Pin"))) {
            int left = int0(sim, "PinRemainingTimes") - 1;
            sim.addProperty("PinRemainingTimes", left);
            if (left <= 0) {
                sim.addProperty("SIMState", SIM_PUK_REQUIRED);
                sim.addProperty("PinState", PIN_PUK_REQUIRED);
            }
            throw new Fw(wrongCode);
        }
        sim.addProperty("PinRemainingTimes", PIN_TRIES);
    }

    // ---- mobile data

    /**
     * The connection section, with ConnectionTime (seconds, as text) advanced while connected.
     */
    private JsonObject connection() {
        JsonObject c = sec("connection");
        long seconds = (System.currentTimeMillis() - tick) / 1000;
        tick += seconds * 1000;
        if (int0(c, "ConnectionStatus") == GetSystemStatusBean.CONNECTED) {
            c.addProperty("ConnectionTime", String.valueOf(c.get("ConnectionTime").getAsLong() + seconds));
        }
        return c;
    }

    private JsonElement connect() {
        JsonObject c = connection();
        if (int0(sec("sim"), "SIMState") != SIM_READY || int0(sec("network_register"), "regist_state") != GetNetworkRegisterStateBean.REGISTER_SUCCESSFUL) {
            throw new Fw("030201");
        }
        if (int0(c, "ConnectionStatus") != GetSystemStatusBean.DISCONNECTED) {
            throw new Fw("030203");
        }
        c.addProperty("ConnectionStatus", GetSystemStatusBean.CONNECTED);
        c.addProperty("ConnectionTime", "0");
        return new JsonObject();
    }

    private JsonElement disconnect() {
        JsonObject c = connection();
        if (int0(c, "ConnectionStatus") != GetSystemStatusBean.CONNECTED) {
            throw new Fw("030301");
        }
        c.addProperty("ConnectionStatus", GetSystemStatusBean.DISCONNECTED);
        c.addProperty("ConnectionTime", "0");
        return new JsonObject();
    }

    private JsonElement clearUsageRecord() {
        JsonObject record = sec("usage_record");
        new ArrayList<>(record.keySet()).forEach(k -> record.addProperty(k, 0));
        return new JsonObject();
    }

    // ---- network

    private JsonElement setNetworkSettings(JsonObject p) {
        if (int0(connection(), "ConnectionStatus") != GetSystemStatusBean.DISCONNECTED) {
            throw new Fw("070201");
        }
        return merge(sec("network_settings"), p);
    }

    private JsonElement registerNetwork(JsonObject p) {
        JsonArray items = list("search", "ListNetworkItem");
        JsonObject chosen = found(find(items, "NetworkID", p.get("NetworkID")), "070401");
        if (int0(chosen, "State") == SearchNetworkResultBean.FORBIDDEN_NETWORK) {
            throw new Fw("070401");
        }
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            if (int0(item, "State") == SearchNetworkResultBean.CURRENT_REGISTER_NETWORK) {
                item.addProperty("State", 1);
            }
        }
        chosen.addProperty("State", SearchNetworkResultBean.CURRENT_REGISTER_NETWORK);
        sec("network_register").addProperty("regist_state", GetNetworkRegisterStateBean.REGISTER_SUCCESSFUL);
        sec("system_status").add("NetworkName", chosen.get("ShortName"));
        return new JsonObject();
    }

    // ---- profiles

    private JsonArray profiles() {
        return list("profiles", "ProfileList");
    }

    private JsonElement addProfile(JsonObject p) {
        JsonObject profile = p.deepCopy();
        profile.addProperty("ProfileID", nextId(profiles(), "ProfileID"));
        profile.addProperty("Default", 0);
        profiles().add(profile);
        return new JsonObject();
    }

    private JsonElement setDefaultProfile(JsonObject p) {
        found(find(profiles(), "ProfileID", p.get("ProfileID")), "150502");
        for (JsonElement e : profiles()) {
            e.getAsJsonObject().addProperty("Default", Objects.equals(e.getAsJsonObject().get("ProfileID"), p.get("ProfileID")) ? 1 : 0);
        }
        return new JsonObject();
    }

    // ---- devices

    /**
     * Moves the device with the param's MacAddress from one list to the other (block / unblock).
     */
    private JsonElement move(JsonArray from, JsonArray to, JsonObject p, String notExist) {
        to.add(found(take(from, "MacAddress", p.get("MacAddress")), notExist));
        return new JsonObject();
    }

    // ---- SMS

    /**
     * One entry per ContactId, showing its newest message, with message and unread counts.
     */
    private JsonElement contactList() {
        JsonObject contacts = new JsonObject();
        for (JsonElement e : list("sms", "Messages")) {
            JsonObject m = e.getAsJsonObject();
            String id = m.get("ContactId").getAsString();
            if (!contacts.has(id)) {
                JsonObject c = new JsonObject();
                c.add("ContactId", m.get("ContactId"));
                c.add("PhoneNumber", m.get("PhoneNumber"));
                c.addProperty("SMSTime", "");
                contacts.add(id, c);
            }
            JsonObject c = contacts.getAsJsonObject(id);
            c.addProperty("TSMSCount", int0(c, "TSMSCount") + 1);
            c.addProperty("UnreadCount", int0(c, "UnreadCount") + (int0(m, "SMSType") == SMS_UNREAD ? 1 : 0));
            if (str(m, "SMSTime").compareTo(str(c, "SMSTime")) >= 0) {
                merge(c, pick(m, "SMSId", "SMSType", "SMSContent", "SMSTime"));
            }
        }
        JsonArray array = new JsonArray();
        contacts.entrySet().forEach(e -> array.add(e.getValue()));
        JsonObject r = new JsonObject();
        r.addProperty("Page", 0);
        r.addProperty("TotalPageCount", 1);
        r.add("SMSContactList", array);
        return r;
    }

    /**
     * The messages of one contact; reading them marks the unread ones read.
     */
    private JsonElement contentList(JsonObject p) {
        JsonArray array = new JsonArray();
        JsonElement numbers = new JsonArray();
        for (JsonElement e : list("sms", "Messages")) {
            JsonObject m = e.getAsJsonObject();
            if (Objects.equals(m.get("ContactId"), p.get("ContactId"))) {
                if (int0(m, "SMSType") == SMS_UNREAD) {
                    m.addProperty("SMSType", SMS_READ);
                }
                numbers = m.get("PhoneNumber");
                array.add(pick(m, "SMSId", "SMSType", "SMSContent", "SMSTime", "PhoneNumber"));
            }
        }
        JsonObject r = new JsonObject();
        r.add("Page", p.get("Page"));
        r.add("ContactId", p.get("ContactId"));
        r.addProperty("TotalPageCount", 1);
        r.add("PhoneNumber", numbers);
        r.add("SMSContentList", array);
        return r;
    }

    /**
     * Stores a sent message or a draft in the conversation with the same numbers (a new one if none); a draft with
     * the param's SMSId is replaced.
     */
    private void storeSms(JsonObject p, int type, String failCode, String fullCode) {
        JsonArray messages = list("sms", "Messages");
        JsonElement numbers = p.get("PhoneNumber");
        if (numbers == null || !numbers.isJsonArray() || numbers.getAsJsonArray().isEmpty() || str(p, "SMSContent").isEmpty()) {
            throw new Fw(failCode);
        }
        Predicate<JsonObject> draft = m -> int0(m, "SMSType") == SMS_DRAFT && Objects.equals(m.get("SMSId"), p.get("SMSId"));
        if (messages.size() - (find(messages, draft) != null ? 1 : 0) >= int0(sec("sms"), "Capacity")) {
            throw new Fw(fullCode);
        }
        remove(messages, draft);
        JsonObject sameNumbers = find(messages, m -> numbers.equals(m.get("PhoneNumber")));
        JsonObject m = pick(p, "SMSContent", "SMSTime", "PhoneNumber");
        m.addProperty("SMSId", nextId(messages, "SMSId"));
        m.addProperty("ContactId", sameNumbers != null ? int0(sameNumbers, "ContactId") : nextId(messages, "ContactId"));
        m.addProperty("SMSType", type);
        messages.add(m);
    }

    /**
     * DelFlag 1 deletes the whole conversation ContactId, 2 only its message SMSId.
     */
    private JsonElement deleteSms(JsonObject p) {
        JsonArray messages = list("sms", "Messages");
        boolean whole = int0(p, "DelFlag") == 1;
        Predicate<JsonObject> match = m -> Objects.equals(m.get("ContactId"), p.get("ContactId"))
                && (whole || Objects.equals(m.get("SMSId"), p.get("SMSId")));
        if (remove(messages, match) == 0) {
            throw new Fw("060801");
        }
        return new JsonObject();
    }

    // ---- Wi-Fi

    private JsonElement setWlan(JsonObject p) {
        int wlanState = int0(sec("system_status"), "WlanState");
        if (wlanState == GetSystemStatusBean.OFF) {
            throw new Fw("050301");
        }
        if (wlanState == GetSystemStatusBean.WPS) {
            throw new Fw("050302");
        }
        state.add("wlan", p.deepCopy());
        return new JsonObject();
    }

    // ---- firmware update

    private JsonElement checkNewVersion() {
        JsonObject fota = sec("fota");
        JsonObject server = sec("fota_server");
        boolean newer = !str(server, "Version").isEmpty() && !str(server, "Version").equals(str(sec("system_info"), "SwVersion"));
        fota.addProperty("State", newer ? GetDeviceNewVersionBean.NEW_VERSION : GetDeviceNewVersionBean.NO_NEW_VERSION);
        fota.addProperty("Version", newer ? str(server, "Version") : "");
        fota.addProperty("total_size", newer ? int0(server, "total_size") : 0);
        return new JsonObject();
    }

    private JsonElement upgrade(int status) {
        JsonObject upgrade = sec("upgrade");
        upgrade.addProperty("Status", status);
        upgrade.addProperty("Process", 0);
        return new JsonObject();
    }

    /**
     * A running download advances by a tenth per poll, so the tenth poll reports it complete.
     */
    private JsonElement upgradeState() {
        JsonObject upgrade = sec("upgrade");
        if (int0(upgrade, "Status") == GetDeviceUpgradeStateBean.UPDATING) {
            int process = Math.min(100, int0(upgrade, "Process") + 10);
            upgrade.addProperty("Process", process);
            upgrade.addProperty("Status", process == 100 ? GetDeviceUpgradeStateBean.COMPLETE : GetDeviceUpgradeStateBean.UPDATING);
        }
        return upgrade;
    }

    /**
     * Installs a completely downloaded version.
     */
    private JsonElement startUpdate() {
        if (int0(sec("upgrade"), "Status") != GetDeviceUpgradeStateBean.COMPLETE) {
            throw new Fw("080501");
        }
        sec("system_info").add("SwVersion", sec("fota").get("Version"));
        sec("fota").addProperty("State", GetDeviceNewVersionBean.NO_NEW_VERSION);
        return upgrade(GetDeviceUpgradeStateBean.NO_START_UPDATE);
    }

    // ---- JSON helpers

    private JsonObject sec(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonObject());
        }
        return state.getAsJsonObject(name);
    }

    private JsonArray list(String section, String key) {
        JsonObject s = sec(section);
        if (!s.has(key)) {
            s.add(key, new JsonArray());
        }
        return s.getAsJsonArray(key);
    }

    private static JsonObject merge(JsonObject target, JsonObject values) {
        for (Map.Entry<String, JsonElement> e : values.entrySet()) {
            target.add(e.getKey(), e.getValue().deepCopy());
        }
        return new JsonObject();
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) {
            if (from.has(k)) {
                r.add(k, from.get(k).deepCopy());
            }
        }
        return r;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int int0(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static JsonObject find(JsonArray a, String key, JsonElement value) {
        return find(a, o -> Objects.equals(o.get(key), value));
    }

    private static JsonObject find(JsonArray a, Predicate<JsonObject> match) {
        for (JsonElement e : a) {
            if (match.test(e.getAsJsonObject())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject take(JsonArray a, String key, JsonElement value) {
        JsonObject o = find(a, key, value);
        if (o != null) {
            a.remove(o);
        }
        return o;
    }

    private static int remove(JsonArray a, Predicate<JsonObject> match) {
        int before = a.size();
        a.asList().removeIf(e -> match.test(e.getAsJsonObject()));
        return before - a.size();
    }

    private static JsonObject found(JsonObject o, String notFoundCode) {
        if (o == null) {
            throw new Fw(notFoundCode);
        }
        return o;
    }

    private static int nextId(JsonArray a, String key) {
        int max = 0;
        for (JsonElement e : a) {
            max = Math.max(max, int0(e.getAsJsonObject(), key));
        }
        return max + 1;
    }

    /**
     * A firmware error; the message is the code.
     */
    private static class Fw extends RuntimeException {
        Fw(String code) {
            super(code);
        }
    }
}
