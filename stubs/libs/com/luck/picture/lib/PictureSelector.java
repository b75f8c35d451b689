// Stand-in for PictureSelector (com.luck.picture.lib): opens the system picker for the device's pictures or videos,
// and turns what it returns into LocalMedia with file paths (content is copied to the cache, and pictures are
// re-encoded smaller when compression is asked for).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private static final int COMPRESSED_SIDE = 1280;

    // The result comes back to a static call with only the picker's Intent, so the last request's settings are
    // kept here.
    private static Context appContext;
    private static String requestedType = "image/*";
    private static int requestedMax = Integer.MAX_VALUE;
    private static boolean requestedCompress;

    private final Activity activity;
    private String type = "image/*";
    private int maxSelectNum = 9;
    private boolean compress;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector openGallery(int mimeType) {
        type = mimeType == PictureMimeType.ofVideo() ? "video/*" : "image/*";
        return this;
    }

    public PictureSelector maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public PictureSelector compress(boolean enabled) {
        compress = enabled;
        return this;
    }

    public void forResult(int requestCode) {
        appContext = activity.getApplicationContext();
        requestedType = type;
        requestedMax = maxSelectNum;
        requestedCompress = compress;
        // This stub hands the choice to the system document picker through ACTION_GET_CONTENT,
        // unlike PictureSelector, which opens its own gallery screen with previews and a selection
        // limit.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectNum > 1);
        activity.startActivityForResult(intent, requestCode);
    }

    /** The media in the picker's result, at most the number asked for; empty when nothing was picked. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        // This stub rebuilds each LocalMedia from the returned URIs and the static settings of the
        // last forResult call, unlike PictureSelector, whose gallery puts the chosen LocalMedia
        // list into the result Intent.
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (result.size() >= requestedMax) {
                break;
            }
            LocalMedia media = toMedia(uri, result.size());
            if (media != null) {
                result.add(media);
            }
        }
        return result;
    }

    private static LocalMedia toMedia(Uri uri, int index) {
        String mimeType = appContext == null ? null : appContext.getContentResolver().getType(uri);
        if (mimeType == null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
        }
        if (mimeType == null) {
            mimeType = requestedType;
        }
        String path;
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            path = uri.getPath();
        } else if (appContext != null) {
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            File copy = new File(appContext.getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + index
                    + (extension == null ? "" : "." + extension));
            try (InputStream in = appContext.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                if (in == null) {
                    return null;
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                return null;
            }
            path = copy.getPath();
        } else {
            path = uri.toString();
        }
        String compressPath = null;
        // Compression here only shrinks pictures by power-of-two sampling and re-encodes them as
        // JPEG, where PictureSelector runs its own compression engine.
        if (requestedCompress && mimeType.startsWith("image")) {
            compressPath = compressImage(path, index);
        }
        return new LocalMedia(path, compressPath, mimeType);
    }

    /** A JPEG copy no larger than COMPRESSED_SIDE on its longer side, or the picture itself when it cannot be read. */
    private static String compressImage(String path, int index) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > COMPRESSED_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = decode(path, options);
        if (bitmap == null || appContext == null) {
            return path;
        }
        File compressed = new File(appContext.getCacheDir(), "compressed_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (OutputStream out = new FileOutputStream(compressed)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return path;
        } finally {
            bitmap.recycle();
        }
        return compressed.getPath();
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
