/*
 * Shows a two-column grid of recommendation items from a fragment-scoped RecommendViewModel, loads
 * that list once the view exists and logs a screen event. The view model's adInfo acts as a
 * one-shot signal: each non-null value is cleared at once, then its URL opens either in an
 * external browser or in the in-app web screen via RecommendFragmentDirections. Observers are
 * attached before the load is started, and any failure while opening the URL is reported to
 * Crashlytics rather than thrown.
 */
package jp.co.fenvelin.android.magonote.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.co.fenvelin.android.magonote.adapters.RecommendListAdapter
import jp.co.fenvelin.android.magonote.const_.OpenExternalBrowser
import jp.co.fenvelin.android.magonote.databinding.FragmentRecommendBinding
import jp.co.fenvelin.android.magonote.presentation.base.BaseFragment
import jp.co.fenvelin.android.magonote.service.firebase.Analytics
import jp.co.fenvelin.android.magonote.service.firebase.AnalyticsConst
import jp.co.fenvelin.android.magonote.viewmodels.RecommendViewModel

class RecommendFragment() : BaseFragment() {

    companion object {
        fun newInstance() = RecommendFragment()
    }

    /**
     * Scoped to this fragment, so the list survives configuration changes but not the fragment's
     * removal.
     */
    private val model: RecommendViewModel by viewModels()
    private lateinit var binding: FragmentRecommendBinding
    private lateinit var recommendAdapter: RecommendListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Tying the binding to the view lifecycle lets LiveData expressions in the layout update
        // only while the view exists.
        binding = FragmentRecommendBinding.inflate(inflater, container, false).apply {
            viewModel = model
            lifecycleOwner = viewLifecycleOwner
        }
        with(binding.recyclerView) {
            layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
            // The adapter gets the same view model instance and view lifecycle owner as the layout
            // binding.
            recommendAdapter = RecommendListAdapter(viewLifecycleOwner, model)
            adapter = recommendAdapter
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeModel()
        // Started after observeModel so the first emitted list reaches an attached observer.
        model.loadRecommendList()
        Analytics.getInstance()?.logEvent(AnalyticsConst.CATEGORY_RECOMMEND, AnalyticsConst.ACTION_RECOMMEND_01)
    }

    private fun observeModel() {
        with(model) {

            recommendList.observe(viewLifecycleOwner, {
                recommendAdapter.submitList(it)
            })

            adInfo.observe(viewLifecycleOwner, {
                if (null != it) {
                    // Clearing the value first stops a later observer, such as one on a recreated
                    // view, from replaying the same ad; the null it redelivers is skipped by the
                    // check above.
                    adInfo.value = null
                    try {
                        val url = Uri.parse(it.url)
                        // A value that maps to neither branch opens nothing, yet the adapter is
                        // still refreshed and the event still logged.
                        when(OpenExternalBrowser.from(it.openExternalBrowser)) {
                            OpenExternalBrowser.SHOULD_OPEN_EXTERNAL_BROWSER -> {
                                startActivity(Intent(Intent.ACTION_VIEW, url))
                            }
                            OpenExternalBrowser.SHOULD_OPEN_IN_APP_WEBVIEW -> {
                                next(RecommendFragmentDirections.actionRecommendToWebFragment(it.url))
                            }
                            else -> {}
                        }
                        binding.recyclerView.adapter?.notifyDataSetChanged()
                        // Logs the string form of the parsed Uri, not the raw url field.
                        Analytics.getInstance()?.logEvent(AnalyticsConst.CATEGORY_RECOMMEND, AnalyticsConst.ACTION_RECOMMEND_02, "$url")
                    } catch (e: Exception) {
                        // Covers parse, activity-start and navigation failures alike; only a new
                        // exception carrying the URL is recorded, not the caught one.
                        FirebaseCrashlytics.getInstance().recordException(Exception("osusume ad url for browser is wrong -> ${it.url}"))
                    }
                }
            })

        }
    }

}
