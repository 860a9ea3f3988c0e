// Stand-in for Sentry (crash reporting): event levels.
package io.sentry;

public enum SentryLevel { DEBUG, INFO, WARNING, ERROR, FATAL }
