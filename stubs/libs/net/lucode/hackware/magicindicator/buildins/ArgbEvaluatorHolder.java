// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): blends two ARGB colours.
package net.lucode.hackware.magicindicator.buildins;

public class ArgbEvaluatorHolder {

    /** The colour at the fraction of the way from start to end, channel by channel. */
    public static int eval(float fraction, int startValue, int endValue) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int start = (startValue >>> shift) & 0xff;
            int end = (endValue >>> shift) & 0xff;
            result |= (Math.round(start + (end - start) * fraction) & 0xff) << shift;
        }
        return result;
    }
}
