/*
 * Reads and writes typed values in named SharedPreferences files in private mode, opening the file
 * by name through the stored Context on every call. Each writer commits synchronously, so the
 * method returns only after the write to storage finishes; readers return a default when the key
 * is missing. Objects are stored as Gson JSON strings through putString and read back through
 * getString. putAll writes several typed entries in one commit.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Map;

public class PreferenceHelper {

    private Context context;

    public PreferenceHelper(Context context) {
        this.context = context;
    }

    /**
     * Removes every key of the named file in one committed edit; the file name stays usable for
     * later writes.
     */
    public void clearPrefs(String preferenceName) {
        SharedPreferences.Editor editor = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }
    
    /**
     * Here name is the preferences file, not a key. An absent key leaves the data unchanged, but
     * the edit is still committed.
     */
    public void removePref(String name, String key){
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.commit();
    }

    public boolean getBoolean(String preferenceName, String key, boolean defValue) {
        SharedPreferences prefs = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        return prefs.getBoolean(key, defValue);
    }

    /**
     * Missing keys read as 0.0f. A key holding another type makes SharedPreferences throw
     * ClassCastException.
     */
    public float getFloat(String preferenceName, String key) {
        SharedPreferences prefs = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        return prefs.getFloat(key, 0.0f);
    }

    public Integer getInteger(String preferenceName, String key, Integer defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        return prefs.getInt(key, defaultValue);
    }

    /**
     * Missing keys read as 0L, so a stored 0 and an absent key cannot be told apart.
     */
    public long getLong(String preferenceName, String key) {
        SharedPreferences prefs = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        return prefs.getLong(key, 0L);
    }

    /**
     * Reads the JSON written by putObject and parses it into classRef; a missing key is read as an
     * empty string. Any parsing exception is printed and swallowed, and null is returned. Example:
     * stored {"x":1} read with a class whose int field is x gives an object with x == 1.
     */
    public <T> T getObject(String preferenceName, String key, Class<T> classRef) {
        String s = getString(preferenceName, key, "");
        T obj = null;
        try {
            obj = new Gson().fromJson(s, classRef);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public String getString(String preferenceName, String key, String defaultString) {
        SharedPreferences prefs = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        return prefs.getString(key, defaultString);
    }

    /**
     * Each put method opens a fresh editor, sets one key and commits on the calling thread, which
     * blocks until the disk write finishes.
     */
    public void putBoolean(String preferenceName, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void putFloat(String preferenceName, String key, float value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public void putInteger(String preferenceName, String key, Integer value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void putLong(String preferenceName, String key, long value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Serializes o with a new Gson instance, so getObject can rebuild it only with a class whose
     * fields match the JSON names.
     */
    public void putObject(String preferenceName, String key, Object o) {
        Gson gson = new Gson();
        String s = gson.toJson(o);
        putString(preferenceName, key, s);
    }

    public void putString(String preferenceName, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Returns every entry of the file with its stored type; SharedPreferences requires that
     * callers do not modify this map.
     */
    public Map<String, ?> getAll(String preferenceName) {
        SharedPreferences prefs = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        return prefs.getAll();
    }

    /**
     * Values other than Boolean, Integer, Float, Long and String, including null, are skipped
     * without error; a Double entry, for example, is not written. Returns commit's result, which
     * is true when the write reached storage.
     */
    public boolean putAll(String preferenceName, Map<String, Object> map) {
        SharedPreferences.Editor editor = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object o = entry.getValue();
            if (o instanceof Boolean) editor.putBoolean(key, (Boolean) o);
            else if (o instanceof Integer) editor.putInt(key, (Integer) o);
            else if (o instanceof Float) editor.putFloat(key, (Float) o);
            else if (o instanceof Long) editor.putLong(key, (Long) o);
            else if (o instanceof String) editor.putString(key, (String) o);
        }
        return editor.commit();
    }
}
