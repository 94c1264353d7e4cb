/*
 * Compresses a bitmap to JPEG in memory and writes it, or any byte array, to a named file under a
 * directory, returning the file or null on failure.
 */
package com.dalsavia.image;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {

	public static File saveBitmap(Bitmap bm) {
		String path = Environment.getExternalStorageDirectory().toString();
		// The file is named by a millisecond timestamp, so two saves in the same millisecond write
		// the same path and the second truncates the first.
		String name = System.currentTimeMillis() + ".jpg";
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Quality is 70 of 100, and the whole encoded image is held in memory before anything is
		// written.
		bm.compress(Bitmap.CompressFormat.JPEG, 70, baos);
		byte[] bytes = baos.toByteArray();
		return saveBytes(bytes, path, name);
	}

	/**
	 * Returns null if any step throws, including opening the file after mkdirs failed and
	 * flushing the bytes on close.
	 */
	public static File saveBytes(byte[] bytes, String path, String fileName) {
		BufferedOutputStream bos = null;
		FileOutputStream fos = null;
		File file = null;
		try {
			File dir = new File(path);
			if (!dir.exists()) {// 判断文件目录是否存在
				dir.mkdirs();
			}
			file = new File(path + File.separator + fileName);
			fos = new FileOutputStream(file);
			bos = new BufferedOutputStream(fos);
			bos.write(bytes);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
					file = null;
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
		return file;
	}

}
