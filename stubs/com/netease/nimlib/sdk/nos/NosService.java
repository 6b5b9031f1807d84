/* Stand-in for the NetEase IM SDK (pre-V2 API): file upload; the file is kept in the app's files and its URL opens it. */
package com.netease.nimlib.sdk.nos;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class NosService {

    /**
     * Ignores mimeType and copies the file on the calling thread, whereas the SDK uploads it to
     * NetEase storage in the background.
     */
    public InvocationFuture<String> upload(File file, String mimeType) {
        File dir = new File(NimServer.context.getFilesDir(), "nos");
        File target = new File(dir, NimServer.newId() + "_" + file.getName());
        try {
            dir.mkdirs();
            InputStream in = new FileInputStream(file);
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
        } catch (IOException e) {
            return NimServer.failed(500);
        }
        return NimServer.done(target.toURI().toString());
    }
}
