package app.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Encodes a list as "L" plus items, each followed by "#". A map is "M" plus entries, each followed
 * by "|". For example, [a, b] encodes as "La#b#".
 */
public class MapListCodec {
	private final static String LIST_SEPARATOR = "#";
	private final static String ENTRY_SEPARATOR = "|";
	private final static String KEY_SEPARATOR = "=";

    public static String encodeList(List<?> arrayList) {
		StringBuffer sb = new StringBuffer();
		if (arrayList != null && arrayList.size()>0) {
			for (int i = 0; i < arrayList.size(); i++) {
				// Null items are skipped and leave no separator.
				if (arrayList.get(i) != null && arrayList.get(i)!="") {
					if (arrayList.get(i) instanceof List) {
						sb.append(encodeList((List<?>) arrayList.get(i)));
						sb.append(LIST_SEPARATOR);
					} else if (arrayList.get(i) instanceof Map) {
						sb.append(encodeMap((Map<?, ?>) arrayList.get(i)));
						sb.append(LIST_SEPARATOR);
					} else {
						sb.append(arrayList.get(i));
						sb.append(LIST_SEPARATOR);
					}
				}
			}
		}
		return "L" + sb.toString();
	}


    public static String encodeMap(Map<?, ?> hashMap) {
		StringBuffer sb = new StringBuffer();
		for(Object key : hashMap.keySet()){
			if (key != null) {
				Object value = hashMap.get(key);
				if (value instanceof List) {
					sb.append(key.toString() + KEY_SEPARATOR+ encodeList((List<?>) value));
					sb.append(ENTRY_SEPARATOR);
				} else if (value instanceof Map) {
					sb.append(key.toString() + KEY_SEPARATOR+ encodeMap((Map<?,?>) value));
					sb.append(ENTRY_SEPARATOR);
				} else if (value != null) {
					sb.append(key.toString() + KEY_SEPARATOR+ value.toString());
					sb.append(ENTRY_SEPARATOR);
				}
			}
		}

		return "M" + sb.toString();
	}

    public static Map<String, Object> decodeMap(String str) {
		Map<String,Object> hashMap = null;
		if (str != null && !str.equals("")) {
			str = str.substring(1);
			hashMap = new HashMap<String, Object>();
			// "|" is a regex metacharacter, so it is escaped. "#" and "=" need no escaping.
			// "Mk=v|" decodes to {k=v}.
			String[] arr = str.split("\\" + ENTRY_SEPARATOR);
			for (String _str : arr) {
				String[] _arr = _str.split(KEY_SEPARATOR);
				// Entries without "=" are dropped. Only the text before the second "=" is kept.
				if (_arr.length >= 2) {
					String _str1 = _arr[0];
					String _str2 = _arr[1];
					// The first character picks the type. Any plain value starting with 'M' or 'L'
					// is parsed as a nested map or list.
					if (_str2.charAt(0) == 'M') {
						hashMap.put(_str1, decodeMap(_str2));
					} else if (_str2.charAt(0) == 'L') {
						hashMap.put(_str1, decodeList(_str2));
					} else {
						hashMap.put(_str1, _str2);
					}
				}
			}
		}
		return hashMap;
	}

    public static List<Object> decodeList(String str) {
		List<Object> tmpList = null;
		// Null or empty input returns null, not an empty list.
		if (str != null && !str.equals("")) {
			str = str.substring(1);
			tmpList = new ArrayList<Object>();
			// split drops the trailing empty piece, so "La#b#" decodes to [a, b].
			String[] arr = str.split(LIST_SEPARATOR);
			for (String _str : arr) {
				if (_str.length() == 0) {
					continue;
				}
				if (_str.charAt(0) == 'M') {
					tmpList.add(decodeMap(_str));
				} else if (_str.charAt(0) == 'L') {
					tmpList.add(decodeList(_str));
				} else {
					tmpList.add(_str);
				}
			}
		}

		return tmpList;
	}

}
