/*
 * Wraps Gson so that each call builds a fresh Gson, prints any exception and returns null instead
 * of throwing.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class GsonUtils {

	public static String toJson(Object object) {
		Gson gson = new Gson();
		String json = null;
		try {
			json = gson.toJson(object);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	public static <T> T fromJson(String json, Class<T> clazz) {
		Gson gson = new Gson();
		T t = null;
		try {
			t = gson.fromJson(json, clazz);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}

	public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
		Gson gson = new Gson();
		List<T> list = null;
		try {
			// getParameterized builds List of clazz at run time, so elements come back as clazz
			// instead of Gson's default objects.
			list = gson.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public static <T> List<Map<String,T>> fromJsonListOfMaps(String json) {
		Gson gson = new Gson();
		List<Map<String,T>> list = null;
		try {
			// T is erased, so the anonymous TypeToken carries only the type variable T, not the
			// caller's actual type.
			list = gson.fromJson(json, new TypeToken<List<Map<String,T>>>() {
			}.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public static <T> Map<String,T> fromJsonMap(String json) {
		Gson gson = new Gson();
		Map<String,T> map = null;
		try {
			// As in fromJsonListOfMaps, the caller's T is not passed to Gson; only the type
			// variable is captured.
			map = gson.fromJson(json, new TypeToken<Map<String,T>>() {
			}.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

}
