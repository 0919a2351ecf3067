/*
 * Lets the user choose images for slots shown in a two-column grid: tapping a slot opens the
 * system content picker, and the returned URI is written into the activity-scoped HomeViewModel at
 * that slot. MyLifecycleObserver owns the picker launcher and remembers the tapped slot, which is
 * also kept in saved instance state so a result arriving after recreation lands in the right
 * place. Save persists the list and goes back; cancel only goes back. The observer must be created
 * and attached in onViewCreated before any tap, and leaving the view resets the shared list to
 * empty.
 */
package jp.co.fenvelin.android.magonote.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.adapters.ImageListAdapter
import jp.co.fenvelin.android.magonote.adapters.ImageViewHolder
import jp.co.fenvelin.android.magonote.databinding.FragmentRegistrationImageBinding
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeViewModel
import jp.co.fenvelin.android.magonote.service.firebase.Analytics
import jp.co.fenvelin.android.magonote.service.firebase.AnalyticsConst

class RegistrationImageFragment : Fragment() {
    /**
     * Shared with the activity, so edits outlive this fragment; hence the reset in onDestroyView.
     */
    private val model: HomeViewModel by activityViewModels()
    private lateinit var imageListAdapter: ImageListAdapter
    lateinit var observer: MyLifecycleObserver

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRegistrationImageBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        // リサイクルでアニメーションが発動しないように
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
            val imageClickListener = object : ImageViewHolder.OnImageClickListener {
                override fun onImageClick(position: Int) {
                    // Passes the current model along because the picker callback writes into it.
                    observer.selectImage(position, model)
                }
            }
            imageListAdapter = ImageListAdapter(viewLifecycleOwner, imageClickListener)
            adapter = imageListAdapter
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity's registry is used so a result returning after recreation is matched to the
        // new registration by its key.
        observer = MyLifecycleObserver(requireActivity().activityResultRegistry)
        // A picker result can arrive in a recreated fragment before any tap: it needs the model and the tapped slot
        observer.model = model
        // Falls back to slot 0 on a first creation.
        observer.position = savedInstanceState?.getInt(KEY_POSITION) ?: 0
        // onCreate fires once the view lifecycle reaches CREATED, registering the launcher;
        // registering with a LifecycleOwner has to happen before that owner is STARTED.
        viewLifecycleOwner.lifecycle.addObserver(observer)
        observeModel()

        // Called after observeModel so the loaded list reaches the observer.
        model.getImageList()

        view.findViewById<TextView>(R.id.btn_cancel).apply {
            setOnClickListener {
                requireActivity().onBackPressed()
            }
        }

        view.findViewById<TextView>(R.id.btn_save).apply {
            setOnClickListener {
                model.saveImageList()
                requireActivity().onBackPressed()
            }
        }

    }


    private fun observeModel() {
        with(model) {
            selectedChildImageList.observe(viewLifecycleOwner, Observer {
                // Empty lists are ignored, so the empty list posted in onDestroyView never clears
                // the grid.
                if (it.isEmpty()) return@Observer
                imageListAdapter.submitList(it)
            })

            saveImageListComplete.observe(viewLifecycleOwner, Observer {
                Analytics.getInstance()?.logEvent(AnalyticsConst.CATEGORY_EVENT, AnalyticsConst.ACTION_EVENT_03, "$it")
            })
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The state can be saved before any view was created; reading an unset lateinit observer
        // would throw.
        if (this::observer.isInitialized) outState.putInt(KEY_POSITION, observer.position)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // postValue applies the reset later on the main thread, so a later visit does not start
        // from this session's list.
        model.selectedChildImageList.postValue(emptyList())
    }

    companion object {
        private const val KEY_POSITION = "position"
    }

    /**
     * Holds the picker launcher plus the model and slot that the picker result is applied to.
     */
    class MyLifecycleObserver(private val registry : ActivityResultRegistry) : DefaultLifecycleObserver {
        var position = 0
        lateinit var getContent : ActivityResultLauncher<String>
        lateinit var model: HomeViewModel

        override fun onCreate(owner: LifecycleOwner) {
            // Registered under a fixed key; tied to the owner, the result is delivered only while
            // it is at least STARTED, and the registration is dropped when it is destroyed.
            getContent = registry.register("key", owner, ActivityResultContracts.GetContent()) { uri ->
                uri?.let {
                    model.updateImageList(it.toString(), position)
                    Log.d("result", "fragment: $uri")
                }
            }
        }

        /**
         * Stores the model and slot before launching because the asynchronous callback reads them;
         * tapping slot 3 makes the next picked URI update slot 3.
         */
        fun selectImage(position: Int, model: HomeViewModel) {
            this.model = model
            this.position = position
            // The MIME filter limits the picker to images of any type.
            getContent.launch("image/*")
        }
    }

}
