/*
 * Gives a pager an effectively endless page count. Each page cycles through the first five image
 * views of the list, and the view is added to the container when its page is created and removed
 * when it is destroyed.
 */
package com.belvabex.xindi.adapter.ochat

import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import java.util.Random

class MyPagerAdapter(val imageViews: ArrayList<ImageView>) : PagerAdapter() {

    override fun isViewFromObject(view: View?, `object`: Any?): Boolean = view === `object`

    override fun getCount(): Int = Integer.MAX_VALUE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Maps any position onto indices 0 to 4, so position 7 gives index 2. The list therefore
        // needs at least five views.
        val newPosition = position % 5
        val imageView = imageViews[newPosition]
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        val nextInt1 = Random().nextInt(999999)
        val nextInt2 = Random().nextInt(999999)
        // parsed values are not used
        "25.$nextInt1".toDouble()
        "113.$nextInt2".toDouble()
    }

}
