/*
 * Hosts the main screen. It injects a view model factory, binds the layout to a HomeViewModel that
 * also observes the activity lifecycle, and wires the bottom navigation menu to the nav host's
 * controller. A FragmentPerformanceTracer is started in onCreate and stopped in onDestroy. A
 * destination listener shows the menu only on four tab destinations.
 */
package jp.co.fenvelin.android.magonote.presentation.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

import javax.inject.Inject

import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.core.FragmentPerformanceTracer
import jp.co.fenvelin.android.magonote.databinding.ActivityHomeBinding
import jp.co.fenvelin.android.magonote.extensions.visible
import jp.co.fenvelin.android.magonote.presentation.base.BaseActivity
import jp.co.fenvelin.android.magonote.presentation.helper.ApplicationHelper

class HomeActivity : BaseActivity() {

    companion object {
        fun createIntent(context: Context) = Intent(context, HomeActivity::class.java)
    }

    lateinit var binding: ActivityHomeBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val performanceTracer = FragmentPerformanceTracer()

    /**
     * This is lazy so the factory is read on first use. In onCreate that happens only after inject
     * has filled viewModelFactory; touching viewModel earlier would hit an uninitialized lateinit.
     */
    private val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(HomeViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        performanceTracer.start(this)

        ApplicationHelper.get(applicationContext).appComponent.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Registering the view model as an observer lets it receive this activity's lifecycle
        // events.
        lifecycle.addObserver(viewModel)

        setNavigationController()
    }

    override fun onDestroy() {
        super.onDestroy()
        performanceTracer.stop(this)
    }

    private fun setNavigationController() {
        val navHostFragment = supportFragmentManager
                .findFragmentById(R.id.navHostFragment) as NavHostFragment
        val navController = navHostFragment.navController
        binding.bottomNavMenu.setupWithNavController(navController)

        // The bottom navigation is shown only on the top-level destinations
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.did_it -> {
                    binding.bottomNavMenu.visible(true)
                }
                R.id.event -> {
                    binding.bottomNavMenu.visible(true)
                }
                R.id.recommend -> {
                    binding.bottomNavMenu.visible(true)
                }
                R.id.setting -> {
                    binding.bottomNavMenu.visible(true)
                }
                else -> {
                    binding.bottomNavMenu.visible(false)
                }
            }
        }
    }
}
