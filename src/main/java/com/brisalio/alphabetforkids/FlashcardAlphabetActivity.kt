/*
 * Shows the flashcard alphabet screen by inflating its layout when the activity is created.
 */
package com.brisalio.alphabetforkids

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class FlashcardAlphabetActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flashcard_alphabet)
    }
}
