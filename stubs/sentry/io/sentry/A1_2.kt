// Stand-in for Sentry's IScopes under its made-up name A1_2: the scopes that captured events go through.
package io.sentry

interface A1_2
