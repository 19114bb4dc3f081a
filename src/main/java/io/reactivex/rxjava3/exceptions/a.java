/*
 * Holds static helpers of several kinds plus a small line printer. Some prepare platform data: an
 * installed package's version name, MediaStore insert values for images and videos, an rgba string
 * for a colour, and prefixed log tags. Two parse binary media data held in a t_2. One, e, walks
 * SEI payloads and passes qualifying caption data through f to every output. The other, j, turns a
 * raw or deflated mesh stream into a list of BlackListAdapter meshes and returns null for the
 * whole list on any malformation. Instances carry only a kind and a target that k prints lines to.
 */
package io.reactivex.rxjava3.exceptions;

import submesh.AppUpdateClickListener;

import mesh.BlackListAdapter;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import stat.StatLogger;

import bits.BitReader;

import com.google.android.exoplayer2.util.B;
import com.google.android.exoplayer2.util.t_2;

import filename.FileNameGenerator;

import track.UserAgreementSpan;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Locale;
import java.util.zip.Inflater;

import logging.KeyStringResolver;

public final class a {
    public static Context c;
    public static Boolean d;
    public static SharedPreferences e;
    public final int a_3;
    public final Object b;

    /**
     * kind picks how k treats target: 0 means target is used as a PrintStream, and any other value
     * means a PrintWriter, so the two must match or k throws ClassCastException.
     */
    public a(int kind, Object target) {
        a_3 = kind;
        b = target;
    }

    /**
     * Reads versionName through StatLogger.context. A null context, an unknown package or any
     * other throwable all yield an empty string rather than an exception, and the failures are
     * passed to KeyStringResolver.logError.
     */
    public static String a(String packageName) {
        Context context = StatLogger.context;
        if (context == null) {
            return "";
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            KeyStringResolver.logError("f", "getVersion NameNotFoundException : " + e.getMessage());
            return "";
        } catch (Exception e2) {
            KeyStringResolver.logError("f", "getVersion: " + e2.getMessage());
            return "";
        } catch (Throwable t) {
            KeyStringResolver.logError("f", "throwable");
            return "";
        }
    }

    /**
     * The display name is name without its last extension, for example photo.jpg gives photo, or a
     * generated IMG_ name when name is empty or has no dot. An empty or video MIME type becomes
     * image/jpeg, and on API 29 and above the time taken and the DCIM/Camera relative path are
     * added.
     */
    public static ContentValues b(String name, String fileType) {
        String currentTimeMillis = String.valueOf(System.currentTimeMillis());
        ContentValues contentValues = new ContentValues(3);
        if (TextUtils.isEmpty(name)) {
            contentValues.put("_display_name", FileNameGenerator.generate("IMG_"));
        } else {
            if (name.lastIndexOf(".") == -1) {
                contentValues.put("_display_name", FileNameGenerator.generate("IMG_"));
            } else {
                contentValues.put("_display_name", name.replaceAll(name.substring(name.lastIndexOf(".")), ""));
            }
        }
        if (TextUtils.isEmpty(fileType) || fileType.startsWith("video")) {
            fileType = "image/jpeg";
        }
        contentValues.put("mime_type", fileType);
        if (Build.VERSION.SDK_INT >= 29) {
            contentValues.put("datetaken", currentTimeMillis);
            contentValues.put("relative_path", "DCIM/Camera");
        }
        return contentValues;
    }

    /**
     * This is the video counterpart of b: generated names start with VID_, an empty or image MIME
     * type becomes video/mp4, and on API 29 and above the relative path is the Movies directory.
     */
    public static ContentValues c(String name, String fileType) {
        String currentTimeMillis = String.valueOf(System.currentTimeMillis());
        ContentValues contentValues = new ContentValues(3);
        if (TextUtils.isEmpty(name)) {
            contentValues.put("_display_name", FileNameGenerator.generate("VID_"));
        } else {
            if (name.lastIndexOf(".") == -1) {
                contentValues.put("_display_name", FileNameGenerator.generate("VID_"));
            } else {
                contentValues.put("_display_name", name.replaceAll(name.substring(name.lastIndexOf(".")), ""));
            }
        }
        if (TextUtils.isEmpty(fileType) || fileType.startsWith("image")) {
            fileType = "video/mp4";
        }
        contentValues.put("mime_type", fileType);
        if (Build.VERSION.SDK_INT >= 29) {
            contentValues.put("datetaken", currentTimeMillis);
            contentValues.put("relative_path", Environment.DIRECTORY_MOVIES);
        }
        return contentValues;
    }

    /**
     * Only validates: the three values must strictly increase, so 1, 1.75, 3 passes while 2, 2, 3
     * throws on the first check.
     */
    public static void d(float currentZoom, float targetZoom, float maxZoom) {
        if (currentZoom >= targetZoom) {
            throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
        }
        if (targetZoom >= maxZoom) {
            throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
        }
    }

    // Walks the SEI messages and passes caption payloads on to every output.
    public static void e(long timeUs, t_2 data, UserAgreementSpan[] outputs) {
        boolean isCaptionPayload;
        int payloadSize;
        // The loop stops once data.a() is 1 or less, so a single trailing value is never treated
        // as a payload.
        while (data.a() > 1) {
            int payloadType = 0;
            // The payload type is the sum of values read until one is not 255, so 255 then 5 gives
            // 260, and a read with data.a() at 0 gives -1.
            do {
                if (data.a() == 0) {
                    payloadType = -1;
                    break;
                }
                int value = data.v();
                payloadType += value;
                if (value != 255) {
                    break;
                }
            } while (true);
            int sizeSum = 0;
            // The size uses the same 255-continuation sum, and running out of data before a
            // non-255 value yields -1.
            do {
                if (data.a() == 0) {
                    payloadSize = -1;
                    break;
                }
                int value = data.v();
                sizeSum += value;
                if (value != 255) {
                    payloadSize = sizeSum;
                    break;
                }
            } while (true);
            // nextPosition is fixed before the body is read, so the final data.G call does not
            // depend on how much the caption checks consumed.
            int nextPosition = data.b + payloadSize;
            // An unfinished size, or one larger than data.a(), logs a skip message and sets
            // nextPosition to data.c instead.
            if (payloadSize == -1 || payloadSize > data.a()) {
                com.google.android.exoplayer2.util.a.S("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPosition = data.c;
            } else if (payloadType == 4 && payloadSize >= 8) {
                int countryCode = data.v();
                int providerCode = data.A();
                int userIdentifier;
                if (providerCode == 49) {
                    userIdentifier = data.h();
                } else {
                    userIdentifier = 0;
                }
                int userDataTypeCode = data.v();
                if (providerCode == 47) {
                    data.H(1);
                }
                // A payload counts as captions only when countryCode is 181, providerCode is 49 or
                // 47, and userDataTypeCode is 3; for 49 the userIdentifier must also equal
                // 1195456820, while for 47 no identifier is read.
                if (countryCode != 181 || (providerCode != 49 && providerCode != 47)) {
                    isCaptionPayload = false;
                } else {
                    isCaptionPayload = true;
                }
                if (userDataTypeCode != 3) {
                    isCaptionPayload = false;
                }
                if (providerCode == 49) {
                    isCaptionPayload &= userIdentifier == 1195456820;
                }
                if (isCaptionPayload) {
                    f(timeUs, data, outputs);
                }
            }
            data.G(nextPosition);
        }
    }

    /**
     * Data is written only when bit 64 of flags is set. length is the low five bits times 3, so
     * flags 69 gives (69 & 31) * 3 = 15.
     */
    public static void f(long timeUs, t_2 data, UserAgreementSpan[] outputs) {
        int flags = data.v();
        if ((flags & 64) != 0) {
            data.H(1);
            int length = (flags & 31) * 3;
            int start = data.b;
            // Resetting to start before each output means every output receives the same length
            // values from the same start, not consecutive slices.
            for (UserAgreementSpan output : outputs) {
                data.G(start);
                output.writeData(length, data);
                // When timeUs equals -9223372036854775807, data is still written but no sample
                // metadata follows it.
                if (timeUs != -9223372036854775807L) {
                    output.writeSampleMetadata(timeUs, 1, length, 0, null);
                }
            }
        }
    }

    /**
     * The format call runs only if the prefixed tag is loggable at Log.DEBUG (3).
     */
    public static void g(String tag, String format, Object arg) {
        String logTag = i(tag);
        if (Log.isLoggable(logTag, 3)) {
            Log.d(logTag, String.format(format, arg));
        }
    }

    public void k(String line) {
        switch (this.a_3) {
            case 0:
                ((PrintStream) this.b).println(line);
                return;
            default:
                ((PrintWriter) this.b).println(line);
                break;
        }
    }

    /**
     * Uses the same gating at Log.ERROR (6), with the exception attached to the entry.
     */
    public static void h(Exception exc, String tag, String message) {
        String logTag = i(tag);
        if (Log.isLoggable(logTag, 6)) {
            Log.e(logTag, message, exc);
        }
    }

    // Before API 26 log tags may be at most 23 characters long.
    public static String i(String tag) {
        if (Build.VERSION.SDK_INT < 26) {
            String prefixed = "TRuntime.".concat(tag);
            if (prefixed.length() > 23) {
                return prefixed.substring(0, 23);
            }
            return prefixed;
        }
        return "TRuntime.".concat(tag);
    }

    // Reads mesh entries from raw or deflated data; returns null on malformed input.
    public static ArrayList j(t_2 data) {
        boolean inflated;
        // The first value must be 0. After data.H(7), the encoding value chooses between
        // undeflated data (1918990112) and deflated data (1684433976), and any other value gives
        // null.
        if (data.v() != 0) {
            return null;
        }
        data.H(7);
        int encoding = data.h();
        if (encoding != 1918990112) {
            if (encoding == 1684433976) {
                t_2 inflatedData = new t_2();
                // Inflater(true) reads raw deflate data with no zlib header. end() runs on both
                // success and throw, and a false result from B.J gives null.
                Inflater inflater = new Inflater(true);
                try {
                    inflated = B.J(data, inflatedData, inflater);
                    inflater.end();
                    if (inflated) {
                        data = inflatedData;
                    } else {
                        return null;
                    }
                } catch (Throwable th) {
                    inflater.end();
                    throw th;
                }
            } else {
                return null;
            }
        }
        ArrayList arrayList = new ArrayList();
        int position = data.b;
        int limit = data.c;
        // Each atom's end is its first value plus its start; it must lie after the start and
        // within data.c, or the whole parse returns null.
        while (position < limit) {
            int atomEnd = data.h() + position;
            if (atomEnd <= position || atomEnd > limit) {
                return null;
            }
            // Atoms whose type value isn't 1835365224 are skipped whole.
            if (data.h() != 1835365224) {
                data.G(atomEnd);
                position = atomEnd;
            } else {
                int vertexCount = data.h();
                BlackListAdapter blackListAdapter = null;
                // The caps of 10000 vertices, 32000 coordinates and 128000 indices per sub-mesh
                // bound array sizes taken from the stream. Exceeding one leaves blackListAdapter
                // null, and then the result is null.
                if (vertexCount <= 10000) {
                    float[] vertices = new float[vertexCount];
                    for (int index = 0; index < vertexCount; index++) {
                        vertices[index] = Float.intBitsToFloat(data.h());
                    }
                    int coordinateCount = data.h();
                    if (coordinateCount <= 32000) {
                        // ceil(log2(2 * vertexCount)) bits leave room for a signed delta, so 100
                        // vertices give ceil(log2 200) = 8 bits.
                        int vertexIndexBits = (int) Math.ceil(Math.log(vertexCount * 2.0) / Math.log(2.0));
                        byte[] bytes = data.a_3;
                        BitReader bitReader = new BitReader(bytes, bytes.length);
                        bitReader.setPosition(data.b * 8);
                        // Each coordinate holds five floats; the sub-mesh loop takes the first
                        // three as position and the last two as texture coordinates.
                        float[] coordinates = new float[coordinateCount * 5];
                        int[] lastIndices = new int[5];
                        int coordinateIndex = 0;
                        boolean malformed = false;
                        for (int coordinate = 0; coordinate < coordinateCount && !malformed; coordinate++) {
                            for (int component = 0; component < 5; component++) {
                                int vertexIndex = lastIndices[component];
                                int delta = bitReader.readBits(vertexIndexBits);
                                // Zigzag decoding maps 0, 1, 2, 3 to 0, -1, 1, -2. Each of the
                                // five components is delta-coded against its own previous index,
                                // so a previous 10 with delta 3 gives 8.
                                vertexIndex += ((-(delta & 1)) ^ (delta >> 1)) + 0;
                                if (vertexIndex >= vertexCount || vertexIndex < 0) {
                                    malformed = true;
                                    break;
                                }
                                coordinates[coordinateIndex] = vertices[vertexIndex];
                                lastIndices[component] = vertexIndex;
                                coordinateIndex++;
                            }
                        }
                        if (!malformed) {
                            // Rounds the bit position up to a multiple of 8, for example 77 to 80,
                            // so the 32-bit sub-mesh count starts on a byte boundary.
                            bitReader.setPosition((bitReader.getPosition() + 7) & (-8));
                            int subMeshCount = bitReader.readBits(32);
                            AppUpdateClickListener[] appUpdateClickListenerArr = new AppUpdateClickListener[subMeshCount];
                            boolean subMeshMalformed = false;
                            for (int subMesh = 0; subMesh < subMeshCount && !subMeshMalformed; subMesh++) {
                                int textureId = bitReader.readBits(8);
                                int mode = bitReader.readBits(8);
                                int indexCount = bitReader.readBits(32);
                                if (indexCount > 128000) {
                                    subMeshMalformed = true;
                                    break;
                                }
                                // Coordinate indices use ceil(log2(2 * coordinateCount)) bits with
                                // one running index per sub-mesh, unlike the five per-component
                                // indices above.
                                int coordinateIndexBits = (int) Math.ceil(Math.log(coordinateCount * 2.0) / Math.log(2.0));
                                float[] positions = new float[indexCount * 3];
                                float[] textureCoordinates = new float[indexCount * 2];
                                int currentIndex = 0;
                                for (int index = 0; index < indexCount; index++) {
                                    int delta = bitReader.readBits(coordinateIndexBits);
                                    currentIndex += ((-(delta & 1)) ^ (delta >> 1)) + 0;
                                    if (currentIndex < 0 || currentIndex >= coordinateCount) {
                                        subMeshMalformed = true;
                                        break;
                                    }
                                    int source = currentIndex * 5;
                                    int positionOffset = index * 3;
                                    positions[positionOffset] = coordinates[source];
                                    positions[positionOffset + 1] = coordinates[source + 1];
                                    positions[positionOffset + 2] = coordinates[source + 2];
                                    int textureOffset = index * 2;
                                    textureCoordinates[textureOffset] = coordinates[source + 3];
                                    textureCoordinates[textureOffset + 1] = coordinates[source + 4];
                                }
                                if (!subMeshMalformed) {
                                    appUpdateClickListenerArr[subMesh] = new AppUpdateClickListener(textureId, positions, textureCoordinates, mode);
                                }
                            }
                            if (!subMeshMalformed) {
                                blackListAdapter = new BlackListAdapter(appUpdateClickListenerArr);
                            }
                        }
                    }
                }
                // One malformed mesh atom discards the whole list rather than just that atom. A
                // good atom is kept, and reading resumes at atomEnd rather than at the BitReader's
                // position.
                if (blackListAdapter != null) {
                    arrayList.add(blackListAdapter);
                    data.G(atomEnd);
                    position = atomEnd;
                } else {
                    return null;
                }
            }
        }
        return arrayList;
    }

    /**
     * Channels are 0 to 255 and alpha is scaled to three decimals, with Locale.US keeping a dot as
     * the decimal point, so 0x80FF0000 gives rgba(255,0,0,0.502).
     */
    public static String l(int color) {
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", Integer.valueOf(Color.red(color)), Integer.valueOf(Color.green(color)), Integer.valueOf(Color.blue(color)), Double.valueOf(Color.alpha(color) / 255.0d));
    }
}
