// Stand-in for pokercc ExpandableRecyclerView (io.github.pokercc:expandable-recyclerview) ExpandableAdapter: groups whose children show while the group is expanded; a click on a group toggles it.
package pokercc.android.expandablerecyclerview

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class ExpandableAdapter<VH : ExpandableAdapter.ViewHolder> : RecyclerView.Adapter<VH>() {
    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private val expanded = HashSet<Int>()

    abstract fun getGroupCount(): Int
    abstract fun getChildCount(groupPosition: Int): Int
    abstract fun onCreateGroupViewHolder(viewGroup: ViewGroup, viewType: Int): VH
    abstract fun onCreateChildViewHolder(viewGroup: ViewGroup, viewType: Int): VH
    abstract fun onBindGroupViewHolder(holder: VH, groupPosition: Int, expand: Boolean, payloads: List<Any>)
    abstract fun onBindChildViewHolder(holder: VH, groupPosition: Int, childPosition: Int, payloads: List<Any>)
    /** Called on the group's holder when it expands or collapses (e.g. to turn an arrow). */
    abstract fun onGroupViewHolderExpandChange(holder: VH, groupPosition: Int, animDuration: Long, expand: Boolean)

    fun isExpand(groupPosition: Int): Boolean = groupPosition in expanded

    fun expandGroup(groupPosition: Int, anim: Boolean = true) {
        if (expanded.add(groupPosition)) {
            val position = adapterPosition(groupPosition)
            notifyItemChanged(position, if (anim) ANIM else NO_ANIM)
            notifyItemRangeInserted(position + 1, getChildCount(groupPosition))
        }
    }

    fun collapseGroup(groupPosition: Int, anim: Boolean = true) {
        if (expanded.remove(groupPosition)) {
            val position = adapterPosition(groupPosition)
            notifyItemChanged(position, if (anim) ANIM else NO_ANIM)
            notifyItemRangeRemoved(position + 1, getChildCount(groupPosition))
        }
    }

    final override fun getItemCount(): Int =
        (0 until getGroupCount()).sumOf { 1 + if (isExpand(it)) getChildCount(it) else 0 }

    /**
     * Every group row gets one fixed view type and every child row another in this stub, whereas
     * the library's adapter lets subclasses return their own group and child view types.
     */
    final override fun getItemViewType(position: Int): Int = if (locate(position).second < 0) GROUP else CHILD

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        if (viewType == GROUP) onCreateGroupViewHolder(parent, viewType) else onCreateChildViewHolder(parent, viewType)

    final override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, position, mutableListOf())

    final override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        val (group, child) = locate(position)
        if (child >= 0) {
            onBindChildViewHolder(holder, group, child, payloads)
            return
        }
        holder.itemView.setOnClickListener {
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                val g = locate(holder.bindingAdapterPosition).first
                if (isExpand(g)) collapseGroup(g) else expandGroup(g)
            }
        }
        if (ANIM in payloads || NO_ANIM in payloads) {
            onGroupViewHolderExpandChange(holder, group, if (ANIM in payloads) 300L else 0L, isExpand(group))
        }
        onBindGroupViewHolder(holder, group, isExpand(group), payloads)
    }

    private fun adapterPosition(groupPosition: Int): Int =
        (0 until groupPosition).sumOf { 1 + if (isExpand(it)) getChildCount(it) else 0 }

    /** (group, child) of an adapter position; child is -1 for the group's own row. */
    private fun locate(position: Int): Pair<Int, Int> {
        var rest = position
        for (group in 0 until getGroupCount()) {
            if (rest == 0) return group to -1
            val children = if (isExpand(group)) getChildCount(group) else 0
            if (rest <= children) return group to rest - 1
            rest -= 1 + children
        }
        throw IndexOutOfBoundsException("position $position")
    }

    private companion object {
        const val GROUP = 1
        const val CHILD = -1
        const val ANIM = "expand-change-anim"
        const val NO_ANIM = "expand-change"
    }
}
