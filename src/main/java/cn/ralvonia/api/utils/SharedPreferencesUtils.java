package cn.ralvonia.api.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences 工具: strings, flags, and Serializable objects (stored as Base64 of their Java
 * serialization), so all of them survive a restart.
 */
public class SharedPreferencesUtils {

    private final SharedPreferences preferences;

    public SharedPreferencesUtils(Context context, String name) {
        // MODE_PRIVATE keeps the file to this app. Each name is a separate preferences file.
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void saveStringKey(String key, String value) {
        // apply writes to disk in the background. A load right after it already sees the new
        // value.
        preferences.edit().putString(key, value).apply();
    }

    public String loadStringKey(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void saveBooleanKey(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean loadBooleanKey(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    /**
     * Saving null removes the key.
     */
    public void saveObj(String key, Object obj) {
        // Saving null removes the key, so a later getObj returns null.
        if (obj == null) {
            preferences.edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(obj);
            // The stream is closed before toByteArray so that buffered data reaches the byte
            // array.
            out.close();
            // Stored as Base64 text because the serialized bytes go into a string preference.
            // DEFAULT inserts line breaks, and decoding with DEFAULT accepts them.
            preferences.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            // If serialization fails, for example on a non-Serializable object, nothing is written
            // and the old value stays.
            e.printStackTrace();
        }
    }

    /**
     * The object saved under the key, or null when there is none or it cannot be read back.
     */
    public Object getObj(String key) {
        String value = preferences.getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object obj = in.readObject();
            in.close();
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
