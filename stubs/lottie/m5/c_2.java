// Stand-in for a Lottie keyframe value under the short name c_2 (m5): a keyframe built from two such values
// only holds them.
package m5;

public class c_2 {
}
