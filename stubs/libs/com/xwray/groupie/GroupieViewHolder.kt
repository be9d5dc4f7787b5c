// Stand-in for the groupie library (com.xwray.groupie): a small working replacement. The view
// holder of one Item's row.
package com.xwray.groupie

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class GroupieViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)
