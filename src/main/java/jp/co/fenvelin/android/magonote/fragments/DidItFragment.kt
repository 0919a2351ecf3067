/*
 * Shows a user's "dekitayo" records grouped into one pager page per month, or a not-linked screen
 * when the linked flag in preferences is unset. The view model is activity-scoped and bound to the
 * layout; in the linked case the observer is registered first and the fetch for the stored user id
 * is made afterwards. Each non-null emission regroups the records under "yyyy/MM" keys, orders the
 * months oldest first, installs a fresh pager adapter and re-attaches the tab mediator. A
 * page-change callback writes the selected page's year into the toolbar.
 */
package jp.co.fenvelin.android.magonote.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import java.text.SimpleDateFormat

import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.adapters.DekitayoMonthFragmentAdapter
import jp.co.fenvelin.android.magonote.databinding.FragmentDidItBinding
import jp.co.fenvelin.android.magonote.entities.Dekitayo
import jp.co.fenvelin.android.magonote.presentation.base.BaseFragment
import jp.co.fenvelin.android.magonote.service.firebase.Analytics
import jp.co.fenvelin.android.magonote.service.firebase.AnalyticsConst
import jp.co.fenvelin.android.magonote.utils.PrefUtil
import jp.co.fenvelin.android.magonote.viewmodels.DidItViewModel

class DidItFragment : BaseFragment() {
    private val model: DidItViewModel by activityViewModels()
    /**
     * Rebuilt on every emission: a new month is added by creating a new map with "+", while a
     * month already present has its list appended to in place.
     */
    private var dataByMonth: Map<String, DekitayoDataByMonth> = mutableMapOf()
    /**
     * Kept so the previous tab-to-pager link can be detached before a new adapter gets its own
     * mediator.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lifecycle owner is the view's, not the fragment's, so bound LiveData stops updating
        // once the view is destroyed.
        val binding = FragmentDidItBinding.inflate(inflater, container, false).also {
            it.viewModel = model
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        context?.let {
            val prefUtil = PrefUtil(it)
            // 紐付き済み
            if (prefUtil.getBoolean(PrefUtil.PREF_KEY_INVITED_FROM_JUNYU_NOTE)) {
                requireView().findViewById<LinearLayout>(R.id.invited_layout).visibility = View.VISIBLE
                requireView().findViewById<ScrollView>(R.id.not_invited_layout).visibility = View.GONE
                // The observer is registered before the request below, so the result of that
                // request is handled by it.
                observeModel()
                model.getDekitayoData(prefUtil.getString(PrefUtil.PREF_KEY_MY_USER_ID))
            } else { // 未連携
                requireView().findViewById<LinearLayout>(R.id.invited_layout).visibility = View.GONE
                requireView().findViewById<ScrollView>(R.id.not_invited_layout).visibility = View.VISIBLE
            }
        }


        setPageChangeCallBack()
        Analytics.getInstance()?.logEvent(AnalyticsConst.CATEGORY_DEKITAYO, AnalyticsConst.ACTION_DEKITAYO_01)
    }

    private fun setPageChangeCallBack() {
        // Registered in both the linked and not-linked cases.
        requireView().findViewById<ViewPager2>(R.id.pager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Reads the page's month key from the adapter's data rather than from dataByMonth.
                val adapter = requireView().findViewById<ViewPager2>(R.id.pager).adapter as DekitayoMonthFragmentAdapter
                val data = adapter.getData()[position]
                // Keys have the form "yyyy/MM", so the part before "/" is the four-digit year,
                // shown as that number followed by 年.
                val yearFromData = data.first.split("/")[0]
                val year = yearFromData.toInt()
                requireView().findViewById<TextView>(R.id.toolbar).text = "${year}年"
            }
        })
    }

    private fun observeModel() {
        model.dekitayoResponseData.observe(viewLifecycleOwner, Observer {
            // Null marks a failed fetch; returning early leaves the current pages and tabs as they
            // were.
            if (it == null) return@Observer // 取得失敗
            // Reset so that records from an earlier emission are not counted twice.
            dataByMonth = mutableMapOf()
            when (it.size) {
                // With no records the pager area is hidden, the no-item message is shown and the
                // toolbar year is cleared.
                0 -> {
                    requireView().findViewById<LinearLayout>(R.id.invited_layout).visibility = View.GONE
                    requireView().findViewById<AppCompatTextView>(R.id.no_item_layout).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.toolbar).text = ""
                }
                else -> {
                    // Sorting newest first makes each month's list come out newest first, because
                    // records are appended in this order.
                    val newestFirst = it.sortedByDescending { dekitayo ->
                        dekitayo.record_date
                    }
                    newestFirst.forEach { dekitayoRelation ->
                        val dateAsString = SimpleDateFormat("yyyy/MM").format(dekitayoRelation.record_date)
                        val dekitayoDataByMonth = dataByMonth[dateAsString]
                        if (dekitayoDataByMonth == null) {
                            // 該当月未登録
                            dataByMonth = dataByMonth + (dateAsString to DekitayoDataByMonth().apply {
                                val dekitayo = Dekitayo(
                                    firebase_id = dekitayoRelation.firebase_id,
                                    title = dekitayoRelation.title,
                                    photoUrl = dekitayoRelation.photoUrl,
                                    note = dekitayoRelation.note,
                                    createdAt = dekitayoRelation.createdAt,
                                    record_date = dekitayoRelation.record_date
                                )
                                this.dekitayo.add(dekitayo)
                            })
                        } else {
                            // 該当月登録済
                            val dekitayo = Dekitayo(
                                firebase_id = dekitayoRelation.firebase_id,
                                title = dekitayoRelation.title,
                                photoUrl = dekitayoRelation.photoUrl,
                                note = dekitayoRelation.note,
                                createdAt = dekitayoRelation.createdAt,
                                record_date = dekitayoRelation.record_date
                            )
                            dekitayoDataByMonth.dekitayo.add(dekitayo)
                        }
                    }
                    // Zero padding makes plain string order of "yyyy/MM" match time order, so page
                    // 0 is the oldest month.
                    val sortedList = dataByMonth.toList().sortedBy { it.first }
                    val adapter = DekitayoMonthFragmentAdapter(this@DidItFragment, sortedList)
                    requireView().findViewById<ViewPager2>(R.id.pager).adapter = adapter
                    // Without detaching, the old mediator would stay attached to the same tab
                    // layout and pager alongside the new one.
                    tabLayoutMediator?.detach() // 前回の表示のタブ連携を外す
                    // Tab label is the month part as an integer, so a key ending in "/04" gives 4
                    // followed by 月.
                    tabLayoutMediator = TabLayoutMediator(requireView().findViewById<TabLayout>(R.id.tab_layout), requireView().findViewById<ViewPager2>(R.id.pager)) { tab, position ->
                        tab.text = "${sortedList[position].first.split("/")[1].toInt()}月"
                    }.also { it.attach() }
                }
            }
        })
    }

    /**
     * One month's bucket; the list is filled by the observer in newest-first order.
     */
    data class DekitayoDataByMonth(val dekitayo: MutableList<Dekitayo> = mutableListOf())

    companion object {
        fun newInstance() = DidItFragment()
    }
}
