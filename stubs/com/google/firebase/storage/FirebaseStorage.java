// Stand-in for com.google.firebase.storage.FirebaseStorage (Firebase Storage is not served): the
// bucket is the folder "firebase-storage" in the app's files dir, an object is a file under it at
// its path, and an object's download URL is that file's URI (file://...).
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    private Context context;

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    /** The application context: the default FirebaseApp's, else the running application's. */
    synchronized Context context() {
        if (context == null) {
            try {
                context = FirebaseApp.getInstance().getApplicationContext();
            } catch (IllegalStateException noDefaultApp) {
                try {
                    context = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("No application context for Firebase Storage", e);
                }
            }
            if (context == null) throw new IllegalStateException("No application context for Firebase Storage");
        }
        return context;
    }

    File root() {
        return new File(context().getFilesDir(), "firebase-storage");
    }

    public StorageReference getReference(String location) {
        return new StorageReference(this, trim(location));
    }

    /** Takes a download URL made by this stand-in (a file URI under the storage folder). */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        Uri uri = Uri.parse(fullUrl);
        String rootPath = root().getAbsolutePath() + "/";
        String filePath = uri.getPath();
        if (!"file".equals(uri.getScheme()) || filePath == null || !filePath.startsWith(rootPath)) {
            throw new IllegalArgumentException("The storage Uri is not a stand-in download URL: " + fullUrl);
        }
        return new StorageReference(this, filePath.substring(rootPath.length()));
    }

    private static String trim(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }
}
