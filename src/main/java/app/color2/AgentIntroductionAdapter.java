/*
 * Supplies fixed colour constants and one derived luminance value as static members.
 */
package app.color2;

/**
 * The colour-science constants that ViewingConditions.DEFAULT is built from: the D65 white point
 * (XYZ, Y = 100), the XYZ to CAM16 RGB matrix, and the relative luminance of the mid-grey
 * (L* = 50) background.
 */
public abstract class AgentIntroductionAdapter {

    public static final float[] WHITE_POINT = {95.047f, 100.0f, 108.883f};

    /**
     * Each row, multiplied by an XYZ column vector, gives one of R, G and B, in that order.
     */
    public static final float[][] XYZ_TO_RGB = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}
    };

    /**
     * Y (0 to 100) of a background at L* = 50, from the CIE L* inverse ((L* + 16) / 116) cubed;
     * about 18.4.
     */
    public static float backgroundY() {
        // 66 / 116 ≈ 0.569 and 0.569 cubed ≈ 0.184; the double is cast to float before the
        // multiply by 100.
        return (float) Math.pow((50.0 + 16.0) / 116.0, 3.0) * 100.0f;
    }
}
