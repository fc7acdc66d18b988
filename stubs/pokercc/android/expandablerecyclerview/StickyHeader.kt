// Stand-in for pokercc ExpandableRecyclerView (io.github.pokercc:expandable-recyclerview) StickyHeader: the frame that wraps an ExpandableRecyclerView.
package pokercc.android.expandablerecyclerview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * In this stub it is only a plain FrameLayout, whereas the library's StickyHeader pins the current
 * group's header at the top.
 */
open class StickyHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
