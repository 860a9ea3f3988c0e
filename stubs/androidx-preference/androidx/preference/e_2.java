// Stand-in for AndroidX Preference's Preference.SummaryProvider under its short name e_2 (beside the served
// androidx.preference): g gives a preference's summary.
package androidx.preference;

public interface e_2<T extends Preference> {
    CharSequence g(T preference);
}
