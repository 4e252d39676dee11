package com.alipay;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

/**
 * Stand-in for the Alipay plugin's order signing: an RSA signature (SHA1withRSA) of the content
 * with the Base64 PKCS#8 private key the game server hands out, itself in Base64. A key that
 * cannot be read gives an empty signature.
 */
public final class p {
	public static String a(String content, String privateKey) {
		try {
			PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(privateKey));
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(spec));
			signature.update(content.getBytes("UTF-8"));
			return Base64.getEncoder().encodeToString(signature.sign());
		} catch (Exception e) {
			return "";
		}
	}
}
