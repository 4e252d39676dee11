/*
 * Builds the pairs in one pass over the entry set, sized to the map up front.
 */
package com.belleria.account;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Turns a request map into form pairs, in the map's order.
 */
public final class HttpEntityUtil {
	public static List<NameValuePair> toNameValuePairs(Map<?, ?> map) {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>(map.size());
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			Object value = entry.getValue();
			// A null key becomes the text "null" through String.valueOf, while a null value stays
			// null.
			pairs.add(new BasicNameValuePair(String.valueOf(entry.getKey()), value == null ? null : value.toString()));
		}
		return pairs;
	}
}
