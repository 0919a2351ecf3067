/*
 * Tab layout that sizes its tabs from the screen width before measuring, and stretches a single
 * tab to the screen's right edge after layout. It treats its first child as the strip that holds
 * the tab views and sets each tab's minimum width, so super.onMeasure respects those widths.
 */
package jp.co.fenvelin.android.magonote.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

class CustomTabLayout : TabLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val slidingTabStrip = getChildAt(0) as ViewGroup
        val tabCount = slidingTabStrip.childCount
        // With no tabs, the widths are left alone, which also skips dividing by a zero count.
        if (tabCount != 0) {
            val widthPixels = context.resources.displayMetrics.widthPixels.toDouble()

            // tab width の setting
            val perTabWidth = widthPixels / 4.5
            val fillTabWidth = widthPixels / tabCount
            // For example, on a 1080-pixel screen, 3 tabs give 360 against 240, so each tab is 360
            // and the row fills the screen; 6 tabs give 180 against 240, so each tab stays 240 and
            // the row runs past the screen.
            val tabWidth = if (fillTabWidth < perTabWidth) perTabWidth else fillTabWidth
            // set min width
            var i = 0
            if (tabCount > 0) do {
                slidingTabStrip.getChildAt(i++).minimumWidth = tabWidth.toInt()
            } while (i < tabCount)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        val slidingTabStrip = getChildAt(0) as ViewGroup
        if (slidingTabStrip.childCount == 1) {
            val dm = context.resources.displayMetrics
            // Only the right edge changes, to the full screen width in pixels; this runs after
            // super.onLayout so it overrides the default placement.
            slidingTabStrip.getChildAt(0).layout(slidingTabStrip.getChildAt(0).left, slidingTabStrip.getChildAt(0).top, dm.widthPixels, slidingTabStrip.getChildAt(0).bottom)
        }
    }
}
