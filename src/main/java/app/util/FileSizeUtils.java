/*
 * Measures a file, or a whole directory tree, in bytes and returns the size raw, as text scaled to
 * B, KB, MB or GB, or as a number in a chosen unit rounded to two decimals. All three public size
 * methods resolve the path the same way, recursing into directories, and a failure or missing path
 * yields 0.
 */
package app.util;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * There are 2 types of files. One is a file, another is a directory
 */
public class FileSizeUtils {
	/**
	 * Unit codes for getFileSizeInUnit; any other value makes it return 0.0.
	 */
	public static final int UNIT_B = 1;
	public static final int UNIT_KB = 2;
	public static final int UNIT_MB = 3;
	public static final int UNIT_GB = 4;

	/**
	 * 获取文件指定文件的指定单位的大小
	 * 
	 * @param filePath
	 *            文件路径
	 * @param sizeType
	 *            获取大小的类型1为B、2为KB、3为MB、4为GB
	 * @return double值的大小
	 */
	public static double getFileSizeInUnit(String filePath, int sizeType) {
		// Errors are caught below and leave blockSize at 0, so a failure reads as 0 bytes.
		File file = new File(filePath);
		long blockSize = 0;
		try {
			if (file.isDirectory()) {
				blockSize = getDirectorySize(file);
			} else {
				blockSize = getFileLength(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("获取文件大小", "获取失败!");
		}
		return convertSize(blockSize, sizeType);
	}

	/**
	 * 获取指定文件的大小
	 * 
	 * @param filePath
	 *            文件路径
	 * @return 返回的是B的数量
	 */
	public static long getFileSize(String filePath) {
		File file = new File(filePath);
		long blockSize = 0;
		try {
			if (file.isDirectory()) {
				blockSize = getDirectorySize(file);
			} else {
				blockSize = getFileLength(file);
			}
		} catch (Exception e) {
			Log.e("获取文件大小", "获取失败!");
		}
		return blockSize;
	}

	/**
	 * 获取指定文件的大小
	 * 
	 * @param filePath
	 *            文件路径
	 * @return 返回的是格式化了的大小
	 */
	public static String getFileSizeText(String filePath) {
		File file = new File(filePath);
		long blockSize = 0;
		try {
			if (file.isDirectory()) {
				blockSize = getDirectorySize(file);
			} else {
				blockSize = getFileLength(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("获取文件大小", "获取失败!");
		}
		return formatSize(blockSize);
	}

	/**
	 * 获取单个文件的长度（字节数）
	 * 
	 * @param file
	 * @return long型的大小
	 */
	private static long getFileLength(File file) {
		long blockSize = 0;
		// A missing path is reported as 0 bytes.
		if (file.exists()) {
			blockSize = file.length();
		}
		return blockSize;
	}

	/**
	 * 获取目录文件大小
	 * 
	 * @param dir
	 * @return long型的大小
	 */
	private static long getDirectorySize(File dir) {
		// Subdirectories recurse into this method, so a nested directory that fails adds 0 while
		// its siblings still count.
		long dirSize = 0;
		try {
			// listFiles gives null for an unreadable directory; the resulting exception is caught
			// below.
			File[] files = dir.listFiles();
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					dirSize += getDirectorySize(files[i]);
				} else {
					dirSize += getFileLength(files[i]);
				}
			}
		} catch (Exception e) {
			// Any exception drops the whole partial sum of this directory, not just the failing
			// entry.
			dirSize = 0;
		}
		return dirSize;
	}

	/**
	 * 转换文件大小
	 * 
	 * @param fileSize
	 *            文件长度
	 * @return 字符串的大小
	 */
	public static String formatSize(long fileSize) {
		// "#.00" always writes two decimals using the default locale's separator; 1536 bytes
		// become "1.50KB" and 500 bytes "500.00B".
		DecimalFormat df = new DecimalFormat("#.00");
		String fileSizeString = "";
		if (fileSize == 0) {
			return "0B";
		} else if (fileSize < 1024) {
			fileSizeString = df.format((double) fileSize) + "B";
		} else if (fileSize < 1048576) {
			fileSizeString = df.format((double) fileSize / 1024) + "KB";
		} else if (fileSize < 1073741824) {
			fileSizeString = df.format((double) fileSize / 1048576) + "MB";
		} else {
			fileSizeString = df.format((double) fileSize / 1073741824) + "GB";
		}
		return fileSizeString;
	}

	/**
	 * 转换文件大小,指定转换的类型
	 * 
	 * @param fileSize
	 *            文件长度
	 * @return double型的大小
	 */
	private static double convertSize(long fileSize, int sizeType) {
		// Locale.ROOT keeps "." as the decimal separator so Double.valueOf can parse the text;
		// 1536 bytes in UNIT_KB become 1.5.
		DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.ROOT));
		double fileSizeLong = 0.00;
		switch (sizeType) {
		case UNIT_B:
			fileSizeLong = Double.valueOf(df.format((double) fileSize));
			break;
		case UNIT_KB:
			fileSizeLong = Double.valueOf(df.format((double) fileSize / 1024));
			break;
		case UNIT_MB:
			fileSizeLong = Double
					.valueOf(df.format((double) fileSize / 1048576));
			break;
		case UNIT_GB:
			fileSizeLong = Double.valueOf(df
					.format((double) fileSize / 1073741824));
			break;
		default:
			break;
		}
		return fileSizeLong;
	}
}
