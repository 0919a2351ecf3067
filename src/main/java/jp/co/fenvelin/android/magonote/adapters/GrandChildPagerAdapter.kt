/*
 * Shows one ViewPager page per grandchild model, each built from a data binding with next-event
 * text, a countdown and an image area. Images load through Glide into two stacked ImageViews that
 * crossfade into each other. When a model has more than one image, setTimerTask starts a Timer
 * that ticks every 5 seconds and posts to mHandler to show the next image. mTimerList and
 * mBindingList are indexed by page position: instantiateItem fills the binding slot that timer
 * ticks read, and setTimerTask and cancelTimer start and stop each position's timer from outside
 * the adapter.
 */
package jp.co.fenvelin.android.magonote.adapters

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import java.util.Timer
import java.util.TimerTask

import jp.co.fenvelin.android.magonote.R
import jp.co.fenvelin.android.magonote.databinding.ItemGrandChildBinding
import jp.co.fenvelin.android.magonote.entities.GrandChildModel
import jp.co.fenvelin.android.magonote.presentation.ui.home.HomeViewModel

class GrandChildPagerAdapter(
    val context: Context,
    var list: List<GrandChildModel>,
    val model: HomeViewModel,
    val listener: OnClick
) : PagerAdapter() {
    /**
     * Milliseconds between image switches, used both as the first delay and as the repeat period.
     */
    private val timerInterval: Long = 5000
    /**
     * Milliseconds for each fade-in and fade-out in crossFade.
     */
    private val fadeDuration: Long = 500
    /**
     * One slot per page, where null means no slideshow is running; sized from the first list and
     * grown only by updateList.
     */
    private val mTimerList: MutableList<Timer?> = MutableList(list.size) { null }
    /**
     * Binding of each instantiated page, read by timer ticks to find the views to crossfade;
     * destroyItem leaves entries in place.
     */
    private val mBindingList: MutableList<ItemGrandChildBinding?> = MutableList(list.size) { null }
    /**
     * The no-argument Handler uses the Looper of the thread that creates the adapter, so Timer
     * ticks posted here touch views on that thread.
     */
    private val mHandler = Handler()

    interface OnClick {
        fun onImageBtnClick(position: Int)
        fun onEventListBtnClick()
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Pages are identified by their root view, which is the object instantiateItem returns.
        return view == obj
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes the ViewPager destroy and re-create every page after
        // notifyDataSetChanged, so changed models are bound again.
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        Log.d("****Log Start", System.currentTimeMillis().toString())
        val binding = ItemGrandChildBinding.inflate(LayoutInflater.from(context), container, false)
        // Stored before anything else so setImage and later timer ticks can reach this page's
        // views; a re-created page overwrites the slot.
        mBindingList[position] = binding
        container.addView(binding.root)
        binding.grandChild = list[position]
        binding.viewModel = model
        // 画像設定
        if (list[position].imageList.isNotEmpty()) {
            // Only the first image is loaded here; later images are shown by the slideshow from
            // setTimerTask.
            setImage(list[position].imageList[0].url, binding, position)
            binding.childImage.setOnClickListener { listener.onImageBtnClick(position) }
            binding.childImageBack.setOnClickListener { listener.onImageBtnClick(position) }
        } else {
            // With no images, both image views are hidden and bodyLayout takes the click in their
            // place.
            binding.childImage.visibility = View.GONE
            binding.childImageBack.visibility = View.GONE
            binding.bodyLayout.visibility = View.VISIBLE
            binding.bodyLayout.setOnClickListener { listener.onImageBtnClick(position) }
        }
        // getEvent gives a label plus a second string that is shown as the event name for today's
        // event and as countdown text otherwise.
        val (eventType, eventDate) = model.getEvent(list[position])
        binding.textNextEvent.text = eventType
        if (eventType == context.getString(R.string.event_today)) {
            // INVISIBLE rather than GONE keeps the countdown's space in the layout, and it still
            // gets "あと 0 日" set.
            binding.textCountDown.visibility = View.INVISIBLE
            binding.textEventName.visibility = View.VISIBLE
            binding.textEventName.text = eventDate
            setCountDownText(binding.textCountDown, "あと 0 日")
        } else {
            binding.textEventName.visibility = View.GONE
            binding.textCountDown.visibility = View.VISIBLE
            // For example "あと 12 日" is shown with "12" enlarged by setCountDownText.
            setCountDownText(binding.textCountDown, eventDate)
        }
        // イベントボタン
        binding.btnEventList.setOnClickListener { listener.onEventListBtnClick() }

        Log.d("****Log End", System.currentTimeMillis().toString())
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Only the view is removed; the timer slot for this position is stopped separately through
        // cancelTimer.
        container.removeView(obj as LinearLayout)
    }

    fun cancelTimer(position: Int) {
        // Returns when no slots exist at all, as with an adapter built from an empty list.
        if (mTimerList.isEmpty()) {
            return;
        }
        Log.d("*****cancelTimer", "position=${position}")
        mTimerList[position]?.cancel()
        // Clearing the slot leaves no reference to the cancelled Timer.
        mTimerList[position] = null
    }

    private fun setCountDownText(textView: TextView, content: String) {
        Log.d("****", "content=$content")
        // Removes every non-digit, so "あと 12 日" becomes "12"; digits in separate places would be
        // joined together.
        val matchRes = content.replace("[^0-9]".toRegex(), "")
        // Start of the digit text inside content: for "あと 12 日" this is 3, so the span covers
        // offsets 3 to 5.
        val i = content.indexOf(matchRes)
        Log.d("****", "intStr=$matchRes")
        val spannable = SpannableStringBuilder(content)
        spannable.setSpan(
            AbsoluteSizeSpan(48, true),
            i,
            i + matchRes.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannable
    }

    fun updateList(newList: List<GrandChildModel>) {
        // Replacing the list keeps both slot lists; they only grow, so a shorter list leaves the
        // extra slots unused.
        list = newList
        // A longer list needs a timer and binding slot for each new page
        while (mTimerList.size < list.size) mTimerList.add(null)
        while (mBindingList.size < list.size) mBindingList.add(null)
        // Together with POSITION_NONE this rebuilds all pages from the new list.
        notifyDataSetChanged()
    }

    fun setTimerTask(position: Int) {
        // With zero or one image there is nothing to cycle, so no timer is started.
        if (list[position].imageList.size <= 1) {
            return
        }

        // Any earlier timer for this position is stopped first so two slideshows never run on the
        // same page.
        mTimerList[position]?.cancel()
        mTimerList[position] = null
        mTimerList[position] = Timer()
        Log.d("*****setTimerTask", "position=${position}")
        // First tick after timerInterval and then every timerInterval; run executes on the Timer's
        // own thread, so the work is posted to mHandler.
        mTimerList[position]!!.schedule(object : TimerTask() {
            // Index of the image now shown; it starts at 0 to match the image that instantiateItem
            // loads, and a new setTimerTask call restarts it at 0.
            var index = 0
            override fun run() {
                mHandler.post(java.lang.Runnable {
                    // Wraps around: with 3 images the index goes 1, 2, 0, 1. The list is read
                    // again on each tick, so a list from updateList is picked up.
                    index = if (list[position].imageList.size <= index + 1) {
                        0
                    } else {
                        index + 1
                    }
                    var url = list[position].imageList[index].url
                    Log.d("*****runTimerTask", "index=${index}/position=$position/url=$url")
                    if (url.isNullOrEmpty()) {
                        // URLが無いときはなにもしない
                        return@Runnable
                    } else {
                        // URLが存在するときは画像変えてフェードインフェードアウト処理する
                        setImage(url, mBindingList[position], position)
                    }
                })
            }
        }, timerInterval, timerInterval)
    }

    /**
     * A null binding means the page has not been instantiated, so nothing is loaded.
     */
    private fun setImage(url: String?, binding: ItemGrandChildBinding?, position: Int) {
        if (binding == null) {
            return
        }

        // The application context ties the request to the application lifecycle instead of a
        // single screen.
        Glide.with(context.applicationContext)
            .asBitmap()
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // The bitmap is shown only when Glide passes a transition; with a null
                    // transition nothing changes on screen.
                    if (transition != null) {
                        // The two image views take turns: whichever is GONE fades in with the new
                        // bitmap over the other one.
                        if (binding.childImage.visibility == View.GONE) {
                            crossFade(binding.childImage, binding.childImageBack, resource)
                        } else {
                            crossFade(binding.childImageBack, binding.childImage, resource)
                        }
                    }
                }

                // Nothing to release here, because the bitmap has already been handed to an
                // ImageView.
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // On a failed load the page falls back to the same text-only layout as a model
                    // with no images.
                    binding.childImage.visibility = View.GONE
                    binding.childImageBack.visibility = View.GONE
                    binding.bodyLayout.visibility = View.VISIBLE
                    binding.bodyLayout.setOnClickListener { listener.onImageBtnClick(position) }
                }
            })
    }

    /**
     * visibleView fades from 0 to 1 alpha with the new bitmap while goneView fades to 0; goneView
     * is then cleared and set GONE, so the next setImage call picks it as the view to fade in.
     */
    private fun crossFade(visibleView: ImageView, goneView: ImageView, bitmap: Bitmap) {
        // 表示したい方をフェードイン
        visibleView.alpha = 0f
        visibleView.visibility = View.VISIBLE
        visibleView.setImageBitmap(bitmap)
        visibleView.animate()
            .alpha(1f)
            .setDuration(fadeDuration)
            .setListener(null)
        // 消去したい方をフェードアウト
        goneView.animate()
            .alpha(0f)
            .setDuration(fadeDuration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    goneView.setImageBitmap(null)
                    goneView.visibility = View.GONE
                }
            })
    }
}
