/*
 * Holds timer state: a completion flag, start and end as Ints, and a TimerFamily from the schema
 * package. All four are nullable, and toString labels it Timer.
 */
package app.graphql2

import app.graphql.schema.TimerFamily

data class TimerData(
    val timerComplete: Boolean?,
    val timerStart: Int?,
    val timerEnd: Int?,
    val timerFamily: TimerFamily?
) {
    override fun toString(): String =
        "Timer(timerComplete=$timerComplete, timerStart=$timerStart, timerEnd=$timerEnd, timerFamily=$timerFamily)"
}
