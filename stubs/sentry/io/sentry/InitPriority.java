// Stand-in for Sentry (crash reporting): the priority of an init call (InitPriority); a later init replaces an
// earlier one only at the same or a higher priority.
package io.sentry;

public enum InitPriority {
    LOWEST, LOW, MEDIUM, HIGH, HIGHEST
}
