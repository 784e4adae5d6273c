/*
 * Computes the MD5 of a file's contents as a lowercase hex string, feeding the file through a
 * MessageDigest in 2048-byte chunks. Any exception, including an unreadable file, yields null
 * instead of propagating.
 */
package com.prilania.vtbnetspeed.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class Md5Util {

	/**
	 * 计算平凡的MD5<br>
	 *
	 * @param file 输入文件
	 * @return string md5的结果
	 */
	public static String getMd5(File file) {
		final int bufferSize = 2048;
		byte[] buffer = new byte[bufferSize];
		InputStream is = null;
		try {
			is = new FileInputStream(file);
			int len = -1;
			MessageDigest m = MessageDigest.getInstance("MD5");
			// read returns -1 at end of stream, so the loop stops on any count that is not
			// positive.
			while ((len = is.read(buffer)) > 0) {
				m.update(buffer, 0, len);
			}
			is.close();
			return md5ToString(m.digest());
		} catch (Exception e) {
			// 计算失败时返回null
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	/**
	 * 把MD5的byte数组转成字符串
	 *
	 * @param md5Bytes md5的byte数组
	 * @return string MD5的字符串结果
	 */
	private static String md5ToString(final byte[] md5Bytes) {
		final int bytesMax = 255;
		StringBuilder hexValue = new StringBuilder();
		for (byte md5Byte : md5Bytes) {
			// Masking with 255 maps signed bytes into 0..255, e.g. byte -1 becomes 255 and prints
			// as "ff".
			int val = md5Byte & bytesMax;
			// toHexString gives a single digit below 16, so 10 becomes "0a" after padding, keeping
			// two characters per byte.
			if (val < 16) {
				hexValue.append("0");
			}
			hexValue.append(Integer.toHexString(val));
		}
		return hexValue.toString();
	}
}
