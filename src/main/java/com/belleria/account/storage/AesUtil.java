/*
 * Decrypts a hex-encoded AES string with a key derived from a seed string. Empty input returns ""
 * before any key is built.
 */
package com.belleria.account.storage;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtil {


	public static String decrypt(String encryptedText, String promptString) throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		if (TextUtils.isEmpty(encryptedText)) {
			return "";
		}
		String decryptedText = "";
		byte[] encryptedBytes = null;
		byte[] decryptedBytes = null;
		// Parse the hex string into bytes.
		if (encryptedText.length() > 0) {
			// Each pair of hex digits gives one byte, the high digit times 16 plus the low digit,
			// so "3f" becomes 3*16+15 = 63. With an odd length, the last digit is ignored.
			encryptedBytes = new byte[encryptedText.length() / 2];
			for (int i = 0; i < (encryptedText.length() / 2); i++) {
				encryptedBytes[i] = (byte) (Integer.parseInt(encryptedText.substring(i * 2, i * 2 + 1), 16) * 16 + Integer.parseInt(encryptedText.substring(i * 2 + 1, i * 2 + 2), 16));
			}
		}
		KeyGenerator kgen;
		kgen = KeyGenerator.getInstance("AES");
		// The 128-bit key comes from a KeyGenerator whose SecureRandom is seeded with
		// promptString's bytes in the platform default charset.
		kgen.init(128, new SecureRandom(promptString.getBytes()));

		byte[] raw = kgen.generateKey().getEncoded();
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");

		// "AES" alone leaves the mode and padding to the provider's default.
		Cipher cipher = Cipher.getInstance("AES");

		cipher.init(Cipher.DECRYPT_MODE, skeySpec);
		decryptedBytes = cipher.doFinal(encryptedBytes);
		decryptedText = new String(decryptedBytes, "utf-8");
		return decryptedText;
	}
}
