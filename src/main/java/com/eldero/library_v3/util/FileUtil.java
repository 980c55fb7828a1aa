/*
 * Helpers for file sizes and text files; writing text first runs the path through createFile so
 * the needed directories exist.
 */
package com.eldero.library_v3.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * file操作
 * 
 * 
 */
public class FileUtil {
	private static final String TAG = "FileUtil";

	/**
	 * 获取指定路径的file大小
	 * 
	 * @param filePath
	 * @return
	 */
	public static long getFileSize(String filePath) {
		File file = new File(filePath);
		if (file.exists()) {
			return file.length();
		}
		return -1;
	}

	/**
	 * 创建任意目录并返回创建文件
	 * 
	 * @param filepath
	 *            目录或文件路径
	 * @return File
	 */
	public static File createFile(String filepath) {
		if (!TextUtils.isEmpty(filepath)) {
			File file =  new File(filepath);
			File dirFile = file;
			// A path counts as a file when its last dot comes after its last separator. For
			// /a/b/log.txt only /a/b is created, while /a/b/logs has no dot (index -1) and is
			// created whole as a directory.
			if (filepath.lastIndexOf(File.separator) <= filepath.lastIndexOf(".")) {
				dirFile = new File(dirFile.getParent());
			}
			if(!dirFile.exists()){
				dirFile.mkdirs();
			}
			return file;
		} else {
			throw new NullPointerException("filepath can not be null or empty");
		}
	}

	/**
	 * @Description: 把字符串写入文件
	 * @param value
	 *            :写入内容
	 * @param _path
	 *            :写入路径
	 * @param _append
	 *            :true 为在原文件末尾添加内容 ；false 删除原内容 重新写入
	 * @return 写入路径；关闭文件失败时为 null
	 */
	public String writeStringToFile(String value, String _path, boolean _append) {
		String logPaht = _path;
		FileOutputStream os = null;
		try {
			os = new FileOutputStream(createFile(_path),_append);
			// getBytes uses the platform default charset; a failed open or write is only logged
			// and leaves the returned path set.
			os.write(value.getBytes());
		} catch (Exception e) {
			LogUtils.debug(TAG, e);
			e.printStackTrace();
		}finally {
			if(os != null){
				try {
					os.flush();
					os.close();
				} catch (Exception e) {
					LogUtils.debug(TAG, e);
					e.printStackTrace();
					logPaht = null;
				}
			}
		}
		return logPaht;
	}

}
