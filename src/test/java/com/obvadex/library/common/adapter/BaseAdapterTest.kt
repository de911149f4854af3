/*
 * Checks that BaseAdapter binds each list item through the subclass's itemView by showing a
 * two-item list in a RecyclerView.
 */
package com.obvadex.library.common.adapter

import android.os.Looper.getMainLooper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Inflates the platform's one-line item layout, whose root is a TextView with id text1.
 */
class Names : BaseAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
    override fun itemView(holder: BaseViewHolder, item: String) {
        holder.setText(android.R.id.text1, item)
    }
}

@RunWith(RobolectricTestRunner::class)
class BaseAdapterTest {
    @Test
    fun itemsAreBoundThroughItemView() {
        val a = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val rv = RecyclerView(a).apply { layoutManager = LinearLayoutManager(a) }
        a.setContentView(rv)
        rv.adapter = Names().apply { setList(listOf("a", "b")) }
        // Lets the RecyclerView lay out and bind its children.
        shadowOf(getMainLooper()).idle()
        // The children show the items in list order.
        assertEquals(listOf("a", "b"), (0 until rv.childCount).map { (rv.getChildAt(it) as TextView).text.toString() })
    }
}
