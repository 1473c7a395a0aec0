/*
 * Inflates the shake-offers screen, keeps the gameInfo text from the launching intent and wires
 * the info button. The lateinit binding can be used only after onCreate.
 */
package com.app.foodmandu.feature.offersOnShake

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.click.ClickHandler
import com.app.foodmandu.databinding.ActivityOffersOnShakeBinding

/** Offers on shake: the info button shows how the game works (extra "gameInfo"). */
class OffersOnDeviceShakeActivity : AppCompatActivity() {

    lateinit var binding: ActivityOffersOnShakeBinding

    @JvmField
    var gameInfo: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOffersOnShakeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Read once, at creation; it is null when the launching intent carried no such extra.
        gameInfo = intent.getStringExtra("gameInfo")
        // Wired after gameInfo is read. The handler is given the activity itself, not the text.
        binding.btnInfo.setOnClickListener(ClickHandler(this, 0))
    }
}
