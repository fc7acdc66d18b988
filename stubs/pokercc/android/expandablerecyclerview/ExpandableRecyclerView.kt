// Stand-in for pokercc ExpandableRecyclerView (io.github.pokercc:expandable-recyclerview) ExpandableRecyclerView: the RecyclerView that shows an ExpandableAdapter.
package pokercc.android.expandablerecyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

open class ExpandableRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs)
