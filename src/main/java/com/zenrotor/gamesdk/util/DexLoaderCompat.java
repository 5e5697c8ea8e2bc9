package com.zenrotor.gamesdk.util;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * 为插件 DexClassLoader 选择 apk 与 optimizedDirectory 的路径。
 * <p>
 * 策略：
 * <ul>
 *     <li>API &lt; 28：保持原路径。</li>
 *     <li>API 28（Android 9）：只针对小米/红米机型走 codeCache。</li>
 *     <li>API ≥ 29（Android 10+）：都走 codeCache，并把 apk 复制过来设为只读。</li>
 * </ul>
 */
public final class DexLoaderCompat {

    /**
     * codeCache 下使用的子目录。
     */
    private static final String CODE_CACHE_ROOT = "huosdkv8";

    private DexLoaderCompat() {
    }

    /**
     * 当前系统是否必须把 dex 放到 {@code codeCache}。
     */
    public static boolean requiresCodeCacheDexPath() {
        // From API 29 (Q) on, the codeCache path is used on every device, whatever the
        // manufacturer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        // A null manufacturer becomes an empty string, so neither brand check can match.
        String manufacturer = Build.MANUFACTURER == null
                ? ""
                : Build.MANUFACTURER.toLowerCase();
        boolean isXiaomiFamily = manufacturer.contains("xiaomi")
                || manufacturer.contains("redmi");
        // API 28 (P) only reaches true on Xiaomi or Redmi; anything below 28 always keeps the
        // original paths.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && isXiaomiFamily;
    }

    /**
     * 把插件 apk 解析成可以交给 DexClassLoader 的路径：
     * 在需要 codeCache 的场景复制一份到 {@code codeCache/huosdkv8/apk/} 下并设为只读，
     * 其余场景沿用原始 apk 并设为只读。
     *
     * @param context   构建 DexClassLoader 使用的上下文
     * @param sourceApk 原始插件 apk 文件
     * @return 可交给 DexClassLoader 的 apk 文件
     * @throws IOException apk 不存在，或复制/创建 codeCache 目录失败
     */
    public static File resolvePluginApkForLoad(Context context, File sourceApk) throws IOException {
        // A null path, a directory or a missing file fails here, before any directory is created.
        if (sourceApk == null || !sourceApk.isFile()) {
            throw new IOException("plugin apk missing: " + sourceApk);
        }
        if (!requiresCodeCacheDexPath()) {
            markReadOnly(sourceApk);
            return sourceApk;
        }

        File codeCacheApkDir = new File(context.getCodeCacheDir(), CODE_CACHE_ROOT + "/apk");
        if (!codeCacheApkDir.exists() && !codeCacheApkDir.mkdirs()) {
            throw new IOException("mkdir code cache apk dir failed: " + codeCacheApkDir);
        }
        // The copy keeps the source file name, so two sources with the same name share one cached
        // copy.
        File target = new File(codeCacheApkDir, sourceApk.getName());
        if (needsRefresh(sourceApk, target)) {
            copyFile(sourceApk, target);
        }
        // This runs even when no copy was made, so a reused copy is marked read-only again.
        markReadOnly(target);
        return target;
    }

    /**
     * 选择 {@code optimizedDirectory}：
     * 不需要 codeCache 时保持原有路径；否则改用 {@code codeCache/huosdkv8/optimized}。
     */
    public static File resolveOptimizedDir(Context context, File legacyOptimizedDir) {
        // The mkdirs result is ignored in both branches, so the returned directory may not exist.
        if (!requiresCodeCacheDexPath()) {
            if (!legacyOptimizedDir.exists()) {
                //noinspection ResultOfMethodCallIgnored
                legacyOptimizedDir.mkdirs();
            }
            return legacyOptimizedDir;
        }
        File optDir = new File(context.getCodeCacheDir(), CODE_CACHE_ROOT + "/optimized");
        if (!optDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            optDir.mkdirs();
        }
        return optDir;
    }

    /**
     * The copy is redone when it is missing, differs in size, or is older than the source. Same
     * size and not older counts as up to date.
     */
    private static boolean needsRefresh(File source, File target) {
        if (!target.isFile()) {
            return true;
        }
        if (target.length() != source.length()) {
            return true;
        }
        // 只在源文件更新时重新拷贝
        return target.lastModified() < source.lastModified();
    }

    private static void copyFile(File src, File dest) throws IOException {
        // An earlier copy was marked read-only, so it is removed rather than written over.
        if (dest.exists()) {
            //noinspection ResultOfMethodCallIgnored
            if (!dest.delete()) {
                throw new IOException("delete stale code cache apk failed: " + dest);
            }
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            //noinspection ResultOfMethodCallIgnored
            if (!parent.mkdirs()) {
                throw new IOException("mkdir parent failed: " + parent);
            }
        }
        try (FileChannel inChannel = new FileInputStream(src).getChannel();
             FileChannel outChannel = new FileOutputStream(dest).getChannel()) {
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        }
        //noinspection ResultOfMethodCallIgnored
        dest.setLastModified(src.lastModified());
    }

    /**
     * 把文件标为只读（所有用户可读、不可写、不可执行），设置结果忽略。
     */
    static void markReadOnly(File apk) {
        //noinspection ResultOfMethodCallIgnored
        apk.setWritable(false, false);
        //noinspection ResultOfMethodCallIgnored
        apk.setReadable(true, false);
        //noinspection ResultOfMethodCallIgnored
        apk.setExecutable(false, false);
    }
}
