/*
 * Returns a bitmap turned upright according to the EXIF orientation tag stored in the image file
 * at the given path.
 */
package com.tellatec.xntalk.uikit.common.util.media;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Image helpers.
 */
public class ImageUtil {

    /** The bitmap turned upright as the photo's EXIF orientation says. */
    public static Bitmap rotateBitmapInNeeded(String path, Bitmap bitmap) {
        // A null bitmap returns null at once, without the file being opened.
        if (bitmap == null) {
            return null;
        }
        int degrees;
        try {
            // An unreadable file gives 0 degrees through the catch below, and so does a missing
            // tag. Only the three plain rotations map to an angle, so any other orientation value
            // also gives 0 and leaves the bitmap unchanged.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException e) {
            degrees = 0;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Builds a new filtered bitmap. For example, ROTATE_90 turns a 4000×3000 bitmap into
        // 3000×4000. The input bitmap is not recycled, so the caller still owns it.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
