// Stand-in for Lottie's LottieComposition under the short name c_2: l is the first frame and m the last.
package com.airbnb.lottie;

public class c_2 {
    public float l;
    public float m;
}
