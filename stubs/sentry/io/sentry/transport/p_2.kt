// Stand-in for a Sentry transport class under its made-up name p_2: the app's classes only make one and read none
// of its members, so it declares none.
package io.sentry.transport

class p_2
