// Stand-in for the phone's photo picker and media store (test side, as it drives Robolectric's shadows): one
// picture (a small JPEG file) under content://media/external/images/media/1; a request for an "image/*" pick is
// answered with it.
package com.landevo.app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public final class Gallery extends ContentProvider {
    public static final Uri PICTURE = Uri.parse("content://media/external/images/media/1");
    private static File file;

    /** Puts the picture in the media store. */
    public static void install() {
        try {
            file = File.createTempFile("picture", ".jpg");
            file.deleteOnExit();
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Robolectric.setupContentProvider(Gallery.class, "media");
        // Read as a stream: a descriptor would need java.io opened to Robolectric to be closed.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(PICTURE, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Answers a pick the activity asked for (ACTION_GET_CONTENT) with the picture; false for any other request. */
    public static boolean answer(Activity activity, Intent request) {
        if (!Intent.ACTION_GET_CONTENT.equals(request.getAction())) return false;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(PICTURE));
        return true;
    }

    @Override public boolean onCreate() { return true; }

    @Override public String getType(Uri uri) { return "image/jpeg"; }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        cursor.addRow(new Object[]{file.getPath()});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        throw new FileNotFoundException("read as a stream");
    }

    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
