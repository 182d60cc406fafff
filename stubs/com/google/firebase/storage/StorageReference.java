// Stand-in for com.google.firebase.storage.StorageReference (see FirebaseStorage.java): one object
// path, kept as a file under the storage folder; its download URL is the file's URI.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    private File file() {
        return new File(storage.root(), path);
    }

    /** Copies the content at uri (file: or content:) into this object's file; fails while the device has no connection. */
    public UploadTask putFile(Uri uri) {
        UploadTask task = new UploadTask();
        File target = file();
        try {
            android.net.NetworkInfo network = ((android.net.ConnectivityManager) storage.context()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // Fails at once when offline, unlike Firebase Storage, which keeps retrying until its
            // upload retry time runs out and then fails with this code.
            if (network == null || !network.isConnected()) {
                task.fail(new StorageException(StorageException.ERROR_RETRY_LIMIT_EXCEEDED, "No connection", null));
                return task;
            }
            File parent = target.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new java.io.IOException("Cannot create " + parent);
            }
            // The copy runs on the calling thread before putFile returns, where the real upload
            // runs in the background.
            try (InputStream in = storage.context().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(target)) {
                if (in == null) throw new java.io.FileNotFoundException(uri.toString());
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            }
            task.done();
        } catch (Exception e) {
            task.fail(new StorageException(StorageException.ERROR_UNKNOWN, "Upload of " + uri + " failed", e));
        }
        return task;
    }

    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (!file.isFile()) return Tasks.forException(notFound());
        return Tasks.forResult(Uri.fromFile(file));
    }

    public Task<Void> delete() {
        File file = file();
        if (!file.isFile() || !file.delete()) return Tasks.forException(notFound());
        return Tasks.forResult(null);
    }

    private StorageException notFound() {
        return new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location: " + path, null);
    }
}
