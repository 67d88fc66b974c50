/*
 * Static helpers that build and read JSON in a nested "und" layout and parse server response
 * strings with org.json. The builders wrap a value under "und" (directly, as an indexed object, as
 * an array of {"value": ...} or as {"iso2": ...}), put it under the caller's key and return the
 * same object so calls can chain. The readers walk the same shapes back out and fall back to empty
 * strings, empty arrays or default objects when a level is missing. Most parse failures are caught
 * and either logged with the caller's tag or turned into a default value instead of being
 * propagated.
 */
package com.nornevel.watchlive.json;

import com.nornevel.watchlive.data.entity.BrandBadge;
import com.nornevel.watchlive.data.entity.NotificationBadge;
import com.nornevel.watchlive.utils.logging.LogCategory;
import com.nornevel.watchlive.utils.logging.Logger;
import com.nornevel.watchlive.utils.logging.Outcome;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * Puts key and value on the given object and returns that object; on JSONException the failure
     * is logged and the object comes back without the entry.
     */
    public static JSONObject addKeyValue(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            Logger.logWithStatus(LogCategory.ERRORS,
                    String.format("addKeyValue %s", value), Outcome.FAIL, e.getMessage());
        }
        return json;
    }

    /**
     * Produces key: {"und": value}; for example, key "name" and value "Bob" give "name": {"und":
     * "Bob"}. Any existing entry under key is replaced.
     */
    public static JSONObject addFieldUndDirect(JSONObject json, String key, String value) {
        JSONObject undObject = new JSONObject();
        try {
            undObject.put("und", value);
            json.put(key, undObject);
        } catch (JSONException e) {
            Logger.logWithStatus(LogCategory.ERRORS,
                    String.format("addFieldUndDirect %s", value), Outcome.FAIL, e.getMessage());
        }
        return json;
    }

    public static JSONObject addFieldUndDirectMultiple(JSONObject json, String key, ArrayList<String> value) {
        JSONObject undObject = new JSONObject();
        try {
            JSONObject objs = new JSONObject();
            // Uses list positions as string keys, so ["a","b"] becomes {"0":"a","1":"b"} under
            // "und"; an empty list gives an empty object.
            for (int i=0; i< value.size(); i++){
                objs.put(String.valueOf(i), value.get(i));
            }
            undObject.put("und", objs);
            json.put(key, undObject);
        } catch (JSONException e) {
            Logger.logWithStatus(LogCategory.ERRORS,
                    String.format("addFieldUndDirectMultiple %s", value.toString()), Outcome.FAIL, e.getMessage());
        }
        return json;
    }

    /**
     * Produces key: {"und": [{"value": value}]}, the single-element shape that getFirstArrayValue
     * reads back.
     */
    public static JSONObject addFieldUndArrayValue(JSONObject json, String key, String value) {
        JSONObject undObject = new JSONObject();
        JSONArray undArray = new JSONArray();
        JSONObject valObject = new JSONObject();
        try {
            valObject.put("value", value);
            undArray.put(valObject);
            undObject.put("und", undArray);
            json.put(key, undObject);
        } catch (JSONException e) {
            Logger.logWithStatus(LogCategory.ERRORS,
                    String.format("addFieldUndArrayObjValue %s", value), Outcome.FAIL, e.getMessage());
        }
        return json;
    }

    /**
     * Produces key: {"und": {"iso2": value}}.
     */
    public static JSONObject addFieldUndIso2(JSONObject json, String key, String value) {
        JSONObject undObject = new JSONObject();
        JSONObject valObject = new JSONObject();
        try {
            valObject.put("iso2", value);
            undObject.put("und", valObject);
            json.put(key, undObject);
        } catch (JSONException e) {
            Logger.logWithStatus(LogCategory.ERRORS,
                    String.format("addFieldUndArrayObjValue %s", value), Outcome.FAIL, e.getMessage());
        }
        return json;
    }

    public static JSONObject addFieldUndBoolean(JSONObject json, String key, boolean value) {
        // Encodes the flag as the string "1" or "0" and stores it through addFieldUndArrayValue,
        // so true yields key: {"und": [{"value": "1"}]}.
        String boolString = "0";
        if (value) {
            boolString = "1";
        }
        addFieldUndArrayValue(json, key, boolString);
        return json;
    }

    /**
     * Returns the first entry that does not contain the substring "Drupal.", keeping list order;
     * for example, ["Drupal.x", "ok", "b"] gives "ok". Returns "" when the list is empty or every
     * entry matches.
     */
    public static String getFirstNonDrupalValue(List<String> contents) {
        List<String> outList = new ArrayList<>();

        for (String s : contents) {
            if (!s.contains("Drupal.")) {
                outList.add(s);
            }
        }

        String out = "";
        if (!outList.isEmpty()) {
            out = outList.get(0);
        }

        return out;
    }

    /**
     * Picks a role id from the keys of the "roles" object. "5" wins over "7" when both are
     * present, and "11" is returned when neither key exists, when roles is missing, or when roles
     * is not an object.
     */
    public static String getRoleId(JSONObject json){
        if (json.has("roles")) {
            JSONObject rolesObj = json.optJSONObject("roles");
            if (rolesObj != null) {
                if (rolesObj.has("5")) {
                    return "5";
                } else if (rolesObj.has("7")) {
                    return "7";
                }
            }
        }

        return "11";
    }

    /**
     * Reads key.und as a string. A missing or non-object key gives "", and optString also yields
     * "" when "und" is absent.
     */
    public static String getUndString(JSONObject json, String key){
        JSONObject obj = json.optJSONObject(key);
        String out = "";
        if (obj != null) {
            out = obj.optString("und");
        }
        return out;
    }

    /**
     * Reverse of addFieldUndArrayValue: returns the "value" of the first element of key.und. Only
     * index 0 is read. It returns "" when any level is missing, when the array is empty, or when
     * the first element is not an object.
     */
    public static String getFirstArrayValue(JSONObject json, String key){
        JSONObject obj = json.optJSONObject(key);
        String out = "";
        if (obj != null) {
            JSONArray undArray = obj.optJSONArray("und");
            if (undArray != null && undArray.length() != 0) {
                JSONObject valueObj = undArray.optJSONObject(0);
                if (valueObj != null && valueObj.has("value")) {
                    out = valueObj.optString("value");
                }
            }
        }
        return out;
    }

    public static String joinTargetIds(JSONObject obj, String key){
        JSONObject jsonObject = obj.optJSONObject(key);
        String out = "";
        if (jsonObject != null) {
            JSONArray undArray = jsonObject.optJSONArray("und");
            if (undArray != null && undArray.length() != 0) {
                // Concatenates every target_id in key.und, each followed by a comma, so
                // [{"target_id":"3"},{"target_id":"8"}] gives "3,8," with a trailing comma.
                // Elements without target_id are skipped, and a missing level gives "".
                for (int i=0; i < undArray.length(); i++){
                    JSONObject valObj = undArray.optJSONObject(i);
                    if (valObj != null && valObj.has("target_id")){
                        out += valObj.optString("target_id");
                        out += ",";
                    }
                }
            }
        }

        return out;
    }

    /**
     * Returns response.topLevel.nextLevel as an object, with three possible outcomes. It returns
     * that object when present, and null when topLevel exists but nextLevel is missing or not an
     * object. It returns an empty object when parsing fails or topLevel is missing, because
     * calling optJSONObject on the null first level throws and the catch logs it.
     */
    public static JSONObject getNestedObject(String tag, String response, String topLevel, String nextLevel) {
        JSONObject out = new JSONObject();

        try {
            JSONObject firstLevel = new JSONObject(response).optJSONObject(topLevel);
            JSONObject secondLevel = firstLevel.optJSONObject(nextLevel);
            if (secondLevel != null) {
                out = secondLevel;
            } else {
                out = null;
            }

        } catch (Exception e) {
            Logger.logWithStatus(LogCategory.ERRORS, tag, Outcome.FAIL, e.getMessage());
        }

        return out;
    }

    /**
     * Regroups per-brand course lists into per-category lists. response.listField is an object of
     * brands keyed by brand id, each with "field_marque" and a "field_cours" object that maps
     * category names to arrays of course objects. Each course object is tagged in place with
     * idBrand, marque and category, and courses of the same category from different brands are
     * merged.
     */
    public static JSONArray parseLearnCategories(String tag, String response, String listField){
        JSONArray out = new JSONArray();
        // LinkedHashMap keeps categories in the order they are first met across brands, which
        // fixes the order of the output array.
        LinkedHashMap<String, JSONArray> cat = new LinkedHashMap<>();
        try{
            JSONObject listData = new JSONObject(response).optJSONObject(listField);
            Iterator<String> keys = listData.keys();
            while(keys.hasNext()){
                String keyBrand = keys.next();
                JSONObject objectBrand = listData.optJSONObject(keyBrand);
                if (objectBrand != null) {
                    JSONObject itemCourse = objectBrand.optJSONObject("field_cours");
                    String nameBrand = objectBrand.optString("field_marque");

                    if (itemCourse != null) {
                        Iterator<String> subKeys = itemCourse.keys();
                        while (subKeys.hasNext()) {
                            String keySubCat = subKeys.next();
                            // Empty category names are skipped.
                            if (!keySubCat.equalsIgnoreCase("")) {
                                JSONArray objectSubCat = itemCourse.optJSONArray(keySubCat);
                                JSONArray arrItemLearn = new JSONArray();
                                // If a category value is not an array, or one of its elements is
                                // not an object, the resulting exception is caught below. Because
                                // the output is only built after all brands are read, the method
                                // then returns an empty array.
                                for (int i = 0; i < objectSubCat.length(); i++) {
                                    JSONObject itemLearn = objectSubCat.optJSONObject(i);
                                    itemLearn.put("idBrand", keyBrand);
                                    itemLearn.put("marque", nameBrand);
                                    itemLearn.put("category", keySubCat);
                                    arrItemLearn.put(itemLearn);
                                }
                                // Appends to an existing category's array instead of replacing it.
                                // If two brands both have "watches", one list holds the
                                // earlier-iterated brand's items followed by the other's.
                                if (cat.containsKey(keySubCat)) {
                                    for (int j = 0; j < arrItemLearn.length(); j++) {
                                        cat.get(keySubCat).put(arrItemLearn.optJSONObject(j));
                                    }
                                } else {
                                    cat.put(keySubCat, arrItemLearn);
                                }
                            }
                        }
                    }
                }
            }

            // Emits one {"name": category, "listLearn": [...]} object per category.
            for (Map.Entry<String, JSONArray> itemCat : cat.entrySet()){
                JSONObject item = new JSONObject();
                item.put("name", itemCat.getKey());
                item.put("listLearn", itemCat.getValue());
                out.put(item);
            }
        }catch (Exception e){
            Logger.logWithStatus(LogCategory.ERRORS, tag, Outcome.FAIL, e.getMessage());
        }

        return out;
    }

    /**
     * Returns contents.listField as an array when it is a non-empty array. Otherwise, if it is an
     * object, returns its values as strings in key iteration order; for example, {"a":1,"b":"x"}
     * gives ["1","x"]. In every other case, including a logged parse failure, the result is an
     * empty array.
     */
    public static JSONArray parseArray(String tag, String contents, String listField){
        JSONArray out = new JSONArray();
        try{
            JSONObject counts = new JSONObject(contents);
            out = counts.optJSONArray(listField);

            if (out == null || out.length() == 0) {
                JSONObject subObj = counts.optJSONObject(listField);
                out = new JSONArray();
                if (subObj != null) {
                    Iterator<String> keys = subObj.keys();

                    while (keys.hasNext()) {
                        out.put(subObj.optString(keys.next()));
                    }
                }
            }

        }catch (Exception e){
            Logger.logWithStatus(LogCategory.ERRORS, tag, Outcome.FAIL, e.getMessage());
        }

        return out;
    }

    /**
     * For each element of the array contents.topLevel, appends that element's nextLevel object. If
     * topLevel is not an array or an element is not an object, the failure is logged and whatever
     * was appended before it is returned.
     */
    public static JSONArray extractNestedObjects(String tag, String contents, String topLevel, String nextLevel){
        JSONArray out = new JSONArray();

        try{
            JSONObject contentObj = new JSONObject(contents);
            JSONArray arr = contentObj.optJSONArray(topLevel);

            for (int i=0; i < arr.length(); i++){
                JSONObject itemArr = arr.optJSONObject(i);
                JSONObject firstLevel = itemArr.optJSONObject(nextLevel);
                out.put(firstLevel);
            }
        }catch (Exception e){
            Logger.logWithStatus(LogCategory.ERRORS, tag, Outcome.FAIL, e.getMessage());
        }
        return out;
    }

    /**
     * Accepts listField either as an object keyed by id or as an array. From an object it collects
     * each object-valued entry, or each entry's itemField sub-object when itemField is non-empty,
     * skipping entries that lack one. An array is returned as is with itemField ignored, and any
     * other value gives an empty array.
     */
    public static JSONArray extractObjectList(String tag, String contents, String listField, String itemField){
        JSONArray out = new JSONArray();
        try{
            JSONObject listObj = new JSONObject(contents);
            JSONObject objectList = listObj.optJSONObject(listField);
            JSONArray arrList = listObj.optJSONArray(listField);

            if (objectList != null) {
                Iterator<String> keys = objectList.keys();
                while (keys.hasNext()) {
                    JSONObject item = objectList.optJSONObject(keys.next());
                    if (item != null) {
                        if (itemField != null && !itemField.isEmpty()) {
                            JSONObject subObj = item.optJSONObject(itemField);
                            if (subObj != null) {
                                out.put(subObj);
                            }
                        } else {
                            out.put(item);
                        }
                    }
                }
            } else if (arrList != null) {
                out = arrList;
            }

        }catch (Exception e){
            Logger.logWithStatus(LogCategory.ERRORS, tag, Outcome.FAIL, e.getMessage());
        }
        return out;
    }

    /**
     * Builds a NotificationBadge from an object whose "field_total" holds the overall count and
     * whose other object-valued keys each describe one brand. A brand's missing total becomes 0
     * through optInt. A missing or non-numeric field_total makes Integer.parseInt throw; the
     * failure is logged, and a no-argument NotificationBadge is returned, discarding the parsed
     * brands.
     */
    public static NotificationBadge parseNotificationBadge(String tag, String contents){
        ArrayList<BrandBadge> arr = new ArrayList<>();
        try{
            JSONObject badge = new JSONObject(contents);
            Iterator<String> keys = badge.keys();
            String total = badge.optString("field_total");

            while (keys.hasNext()){
                String key = keys.next();
                // field_total is the overall count, not a brand entry, so it is skipped here.
                if (!key.equals("field_total")) {
                    JSONObject sub = badge.optJSONObject(key);
                    if (sub != null) {
                        String idBrand = sub.optString("field_brand_id");
                        String nameBrand = sub.optString("field_brand_name");
                        int totalBrand = sub.optInt("field_total");

                        arr.add(new BrandBadge(idBrand, nameBrand, totalBrand));
                    }
                }
            }

            return new NotificationBadge(Integer.parseInt(total), arr);

        }catch (Exception e){
            Logger.logWithStatus(LogCategory.ERRORS, tag, Outcome.FAIL, e.getMessage());
            return new NotificationBadge();
        }

    }

    /**
     * True only when contents parses as a JSON object with a top-level "token" key; unparseable
     * input gives false.
     */
    public static boolean hasToken(String contents){
        boolean out = false;
        try{
            JSONObject object = new JSONObject(contents);
            out = object.has("token");
        }catch (Exception e){
            out = false;
        }
        return out;
    }

    /**
     * Same check as hasToken, for a top-level "uid" key.
     */
    public static boolean hasUid(String contents){
        boolean out = false;
        try{
            JSONObject object = new JSONObject(contents);
            out = object.has("uid");
        }catch (Exception e){
            out = false;
        }
        return out;
    }

    /**
     * Same check for "form_errors"; it is true whether that value is an object or a string, and
     * extractFormErrors handles both.
     */
    public static boolean hasFormErrors(String contents){
        boolean out = false;
        try{
            JSONObject object = new JSONObject(contents);
            out = object.has("form_errors");
        }catch (Exception e){
            out = false;
        }
        return out;
    }

    /**
     * Joins form error messages with newlines in key iteration order, so
     * {"name":"Required","mail":"Invalid"} can yield "Required\nInvalid". A non-object form_errors
     * value is returned as its string. A missing key or unparseable input gives "".
     */
    public static String extractFormErrors(String contents){
        String out = "";
        try{
            JSONObject object = new JSONObject(contents);
            JSONObject errors = object.optJSONObject("form_errors");

            if (errors != null) {
                Iterator<String> keys = errors.keys();
                while (keys.hasNext()){
                    String error = errors.optString(keys.next());
                    out += (out.isEmpty()) ? error : "\n" + error;
                }
            } else {
                out += object.optString("form_errors");
            }

        }catch (Exception e){
            out = "";
        }

        return out;
    }

    // Collects every object-valued entry of the top-level object into an array.
    public static JSONArray parseObjectValues(String content) {
        JSONArray out = new JSONArray();
        try {
            JSONObject obj = new JSONObject(content);
            Iterator<String> keys = obj.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject sub = obj.optJSONObject(key);
                if (sub != null) {
                    out.put(sub);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return out;
    }

}
