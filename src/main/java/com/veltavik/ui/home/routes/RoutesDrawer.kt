/*
 * Builds a navigation drawer with the mikepenz materialdrawer library inside an existing
 * DrawerLayout, and forwards every click, the drawer-opened event and end-of-list scrolling to a
 * RoutesDrawerListener. The constructor registers the DrawerLayout listener, builds the drawer
 * with a settings item (and a help item when a resource flag allows it), and inserts the new-route
 * item at position 0. updateDrawerRoutes then replaces the whole item list: the new-route item, a
 * section header, one item per route and a trailing blank item. The view bound for the new-route
 * item is kept in animatedView, so startHintAnimation can shake it and closing the drawer can
 * reset it. Route items use their route id's hash code as identifier, and setSelectedRoute looks
 * them up by that same value.
 */
package com.veltavik.ui.home.routes

import android.app.Activity
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.animation.CycleInterpolator
import androidx.drawerlayout.widget.DrawerLayout
import com.veltavik.components.bindings.AccountHeaderBinding
import com.veltavik.components.drawer.ActionDrawerItem
import com.veltavik.components.drawer.PrimaryDrawerItem
import com.veltavik.components.drawer.SectionDrawerItem
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.User
import com.veltavik.kit.extensions.dpToPx
import com.veltavik.kit.ui.list.LoadMoreScrollListener
import com.veltavik.team.R
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.OnPostBindViewListener

/**
 * A drawer that shows the list of routes, current user, and a few other types of
 * navigation like settings.
 */
class RoutesDrawer(
  private val activity: Activity,
  private val drawerLayout: DrawerLayout,
  private val listener: RoutesDrawerListener
) {
  private val materialHeader = AccountHeaderBinding.inflate(LayoutInflater.from(activity))
  private val materialDrawer: Drawer
  /**
   * Holds the view last bound for newRouteItem. It stays null until the drawer binds that item,
   * and animateHint does nothing while it is null.
   */
  private var animatedView: View? = null
  private val newRouteItem: IDrawerItem<*, *>

  init {
    drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
      override fun onDrawerOpened(drawerView: View) {
        listener.onDrawerOpened()
      }

      // Closing the drawer cancels any running hint animation and puts the new-route item back at
      // its resting offset.
      override fun onDrawerClosed(drawerView: View) {
        animateHint(false)
      }
    })

    materialDrawer = DrawerBuilder().apply {
      withDrawerLayout(drawerLayout)
      withDisplayBelowStatusBar(false)
      withTranslucentStatusBar(true)
      withHasStableIds(true)
      // This boolean resource also gates updateHeader, so the help item and the account header
      // appear or are hidden together.
      if (drawerLayout.context.resources.getBoolean(R.bool.show_extra_drawer_items)) {
        addStickyDrawerItems(
          PrimaryDrawerItem.create(
            R.string.help_drawer_title,
            R.drawable.baseline_help_outline_24
          ) {
            listener.onHelpClick()
          }
        )
      }
      addStickyDrawerItems(
        PrimaryDrawerItem.create(
          R.string.drawer_settings_action_title,
          R.drawable.baseline_settings_24
        ) {
          listener.onSettingsClick()
        }
      )
      withActivity(activity)
    }.buildView()

    materialDrawer.drawerLayout.addView(materialDrawer.slider)

    materialDrawer.recyclerView.addOnScrollListener(object : LoadMoreScrollListener() {
      override fun onLoadMore() = listener.onListEndReached()
    })

    newRouteItem = PrimaryDrawerItem.create(
      R.string.new_route,
      R.drawable.baseline_directions_add_24
    ) {
      listener.onNewRouteClick()
    }.apply {
      // Each bind replaces animatedView, so the hint always animates whichever view currently
      // shows this item.
      withPostOnBindViewListener(object : OnPostBindViewListener {
        override fun onBindView(drawerItem: IDrawerItem<*, *>, view: View) {
          animatedView = view
        }
      })
    }

    // updateDrawerRoutes reuses this same instance as its first item, so the bind listener set
    // above stays attached.
    materialDrawer.addItemAtPosition(newRouteItem, 0)
  }

  // Returns null when the new route item has not been bound yet
  private fun animateHint(animate: Boolean): Unit? {
    val view = animatedView ?: return null
    if (animate) {
      materialDrawer.openDrawer()
      view.animate()
        .translationXBy(20.dpToPx().toFloat())
        .setInterpolator(CycleInterpolator(4f))
        .setDuration(3_000)
        .start()
    } else {
      view.animate().cancel()
      // The reset is needed because cancel leaves the view at whatever offset the cycle had
      // reached.
      view.translationX = 0f
    }
    return Unit
  }

  fun closeDrawer() {
    materialDrawer.closeDrawer()
  }

  /**
   * Returns null, and does not open the drawer, when the new-route item has not been bound yet.
   */
  fun startHintAnimation(): Unit? {
    return animateHint(true)
  }

  /**
   * Only opens the drawer. Items are rebuilt by updateDrawerRoutes.
   */
  fun refreshDrawer() {
    materialDrawer.openDrawer()
  }

  fun setSelectedRoute(routeId: RouteId?) {
    if (routeId != null) {
      // The identifier must match the one updateDrawerRoutes gives route items: the RouteId hash
      // code widened to Long. Passing false selects the item without firing its click listener.
      materialDrawer.setSelection(routeId.hashCode().toLong(), false)
    } else {
      materialDrawer.deselect()
    }
  }

  fun updateHeader(user: User, tertiaryLine: String, expanded: Boolean) {
    // Without the flag the header is never set, and the method does nothing.
    if (!drawerLayout.context.resources.getBoolean(R.bool.show_extra_drawer_items)) return

    // The header is set only while its root is not attached, so repeated calls update the one
    // inflated binding instead of adding it again.
    val wasAttached = materialHeader.root.isAttachedToWindow
    if (!wasAttached) {
      materialDrawer.setHeader(materialHeader.root, false)
    }

    materialHeader.setClickListener {
      listener.onProfileClick()
    }
    materialHeader.setExpanded(expanded)
    materialHeader.root.apply {
      // The top padding equals the status bar height, because the drawer is built with a
      // translucent status bar and is not displayed below it.
      val inset = com.mikepenz.materialize.util.UIUtils.getStatusBarHeight(activity, true)
      setPadding(paddingLeft, inset, paddingRight, paddingBottom)
    }

    materialHeader.setName(user.name)
    materialHeader.setCurrent(user.name != null)
    // Email is preferred, with phone as the fallback.
    materialHeader.setEmail(user.email ?: user.phone)
    // A user without imageUrl gets a bundled asset picture.
    val imageUri = Uri.parse(user.imageUrl ?: "file:///android_asset/default_profile_picture.jpg")
    materialHeader.setAvatarUri(imageUri)
    materialHeader.setSubtitle(tertiaryLine)
  }

  fun updateDrawerRoutes(
    currentRouteId: RouteId?,
    routes: List<Route>
  ) {
    // setItems replaces every item, so newRouteItem must be added first on each call.
    val newItems = mutableListOf<IDrawerItem<*, *>>(newRouteItem)
    newItems += SectionDrawerItem().apply {
      withName(R.string.drawer_routes_header_title)
      withIdentifier(0L)
      withDivider(false)
    }

    newItems += routes.map { route ->
      ActionDrawerItem().apply {
        // For example, a route id whose hash code is -5 gets identifier -5L, which is the value
        // setSelectedRoute passes back.
        withIdentifier(route.id.hashCode().toLong())
        withName(route.title)
        // Routes are never selectable. The current route is marked as selected instead.
        withSelectable(false)
        // An item is marked only when its id equals currentRouteId. When currentRouteId is null,
        // no item is marked.
        withSetSelected(currentRouteId == route.id)
        withIcon(R.drawable.baseline_directions_24)
        withOnDrawerItemClickListener(Drawer.OnDrawerItemClickListener { _, _, _ ->
          listener.onRouteClick(route)
          // Returning false leaves the click unconsumed, so the drawer's default handling still
          // runs after the listener.
          false
        })

        // Adds three actions, each calling the listener with the route captured by this item.
        addCallback(R.string.duplicate_route) {
          listener.onDuplicateRouteClick(route)
        }
        addCallback(R.string.rename_route_title) {
          listener.onRenameRouteClick(route)
        }
        addCallback(R.string.delete_route) {
          listener.onDeleteRouteClick(route)
        }
      }
    }

    // A trailing non-selectable item with an empty name and the fixed identifier 1 always ends the
    // list.
    newItems += com.mikepenz.materialdrawer.model.SecondaryDrawerItem().apply {
      withSelectable(false)
      withName("")
      withIdentifier(1L)
    }

    materialDrawer.setItems(newItems)
  }

  /**
   * onDrawerOpened comes from the DrawerLayout listener and onListEndReached from the recycler
   * scroll listener. The other callbacks come from item clicks and the header.
   */
  interface RoutesDrawerListener {
    fun onNewRouteClick()
    fun onDrawerOpened()
    fun onRouteClick(route: Route)
    fun onRenameRouteClick(route: Route)
    fun onDuplicateRouteClick(route: Route)
    fun onDeleteRouteClick(route: Route)
    fun onHelpClick()
    fun onSettingsClick()
    fun onProfileClick()
    fun onListEndReached()
  }
}
