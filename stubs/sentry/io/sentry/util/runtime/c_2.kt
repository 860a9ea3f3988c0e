// Stand-in for a plain lock object under the short name c_2 (package io.sentry.util.runtime): the monitor that
// synchronized blocks take.
package io.sentry.util.runtime

class c_2
