package app.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Encodes a list as "L" plus items, each followed by "#". A map is "M" plus entries, each followed
 * by "|". For example, [a, b] encodes as "La#b#". A plain value starting with "L", "M" or "S" gets
 * an "S" in front, so it is not read as a list or map.
 */
public class MapListCodec {
	private final static String LIST_SEPARATOR = "#";
	private final static String ENTRY_SEPARATOR = "|";
	private final static String KEY_SEPARATOR = "=";

    public static String encodeList(List<?> arrayList) {
		StringBuffer sb = new StringBuffer();
		if (arrayList != null && arrayList.size()>0) {
			for (int i = 0; i < arrayList.size(); i++) {
				// Null and empty items are skipped and leave no separator.
				if (arrayList.get(i) != null && !"".equals(arrayList.get(i))) {
					if (arrayList.get(i) instanceof List) {
						sb.append(encodeList((List<?>) arrayList.get(i)));
						sb.append(LIST_SEPARATOR);
					} else if (arrayList.get(i) instanceof Map) {
						sb.append(encodeMap((Map<?, ?>) arrayList.get(i)));
						sb.append(LIST_SEPARATOR);
					} else {
						sb.append(plain(arrayList.get(i)));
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
					sb.append(key.toString() + KEY_SEPARATOR+ plain(value));
					sb.append(ENTRY_SEPARATOR);
				}
			}
		}

		return "M" + sb.toString();
	}

	private static String plain(Object value) {
		String str = value.toString();
		return str.startsWith("L") || str.startsWith("M") || str.startsWith("S") ? "S" + str : str;
	}

    public static Map<String, Object> decodeMap(String str) {
		Map<String,Object> hashMap = null;
		if (str != null && !str.equals("")) {
			str = str.substring(1);
			hashMap = new HashMap<String, Object>();
			// Split only at this map's own "|", not inside a nested list or map. "Mk=v|" decodes
			// to {k=v}.
			List<String> arr = splitTopLevel(str, ENTRY_SEPARATOR);
			for (String _str : arr) {
				String[] _arr = _str.split(KEY_SEPARATOR, 2);
				// Entries without "=" or with an empty value are dropped. The key ends at the first "=".
				if (_arr.length >= 2 && _arr[1].length() > 0) {
					String _str1 = _arr[0];
					String _str2 = _arr[1];
					// The first character picks the type. A plain value that starts with 'L', 'M' or
					// 'S' was written with an 'S' in front.
					if (_str2.charAt(0) == 'M') {
						hashMap.put(_str1, decodeMap(_str2));
					} else if (_str2.charAt(0) == 'L') {
						hashMap.put(_str1, decodeList(_str2));
					} else {
						hashMap.put(_str1, _str2.charAt(0) == 'S' ? _str2.substring(1) : _str2);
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
			// Split only at this list's own "#", not inside a nested list or map. "La#b#" decodes
			// to [a, b].
			List<String> arr = splitTopLevel(str, LIST_SEPARATOR);
			for (String _str : arr) {
				if (_str.length() == 0) {
					continue;
				}
				if (_str.charAt(0) == 'M') {
					tmpList.add(decodeMap(_str));
				} else if (_str.charAt(0) == 'L') {
					tmpList.add(decodeList(_str));
				} else {
					tmpList.add(_str.charAt(0) == 'S' ? _str.substring(1) : _str);
				}
			}
		}

		return tmpList;
	}

	/**
	 * Splits the text after "L" or "M" at its separator, leaving nested lists and maps whole. As
	 * encodeList and encodeMap write them, a nested list or map ends where an item or entry would
	 * start with "#" or "|": that is the separator written after it.
	 */
	private static List<String> splitTopLevel(String str, String separator) {
		List<String> parts = new ArrayList<String>();
		for (int start = 0; start < str.length(); ) {
			int end = itemEnd(str, start, separator);
			parts.add(str.substring(start, end));
			start = end + 1;
		}
		return parts;
	}

	/** The index of the separator that ends the list item (or, for "|", the map entry) at i. */
	private static int itemEnd(String str, int i, String separator) {
		if (separator.equals(ENTRY_SEPARATOR)) {
			int key = str.indexOf(KEY_SEPARATOR, i);
			int entry = str.indexOf(ENTRY_SEPARATOR, i);
			if (key < 0 || (entry >= 0 && entry < key)) {
				return entry < 0 ? str.length() : entry;
			}
			i = key + 1;
		}
		if (str.startsWith("L", i) || str.startsWith("M", i)) {
			String inner = str.startsWith("L", i) ? LIST_SEPARATOR : ENTRY_SEPARATOR;
			i++;
			while (i < str.length() && !str.startsWith(LIST_SEPARATOR, i) && !str.startsWith(ENTRY_SEPARATOR, i)) {
				i = itemEnd(str, i, inner) + 1;
			}
			return Math.min(i, str.length());
		}
		int end = str.indexOf(separator, i);
		return end < 0 ? str.length() : end;
	}

}
