package com.mikepenz.fastadapter.s

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.l_2
import com.mikepenz.fastadapter.utils.h_2

/**
 * Adapter whose model and item types are the same, built on the default interceptor.
 */
open class a<Item : l_2<out RecyclerView.ViewHolder>> : c<Item, Item>(h_2.a as (element: Item) -> Item?) {
	companion object {
		fun <Item : l_2<out RecyclerView.ViewHolder>> a(): a<Item> {
			// The fully qualified name resolves to the class constructor, returning a new adapter
			// instead of calling this factory again.
			return com.mikepenz.fastadapter.s.a()
		}
	}
}
