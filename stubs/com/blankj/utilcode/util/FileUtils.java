// Stand-in for AndroidUtilCode's FileUtils (utilcodex is an AAR no registry here serves): file names,
// sizes, listing, copy, delete, rename, and the media scan of an item.
package com.blankj.utilcode.util;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class FileUtils {
    private FileUtils() {
    }

    public static File getFileByPath(String filePath) {
        return StringUtils.isSpace(filePath) ? null : new File(filePath);
    }

    /** The files and folders directly inside the folder, by name; empty when it is no folder. */
    public static List<File> listFilesInDir(String dirPath) {
        File dir = getFileByPath(dirPath);
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return new ArrayList<>();
        }
        List<File> list = new ArrayList<>(Arrays.asList(files));
        Collections.sort(list, Comparator.comparing(File::getName));
        return list;
    }

    public static String getFileName(String filePath) {
        if (StringUtils.isSpace(filePath)) {
            return "";
        }
        int sep = filePath.lastIndexOf(File.separatorChar);
        return sep == -1 ? filePath : filePath.substring(sep + 1);
    }

    public static String getFileNameNoExtension(String filePath) {
        String name = getFileName(filePath);
        int dot = name.lastIndexOf('.');
        return dot == -1 ? name : name.substring(0, dot);
    }

    /** The extension without the dot, or "" when the name has none. */
    public static String getFileExtension(String filePath) {
        String name = getFileName(filePath);
        int dot = name.lastIndexOf('.');
        return dot == -1 ? "" : name.substring(dot + 1);
    }

    /** The size of a file, or of everything in a folder, as text such as "1.50MB"; "" when missing. */
    public static String getSize(String filePath) {
        File file = getFileByPath(filePath);
        if (file == null || !file.exists()) {
            return "";
        }
        return ConvertUtils.byte2FitMemorySize(length(file), 2);
    }

    public static long getFileLastModified(String filePath) {
        File file = getFileByPath(filePath);
        return file == null ? -1 : file.lastModified();
    }

    public static boolean createOrExistsDir(File dir) {
        return dir != null && (dir.exists() ? dir.isDirectory() : dir.mkdirs());
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean delete(String filePath) {
        File file = getFileByPath(filePath);
        if (file == null) {
            return false;
        }
        if (!file.exists()) {
            return true;
        }
        return (!file.isDirectory() || deleteAllInDir(file)) && file.delete();
    }

    /** Empties a folder and keeps it. */
    public static boolean deleteAllInDir(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return false;
        }
        for (File file : files) {
            if (!delete(file.getPath())) {
                return false;
            }
        }
        return true;
    }

    /** Copies a file, or a folder with all it holds, making the parent folders of the target. */
    public static boolean copy(String srcPath, String destPath) {
        File src = getFileByPath(srcPath);
        File dest = getFileByPath(destPath);
        if (src == null || dest == null || !src.exists() || src.equals(dest)) {
            return false;
        }
        try {
            copyFile(src, dest);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Gives the file or folder a new name in the same folder. */
    public static boolean rename(String filePath, String newName) {
        File file = getFileByPath(filePath);
        if (file == null || !file.exists() || StringUtils.isSpace(newName)) {
            return false;
        }
        if (newName.equals(file.getName())) {
            return true;
        }
        File newFile = new File(file.getParent(), newName);
        return !newFile.exists() && file.renameTo(newFile);
    }

    /** Asks the media scanner to index the item behind the Uri. */
    public static void notifySystemToScan(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        Utils.getApp().sendBroadcast(intent);
    }

    private static long length(File file) {
        if (!file.isDirectory()) {
            return file.length();
        }
        long total = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                total += length(child);
            }
        }
        return total;
    }

    private static void copyFile(File src, File dest) throws IOException {
        if (src.isDirectory()) {
            if (!createOrExistsDir(dest)) {
                throw new IOException("cannot create " + dest);
            }
            File[] files = src.listFiles();
            if (files != null) {
                for (File child : files) {
                    copyFile(child, new File(dest, child.getName()));
                }
            }
            return;
        }
        if (!createOrExistsDir(dest.getParentFile())) {
            throw new IOException("cannot create " + dest.getParentFile());
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
