// Stand-in for Material's AnimationUtils under its short name a_2 (n8): c blends two ints by a fraction.
package n8;

public final class a_2 {
    private a_2() {
    }

    public static int c(int start, float fraction, int end) {
        return com.google.android.material.animation.AnimationUtils.lerp(start, end, fraction);
    }
}
