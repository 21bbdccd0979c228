/*
 * Activity that, after the superclass's onCreate runs, only sets activity_main as its content
 * view.
 */
package dev.telnetix.beachlorn.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.craftium.zombie.apocalypse.R

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
