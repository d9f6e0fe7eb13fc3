/*
 * Keeps string values encrypted in two kinds of storage and hands them back decrypted. The Context
 * pair reads and writes one key of a named preference file through PreferenceStore. The name pair
 * reads JSON text through SystemConfigReader, and writes a JSON object of encrypted values to a
 * system property and to a file under external storage. Every value goes through CipherUtil with
 * the key from CipherUtil.getKey(): it is encrypted before storing and decrypted after reading.
 * The name pair locks on the class, so within the process one read or read-modify-write finishes
 * before another starts. Errors are swallowed, so reads yield null and writes simply stop.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

import crypto.CipherUtil;
import storage.ExternalStorageState;
import storage.PreferenceStore;
import storage.SystemConfigReader;
import text.StringUtil;

public class a_2
{
    /**
     * Returns null unless context is non-null, both names are non-empty, a non-empty value is
     * stored, and decryption completes without throwing.
     */
    public static String a(final Context context, final String fileName, final String keyName) {
        String result = "";
        if (context != null && !StringUtil.isEmpty(fileName) && !StringUtil.isEmpty(keyName)) {
            try {
                // The default is the empty string, so a missing key reads as empty and falls
                // through to null below.
                final String stored = PreferenceStore.getString(context, fileName, keyName, result);
                if (!StringUtil.isEmpty(stored)) {
                    result = CipherUtil.decrypt(CipherUtil.getKey(), stored);
                    return result;
                }
            }
            catch (Throwable t) {}
        }
        result = null;
        return result;
    }

    /**
     * A key absent from the JSON makes getString throw, and the catch turns that into null, as it
     * does for unparsable text.
     */
    public static String a(final String name, final String key) {
        synchronized (a_2.class) {
            String result = null;
            try {
                if (!StringUtil.isEmpty(name) && !StringUtil.isEmpty(key)) {
                    final String config = SystemConfigReader.read(name);
                    if (!StringUtil.isEmpty(config)) {
                        final String string = new JSONObject(config).getString(key);
                        if (!StringUtil.isEmpty(string)) {
                            final String decrypted = result = CipherUtil.decrypt(CipherUtil.getKey(), string);
                            return decrypted;
                        }
                    }
                    result = null;
                    return result;
                }
                return result;
            }
            catch (Throwable t) {
                return result;
            }
        }
    }

    /**
     * Writes one encrypted entry; nothing happens when context is null, either name is empty, or
     * encryption or storing throws.
     */
    public static void a(final Context context, final String fileName, final String keyName, final String value) {
        if (!StringUtil.isEmpty(fileName) && !StringUtil.isEmpty(keyName) && context != null) {
            try {
                final String encrypted = CipherUtil.encrypt(CipherUtil.getKey(), value);
                final HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put(keyName, encrypted);
                PreferenceStore.putAll(context, fileName, hashMap);
            }
            catch (Throwable t) {}
        }
    }

    /**
     * Read-modify-write of the JSON object for name: keys already present are kept and only key is
     * set to the newly encrypted value.
     */
    public static void a(final String name, final String key, final String value) {
        synchronized (a_2.class) {
            if (!StringUtil.isEmpty(name) && !StringUtil.isEmpty(key)) {
                try {
                    final String config = SystemConfigReader.read(name);
                    JSONObject object = new JSONObject();
                    if (StringUtil.isNotEmpty(config)) {
                        try {
                            object = new JSONObject(config);
                        }
                        catch (Exception e) {
                            // Unparsable text is dropped for an empty object, so earlier keys are
                            // lost but the new one is still written.
                            object = new JSONObject();
                        }
                    }
                    object.put(key, CipherUtil.encrypt(CipherUtil.getKey(), value));
                    final String json = object.toString();
                    try {
                        if (!StringUtil.isEmpty(json)) {
                            System.setProperty(name, json);
                        }
                    }
                    catch (Throwable t) {}
                    if (ExternalStorageState.isAvailable()) {
                        // mirror the JSON into a file on external storage
                        final String relativePath = ".SystemConfig" + File.separator + name;
                        try {
                            // Checked again just before the file is touched; the outer check only
                            // decides whether to build the path.
                            if (ExternalStorageState.isAvailable()) {
                                final File file = new File(Environment.getExternalStorageDirectory(), relativePath);
                                if (!file.exists()) {
                                    // Parent folders are made only when the file does not exist
                                    // yet; the writer below creates the file itself.
                                    file.getParentFile().mkdirs();
                                }
                                final File target = new File(file.getAbsolutePath());
                                FileWriter writer = null;
                                try {
                                    // Append is false, so the whole file is replaced with the new
                                    // JSON each time.
                                    writer = new FileWriter(target, false);
                                    writer.write(json);
                                }
                                catch (Exception e) {}
                                finally {
                                    // Closed in finally so the handle is released even when write
                                    // throws.
                                    if (writer != null) {
                                        try {
                                            writer.close();
                                        }
                                        catch (IOException e) {}
                                    }
                                }
                            }
                        }
                        catch (Exception e) {}
                    }
                }
                catch (Throwable t) {}
            }
        }
    }
}
