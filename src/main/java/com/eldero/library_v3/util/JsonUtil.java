/*
 * Thin Gson wrappers that turn objects into JSON and back, plus readers for JSON text from the
 * app's assets. The conversion calls each build a new Gson and catch every exception: a failure is
 * logged and gives null, or an empty list for fromJsonList.
 */
package com.eldero.library_v3.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.List;

/**
 * 关于json解析或创建
 * 
 *         默认使用gson
 */
public class JsonUtil {
	private static final String TAG = "JsonUtil";

	public static String toJson2(Object o) {
		String json = null;
		try {
			Gson gson = new Gson();
			json = gson.toJson(o);
		} catch (Exception e) {
			LogUtils.debug(TAG, e);
			e.printStackTrace();
		}
		return json;
	}

	public static <T> T fromJson2(String json, Class<T> classOfT) {
		T t = null;
		try {

			Gson gson = new Gson();
			t = gson.fromJson(json, classOfT);
		} catch (Exception e) {
			LogUtils.debug(TAG, e);
			e.printStackTrace();
		}
		return t;
	}

	/**
	 * 复杂转化
	 * 
	 * @param json
	 * @param typeToken
	 * @return
	 */
	public static <T> T fromJsonWithType(String json, TypeToken<T> typeToken) {
		T t = null;
		try {
			Gson gson = new Gson();
			// A TypeToken carries full generic types such as List<String>, which a Class argument
			// cannot express.
			t = gson.fromJson(json, typeToken.getType());
		} catch (Exception e) {
			LogUtils.debug(TAG, e);
			e.printStackTrace();
		}
		return t;
	}

	/**
	 * 转化集合 <br>
	 * list.get(0).class就是T类型 <br>
	 * 例:<br>
	 * List<HashMap<String, Object>> mList = JsonUtil.fromJsonList(result);
	 * <br>
	 * HashMap<String, Object> hm = mList.get(position);
	 * 
	 * @param json
	 * @return
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static <T> List fromJsonList(String json) {
		List<T> lst = Collections.emptyList();
		try {
			Gson gson = new Gson();
			// T is erased here, so the element type stays unresolved and Gson uses its defaults:
			// JSON objects become maps and numbers become Double. The empty list is kept only when
			// parsing throws.
			lst = gson.fromJson(json, new ListTypeToken<T>().getType());
		} catch (Exception e) {
			LogUtils.debug(TAG, e);
			e.printStackTrace();
		}
		return lst;
	}

	/**
	 * 
	 * 读取asset下的.json文件 返回String </br> 并转为指定的javabean
	 * 
	 * 例:AppModuleInfo appModuleInfo=JsonUtil.fromJson2(JsonUtil.readJsonFromAssets
	 * (context,"config.json"), AppModuleInfo.class);
	 * 
	 * @param context
	 * @param assetsUrl
	 *            asset下的文件路径 例:XXX.json ; filename/filename/XXX.json
	 * @return String json
	 */
	public static String readJsonFromAssets(Context context, String assetsUrl) {
		String json = null;

		try {
			InputStream is = context.getAssets().open(assetsUrl);
			// readStream closes its reader, which also closes this asset stream.
			json = readStream(is);
		} catch (Exception e) {
			LogUtils.debug(TAG, e);
			e.printStackTrace();
		}

		return json;
	}

	/**
	 * 读取里面的数据
	 * 
	 * @param in
	 * @return
	 */
	public static String readStream(InputStream in) {

		BufferedReader reader = null;
		StringBuffer sb = new StringBuffer();

		try {
			reader = new BufferedReader(new InputStreamReader(in));
			String nextLine;
			while ((nextLine = reader.readLine()) != null) {
				// readLine drops line breaks, so lines are joined with nothing between them; after
				// a read error the text read so far is still returned.
				sb.append(nextLine);
			}
		} catch (FileNotFoundException e) {
			LogUtils.debug(TAG, e);
			e.printStackTrace();
		} catch (IOException e) {
			LogUtils.debug(TAG, e);
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					LogUtils.debug(TAG, e);
					e.printStackTrace();
				}
			}
		}

		return sb.toString();
	}

}
