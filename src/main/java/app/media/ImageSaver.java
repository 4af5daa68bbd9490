/*
 * Compresses a Bitmap into a JPEG at the given file path through a buffered stream. It returns
 * that path on success and an empty string if opening or writing the file throws IOException.
 */
package app.media;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {

    public static final int           NONE            = 0;

    static {
        Environment.getExternalStorageDirectory();
    }

    /**
     * 保存bitmap
     *
     * @param path 文件路径
     * @param b    bitmap
     * @return bitmap保存的文件路径，失败时返回空字符串
     */
    public static String saveBitmap(String path, Bitmap b) {
        long dataTake = System.currentTimeMillis();
        try {
            FileOutputStream fout = new FileOutputStream(path);
            BufferedOutputStream bos = new BufferedOutputStream(fout);
            // Quality 100 is the top of the 0 to 100 JPEG scale, which trades file size for
            // fidelity.
            b.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

}
