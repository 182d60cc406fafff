// Stand-in for com.google.firebase.storage.UploadTask (see FirebaseStorage.java): the copy of a
// file into the stand-in's storage folder.
package com.google.firebase.storage;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    public class TaskSnapshot {
    }

    UploadTask() {
    }

    void done() {
        succeed(new TaskSnapshot());
    }
}
