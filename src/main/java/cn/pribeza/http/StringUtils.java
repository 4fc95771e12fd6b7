/*
 * Turns response bytes into text; an empty array gives an empty string.
 */
package cn.pribeza.http;

import java.nio.charset.StandardCharsets;

public class StringUtils {

	/** UTF-8 解码，null 仍为 null */
	public static String byteToString(byte[] bytes) {
		return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
	}
}
