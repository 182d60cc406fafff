/*
 * Checks, without the app's start-up, that the compiled resource table loads. Fixed ids map back
 * to their names and types, an animation loads by id, a theme attribute resolves to the settings
 * overlay, and the nav host layout inflates inside an activity. Ids are asserted both as R
 * constants and as raw numbers, so renumbering on either side fails here.
 */
package com.veltavik;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.animation.AnimationUtils;
import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;
import com.veltavik.team.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The resources that aapt compiles (build-tools/resources.py) load, with the first commit's ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the resources alone, without the app's start-up
public class ResourcesTest {
  @Test
  public void pinnedAndRotatedIdsLoad() {
    Context context = ApplicationProvider.getApplicationContext();
    Resources res = context.getResources();
    assertEquals("Veltavik Team", context.getString(R.string.app_name));
    // src/main/java/com/veltavik/R$id.java: nav_host = 2131362652
    assertEquals(2131362652, R.id.nav_host);
    // Looking the raw number up in the loaded table shows the entry really sits at that id, beyond
    // the constant merely matching it.
    assertEquals("nav_host", res.getResourceEntryName(2131362652));
    // anim is pinned one type slot higher and rotated back: R$anim abc_fade_in = 0x7f010000
    assertEquals(0x7f010000, R.anim.abc_fade_in);
    assertEquals("anim", res.getResourceTypeName(0x7f010000));
    // Loading it proves that the entry's content is a usable animation, not only that its type
    // name matches.
    assertNotNull(AnimationUtils.loadAnimation(context, 0x7f010000));
    assertEquals("attr", res.getResourceTypeName(R.attr.colorPrimary));
  }

  @Test
  public void themeResolvesAndLayoutsInflate() {
    Context themed = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Driver);
    TypedValue v = new TypedValue();
    assertTrue(themed.getTheme().resolveAttribute(R.attr.preferenceTheme, v, true));
    // resolveAttribute's last argument follows references, so resourceId is the overlay style
    // itself.
    assertEquals(R.style.PreferenceThemeOverlay_Settings, v.resourceId);

    ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
    // The theme is set before create because AppCompat needs an AppCompat theme when the activity
    // is created and its content view is set.
    c.get().setTheme(R.style.Theme_Driver);
    c.create();
    c.get().setContentView(R.layout.activity_nav_host);
    c.start().resume();
    // A fragment found under nav_host after resume shows that the layout's container created its
    // fragment.
    assertNotNull(c.get().getSupportFragmentManager().findFragmentById(R.id.nav_host));
  }
}
