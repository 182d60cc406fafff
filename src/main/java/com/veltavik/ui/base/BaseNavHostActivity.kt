/*
 * Hosts a navigation graph: each subclass picks the graph, and onCreate injects dependencies,
 * installs the fragment factory, inflates the host layout, then starts the graph with the
 * launching intent's extras.
 */
package com.veltavik.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import com.veltavik.di.MapFragmentFactory
import com.veltavik.di.getAppComponent
import com.veltavik.team.R
import javax.inject.Inject

/** Base for activities that are navigation graphs host. */
abstract class BaseNavHostActivity : AppCompatActivity() {

    abstract val navGraphId: Int

    @Inject lateinit var fragmentFactory: MapFragmentFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        getAppComponent().inject(this)
        // Set before super.onCreate so that fragments restored from saved state are built by this
        // factory.
        supportFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_nav_host)

        val navHostFragment = findNavController(R.id.nav_host)
        navHostFragment.setGraph(navGraphId, intent.extras)
    }
}
