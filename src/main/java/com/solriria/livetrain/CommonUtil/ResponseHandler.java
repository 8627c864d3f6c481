/*
 * Sends HTTP requests and returns the response body as a string. post, get and upload each build
 * an OkHttp request with headers from getHeaders and pass it to execute. execute runs the request
 * synchronously on a client built from shared static builders, and it turns any failure or non-2xx
 * reply into an empty string. makeServiceCall takes a separate path: it does a plain GET over
 * HttpURLConnection and returns null on failure.
 */
package com.solriria.livetrain.CommonUtil;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ResponseHandler {
    private static final String TAG = ResponseHandler.class.getSimpleName();
    private static final int TIMEOUT_IN_SECOND = 15;
    private static final MediaType MEDIA_IMAGE = MediaType.parse("image/png");
    private static final MediaType MEDIA_JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Both builders are static and shared by every call. Each request reconfigures them instead of
     * creating new ones, and set() replaces earlier values, so headers do not pile up.
     */
    private static Headers.Builder headersBuilder = new Headers.Builder();
    private static OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

    /**
     * Returns true when the active network is connected or connecting. With no such network, it
     * returns true only if Build.MODEL equals "google_sdk".
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        } else return Build.MODEL.equals("google_sdk");
    }

    /**
     * Reapplies the same 15-second timeouts to the shared builder and builds a new OkHttpClient
     * for every request.
     */
    private static OkHttpClient configureClient() {
        httpClientBuilder.readTimeout(TIMEOUT_IN_SECOND, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(TIMEOUT_IN_SECOND, TimeUnit.SECONDS);
        httpClientBuilder.connectTimeout(TIMEOUT_IN_SECOND, TimeUnit.SECONDS);
        httpClientBuilder.retryOnConnectionFailure(true);

        return httpClientBuilder.build();
    }

    private static Headers getHeaders(Context context) {
        headersBuilder.set("Accept", "application/json");
        headersBuilder.set("Content-Type", "application/json");
        headersBuilder.set("X-Requested-With", "XMLHttpRequest");

        try {

            SharedPreferences pref = context.getSharedPreferences(context.getPackageName(),
                    Context.MODE_PRIVATE);

            // The value comes from the SharedPreferences file named after the package and is ""
            // when auth_header was never stored. If reading the preferences throws, the fixed
            // literal below is used instead.
            headersBuilder.set("Authorization", pref.getString("auth_header", ""));

        } catch (Exception e) {

            headersBuilder.set("Authorization", "YOUR_AUTHORIZATION_KEY");
        }

        return headersBuilder.build();
    }


    /**
     * The add call sits in the loop's update clause, so each key is added right after it is read.
     * An empty map gives an empty form body.
     */
    private static RequestBody getparam(HashMap<String, String> map) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        String key;
        for (Iterator<String> iterator = map.keySet().iterator();
             iterator.hasNext(); formBuilder.add(key, map.get(key))) {
            key = iterator.next();
        }
        return formBuilder.build();
    }

    public static String post(Context context, String url, HashMap<String, String> map) {

        Request request = new Request.Builder()
                .headers(getHeaders(context))
                .url(url)
                .post(getparam(map))
                .build();

        return execute(context, request);
    }

    public static String get(Context context, String url) {

        Request request = new Request.Builder()
                .headers(getHeaders(context))
                .url(url)
                .get()
                .build();

        return execute(context, request);
    }

    /**
     * The path is imagePath and fileName joined directly, so imagePath must end with a separator:
     * "/data/x/" plus "p.png" reads /data/x/p.png. The file is sent as part photo, typed
     * image/png.
     */
    public static String upload(Context context, String uploadUrl, String imagePath, String fileName) {

        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("photo", fileName,
                        RequestBody.create(MEDIA_IMAGE, new File(imagePath + fileName)))
                .build();

        Request request = new Request.Builder()
                .headers(getHeaders(context))
                .url(uploadUrl)
                .post(requestBody)
                .build();

        return execute(context, request);
    }

    /**
     * Blocks until the call finishes, so it must not run on the main thread. Returns "" for
     * non-2xx status codes and for every IOException, including timeouts and unknown hosts.
     */
    private static String execute(Context context, Request request) {
        String result = "";

        try {
            Response response = configureClient().newCall(request).execute();

            if (response.isSuccessful()) {
                result = response.body().string().trim();
            }
            response.close();
        } catch (SocketTimeoutException | UnknownHostException e) {
            e.printStackTrace();
            // Handle timeout and Nohostexception
            new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {


                }
            }.sendEmptyMessage(0);

        } catch (IOException e) {
            e.printStackTrace();
        }


        return result;
    }

    /**
     * Unlike post and get, this sends no headers and sets no timeouts. It returns the body text,
     * or null after logging any exception.
     */
    public String makeServiceCall(String link) {

        try {
            URL url = new URL(link);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");

            // read the response
            InputStream in = new BufferedInputStream(conn.getInputStream());
            return convertStreamToString(in);

        } catch (MalformedURLException e) {
            Log.e(TAG, "MalformedURLException: " + e.getMessage());
        } catch (ProtocolException e) {
            Log.e(TAG, "ProtocolException: " + e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, "IOException: " + e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
        return null;
    }

    /**
     * Appends '\n' after every line read, so "a\r\nb" becomes "a\nb\n". If a read fails midway,
     * the text read so far is returned. The stream is closed in every case.
     */
    private String convertStreamToString(InputStream inputStream)
            throws IOException {

        BufferedReader reader = new BufferedReader(
                new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

}
