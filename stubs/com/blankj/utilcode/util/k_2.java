// Stand-in for AndroidUtilCode's FileUtils under its obfuscated short name k_2 (that build is in no
// registry); each member is the FileUtils method of the same meaning.
package com.blankj.utilcode.util;

import java.io.File;
import java.util.List;

public final class k_2 {
    private k_2() {
    }

    /** copy */
    public static boolean a(String srcPath, String destPath) {
        return FileUtils.copy(srcPath, destPath);
    }

    /** createOrExistsDir */
    public static boolean d(File dir) {
        return FileUtils.createOrExistsDir(dir);
    }

    /** delete */
    public static boolean g(String filePath) {
        return FileUtils.delete(filePath);
    }

    /** deleteAllInDir */
    public static boolean h(File dir) {
        return FileUtils.deleteAllInDir(dir);
    }

    /** getFileByPath */
    public static File k(String filePath) {
        return FileUtils.getFileByPath(filePath);
    }

    /** getFileExtension */
    public static String l(String filePath) {
        return FileUtils.getFileExtension(filePath);
    }

    /** getFileLastModified */
    public static long m(String filePath) {
        return FileUtils.getFileLastModified(filePath);
    }

    /** getFileNameNoExtension */
    public static String p(String filePath) {
        return FileUtils.getFileNameNoExtension(filePath);
    }

    /** getSize */
    public static String q(String filePath) {
        return FileUtils.getSize(filePath);
    }

    /** listFilesInDir */
    public static List<File> s(String dirPath) {
        return FileUtils.listFilesInDir(dirPath);
    }

    /** rename */
    public static boolean u(String filePath, String newName) {
        return FileUtils.rename(filePath, newName);
    }
}
