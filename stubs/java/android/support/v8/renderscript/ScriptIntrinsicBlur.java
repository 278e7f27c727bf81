// Stand-in for the support RenderScript ScriptIntrinsicBlur: a separable Gaussian blur in Java over the input
// Allocation's pixels (each ARGB channel), written into the output Allocation; edges repeat the border pixel.
package android.support.v8.renderscript;

public class ScriptIntrinsicBlur {

    private Allocation input;
    private float radius = 5f;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
        // Ignores both arguments, where the library throws for elements other than U8 or U8_4.
        return new ScriptIntrinsicBlur();
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    /** The blur radius in pixels, kept within 0..25. */
    public void setRadius(float radius) {
        // Clamps into 0..25, where the library throws for a radius of 0 or less or above 25.
        this.radius = Math.max(0f, Math.min(25f, radius));
    }

    public void forEach(Allocation output) {
        int w = input.type.x;
        int h = input.type.y;
        float[] kernel = kernel();
        int[] tmp = new int[w * h];
        pass(input.pixels, tmp, w, h, kernel, 1, w);
        pass(tmp, output.pixels, h, w, kernel, w, 1);
    }

    private float[] kernel() {
        int r = (int) Math.ceil(radius);
        float sigma = Math.max(0.4f * radius + 0.6f, 0.01f);
        float[] k = new float[2 * r + 1];
        float sum = 0;
        for (int i = -r; i <= r; i++) {
            k[i + r] = (float) Math.exp(-(i * i) / (2 * sigma * sigma));
            sum += k[i + r];
        }
        for (int i = 0; i < k.length; i++) {
            k[i] /= sum;
        }
        return k;
    }

    /**
     * Blurs along one direction: "length" pixels per line, "lines" lines; step is the index distance between
     * neighbours along a line, lineStep between the starts of lines.
     */
    private static void pass(int[] src, int[] dst, int length, int lines, float[] k, int step, int lineStep) {
        int r = k.length / 2;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                float a = 0, red = 0, g = 0, b = 0;
                for (int j = -r; j <= r; j++) {
                    int p = src[base + Math.max(0, Math.min(length - 1, i + j)) * step];
                    float f = k[j + r];
                    a += f * (p >>> 24);
                    red += f * ((p >> 16) & 0xff);
                    g += f * ((p >> 8) & 0xff);
                    b += f * (p & 0xff);
                }
                dst[base + i * step] = (Math.round(a) << 24) | (Math.round(red) << 16) | (Math.round(g) << 8) | Math.round(b);
            }
        }
    }
}
