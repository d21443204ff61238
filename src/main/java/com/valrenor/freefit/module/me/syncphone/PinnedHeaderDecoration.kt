package com.valrenor.freefit.module.me.syncphone

import android.graphics.Canvas
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the nearest row of a registered view type drawn at the top of the list while the rows
 * under it scroll. A row is a header when its type is registered and its creator or callback
 * answers true for its position.
 */
class PinnedHeaderDecoration : RecyclerView.ItemDecoration() {

    fun interface PinnedHeaderCreator {
        fun create(parent: RecyclerView, adapterPosition: Int): Boolean
    }

    interface PinnedHeaderCallback {
        fun isPinnedHeader(view: View?, position: Int): Boolean
    }

    private val typePinnedHeaders = SparseArray<(RecyclerView, Int) -> Boolean>()
    private var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    private var headerPosition = RecyclerView.NO_POSITION
    private var pinnedHeaderView: View? = null
    private var pinnedHeaderTop = 0
    private var adapterDataChanged = false

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            adapterDataChanged = true
        }
    }

    fun registerTypePinnedHeader(type: Int, creator: PinnedHeaderCreator) {
        typePinnedHeaders.put(type) { parent, position -> creator.create(parent, position) }
    }

    fun registerTypePinnedHeader(type: Int, callback: PinnedHeaderCallback) {
        typePinnedHeaders.put(type) { parent, position -> callback.isPinnedHeader(parent, position) }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        createPinnedHeader(parent)
        val header = pinnedHeaderView ?: return
        // The next header pushes the pinned one up as it reaches it.
        val below = parent.findChildViewUnder(c.width / 2f, header.height + 0.5f)
        pinnedHeaderTop = if (below != null && isPinnedHeader(parent, below)) below.top - header.height else 0
        if (pinnedHeaderTop > 0) pinnedHeaderTop = 0
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val header = pinnedHeaderView ?: return
        c.save()
        c.translate(0f, pinnedHeaderTop.toFloat())
        header.draw(c)
        c.restore()
    }

    @Suppress("UNCHECKED_CAST")
    private fun createPinnedHeader(parent: RecyclerView) {
        val current = parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return
        if (adapter !== current) {
            adapter?.unregisterAdapterDataObserver(dataObserver)
            adapter = current
            current.registerAdapterDataObserver(dataObserver)
            headerPosition = RecyclerView.NO_POSITION
        }
        val firstChild = parent.getChildAt(0) ?: run { pinnedHeaderView = null; return }
        val firstPosition = parent.getChildAdapterPosition(firstChild)
        val position = findPinnedHeaderPosition(parent, firstPosition)
        if (position < 0) {
            pinnedHeaderView = null
            headerPosition = RecyclerView.NO_POSITION
            return
        }
        if (position != headerPosition || adapterDataChanged) {
            adapterDataChanged = false
            headerPosition = position
            val holder = current.onCreateViewHolder(parent, current.getItemViewType(position))
            current.onBindViewHolder(holder, position)
            val view = holder.itemView
            val lp = view.layoutParams ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val width = parent.width - parent.paddingLeft - parent.paddingRight
            val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            val heightSpec = if (lp.height > 0) View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
            else View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.AT_MOST)
            view.measure(widthSpec, heightSpec)
            view.layout(parent.paddingLeft, 0, parent.paddingLeft + view.measuredWidth, view.measuredHeight)
            pinnedHeaderView = view
        }
    }

    private fun findPinnedHeaderPosition(parent: RecyclerView, fromPosition: Int): Int {
        val current = adapter ?: return -1
        if (fromPosition >= current.itemCount) return -1
        for (position in fromPosition downTo 0) {
            val check = typePinnedHeaders.get(current.getItemViewType(position)) ?: continue
            if (check(parent, position)) return position
        }
        return -1
    }

    private fun isPinnedHeader(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return false
        val check = typePinnedHeaders.get(adapter?.getItemViewType(position) ?: return false) ?: return false
        return check(parent, position)
    }
}
