/*
 * Precomputes one fixed set of viewing-condition values for a CAM16-style color appearance model
 * and exposes them as DEFAULT. The static block derives every value from the background luminance,
 * white point and XYZ-to-RGB matrix held by AgentIntroductionAdapter, and the constructor only
 * stores the results.
 */
package app.color2;

public final class ViewingConditions {

    public final float aw;
    public final float flRoot;
    public final float n;
    public static final ViewingConditions DEFAULT;
    public final float c;
    public final float nc;

    public final float fl;
    public final float nbb;
    public final float ncb;
    public final float[] rgbD;
    public final float z;

    static {
        final float adaptingLuminance = (float) (AgentIntroductionAdapter.backgroundY() * 63.66197723675813 / 100.0);
        final float surroundRelative = 2.0f;
        final float[] wr = AgentIntroductionAdapter.WHITE_POINT;
        final float[][] tm = AgentIntroductionAdapter.XYZ_TO_RGB;
        // Multiplying the white point by the matrix gives the white's RGB responses, which rgbD
        // and rgbA are scaled against.
        final float rW = wr[0] * tm[0][0] + wr[1] * tm[0][1] + wr[2] * tm[0][2];
        final float gW = wr[0] * tm[1][0] + wr[1] * tm[1][1] + wr[2] * tm[1][2];
        final float bW = wr[0] * tm[2][0] + wr[1] * tm[2][1] + wr[2] * tm[2][2];
        // With surroundRelative at 2.0, f is 0.8 + 0.2 = 1.0, which is at least 0.9, so c takes
        // 0.69.
        final float f = 0.8f + surroundRelative / 10.0f;
        final float c = (f >= 0.9) ? 0.69f : 0.655f;
        // Degree of adaptation, clamped to [0, 1]
        float d = f * (1.0f - ((1.0f / 3.6f) * (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f)));
        // The clamp keeps d usable as a blend weight per channel, from full adaptation at 1 to
        // none at 0.
        d = (d > 1.0) ? 1.0f : (d < 0.0) ? 0.0f : d;
        float rgbD[] = new float[]{
                d * (100.0f / rW) + 1.0f - d,
                d * (100.0f / gW) + 1.0f - d,
                d * (100.0f / bW) + 1.0f - d
        };
        // Luminance-level adaptation factor
        final float k = 1.0f / ((float) (5.0f * adaptingLuminance) + 1.0f);
        final float kSq = k * k;
        final float k4 = kSq * k * k;
        // k4 is k to the fourth power. For a large adapting luminance, k and k4 approach 0, so fl
        // approaches 0.1 times the cube root of five times that luminance.
        final float fl = 0.1f * (1.0f - k4) * (1.0f - k4) * (float) Math.cbrt(adaptingLuminance * 5.0)
                + k4 * adaptingLuminance;

        final float n = AgentIntroductionAdapter.backgroundY() / wr[1];
        final float z = 1.48f + (float) Math.sqrt(n);
        final float nbb = 0.725f / (float) Math.pow(n, 0.2);
        float[] rgbAFactors = {
                (float) Math.pow(fl * rgbD[0] * rW / 100.0, 0.42),
                (float) Math.pow(fl * rgbD[1] * gW / 100.0, 0.42),
                (float) Math.pow(fl * rgbD[2] * bW / 100.0, 0.42)
        };
        float[] rgbA = {
                400.0f * rgbAFactors[0] / (rgbAFactors[0] + 27.13f),
                400.0f * rgbAFactors[1] / (rgbAFactors[1] + 27.13f),
                400.0f * rgbAFactors[2] / (rgbAFactors[2] + 27.13f)
        };
        float aw = (2.0f * rgbA[0] + rgbA[1] + 0.05f * rgbA[2]) * nbb;
        // Arguments follow the constructor's order: f fills nc, nbb is passed for both nbb and
        // ncb, and flRoot is fl raised to 0.25.
        DEFAULT = new ViewingConditions(n, aw, nbb, nbb, c, f, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }

    public ViewingConditions(float n, float aw, float nbb, float ncb, float c, float nc,
                             float[] rgbD, float fl, float flRoot, float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }

}
