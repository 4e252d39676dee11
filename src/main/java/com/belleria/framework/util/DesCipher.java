/*
 * Encrypts and decrypts strings with DES, using a key supplied in the encoded form that
 * Codec.decode accepts. encrypt turns UTF-8 text into cipher bytes and returns them through
 * Codec.encode; decrypt reverses those steps. Text from encrypt therefore comes back only through
 * decrypt with the same key string. Each call builds a fresh key and Cipher, so no state is shared
 * between calls.
 */
package com.belleria.framework.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class DesCipher {

	
	/**
	 * 使用DES算法加密字符串，并对结果进行编码。
	 * 
	 * @param cleartext 明文
	 * @param key 经过编码的密钥
	 * @return 密文
	 */
	public static String encrypt(final String cleartext,
								 final String key) 
	throws 
			UnsupportedEncodingException,
			InvalidKeyException,
			NoSuchAlgorithmException,
			InvalidKeySpecException,
			BadPaddingException,
			IllegalBlockSizeException,
			NoSuchPaddingException 
	{
		final SecureRandom random = new SecureRandom(); 
		final byte[] rawKey = Codec.decode(key); 
		// DESKeySpec reads the first 8 bytes of the decoded key and throws InvalidKeyException if
		// fewer are present.
		final DESKeySpec dks = new DESKeySpec(rawKey); 
		
		final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES"); 
		final SecretKey cipherKey = keyFactory.generateSecret(dks); 
		// The bare "DES" transformation takes the provider's default mode and padding; decrypt
		// asks for the same string, so both sides agree.
		final Cipher cipher = Cipher.getInstance("DES"); 
		cipher.init(Cipher.ENCRYPT_MODE, cipherKey, random); 
		final byte data[] = cleartext.getBytes("UTF8"); 
		final byte encryptedData[] = cipher.doFinal(data); 
		
		return new String(Codec.encode(encryptedData)); 
	}

	
	/**
	 * 把经过编码的密文进行解码，并使用DES算法把结果解密为明文。
	 * 
	 * @param ciphertext 密文
	 * @param key 经过编码的密钥
	 * @return 明文
	 */
	public static String decrypt(final String ciphertext,
									final String key) 
	throws 
			UnsupportedEncodingException,
			InvalidKeyException,
			NoSuchAlgorithmException,
			InvalidKeySpecException,
			BadPaddingException,
			IllegalBlockSizeException,
			NoSuchPaddingException 
	{
		final SecureRandom random = new SecureRandom(); 
		final byte[] rawKey = Codec.decode(key); 
		final DESKeySpec dks = new DESKeySpec(rawKey); 
		final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES"); 
		final SecretKey cipherKey = keyFactory.generateSecret(dks); 
		final Cipher cipher = Cipher.getInstance("DES"); 
		cipher.init(Cipher.DECRYPT_MODE, cipherKey, random); 
		final byte encryptedData[] = Codec.decode(ciphertext); 
		// doFinal can throw BadPaddingException or IllegalBlockSizeException when the input was
		// made with another key or is truncated.
		final byte decryptedData[] = cipher.doFinal(encryptedData); 
		
		return new String(decryptedData, "UTF8"); 
	}	
}
