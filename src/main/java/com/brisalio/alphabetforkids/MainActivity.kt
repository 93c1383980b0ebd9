/*
 * Builds the start menu after inflating activity_main. Each of ten button ids is paired with an
 * activity class, and a tap starts that class with an explicit Intent. To add or reroute an entry,
 * edit the map. Each id must exist in activity_main, or findViewById gives null and setting the
 * listener throws.
 */
package com.brisalio.alphabetforkids

import android.content.Intent
import android.os.Bundle
import android.widget.Button

/**
 * The start menu: one button per screen.
 */
class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val screens = mapOf(
            R.id.btnAlphabet to AlphabetActivity::class.java,
            R.id.btnAlphabetSmall to AlphabetSmallActivity::class.java,
            R.id.btnWordCollection to WordCollectionActivity::class.java,
            R.id.btnFlashCard to FlashCardActivity::class.java,
            R.id.btnFlashcardAlphabet to FlashcardAlphabetActivity::class.java,
            R.id.btnLearnColor to LearnColorActivity::class.java,
            R.id.btnPair to PairActivity::class.java,
            R.id.btnFindWord to FindWordActivity::class.java,
            R.id.btnFireWork to FireWorkActivity::class.java,
            R.id.btnCollectionImage to CollectionImageActivity::class.java
        )
        for ((id, screen) in screens) {
            // Inside the lambda, this is the activity, and screen is the class bound in this pass
            // of the loop.
            findViewById<Button>(id).setOnClickListener { startActivity(Intent(this, screen)) }
        }
    }
}
