package app.ui.config;

import config.ConfigResolver;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Takes a ConfigResolver and acts on it, suspending through the given continuation. */
public interface ConfigConsumer {
    Object consume(ConfigResolver configResolver, SuspendLambda suspendLambda);
}
