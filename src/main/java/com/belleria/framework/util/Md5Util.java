package com.belleria.framework.util;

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
		
		final char[] charArray = s.toCharArray(); 
		final byte[] byteArray = new byte[charArray.length]; 
		
		for (int i = 0; i < charArray.length; i++) {
			byteArray[i] = (byte)charArray[i]; 
		}
		
		final byte[] md5Bytes = digest.digest(byteArray); 
		final StringBuffer hexValue = new StringBuffer(); 
		
		for (int i = 0; i < md5Bytes.length; i++) {
			final int val = (md5Bytes[i]) & 0xff; 
			
			if (val < 16) {
				hexValue.append("0"); 
			}
			
			hexValue.append(Integer.toHexString(val)); 
		}
		
		return hexValue.toString(); 
	}	
}
