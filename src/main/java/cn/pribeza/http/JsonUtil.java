package cn.pribeza.http;

import com.google.gson.Gson;

public class JsonUtil {

	/**
	 * One Gson instance shared by all calls; callers cast the result to cls.
	 */
	private static Gson gson = new Gson();

	/** 把 json 解析成 cls 的对象 */
	public static Object getObject(String json, Class<?> cls) {
		// Gson returns null for empty input and throws JsonSyntaxException for malformed JSON.
		return gson.fromJson(json, cls);
	}
}
