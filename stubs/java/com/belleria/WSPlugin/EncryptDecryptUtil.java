package com.belleria.WSPlugin;

import java.io.OutputStream;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the outside encryption plug-in (its library can't be had): AES/CBC with the MD5 of
 * the key text as key and the MD5 of the iv text as iv; a blank key or iv is used as it is. Each
 * call writes the result to the stream and returns 1 on success, 0 on failure. a(byte[]...) is
 * decrypt and a(String...) is encrypt.
 */
public final class EncryptDecryptUtil {

	public static int encrypt(String text, String key, String iv, OutputStream out) {
		try {
			out.write(cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes("UTF-8")));
			return 1;
		} catch (Exception e) {
			return 0;
		}
	}

	public static int decrypt(byte[] data, String key, String iv, OutputStream out) {
		try {
			out.write(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(data));
			return 1;
		} catch (Exception e) {
			return 0;
		}
	}

	public static int a(String text, String key, String iv, OutputStream out) {
		return encrypt(text, key, iv, out);
	}

	public static int a(byte[] data, String key, String iv, OutputStream out) {
		return decrypt(data, key, iv, out);
	}

	private static Cipher cipher(int mode, String key, String iv) throws Exception {
		MessageDigest md5 = MessageDigest.getInstance("MD5");
		SecretKeySpec keySpec = new SecretKeySpec(md5.digest(key.getBytes("UTF-8")), "AES");
		IvParameterSpec ivSpec = new IvParameterSpec(md5.digest(iv.getBytes("UTF-8")));
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(mode, keySpec, ivSpec);
		return cipher;
	}
}
