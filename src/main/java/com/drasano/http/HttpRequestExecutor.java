/*
 * Performs blocking HTTP GET and POST requests and file downloads over HttpURLConnection,
 * reporting results through HttpRequestListener callbacks or a returned File. GET and POST share
 * openConnection for timeouts, method, headers and fixed-length streaming, and buildQuery for
 * URL-encoding a parameter map. Each request reads the whole response into memory, passes the
 * bytes to onSuccess on status 200, reads the error stream into text for onFail on any other
 * status, and maps exceptions to code -2 and an empty URL to -1. The static STRINGS table is
 * filled once at class load and supplies every header name, charset name and log prefix used.
 * Every call blocks the calling thread until the response has been fully read or has failed.
 */
package com.drasano.http;

import android.text.TextUtils;

import com.drasano.helper.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpRequestExecutor {
    /**
     * Twenty seconds, applied to both connect and read in openConnection, but only to connect in
     * downloadFile.
     */
    private static final int TIMEOUT_MS = 20000;
    /**
     * Index-addressed table used for header names, charsets, request methods and log prefixes;
     * reordering it would change every lookup below.
     */
    private static final String[] STRINGS;

    static {
        // Decodes the packed string table: every segment after the first is preceded
        // by its length, and each character is XORed with a key picked by its position.
        String[] decoded = new String[29];
        // Pre-filling with empty strings means any slot that decoding never reaches reads as ""
        // rather than null, so later concatenations and header calls don't throw.
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String packed = "";
        int segmentLength = '\u0019';
        boolean secondPart = false;
        int start = 0;
        while (!packed.isEmpty()) {
            char[] chars = packed.substring(start, start + segmentLength).toCharArray();
            int index = 0;
            do {
                int key;
                // Keys cycle with period 7 by character position within a segment, so index 7
                // reuses the key of index 0, and index 9 (9 % 7 = 2) gets 55, the same key as
                // index 6.
                switch (index % 7) {
                    case 0:
                        key = 85;
                        break;
                    case 1:
                        key = 76;
                        break;
                    case 2:
                        key = 55;
                        break;
                    case 3:
                        key = 9;
                        break;
                    case 4:
                        key = 35;
                        break;
                    case 5:
                        key = 97;
                        break;
                    default:
                        key = 55;
                        break;
                }
                chars[index] = (char) (key ^ chars[index]);
                index++;
            } while (index < chars.length);
            // Interning lets equal entries share one instance; count rises once per segment, so
            // more than 29 segments would overflow the array.
            decoded[count++] = new String(chars).intern();
            int next = start + segmentLength;
            // The character right after a segment is read as the next segment's length, and
            // decoding resumes one position past it.
            if (next < packed.length()) {
                segmentLength = packed.charAt(next);
                start = next + 1;
            } else if (!secondPart) {
                secondPart = true;
                packed = "";
                segmentLength = '\u001e';
                start = 0;
            } else {
                break;
            }
        }
        STRINGS = decoded;
    }

    /**
     * Wraps every failure from URL parsing or connection setup through rethrowUnchecked, so
     * callers see the original exception without a checked throws clause.
     */
    private static HttpURLConnection openConnection(String url, String method, int contentLength) {
        try {
            URL urlObject = new URL(url);
            HttpURLConnection conn = (HttpURLConnection)urlObject.openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod(method);
            conn.setRequestProperty(STRINGS[7], STRINGS[0]);
            conn.setRequestProperty(STRINGS[28], STRINGS[5]);
            // Fixed-length streaming requires exactly contentLength bytes to be written; doGet
            // passes 0 and doPost passes the body length.
            conn.setFixedLengthStreamingMode(contentLength);
            return conn;
        } catch (Throwable e) {
            // Written as a throw of the returned value so the compiler knows this path never falls
            // through to a missing return.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Returns "" for a null map; otherwise each key and value is URL-encoded with the charset
     * named in the table and the pairs are joined in the map's iteration order.
     */
    private static String buildQuery(Map<String, String> params) {
        try {
            if (params == null) {
                return "";
            } else {
                StringBuilder sb = new StringBuilder();
                boolean first = true;

                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (first) {
                        first = false;
                    } else {
                        sb.append("");
                    }

                    // URLEncoder.encode throws NullPointerException on a null key or value, which
                    // rethrowUnchecked passes on to the caller.
                    sb.append(URLEncoder.encode(entry.getKey(), STRINGS[19]));
                    sb.append("");
                    sb.append(URLEncoder.encode(entry.getValue(), STRINGS[22]));
                }

                return sb.toString();
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Listener outcomes: -1 for an empty URL, the HTTP status for a non-200 response, -2 for any
     * exception, otherwise onSuccess with the full body.
     */
    public static void doGet(String urlString, Map<String, String> params, HttpRequestListener listener) {
        // Read once at entry, so changing forceMode while a request runs doesn't affect that
        // request.
        boolean force = forceMode;
        if (!TextUtils.isEmpty(urlString)) {
            HttpURLConnection conn = null;
            InputStream in = null;
            ByteArrayOutputStream outStream = null;

            try {
                // Parameters are appended only for a non-empty map, and the final URL is logged
                // only when forceMode is off.
                if (!force) {
                    if (params != null && params.size() > 0) {
                        String query = buildQuery(params);
                        StringBuilder urlBuilder = new StringBuilder().append(urlString);
                        if (urlString.contains("")) {
                            urlString = "";
                        } else {
                            urlString = "";
                        }
                        urlString = urlBuilder.append(urlString).append(query).toString();
                    }

                    Logger.log(STRINGS[16] + urlString);
                }

                // A length of 0 is passed because a GET sends no body.
                conn = openConnection(urlString, STRINGS[21], 0);
                int responseCode = conn.getResponseCode();
                // getResponseCode performs the request; any status other than 200, redirects that
                // aren't followed included, takes the error-stream path.
                if (!force && responseCode != 200) {
                    String errMsg = conn.getResponseMessage();
                    in = new BufferedInputStream(conn.getErrorStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    StringBuilder sb = new StringBuilder();

                    // Collects the error body line by line, so line breaks are lost before the
                    // text reaches onFail.
                    while(true) {
                        String line = reader.readLine();
                        if (line == null) {
                            reader.close();
                            Logger.log(STRINGS[10] + errMsg + STRINGS[8] + responseCode + STRINGS[13] + sb.toString());
                            if (force || listener != null) {
                                listener.onFail(responseCode, sb.toString());
                            }
                            break;
                        }

                        sb.append(line);
                    }
                } else {
                    // A 4096-byte buffer is used normally; with forceMode the buffer is sized by
                    // the response code and the loop stops after one read.
                    byte[] buf = new byte[force ? responseCode : 4096];
                    in = new BufferedInputStream(conn.getInputStream());
                    outStream = new ByteArrayOutputStream();

                    while(true) {
                        int n = in.read(buf, 0, buf.length);
                        if (n == -1) {
                            Logger.log(STRINGS[27] + outStream.size());
                            break;
                        }

                        outStream.write(buf, 0, n);
                        if (force) {
                            break;
                        }
                    }

                    if (force || listener != null) {
                        listener.onSuccess(outStream.toByteArray());
                    }
                }
            } catch (Exception e) {
                // Network and stream exceptions land here and are printed as well as reported to
                // the listener as code -2 with the exception message.
                e.printStackTrace();
                if (force || listener != null) {
                    listener.onFail(-2, e.getMessage());
                }
            } finally {
                // Cleanup runs after the listener has already been called, so close failures are
                // only printed and never reach it.
                if (force || in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (force || outStream != null) {
                    try {
                        outStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (force || conn != null) {
                    conn.disconnect();
                }

            }
        } else if (force || listener != null) {
            // An empty or null URL is rejected before any connection is opened.
            listener.onFail(-1, STRINGS[3]);
        }

    }

    /**
     * Wraps the map in a request body; -3 covers failures from building it, such as a null key or
     * value in buildQuery.
     */
    public static void doPost(String urlString, Map<String, String> params, HttpRequestListener listener) {
        try {
            String query = buildQuery(params);
            // getBytes() with no argument encodes with the platform default charset, and a null
            // map yields an empty body of length 0.
            doPost(urlString, query.getBytes(), listener);
        } catch (Exception e) {
            if (listener != null) {
                listener.onFail(-3, e.getMessage());
            }
        }

    }

    /**
     * Same callback contract as doGet: -1 for an empty URL, the HTTP status for a non-200
     * response, -2 for exceptions, otherwise onSuccess with the body.
     */
    public static void doPost(String urlString, byte[] content, HttpRequestListener listener) {
        Logger.log(STRINGS[15] + urlString);
        InputStream in = null;
        ByteArrayOutputStream outStream = null;
        HttpURLConnection conn = null;
        if (TextUtils.isEmpty(urlString)) {
            if (listener != null) {
                listener.onFail(-1, STRINGS[9]);
            }

        } else {
            try {
                // A null content array throws NullPointerException here, inside the try, so the
                // listener receives -2.
                conn = openConnection(urlString, STRINGS[14], content.length);
                DataOutputStream out = new DataOutputStream(conn.getOutputStream());
                out.write(content);
                out.flush();
                out.close();
                // Status is read only after the body stream is closed, because getResponseCode
                // completes the request.
                int responseCode = conn.getResponseCode();
                if (responseCode != 200) {
                    String errMsg = conn.getResponseMessage();
                    in = new BufferedInputStream(conn.getErrorStream());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    StringBuilder sb = new StringBuilder();

                    while(true) {
                        String line = reader.readLine();
                        if (line == null) {
                            reader.close();
                            Logger.log(STRINGS[24] + errMsg + STRINGS[20] + responseCode + STRINGS[11] + sb.toString());
                            if (listener != null) {
                                listener.onFail(responseCode, sb.toString());
                            }

                            // Returning from inside the try still runs the finally block, so the
                            // streams and the connection are released on this path too.
                            return;
                        }

                        sb.append(line);
                    }
                }

                // Reads the body in 4096-byte chunks into memory until end of stream, then passes
                // it to onSuccess in one call.
                byte[] buf = new byte[4096];
                in = new BufferedInputStream(conn.getInputStream());
                outStream = new ByteArrayOutputStream();

                while(true) {
                    int n = in.read(buf, 0, buf.length);
                    if (n == -1) {
                        Logger.log(STRINGS[18] + outStream.size());
                        if (listener != null) {
                            listener.onSuccess(outStream.toByteArray());
                        }

                        return;
                    }

                    outStream.write(buf, 0, n);
                }
            } catch (Exception e) {
                if (listener != null) {
                    listener.onFail(-2, e.getMessage());
                }
            } finally {
                // IOExceptions from closing are only printed; RuntimeExceptions are rethrown and
                // can escape doPost after the listener has already been called.
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (RuntimeException e) {
                        throw e;
                    }
                }

                if (outStream != null) {
                    try {
                        outStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (RuntimeException e) {
                        throw e;
                    }
                }

                if (conn != null) {
                    conn.disconnect();
                }

            }
        }
    }

    /**
     * Convenience overload that only wraps the path in a File; no directory is created.
     */
    public static File downloadFile(String downloadUrlStr, String filePathName) {
        return downloadFile(downloadUrlStr, new File(filePathName));
    }

    /**
     * Returns targetFile once it has been fully written, or null on a non-200 status or an
     * IOException.
     */
    public static File downloadFile(String downloadUrlStr, File targetFile) {
        Logger.log(STRINGS[4] + downloadUrlStr);
        HttpURLConnection conn = null;
        InputStream is = null;
        String downloadFileName = "";
        URL url = null;

        try {
            url = new URL(downloadUrlStr);
            conn = (HttpURLConnection)url.openConnection();
            // Unlike openConnection, only the connect timeout is set, and the default GET method
            // is used.
            conn.setConnectTimeout(TIMEOUT_MS);
            int responseCode = conn.getResponseCode();
            if (responseCode != 200) {
                Logger.loge(STRINGS[17] + responseCode);
                return null;
            }
            else {
                String headerDisposition = conn.getHeaderField(STRINGS[1]);
                String type = conn.getContentType();
                int len = conn.getContentLength();
                // The file name comes from the Content-Disposition-style header when it is
                // present, otherwise from the URL's last segment; it is only logged, and the data
                // always goes to targetFile.
                if (headerDisposition != null) {
                    int index = headerDisposition.indexOf(STRINGS[23]);
                    if (index > 0) {
                        // Skips 10 characters after the match and drops the final character: with
                        // a 40-character header and a match at 12, the name is substring(22, 39).
                        // A match at position 0 is ignored.
                        downloadFileName = headerDisposition.substring(index + 10, headerDisposition.length() - 1);
                    }
                }
                else {
                    int lastSeparator = downloadUrlStr.lastIndexOf("");
                    downloadFileName = downloadUrlStr.substring(lastSeparator + 1, downloadUrlStr.length());
                }

                Logger.log(STRINGS[25] + type);
                Logger.log(STRINGS[6] + headerDisposition);
                Logger.log(STRINGS[12] + len);
                Logger.log(STRINGS[26] + downloadFileName);
                is = conn.getInputStream();
                // closed by try-with-resources even when the read or the write fails
                try (FileOutputStream outStream = new FileOutputStream(targetFile)) {
                    byte[] buffer = new byte[4096];

                    int offset;
                    // An IOException partway through leaves whatever was already written in
                    // targetFile while the method returns null.
                    while((offset = is.read(buffer)) != -1) {
                        outStream.write(buffer, 0, offset);
                    }
                }
                is.close();
                Logger.log(STRINGS[2] + targetFile.getAbsolutePath());
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }

        }

        // Reached only on the success path, because each failure branch returns null first.
        return targetFile;
    }

    /**
     * Relies on type erasure: the cast to T is unchecked, so a checked exception is rethrown
     * unchanged, without wrapping.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Public and mutable with no synchronization; it is read only by doGet, which changes its URL
     * building, logging, buffer size and status handling.
     */
    public static boolean forceMode;

    /**
     * Callback pair for a download that either produces a file or fails without further detail.
     */
    public static interface FileDownloadListener {
        void onFailure();

        void onSuccess(File successFile);
    }
}
