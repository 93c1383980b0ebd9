package com.brisalio.alphabetforkids

/**
 * Speaks "Starting" 4000 ms after LessonPart3Runnable announces part 3.
 */
class LessonPart3StartingRunnable(private val lesson: LessonPart3Runnable) : Runnable {
    override fun run() {
        lesson.activity.speak("Starting")
    }
}
