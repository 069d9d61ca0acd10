package app.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * assets目录文件管理工具类
 */
public class AssetUtils {

    /**
     * 将 assets 文件夹下的文件转换为一个可以读取的文件
     *
     * @param context   上下文对象
     * @param assetName 要读取的文件名称
     * @return 一个文件
     */
    public static File getAssetFile(Context context, String assetName) {
        // The asset is copied to the cache, and that copy is returned.
        copyAssetRecursively(context, assetName, context.getCacheDir().getAbsolutePath());
        return new File(context.getCacheDir(), assetName.substring(assetName.lastIndexOf('/') + 1));
    }

    /**
     * 获取该路径下的所有文件(夹)名
     *
     * @param fileName 相对路径名
     * @return 文件(夹)名列表
     */
    public static String[] listAssets(Context context, String fileName) {
        AssetManager assetManager = context.getAssets();
        String[] names = null;
        try {
            names = assetManager.list(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Stays null when listing throws.
        return names;
    }

    /**
     * 从Asset中读取文件
     *
     * @param context  上下文
     * @param fileName 文件名
     * @return 内容
     */
    public static String readAssetAsString(Context context, String fileName) {
        StringBuilder result = new StringBuilder();
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            BufferedReader bufferReader = new BufferedReader(inputReader);
            String line;
            //分行读取
            while ((line = bufferReader.readLine()) != null) {
                // readLine strips line terminators, so lines are joined directly, for example
                // "a\nb" becomes "ab".
                result.append(line);
            }
            bufferReader.close();
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure yields an empty string, never null.
            return "";
        }
    }

    /**
     * 从Asset中读取图片
     *
     * @param context  上下文
     * @param fileName 文件名
     * @return 图片
     */
    public static Bitmap readAssetBitmap(Context context, String fileName) {
        AssetManager am = context.getAssets();
        Bitmap bitmap = null;
        InputStream is;
        try {
            is = am.open(fileName);
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null when the asset cannot be opened or decoded.
        return bitmap;
    }

    /**
     * 复制 Assets 目录下指定文件（夹）的文件（夹）树 到外部存储中
     *
     * @param fromPath   目标相对路径（相对于 Assets 目录）
     */
    public static void copyAssetToExternal(Context mContext, String fromPath) {
        File externalDir = mContext.getExternalFilesDir(null);
        String toPath = externalDir.getAbsolutePath();
        copyAssetRecursively(mContext, fromPath, toPath);
    }

    /**
     * 递归复制文件
     *
     * @param mContext 当前 Activity
     * @param fromPath Asset 相对目录
     * @param toPath   外存目标路径
     */
    public static void copyAssetRecursively(Context mContext, String fromPath, String toPath) {
        AssetManager mAssetManager = mContext.getAssets();
        try {
            String assets[] = mAssetManager.list(fromPath);
            // An empty listing is treated as a file. A missing path also lists empty, so open then
            // throws and the IOException is only printed.
            if (assets.length == 0) {
                InputStream asset = mAssetManager.open(fromPath);
                byte[] buffer = new byte[1024];
                int index = fromPath.lastIndexOf('/');
                // Only the last path segment names the copied file. For example, fromPath
                // "a/b/c.txt" with toPath "/ext" gives "/ext/c.txt".
                String filePath = toPath + File.separator + fromPath.substring(index + 1);
                File file = new File(filePath);
                // Existing files are never overwritten. The method closes the asset and returns
                // before any output stream is opened.
                if (file.exists()) {
                    asset.close();
                    return;
                }
                file.createNewFile();
                FileOutputStream os = new FileOutputStream(file);
                // read returns -1 at end of stream. Only i bytes are written because the last
                // chunk is usually shorter than 1024.
                for (int i = asset.read(buffer); i != -1; i = asset.read(buffer)) {
                    os.write(buffer, 0, i);
                }
                os.flush();
                asset.close();
                os.close();
            } else {
                // A directory, like a file, is named by its last path segment under toPath. For
                // example, "fonts" under "/ext" becomes "/ext/fonts", and its child "fonts/x.ttf"
                // is then written as "/ext/fonts/x.ttf".
                toPath = toPath + File.separator + fromPath.substring(fromPath.lastIndexOf('/') + 1);
                File file = new File(toPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                for (String asset : assets) {
                    copyAssetRecursively(mContext, fromPath + File.separator + asset, toPath);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
