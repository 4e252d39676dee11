/*
 * Hashes a string's UTF-8 bytes with MD5 and renders the 16-byte digest as 32 lowercase hex
 * characters. It returns an empty string if no MD5 provider is available.
 */
package com.belleria.framework.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * MD5 字符串摘要工具类
 *
 */
public final class Md5Util {	
	
	/**
	 * 对字符串进行MD5 hash处理
	 * 
	 * @param s 要处理的字符串
	 * @return s经过MD5处理后的十六进制字符串
	 */
	public static String md5(final String s)  {
		final MessageDigest digest;
		
		try {
			digest = MessageDigest.getInstance("MD5"); 
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		
		final byte[] byteArray = s.getBytes(Charset.forName("UTF-8")); 
		
		final byte[] md5Bytes = digest.digest(byteArray); 
		final StringBuffer hexValue = new StringBuffer(); 
		
		for (int i = 0; i < md5Bytes.length; i++) {
			final int val = (md5Bytes[i]) & 0xff; 
			
			// Pads values below 16, for example 10 becomes "0a", so every byte yields exactly two
			// characters.
			if (val < 16) {
				hexValue.append("0"); 
			}
			
			hexValue.append(Integer.toHexString(val)); 
		}
		
		return hexValue.toString(); 
	}	
}
