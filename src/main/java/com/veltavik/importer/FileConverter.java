/*
 * Uploads a local file to a remote conversion service and saves the reply to a temporary file.
 * convertFile builds a one-off HTTP client, then posts a multipart form with the key, the input
 * and output formats, and the file itself. The call blocks until the whole response has arrived.
 */
package com.veltavik.importer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

class FileConverter {
    public static String apiKey = "YOUR_CLOUDCONVERT_API_KEY";

    /**
     * Returns the temporary file, or null when the status is not successful or when any I/O step
     * throws. Nothing here deletes the file.
     */
    public static File convertFile(File file, String inputFormat, String outputFormat) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.followRedirects(true);
        builder.followSslRedirects(true);

        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.cache(null);

        OkHttpClient client = builder.build();

        // The response body is saved as the converted file, so these fields must make the service
        // reply with the output bytes directly.
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("apikey", apiKey)
                .addFormDataPart("inputformat", inputFormat)
                .addFormDataPart("outputformat", outputFormat)
                .addFormDataPart("input", "upload")
                .addFormDataPart("wait", "true")
                .addFormDataPart("download", "true");

        // Add file
        bodyBuilder.addFormDataPart("file", file.getName(),
                RequestBody.create(null, file));

        MultipartBody body = bodyBuilder.build();

        // Build the final request
        Request.Builder requestBuilder = new Request.Builder()
                .url(System.getProperty("veltavik.converter.url", "https://api.cloudconvert.com/convert"))
                .post(body);

        // The URL comes from the veltavik.converter.url system property when it is set, and
        // otherwise from the default.
        Request request = requestBuilder.build();

        // Send the request
        Response response = null;
        try {
            response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.body().close();
                return null;
            }

            // The suffix is always .csv, whatever outputFormat was asked for. The whole body is
            // read into memory before it is written.
            File outputFile = File.createTempFile("converted", ".csv");
            try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {

                byte[] data = response.body().bytes();

                outputStream.write(data);
            }

            return outputFile;

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
}
