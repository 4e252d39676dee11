package com.belleria.framework.util;

import java.util.Base64;

/**
 * Base64 text for the bytes that DesCipher takes and gives.
 */
public final class Codec {
	public static byte[] decode(final String text) {
		return Base64.getDecoder().decode(text);
	}

	public static byte[] encode(final byte[] data) {
		return Base64.getEncoder().encode(data);
	}
}
