package com.veltavik.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.activity.ComponentActivity;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README "Start"): boots the app's launcher activity under Robolectric and drives
 * it with a command file. Run only by the Maven profile {@code start}; not a test.
 * System properties: commands=FILE, stay=true (poll FILE for appended lines until quit),
 * activity=fully.qualified.Name (instead of the manifest's MAIN/LAUNCHER activity).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone screen
public class AppLauncher {
  static final String PKG = "com.veltavik.team";
  final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
  final java.util.Map<Activity, Intent> startIntents = new java.util.HashMap<>();
  final File screens = new File(baseDir(), "target/screens");
  int step;
  String lastToast;

  @Test
  public void start() throws Exception {
    String name = prop("activity");
    if (name == null) {
      Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PKG);
      List<ResolveInfo> found = ApplicationProvider.getApplicationContext().getPackageManager().queryIntentActivities(main, 0);
      if (found.isEmpty()) fail("no MAIN/LAUNCHER activity for " + PKG + " in the manifest");
      name = found.get(0).activityInfo.name;
    }
    screens.mkdirs();
    File[] old = screens.listFiles((d, n) -> n.startsWith("step-") && n.endsWith(".png"));
    if (old != null) for (File f : old) f.delete();
    out("stand-in server: " + com.veltavik.stubserver.StubServer.INSTANCE.start());
    out("start: " + name);
    String problem = launch(name, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    if (problem != null) fail(problem);
    after("start", false);

    String commands = prop("commands");
    if (commands == null) { out("no -Dcommands=FILE: done"); return; }
    File file = new File(commands).isAbsolute() ? new File(commands) : new File(baseDir(), commands);
    if (!file.isFile()) fail("command file not found: " + file.getAbsolutePath());
    boolean stay = "true".equals(prop("stay"));
    int done = 0;
    while (true) {
      List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
      for (; done < lines.size(); done++) {
        String line = lines.get(done).trim();
        if (line.isEmpty() || line.startsWith("#")) continue;
        if (line.equals("quit")) { out("> quit"); finishAll(); return; }
        run(line);
        if (stack.isEmpty()) { out("the app finished (no activity left)"); return; }
      }
      if (!stay) { out("end of " + file + " (no quit; -Dstay=true polls it for more lines)"); finishAll(); return; }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the app's clock runs while waiting for lines
      Thread.sleep(500);
    }
  }

  void run(String line) throws Exception {
    out("> " + line);
    String[] w = line.split("\\s+", 3);
    switch (w[0]) {
      case "click": { View v = find(w); if (v != null) out(v.performClick() ? "clicked" : "clicked (no listener)"); break; }
      case "type": {
        View v = find(w);
        if (v instanceof TextView) { v.requestFocus(); ((TextView) v).setText(w.length > 2 ? w[2] : ""); }
        else if (v != null) out("not a text field: " + v.getClass().getName());
        break;
      }
      case "back": {
        Dialog d = dialog();
        if (d != null) d.onBackPressed();
        else if (top() instanceof ComponentActivity) ((ComponentActivity) top()).getOnBackPressedDispatcher().onBackPressed();
        else top().onBackPressed();
        break;
      }
      case "allow": case "deny": { // answers the system's permission request, as its dialog would
        org.robolectric.shadows.ShadowActivity.PermissionsRequest r = shadowOf(top()).getLastRequestedPermission();
        if (r == null) { out("no permission request"); break; }
        int[] results = new int[r.requestedPermissions.length];
        java.util.Arrays.fill(results, w[0].equals("allow") ? 0 : -1);
        if (w[0].equals("allow")) shadowOf(top().getApplication()).grantPermissions(r.requestedPermissions);
        top().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        break;
      }
      case "wait": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(w.length > 1 ? Long.parseLong(w[1]) : 1000)); break;
      case "tree": idle(); printTree(true); return;
      case "shot": idle(); shot(); return;
      default: out("unknown command (click ID, type ID TEXT, back, allow, deny, wait MS, tree, shot, quit): " + line); return;
    }
    after(w[0], false);
  }

  /** Idles, follows started and finished activities, prints the tree, saves a PNG. */
  void after(String what, boolean full) throws Exception {
    idle();
    Intent next;
    while (!stack.isEmpty() && (next = shadowOf(top()).getNextStartedActivity()) != null) {
      android.content.pm.ResolveInfo info = next.getComponent() != null ? null
          : ApplicationProvider.getApplicationContext().getPackageManager().resolveActivity(next, 0);
      if (next.getComponent() == null && info == null) { out("no activity here for " + next); continue; }
      String cls = info == null ? next.getComponent().getClassName() : info.activityInfo.name;
      ActivityController<? extends Activity> prev = stack.peek();
      prev.pause();
      String problem = launch(cls, next);
      if (problem != null) { out(problem); prev.resume(); break; }
      startIntents.put(top(), next);
      prev.stop();
      idle();
    }
    while (!stack.isEmpty() && top().isFinishing()) {
      out("finished: " + top().getClass().getName());
      Activity done = stack.pop().pause().stop().destroy().get();
      if (!stack.isEmpty()) {
        try { // hands the result back to an activity that started this one for a result
          shadowOf(top()).receiveResult(startIntents.remove(done), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (RuntimeException notForResult) { /* started without asking for a result */ }
        stack.peek().restart().resume();
      }
      idle();
    }
    if (stack.isEmpty()) return;
    String toast = ShadowToast.getTextOfLatestToast();
    if (toast != null && !toast.equals(lastToast)) out("toast: " + (lastToast = toast));
    printTree(full);
    shot();
  }

  /** Starts and pushes the activity; returns why it can't be loaded, or null. */
  String launch(String cls, Intent intent) {
    Class<? extends Activity> c;
    try {
      c = Class.forName(cls).asSubclass(Activity.class);
    } catch (ClassNotFoundException | LinkageError | ClassCastException e) {
      return "cannot load activity " + cls + " (" + e + "). Not compiled yet? See left-out.txt;"
          + " -Dactivity=NAME starts another one.";
    }
    intent.setClassName(PKG, cls);
    out("activity: " + cls);
    stack.push(Robolectric.buildActivity(c, intent).setup());
    return null;
  }

  Activity top() { return stack.peek().get(); }

  Dialog dialog() {
    Dialog d = ShadowDialog.getLatestDialog();
    return d != null && d.isShowing() ? d : null;
  }

  View find(String[] w) {
    if (w.length < 2) { out("which id?"); return null; }
    int id = top().getResources().getIdentifier(w[1], "id", PKG);
    if (id == 0) id = top().getResources().getIdentifier(w[1], "id", "android");
    if (id == 0) { out("no such id: " + w[1]); return null; }
    Dialog d = dialog();
    View v = d != null ? d.getWindow().getDecorView().findViewById(id) : null;
    if (v == null) v = top().getWindow().getDecorView().findViewById(id);
    if (v == null) out("no view @id/" + w[1] + " on screen");
    return v;
  }

  void idle() {
    shadowOf(Looper.getMainLooper()).idle();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }

  void printTree(boolean full) {
    out("--- " + top().getClass().getSimpleName() + " window");
    print(top().getWindow().getDecorView(), 0, full);
    Dialog d = dialog();
    if (d != null) { out("--- dialog " + d.getClass().getSimpleName()); print(d.getWindow().getDecorView(), 0, full); }
  }

  void print(View v, int depth, boolean full) {
    StringBuilder s = new StringBuilder("  ".repeat(depth));
    s.append(v.getClass().getSimpleName().isEmpty() ? v.getClass().getName() : v.getClass().getSimpleName());
    if (v.getId() != View.NO_ID) {
      try { s.append(" @id/").append(v.getResources().getResourceEntryName(v.getId())); }
      catch (RuntimeException e) { s.append(" #").append(Integer.toHexString(v.getId())); }
    }
    if (v.getVisibility() != View.VISIBLE) s.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
    if (v instanceof TextView) {
      CharSequence t = ((TextView) v).getText();
      if (t != null && t.length() > 0) s.append(" \"").append(t).append('"');
      CharSequence h = ((TextView) v).getHint();
      if (v instanceof EditText && h != null && h.length() > 0) s.append(" hint=\"").append(h).append('"');
    }
    out(s.toString());
    if (v instanceof ViewGroup && (full || v.getVisibility() != View.GONE)) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth + 1, full);
    }
  }

  void shot() throws Exception {
    View decor = top().getWindow().getDecorView();
    int w = decor.getWidth() > 0 ? decor.getWidth() : 1080, h = decor.getHeight() > 0 ? decor.getHeight() : 1920;
    if (decor.getWidth() == 0) {
      decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
      decor.layout(0, 0, w, h);
    }
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(Color.WHITE);
    decor.draw(canvas);
    Dialog d = dialog();
    if (d != null) { // dim, then the dialog's window centred
      View dv = d.getWindow().getDecorView();
      canvas.drawColor(0x99000000);
      canvas.save();
      canvas.translate((w - dv.getWidth()) / 2f, (h - dv.getHeight()) / 2f);
      dv.draw(canvas);
      canvas.restore();
    }
    File png = new File(screens, String.format("step-%02d.png", step++));
    try (FileOutputStream o = new FileOutputStream(png)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, o); }
    out("screen: " + png.getAbsolutePath());
  }

  void finishAll() {
    while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
  }

  static File baseDir() {
    String b = System.getProperty("basedir");
    return new File(b != null ? b : ".").getAbsoluteFile();
  }

  static String prop(String name) {
    String v = System.getProperty(name);
    return v == null || v.isBlank() || v.startsWith("${") ? null : v.trim();
  }

  static void fail(String message) {
    out("START FAILED: " + message);
    throw new AssertionError(message);
  }

  static void out(String s) {
    System.out.println(s);
    System.out.flush();
  }
}
