// Stand-in for Lottie's BaseKeyframeAnimation.KeyframesWrapper under its short name b_2 (w2): isEmpty, f
// isValueChanged, e the current keyframe, d isCachedValueEnabled, p the start delay progress, o the end progress.
package w2;

public interface b_2 {
    boolean isEmpty();

    boolean f(float progress);

    s5.a_2<?> e();

    boolean d(float progress);

    float p();

    float o();
}
