// Stand-in for Lottie's Keyframe under its short name a_2 (s5); only the type is used.
package s5;

public class a_2<T> {
}
