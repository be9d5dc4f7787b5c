// Stand-in for groupie's view binding module (com.xwray.groupie.viewbinding): a small working
// replacement. The holder of a BindableItem's row, with its ViewBinding.
package com.xwray.groupie.viewbinding

import androidx.viewbinding.ViewBinding

class GroupieViewHolder<T : ViewBinding>(val binding: T) : com.xwray.groupie.GroupieViewHolder(binding.root)
