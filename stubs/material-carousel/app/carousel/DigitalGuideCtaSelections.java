// Stand-in for Material's carousel keyline (KeylineState.Keyline, Material 1.9) under the made-up name the
// app gives it; only the type is used.
package app.carousel;

public final class DigitalGuideCtaSelections {
}
