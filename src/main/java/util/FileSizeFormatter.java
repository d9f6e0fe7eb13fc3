package util;

import app.util.FileSizeUtils;

/**
 * A byte count as text: "0B", "512.00B", "1.50KB", "3.20MB", "1.00GB".
 */
public class FileSizeFormatter {

    public static String format(long size) {
        return FileSizeUtils.formatSize(size);
    }
}
