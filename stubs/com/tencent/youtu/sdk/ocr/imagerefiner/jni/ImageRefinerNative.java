// Stands in for Tencent Youtu's image refiner (native library in the huiyan OCR AAR, not served),
// in plain Java: it keeps the brightness of one region of an NV21 frame, measures its sharpness
// as the mean brightness step between neighbouring pixels, and, having no card edge finder,
// reports the region's own corners as the card's border.
package com.tencent.youtu.sdk.ocr.imagerefiner.jni;

public class ImageRefinerNative {
    private static int[] luma = new int[0];
    private static int left, top, width, height;

    public static synchronized void nativeInit() {
        luma = new int[0];
        width = 0;
        height = 0;
    }

    /** Keeps the Y plane of data (frameWidth x frameHeight) inside the given rectangle. */
    public static synchronized void nativeYUV2RGB(byte[] data, int frameWidth, int frameHeight,
                                                  int l, int t, int r, int b) {
        l = Math.max(0, l);
        t = Math.max(0, t);
        r = Math.min(frameWidth, r);
        b = Math.min(frameHeight, b);
        left = l;
        top = t;
        width = Math.max(0, r - l);
        height = Math.max(0, b - t);
        luma = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                luma[y * width + x] = data[(t + y) * frameWidth + l + x] & 0xff;
            }
        }
    }

    /** Mean absolute difference to the right and lower neighbours; 0 for a flat or empty region. */
    public static synchronized double nativeBlurDetect() {
        long sum = 0;
        long count = 0;
        for (int y = 0; y + 1 < height; y++) {
            for (int x = 0; x + 1 < width; x++) {
                int v = luma[y * width + x];
                sum += Math.abs(v - luma[y * width + x + 1]) + Math.abs(v - luma[(y + 1) * width + x]);
                count += 2;
            }
        }
        return count == 0 ? 0 : (double) sum / count;
    }

    /** Corners top-left, top-right, bottom-right, bottom-left as x,y pairs; all 0 when no region. */
    public static synchronized void nativeDetectFrame(int[] coords, double minRatio, double maxRatio, int cardType) {
        if (width == 0 || height == 0) {
            java.util.Arrays.fill(coords, 0);
            return;
        }
        int r = left + width;
        int b = top + height;
        int[] corners = {left, top, r, top, r, b, left, b};
        System.arraycopy(corners, 0, coords, 0, 8);
    }
}
