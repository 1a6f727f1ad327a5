/*
 * Saves bitmaps as JPEG files. saveBitmap and saveBitmapNamed compress through toJpegBytes, then
 * saveBytes writes the bytes under a folder, creating it when needed, and returns the file path.
 * An empty folder argument, which saveBitmap always passes, selects a dated folder on external
 * storage.
 */
package com.norlerel.customer.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageFileUtil {

	public static String saveBitmap(Context context, String fileName, Bitmap bitmap) {
		return saveBitmapNamed(context, "",fileName,bitmap);
	}

	public static String saveBitmapNamed(Context context,String folder, String fileName, Bitmap bitmap) {
		byte[] data = toJpegBytes(bitmap);
		return saveBytes(context, folder, fileName, data);
	}

	public static byte[] toJpegBytes(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Compresses at quality 95 of 100 into memory, so the whole encoded image is held as one
		// array.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 95, baos);
		return baos.toByteArray();
	}

	// Returns the saved file's path, or "" if writing or closing failed
	public static String saveBytes(Context context,String folder, String fileName, byte[] data) {
		FileOutputStream fos = null;
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
		String date = dateFormat.format(new Date());
		String path ="";
		try {
			// A null or blank folder falls back to a per-day subfolder, named in yyyyMMdd form,
			// under external storage.
			if(folder == null || folder.trim().length() == 0){
				folder = Environment.getExternalStorageDirectory() + "/com.norlerel.customer/"+date+"/";
			}
			File file = new File(folder);
			if(!file.exists()){
				file.mkdirs();
			}
			File imageFile =new File(folder,""+fileName);
			// The path is set before writing, so the catch branch and the close-failure branch
			// must reset it to signal failure.
			path = imageFile.getPath();
			fos = new FileOutputStream(new File(folder,""+ fileName));
			fos.write(data);
		} catch (Exception e) {
			path = "";
		}finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					path = "";
				}
			}
		}
		return path;
	}
}
