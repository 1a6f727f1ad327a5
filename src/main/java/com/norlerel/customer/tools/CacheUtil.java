/*
 * Clears and measures this app's storage: the internal cache, databases, shared_prefs and files
 * folders, the external cache, and a customer folder at the root of external storage. Most clear
 * methods resolve a directory and pass it to clearDirectory. clearDirectory first deletes the
 * customer folder and both cache directories recursively through deleteRecursive, then removes the
 * top-level entries of the given directory. getCacheSize sums sizes with the recursive getFileSize
 * and formats the total with formatSize, which also backs getFormattedSize. deleteFiles is a
 * separate recursive remover driven by a path string.
 */
package com.norlerel.customer.tools;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtil {
	
	/**
	 * 清除本应用内部缓存(/data/data/com.xxx.xxx/cache)
	 * 
	 * @param context
	 */
	public static void clearAppCache(Context context) {
		File file = context.getCacheDir();
		clearDirectory(context,file);
	}
	
	/**
	 * 清除本应用所有数据库(/data/data/com.xxx.xxx/databases)
	 * 
	 * @param context
	 */
	public static void clearDatabases(Context context) {
		File file=new File("/data/data/" + context.getPackageName() + "/databases");
		clearDirectory(context,file);
	}
	

	
	/**
	 * 清除本应用shared_prefs(/data/data/com.xxx.xxx/shared_prefs)
	 * 
	 * @param context
	 */
	public static void clearSharedPrefs(Context context) {
		File file=new File("/data/data/" + context.getPackageName() + "/shared_prefs");
		clearDirectory(context,file);
	}

	/**
	 * 按名字删除本应用的数据库
	 * 
	 * @param context
	 */
	public static void deleteDatabase(Context context,String name) {
		context.deleteDatabase(name);
	}

	/**
	 * 清除本应用files下的内容
	 * 
	 * @param context
	 */
	public static void clearFilesDir(Context context) {
		File file = context.getFilesDir();
		clearDirectory(context,file);
	}
	
	/**
	 * 清除外部cache下的内容(/mnt/sdcard/android/data/com.xxx.xxx/cache)
	 * 
	 * @param context
	 */
	public static void clearExternalCache(Context context) {
		// The external cache is only cleared while storage reports MEDIA_MOUNTED.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			clearDirectory(context,context.getExternalCacheDir());
		}
	}
	
	/**
	 * 清除自定义路径下的文件，使用需小心，请不要瞎用
	 * 
	 * @param path 目录
	 */
	public static void deleteDir(Context context,String path) {
		File file=new File(path);
		clearDirectory(context,file);
	}
	
	/**
	 * 清除本应用所有的数据
	 * 
	 * @param context
	 * @param filepath
	 */
	public static void clearAll(Context context,String... filepath) {
		// Each of these five calls goes through clearDirectory, so the customer folder and cache
		// directories are deleted again on every step; the extra paths are handled last.
		clearAppCache(context);
		clearExternalCache(context);
		clearDatabases(context);
		clearSharedPrefs(context);
		clearFilesDir(context);
		// The varargs array is null only when a caller passes null explicitly; passing no paths
		// gives an empty array.
		if (filepath!=null) {
			for (String path:filepath) {
				deleteDir(context,path);
			}
		}
	}
	
	/**
	 * 获得cache大小
	 * 
	 * @param context
	 * @return
	 */
	public static String getCacheSize(Context context) throws Exception {
        long cacheSize = getFileSize(context.getCacheDir());

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFileSize(context.getExternalCacheDir());
        }
        // Counts the same customer folder that clearDirectory deletes; when it is absent,
        // getFileSize adds 0.
        cacheSize += getFileSize(new File(Environment.getExternalStorageDirectory() + "/customer/"));


 
        return formatSize(cacheSize);
	}
	
	/** 删除所有缓存目录，并清空指定目录下的文件*/
	public static void clearDirectory(Context context, File dir){
		// These three deletions run on every call, whatever dir is, so even clearing the databases
		// also wipes the caches.
		deleteRecursive(new File(Environment.getExternalStorageDirectory() + "/customer/"));
		deleteRecursive(context.getCacheDir());
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			deleteRecursive(context.getExternalCacheDir());
		}
		if (dir != null && dir.exists() && dir.isDirectory()){
			// Only direct children are removed; a subdirectory that still holds files survives,
			// because File.delete does not remove a non-empty directory.
			for (File item:dir.listFiles()){
				item.delete();
			}
		}
	}

	/** 删除所有缓存目录*/
	public static void clearCacheDirs(Context context){
		deleteRecursive(new File(Environment.getExternalStorageDirectory() + "/customer/"));
		deleteRecursive(context.getCacheDir());
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			deleteRecursive(context.getExternalCacheDir());
		}
	}

	/**
	 * Depth-first: children are deleted before their parent, and the first failed deletion returns
	 * false at once, leaving the remaining siblings in place.
	 */
	private static boolean deleteRecursive(File fileOrDirectory){
		if (fileOrDirectory != null && fileOrDirectory.isDirectory())
			for (String child :fileOrDirectory.list()){
				if (!deleteRecursive(new File(fileOrDirectory, child)))
					return false;
			}
		return fileOrDirectory.delete();
	}
	/**
	 * 递归获取文件夹大小
	 * 
	 * @param dir
	 * @return
	 * @throws Exception
	 */
	public static long getFileSize(File dir) throws Exception {
		long size = 0;
		try {
			// For a missing or unreadable dir, listFiles returns null; the exception this raises
			// is caught, and the size summed so far (here 0) is returned.
			File[] files = dir.listFiles();
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					size = size + getFileSize(files[i]);
				} else {
					size = size + files[i].length();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	// 删除文件、文件夹
	public static void deleteFiles(String path, boolean delFolder) {
		if (TextUtils.isEmpty(path)) {
			return;
		}
		try {
			File file = new File(path);
			if (file.isDirectory()) {
				File[] files = file.listFiles();
				for (int i = 0; i < files.length; i++) {
					deleteFiles(files[i].getAbsolutePath(), true);
				}
			}
			// Recursive calls pass true, so a top-level call with false empties the tree but keeps
			// the folder itself; a folder is removed only once it is empty.
			if (delFolder) {
				if (!file.isDirectory()) {
					file.delete();
				} else {
					if (file.listFiles().length == 0) {
						file.delete();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 转换文件大小
	public static String formatSize(double size) {
		// Example: 1536 gives 1.5 kilobytes, printed as 1.50KB; 500 stays below one kilobyte and
		// prints as 500.0Byte, because size is a double.
		double kiloByte = size / 1024;
		if (kiloByte < 1) {
			return size + "Byte";
		}

		double megaByte = kiloByte / 1024;
		if (megaByte < 1) {
			BigDecimal result = new BigDecimal(Double.toString(kiloByte));
			return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
		}

		double gigaByte = megaByte / 1024;
		if (gigaByte < 1) {
			BigDecimal result = new BigDecimal(Double.toString(megaByte));
			return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
		}

		double teraBytes = gigaByte / 1024;
		if (teraBytes < 1) {
			BigDecimal result = new BigDecimal(Double.toString(gigaByte));
			return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
		}
		BigDecimal result = new BigDecimal(teraBytes);
		return result.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
	}
	
	/**
	 * 获取格式化后的文件夹大小
	 * 
	 * @param file
	 * @return
	 * @throws Exception
	 */
	public static String getFormattedSize(File file) throws Exception {
		return formatSize(getFileSize(file));
	}
	
}
