/*
 * Speaks "Starting" 4500 ms after LessonPart2Runnable announces part 2.
 */
package com.brisalio.alphabetforkids

class LessonPart2StartingRunnable(private val lesson: LessonPart2Runnable) : Runnable {
    override fun run() {
        lesson.activity.speak("Starting")
    }
}
