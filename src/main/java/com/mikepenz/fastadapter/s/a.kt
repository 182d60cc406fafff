package com.mikepenz.fastadapter.s

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IInterceptor
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ModelAdapter

/**
 * Adapter whose model and item types are the same, built on the default interceptor.
 */
open class a<Item : IItem<*, out RecyclerView.ViewHolder>> : ModelAdapter<Item, Item>(IInterceptor.DEFAULT as IInterceptor<Item, Item>) {
	companion object {
		fun <Item : IItem<*, out RecyclerView.ViewHolder>> a(): a<Item> {
			// The fully qualified name resolves to the class constructor, returning a new adapter
			// instead of calling this factory again.
			return com.mikepenz.fastadapter.s.a()
		}
	}
}
