/*
 * Turns a photo file into a smaller JPEG. It decodes a subsampled RGB_565 bitmap, rotates it
 * upright from its EXIF orientation, picks a quality from the original file size and saves it
 * under a timestamped name. Each step that replaces a bitmap recycles the one it was given, so a
 * bitmap passed to saveBitmap or rotated cannot be used afterwards.
 */
package com.eldero.library_v3.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.SoftReference;

/**
 * bitmap 与file 转换
 * 
 */
public class ImageUtil {
	private static final String TAG = "ImageUtil";

	/**
	 * 根据路径压缩图片并保存，返回路径不为空时保存成功
	 * 
	 * @param imgPath
	 *            : 图片路径
	 * @param savePath
	 *            : 保存路径
	 * @return 图片保存路径
	 */
	public static String compressAndSaveImage(String imgPath, String savePath,
			int size) {
		String resultPath = null;
		if (!TextUtils.isEmpty(imgPath) && !TextUtils.isEmpty(savePath)) {
			Bitmap bitmap = decodeSampledBitmap(imgPath, 720);
			bitmap = rotateBitmapByExif(imgPath, bitmap);
			int quality = getCompressQuality(imgPath);

			// savePath is joined without a separator, so it must end with one to act as a folder,
			// e.g. /pics/ gives /pics/<millis>.jpg.
			StringBuilder filePath = new StringBuilder(savePath).append(
					System.currentTimeMillis()).append(".jpg");
			resultPath = saveBitmap(bitmap, filePath.toString(), quality);
		}
		return resultPath;
	}

	/**
	 * 得到bitmap
	 * 
	 * @param imgPath
	 * @return
	 */
	private static Bitmap decodeSampledBitmap(String imgPath, int dstWidth) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		Bitmap src = BitmapFactory.decodeFile(imgPath, options); // 此时返回的bitmap为null
		options.inJustDecodeBounds = false;
		// 计算缩放比例
		int be = (int) Math.max(options.outWidth * 1.0 , options.outHeight * 1.0);
		if (be > dstWidth) {
			be = be / dstWidth;
		} else {
			be = 1;
		}
		options.inSampleSize = be > 0 ? be : 1;
		options.inPreferredConfig = Bitmap.Config.RGB_565; // 降低图片从ARGB888到RGB565
		src = BitmapFactory.decodeFile(imgPath, options); // 重新读入图片，注意这次要把options.inJustDecodeBounds 设为 false哦

		return new SoftReference<Bitmap>(src).get();
	}

	/**
	 * 保存图片
	 * 
	 * @param bm
	 * @param path
	 */
	public static String saveBitmap(Bitmap bm, String path, int quality) {
		OutputStream output = null;
		try {
			// Creates missing parent directories; the method returns path, or null when creating,
			// opening or compressing throws.
			FileUtil.createFile(path);
			output = new FileOutputStream(path);
			bm.compress(Bitmap.CompressFormat.JPEG, quality, output);
		} catch (Exception e) {
			LogUtils.debug(TAG, e);
			e.printStackTrace();
			path = null;
		} finally {
			try {
				// The bitmap is recycled here whether or not saving succeeded.
				if (bm != null && !bm.isRecycled()) {
					bm.recycle();
				}
				if (output != null) {
					output.flush();
					output.close();
				}
			} catch (Exception e) {
				LogUtils.debug(TAG, e);
				e.printStackTrace();
			}
		}
		return path;
	}

	/**
	 * 压缩系数
	 * 
	 * @param filePath
	 * @return
	 */
	private static int getCompressQuality(String filePath) {
		// Quality falls as the source grows: up to 3 MB gives 70, e.g. 3.5 MB gives 60, up to 5 MB
		// gives 50, anything larger 40. A missing file reports -1 and so gets 70.
		int quality = 40;
		long size = FileUtil.getFileSize(filePath);
		if (size <= 3 * 1024 * 1024) {
			quality = 70;
		} else if (size <= 4 * 1024 * 1024) {
			quality = 60;
		} else if (size <= 5 * 1024 * 1024) {
			quality = 50;
		}
		return quality;

	}

	/**
	 * 获得照片方向orientation 对图片进行旋转
	 * 
	 * @param path
	 *            : 图片路径
	 * @param bitmap
	 *            : 原来的图
	 * @return bitmap ： 旋转正后的图
	 */
	public static Bitmap rotateBitmapByExif(String path, Bitmap bitmap) {
		int degree = getExifRotation(path);
		return degree != 0 ? rotateBitmap(degree, bitmap) : bitmap;
	}

	/**
	 * 读取照片旋转角度
	 * 
	 * @param filepath
	 * @return 角度
	 */
	private static int getExifRotation(String filepath) {
		int mDegree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(filepath);
			// 获取图片的旋转信息
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			// Only the three pure rotations are handled; mirrored or transposed orientations, and
			// unreadable files, give 0 and leave the bitmap untouched.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				mDegree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				mDegree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				mDegree = 270;
				break;
			}
		} catch (IOException e) {
			LogUtils.debug(TAG, e);
			e.printStackTrace();
		}
		return mDegree;
	}

	/**
	 * <b>根据旋转角转换bitmap</b><br>
	 * 
	 * @param degree
	 * @param bitmap
	 * @return
	 */
	private static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degree); // 旋转angle度
		// Rotates a full-size, filtered copy through the matrix, after which the source bitmap is
		// recycled.
		Bitmap rotatmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);// 新生成图片
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		return rotatmap;
	}
}
