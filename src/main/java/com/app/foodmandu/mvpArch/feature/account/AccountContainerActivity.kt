/*
 * Shows one account fragment, picked by class name from the launching intent, and stacks more
 * fragments on request. onCreate builds the named class through the fragment factory, falls back
 * to AccountFragment, and commits it at once. open replaces the shown fragment and records a
 * back-stack entry.
 */
package com.app.foodmandu.mvpArch.feature.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.app.foodmandu.R
import com.app.foodmandu.databinding.ActivityAccountContainerBinding

/** Hosts one account screen (a fragment named in the intent, else the account screen); further screens stack on its back stack. */
class AccountContainerActivity : AppCompatActivity() {

    lateinit var binding: ActivityAccountContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only on a fresh start. After recreation the fragment manager restores the shown fragment
        // itself, and replacing it again would drop that restored instance.
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra(EXTRA_SCREEN) ?: AccountFragment::class.java.name)
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
        }
    }

    /** Puts [fragment] over the current screen; back returns to it. */
    fun open(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit()
    }

    companion object {
        const val EXTRA_SCREEN = "screen"

        /**
         * Stores the class name as a string extra, which onCreate hands to the fragment factory.
         */
        fun intent(context: Context, screen: Class<out Fragment>): Intent =
            Intent(context, AccountContainerActivity::class.java).putExtra(EXTRA_SCREEN, screen.name)
    }
}
