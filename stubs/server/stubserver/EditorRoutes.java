/*
 * Part of the app-server stand-in: the profile template and field updates (/pre_data/myData,
 * /pre_data/update, /pre_data/addTag, /pre_data/updateTag).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.ImCloud;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.ROUTES;
import static stubserver.StubServer.signedIn;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.store;

class EditorRoutes {

    /** Tag fields in the order of /pre_data/info's hobbies: sport, music, food, movie, travel. */
    private static final List<String> HOBBIES = Arrays.asList("sport", "music", "meishi", "dianying", "lxzj");

    static void register() {
        ROUTES.put("/pre_data/myData", signedIn(EditorRoutes::myData));
        ROUTES.put("/pre_data/update", signedIn(EditorRoutes::update));
        ROUTES.put("/pre_data/addTag", EditorRoutes::addTag);
        ROUTES.put("/pre_data/updateTag", EditorRoutes::updateTag);
    }

    /** The template (field lists with options) with the member's own tags and current values. */
    private static Object myData(StubServer.Call call, Store.Account account) {
        JsonObject template = template(account);
        for (JsonObject field : fields(template)) {
            String value = value(account, field);
            if (value != null) {
                field.addProperty("value", value);
            }
        }
        return ok(template);
    }

    /** Stores each key sent; a tag field's names become its chosen tags. */
    private static Object update(StubServer.Call call, Store.Account account) {
        JsonObject template = template(account);
        for (String key : call.body.keySet()) {
            String value = call.text(key);
            if (key.equals("source") || key.equals("uid") || value == null) {
                continue;
            }
            account.profile.put(key, value);
            if (key.equals("nickname")) {
                ImCloud.registerAccount(account.uid, account.token, value);
            }
            JsonObject field = field(template, key);
            if (field != null && group(field) != 0) {
                List<String> codes = new ArrayList<>();
                for (String name : value.split(",")) {
                    if (!name.isEmpty()) {
                        codes.add(code(account, field, name));
                    }
                }
                account.tags.put(String.valueOf(group(field)), codes);
            }
        }
        return ok(null);
    }

    /** A new option named tagField in the group, for this member. */
    private static Object addTag(StubServer.Call call) {
        Store.Account account = member(call);
        JsonObject field = groupField(template(account), call.number("tagGroupId", 0));
        String name = call.text("tagField");
        if (account == null || field == null || name == null || name.isEmpty()) {
            return fail(400, "添加失败");
        }
        Map<String, String> option = new LinkedHashMap<>();
        option.put("dictTypeCode", code(account, field, name));
        option.put("dictTypeName", name);
        return ok(option);
    }

    /** The member's chosen tag codes for the group. */
    private static Object updateTag(StubServer.Call call) {
        Store.Account account = member(call);
        if (account == null || groupField(template(account), call.number("tagGroupId", 0)) == null) {
            return fail(400, "保存失败");
        }
        List<String> codes = new ArrayList<>();
        for (JsonElement tag : call.body.getAsJsonArray("tags")) {
            codes.add(tag.getAsString());
        }
        account.tags.put(call.text("tagGroupId"), codes);
        return ok(null);
    }

    /** The account's chosen tags as names, in the order sport, music, food, movie, travel. */
    static List<List<String>> hobbyNames(Store.Account account) {
        JsonObject template = template(account);
        List<List<String>> hobbies = new ArrayList<>();
        for (String key : HOBBIES) {
            JsonObject field = field(template, key);
            List<String> names = new ArrayList<>();
            List<String> codes = account.tags.get(String.valueOf(group(field)));
            for (JsonElement option : field.getAsJsonArray("options")) {
                if (codes != null && codes.contains(option.getAsJsonObject().get("dictTypeCode").getAsString())) {
                    names.add(option.getAsJsonObject().get("dictTypeName").getAsString());
                }
            }
            hobbies.add(names);
        }
        return hobbies;
    }

    /** How complete the profile is, 0..1, over the template's fields. */
    static double integrity(Store.Account account) {
        List<JsonObject> fields = fields(template(account));
        int filled = 0;
        for (JsonObject field : fields) {
            String value = value(account, field);
            if (value != null && !value.isEmpty()) {
                filled++;
            }
        }
        return (double) filled / fields.size();
    }

    /** The signed-in member, or the one named by uid (the tag requests of the profile steps send no token). */
    private static Store.Account member(StubServer.Call call) {
        Store.Account account = call.me();
        return account != null ? account : store.accounts.get(call.text("uid"));
    }

    /** The template file next to this one, with the member's own tags added to each group's options. */
    private static JsonObject template(Store.Account account) {
        JsonObject template;
        try {
            template = JsonParser.parseString(new String(Files.readAllBytes(
                    Paths.get("stubs/server/stubserver/template.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonObject field : fields(template)) {
            Map<String, String> own = account == null ? null : account.ownTags.get(String.valueOf(group(field)));
            if (own != null) {
                for (Map.Entry<String, String> tag : own.entrySet()) {
                    JsonObject option = new JsonObject();
                    option.addProperty("dictTypeCode", tag.getKey());
                    option.addProperty("dictTypeName", tag.getValue());
                    field.getAsJsonArray("options").add(option);
                }
            }
        }
        return template;
    }

    private static List<JsonObject> fields(JsonObject template) {
        List<JsonObject> fields = new ArrayList<>();
        for (String part : template.keySet()) {
            for (JsonElement field : template.getAsJsonArray(part)) {
                fields.add(field.getAsJsonObject());
            }
        }
        return fields;
    }

    private static JsonObject field(JsonObject template, String keyCode) {
        for (JsonObject field : fields(template)) {
            if (field.get("keyCode").getAsString().equals(keyCode)) {
                return field;
            }
        }
        return null;
    }

    private static JsonObject groupField(JsonObject template, int group) {
        for (JsonObject field : fields(template)) {
            if (group != 0 && group(field) == group) {
                return field;
            }
        }
        return null;
    }

    private static int group(JsonObject field) {
        return field.has("tagGroupId") ? field.get("tagGroupId").getAsInt() : 0;
    }

    /** The field's current value: its tag codes ("3,7") for a tag field, else the stored text. */
    private static String value(Store.Account account, JsonObject field) {
        if (group(field) != 0) {
            List<String> codes = account.tags.get(String.valueOf(group(field)));
            return codes == null ? null : String.join(",", codes);
        }
        return account.profile.get(field.get("keyCode").getAsString());
    }

    /** The code of the option with this name in the field's group; a new own option if there is none. */
    private static String code(Store.Account account, JsonObject field, String name) {
        for (JsonElement option : field.getAsJsonArray("options")) {
            if (option.getAsJsonObject().get("dictTypeName").getAsString().equals(name)) {
                return option.getAsJsonObject().get("dictTypeCode").getAsString();
            }
        }
        String code = String.valueOf(10000 + Integer.parseInt(store.nextId()));
        Map<String, String> own = account.ownTags.get(String.valueOf(group(field)));
        if (own == null) {
            own = new LinkedHashMap<>();
            account.ownTags.put(String.valueOf(group(field)), own);
        }
        own.put(code, name);
        JsonObject option = new JsonObject();
        option.addProperty("dictTypeCode", code);
        option.addProperty("dictTypeName", name);
        field.getAsJsonArray("options").add(option);
        return code;
    }
}
