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
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = {AppLauncher.WebEngine.class, AppLauncher.PrintSpooler.class, AppLauncher.Recreation.class}) // a 1080x1920 phone screen
public class AppLauncher {
  /**
   * Robolectric's WebView renders nothing and never finishes a load; as the device's web engine
   * does, this one finishes each page the app loads, and keeps the HTML laid out in a file.
   */
  @org.robolectric.annotation.Implements(android.webkit.WebView.class)
  public static class WebEngine extends org.robolectric.shadows.ShadowWebView {
    static int pages;

    @Override
    @org.robolectric.annotation.Implementation
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
      performSuccessfulPageLoadClientCallbacks();
      super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
      File page = new File(baseDir(), "target/screens/page-" + (++pages) + ".html");
      page.getParentFile().mkdirs();
      try {
        Files.write(page.toPath(), data.getBytes(StandardCharsets.UTF_8));
      } catch (java.io.IOException e) {
        throw new RuntimeException(e);
      }
      out("web page laid out: " + page + " (" + data.length() + " characters)");
    }

    /** Prints the loaded page: its text, a line at a time (Robolectric has no PDF renderer). */
    @org.robolectric.annotation.Implementation
    protected android.print.PrintDocumentAdapter createPrintDocumentAdapter(String name) {
      String html = getLastLoadDataWithBaseURL() != null ? getLastLoadDataWithBaseURL().data : "";
      String[] lines = android.text.Html.fromHtml(html, 0).toString().split("\n");
      return new android.print.PrintDocumentAdapter() {
        @Override
        public void onLayout(android.print.PrintAttributes old, android.print.PrintAttributes attributes, android.os.CancellationSignal cancel, LayoutResultCallback callback, android.os.Bundle extras) {
          callback.onLayoutFinished(new android.print.PrintDocumentInfo.Builder(name).setContentType(android.print.PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
        }

        @Override
        public void onWrite(android.print.PageRange[] pages, android.os.ParcelFileDescriptor destination, android.os.CancellationSignal cancel, WriteResultCallback callback) {
          try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
            for (String line : lines) out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
            callback.onWriteFinished(new android.print.PageRange[] {android.print.PageRange.ALL_PAGES});
          } catch (java.io.IOException e) {
            callback.onWriteFailed(e.toString());
          }
        }
      };
    }
  }

  /**
   * An activity made anew (a new theme, distance unit or map type) is laid out at once, as a device
   * draws its first frame: Robolectric asks for its view root straight away, which the paused
   * Choreographer (see start) would only make at the next vsync.
   */
  @org.robolectric.annotation.Implements(Activity.class)
  public static class Recreation extends org.robolectric.shadows.ShadowActivity {
    @Override
    @org.robolectric.annotation.Implementation
    protected void recreate() {
      android.os.Handler main = new android.os.Handler(Looper.getMainLooper());
      main.post(() -> { // frames come at once, and one already asked for comes now
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        org.robolectric.shadows.ShadowSystemClock.advanceBy(org.robolectric.shadows.ShadowChoreographer.getFrameDelay());
      });
      super.recreate(); // posts the re-creation between the two
      main.post(() -> org.robolectric.shadows.ShadowChoreographer.setPaused(true));
    }
  }

  /** Android's print service: a print job lays its document out and writes it to a file. */
  @org.robolectric.annotation.Implements(android.print.PrintManager.class)
  public static class PrintSpooler {
    public static int jobs;

    @org.robolectric.annotation.Implementation
    protected android.print.PrintJob print(String name, android.print.PrintDocumentAdapter adapter, android.print.PrintAttributes attributes) throws Exception {
      File file = new File(baseDir(), "target/screens/print-" + (++jobs) + ".txt");
      file.getParentFile().mkdirs();
      adapter.onStart();
      adapter.onLayout(null, attributes, new android.os.CancellationSignal(), new android.print.PrintDocumentAdapter.LayoutResultCallback() {}, new android.os.Bundle());
      // The document closes the descriptor (closing it here again fails on Java 17's module rules)
      android.os.ParcelFileDescriptor fd = android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.MODE_CREATE | android.os.ParcelFileDescriptor.MODE_TRUNCATE | android.os.ParcelFileDescriptor.MODE_WRITE_ONLY);
      adapter.onWrite(new android.print.PageRange[] {android.print.PageRange.ALL_PAGES}, fd, new android.os.CancellationSignal(), new android.print.PrintDocumentAdapter.WriteResultCallback() {
        @Override
        public void onWriteFinished(android.print.PageRange[] pages) { out("print job \"" + name + "\": " + file + " (" + file.length() + " bytes)"); }

        @Override
        public void onWriteFailed(CharSequence error) { out("print job \"" + name + "\" failed: " + error); }
      });
      adapter.onFinish();
      return null;
    }
  }

  static final String PKG = "com.veltavik.team";
  final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
  android.net.NetworkInfo network; // the device's connection, kept while "server off" has taken it away
  final java.util.Map<Activity, Intent> startIntents = new java.util.HashMap<>();
  Intent picking; // the file picker's request, answered by "pick PATH"
  final File screens = new File(baseDir(), "target/screens");
  int step;
  String lastToast;
  String mainName;

  @Test
  public void start() throws Exception {
    String name = prop("activity");
    if (name == null) {
      Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PKG);
      List<ResolveInfo> found = ApplicationProvider.getApplicationContext().getPackageManager().queryIntentActivities(main, 0);
      if (found.isEmpty()) fail("no MAIN/LAUNCHER activity for " + PKG + " in the manifest");
      name = found.get(0).activityInfo.name;
    }
    mainName = name;
    screens.mkdirs();
    File[] old = screens.listFiles((d, n) -> n.startsWith("step-") && n.endsWith(".png") || n.startsWith("page-") || n.startsWith("print-"));
    if (old != null) for (File f : old) f.delete();
    out("stand-in server: " + com.veltavik.stubserver.StubServer.INSTANCE.start());
    // Frames come as the clock reaches each vsync, as on a device (by default each frame moves the
    // clock on itself, so a running animation, as the help chat's typing dots, never lets the app idle).
    org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    geo(51.52, -0.15); // the device's GPS starts near the stand-in server's addresses (Marylebone, London)
    org.robolectric.Robolectric.setupContentProvider(PickedFiles.class, PickedFiles.AUTHORITY);
    out("start: " + name);
    String problem = launch(name, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    if (problem != null) fail(problem);
    after("start", false);

    String commands = prop("commands");
    if (commands == null) { out("no -Dcommands=FILE: done"); return; }
    File file = projectFile(commands);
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
      case "click": {
        View v = w.length > 2 ? inRowOf(w[2], w[1]) : find(w);
        if (v != null) out(v.performClick() ? "clicked" : "clicked (no listener)");
        break;
      }
      case "tap": { // the view, or the menu's item, that shows this text; "tap ID X Y": a finger at that point of the view
        if (w.length > 2 && w[2].matches("[0-9.]+ [0-9.]+") && top().getResources().getIdentifier(w[1], "id", PKG) != 0) {
          View v = find(w);
          String[] xy = w[2].split(" ");
          if (v != null) { tapAt(v, Float.parseFloat(xy[0]), Float.parseFloat(xy[1])); out("tapped at " + w[2]); }
          break;
        }
        String text = line.substring(4).trim();
        View v = withText(text);
        while (v != null && !v.isClickable() && !(v.getParent() instanceof android.widget.AdapterView) && v.getParent() instanceof View) v = (View) v.getParent();
        if (v == null) out("no view shows \"" + text + "\"");
        else if (v.getParent() instanceof android.widget.AdapterView) { // a row of a menu's list
          android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v.getParent();
          int position = list.getPositionForView(v);
          out(list.performItemClick(v, position, list.getItemIdAtPosition(position)) ? "tapped" : "tapped (no listener)");
        } else out(v.performClick() ? "tapped" : "tapped (no listener)");
        break;
      }
      case "hold": { // "hold TEXT": a long press on the view that shows TEXT (or its long-clickable parent)
        View v = withText(line.substring(4).trim());
        while (v != null && !v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        if (v == null || !v.isLongClickable()) out("nothing to hold there");
        else v.performLongClick();
        break;
      }
      case "swipe": { // "swipe left|right TEXT": a finger drags the list row that shows TEXT sideways; "swipe ID X1 Y1 X2 Y2": a stroke across that view
        if (w.length > 2 && w[2].matches("[0-9.]+ [0-9.]+ [0-9.]+ [0-9.]+") && top().getResources().getIdentifier(w[1], "id", PKG) != 0) {
          View v = find(w);
          String[] p = w[2].split(" ");
          if (v != null) { stroke(v, Float.parseFloat(p[0]), Float.parseFloat(p[1]), Float.parseFloat(p[2]), Float.parseFloat(p[3])); out("stroke drawn"); }
          break;
        }
        View v = w.length > 2 ? withText(w[2]) : null;
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) { out("no list row shows \"" + (w.length > 2 ? w[2] : "") + "\""); break; }
        drag(v, (w[1].equals("left") ? -0.6f : 0.6f) * v.getWidth());
        out("swiped " + w[1]);
        break;
      }
      case "push": { // "push JSON": Firebase Cloud Messaging delivers a message with this data to the app's messaging service; "push token": it issues a new registration token
        android.content.pm.ResolveInfo info = top().getPackageManager().resolveService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(PKG), 0);
        if (info == null || w.length < 2) { out("no service of the app takes com.google.firebase.MESSAGING_EVENT, or no JSON"); break; }
        com.google.firebase.messaging.FirebaseMessagingService fcm = (com.google.firebase.messaging.FirebaseMessagingService) running(info.serviceInfo.name, null).get();
        Runnable delivery;
        if (w[1].equals("token")) {
          com.google.firebase.messaging.FirebaseMessaging.getInstance().deleteToken();
          String token = com.google.firebase.messaging.FirebaseMessaging.getInstance().getToken().getResult();
          out("new token: " + token);
          delivery = () -> fcm.onNewToken(token);
        } else {
          android.os.Bundle data = new android.os.Bundle();
          org.json.JSONObject json = new org.json.JSONObject(line.substring(line.indexOf('{')));
          for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) { String key = keys.next(); data.putString(key, json.getString(key)); }
          delivery = () -> fcm.onMessageReceived(new com.google.firebase.messaging.RemoteMessage(data));
        }
        Thread worker = new Thread(delivery, "fcm"); // FCM calls the service on a worker thread
        worker.setUncaughtExceptionHandler((t, e) -> out("the messaging service failed: " + e));
        worker.start();
        while (worker.isAlive()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10); }
        break;
      }
      case "drag": { // "drag ID X Y": a finger holds that view (the bubble over other apps), drags it slowly to X, Y on the screen and lets go there
        View v = find(w);
        if (v == null || w.length < 3) break;
        String[] p = w[2].split(" ");
        float x0 = v.getX() + v.getWidth() / 2f, y0 = v.getY() + v.getHeight() / 2f, x1 = Float.parseFloat(p[0]), y1 = Float.parseFloat(p[1]);
        long down = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 4; i++) { // down, halfway, there, still there, up
          int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 4 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
          android.view.MotionEvent e = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x0 + (x1 - x0) * Math.min(i, 2) / 2, y0 + (y1 - y0) * Math.min(i, 2) / 2, 0);
          v.dispatchTouchEvent(e);
          e.recycle();
          shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
        out("dragged");
        break;
      }
      case "scroll": { // a fling to the end (or with "top", the start) of that list
        View v = find(w.length > 2 ? new String[] {w[0], w[1]} : w);
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
          androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) v;
          list.smoothScrollToPosition(w.length > 2 && w[2].equals("top") ? 0 : list.getAdapter().getItemCount() - 1);
        } else if (v != null) out("not a list: " + v.getClass().getName());
        break;
      }
      case "drawer": { // a swipe from the screen's start edge opens the side menu ("drawer close": a swipe back closes it)
        View v = top().getWindow().getDecorView();
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(List.of(v));
        while (!views.isEmpty() && !((v = views.poll()) instanceof androidx.drawerlayout.widget.DrawerLayout)) {
          if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views.add(((ViewGroup) v).getChildAt(i));
        }
        if (v instanceof androidx.drawerlayout.widget.DrawerLayout) {
          androidx.drawerlayout.widget.DrawerLayout d = (androidx.drawerlayout.widget.DrawerLayout) v;
          if (w.length > 1 && w[1].equals("close")) d.closeDrawer(android.view.Gravity.START, false);
          else d.openDrawer(android.view.Gravity.START, false);
        }
        else out("no side menu on screen");
        break;
      }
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
      case "server": { // "server off|on": the device loses its connection (the stand-in server and storage stop answering), or has it again; "server fault": the server fails each request with an internal error until "server on"
        android.net.ConnectivityManager cm = top().getSystemService(android.net.ConnectivityManager.class);
        String how = w.length > 1 ? w[1] : "";
        com.veltavik.stubserver.StubServer.setFailing(how.equals("fault"));
        if (how.equals("fault")) break;
        if (how.equals("off")) {
          if (cm.getActiveNetworkInfo() != null) network = cm.getActiveNetworkInfo();
          shadowOf(cm).setActiveNetworkInfo(null);
          com.veltavik.stubserver.StubServer.INSTANCE.stop();
        } else {
          if (network != null) shadowOf(cm).setActiveNetworkInfo(network);
          com.veltavik.stubserver.StubServer.INSTANCE.start();
        }
        break;
      }
      case "speak": { // the device's speech recogniser hears the words and hands them to the app's listener
        android.speech.SpeechRecognizer r = org.robolectric.shadows.ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        if (r == null) { out("no speech recogniser listening"); break; }
        android.os.Bundle results = new android.os.Bundle();
        results.putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION,
            new java.util.ArrayList<>(java.util.List.of(line.substring(5).trim())));
        shadowOf(r).triggerOnResults(results);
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
      case "open": { // a link tapped in another app: the VIEW intent goes to the activity that takes it
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(w.length > 1 ? w[1] : "")).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo info = top().getPackageManager().resolveActivity(view, 0);
        if (info == null) { out("no activity here for " + view); return; }
        if (!launchOver(info.activityInfo.name, view)) return;
        break;
      }
      case "start": { // start NAME [KEY=VALUE...]: an activity of the app by its class name, with these extras (true/false: booleans), over the top one (as `adb shell am start -n` would)
        if (w.length < 2) { out("which activity?"); return; }
        Intent extras = new Intent();
        for (String kv : w.length > 2 ? w[2].split(" ") : new String[0]) {
          String k = kv.substring(0, kv.indexOf('=')), v = kv.substring(kv.indexOf('=') + 1);
          if (v.equals("true") || v.equals("false")) extras.putExtra(k, Boolean.parseBoolean(v)); else extras.putExtra(k, v);
        }
        if (!launchOver(w[1], extras)) return;
        break;
      }
      case "home": { // the home button: the app goes to the background (its activity stopped), `restart` opens it again
        stack.peek().pause().stop();
        atHome = true;
        idle();
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the process counts as stopped after 700 ms
        break;
      }
      case "overlay": { // overlay on|off: the system's "display over other apps" switch for the app
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(w.length > 1 && w[1].equals("on"));
        break;
      }
      case "notification": { // notification ID: tap that button of the latest notification's expanded view; "notification": tap the latest notification itself
        if (w.length == 1) {
          if (latestNotification() == null) { out("no notification"); return; }
          latestNotification().contentIntent.send();
          break;
        }
        View expanded = notificationViews();
        View button = expanded == null ? null : expanded.findViewById(top().getResources().getIdentifier(w.length > 1 ? w[1] : "", "id", PKG));
        for (View v = button; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null)
          if (v.getVisibility() != View.VISIBLE) button = null; // a hidden button can't be tapped
        if (button == null) { out("no notification shows @id/" + (w.length > 1 ? w[1] : "")); return; }
        button.performClick();
        break;
      }
      case "geo": { // the device's position moves: geo LAT LNG
        String[] at = line.substring(3).trim().split("\\s+");
        geo(Double.parseDouble(at[0]), Double.parseDouble(at[1]));
        break;
      }
      case "restart": { // the app closed and opened again from the launcher, its process kept
        finishAll();
        String problem = launch(mainName, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        if (problem != null) fail(problem);
        break;
      }
      case "wait": { // the app's clock runs, in steps of 100 ms, as the wall clock and background threads do
        for (long ms = w.length > 1 ? Long.parseLong(w[1]) : 1000; ms > 0; ms -= 100) {
          Thread.sleep(Math.min(ms, 100));
          shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(ms, 100)));
        }
        break;
      }
      case "doc": { // "doc PATH": prints a document of the stand-in Firestore (what the team's dashboard would read)
        out(w[1] + ": " + document(w[1]).get().getResult().getData());
        break;
      }
      case "location": { // "location off|on": the device's location services turned off, or on again (as the system's settings do)
        shadowOf(top().getSystemService(android.location.LocationManager.class)).setLocationEnabled(!"off".equals(w.length > 1 ? w[1] : ""));
        break;
      }
      case "record": { // "record [PATH] JSON": the server records these fields on that document (else the signed-in driver's user document; NOW-Nd: N days ago), then prints it
        String path = w[1].startsWith("{") ? "users/" + com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser().getUid() : w[1];
        String json = java.util.regex.Pattern.compile("NOW-(\\d+)d").matcher(line.substring(line.indexOf('{')))
            .replaceAll(m -> String.valueOf(System.currentTimeMillis() - Long.parseLong(m.group(1)) * 86_400_000L));
        com.google.firebase.firestore.DocumentReference me = document(path);
        me.set(fromJson(new org.json.JSONObject(json)), com.google.firebase.firestore.SetOptions.merge()).getResult();
        out(me.getPath() + ": " + me.get().getResult().getData());
        break;
      }
      case "pick": { // the file picker's answer: the file as a content URI
        if (picking == null) { out("no file picker is open"); break; }
        android.net.Uri picked = PickedFiles.uri(projectFile(line.substring(4).trim()));
        out("picked: " + picked);
        shadowOf(top()).receiveResult(picking, Activity.RESULT_OK, new Intent().setData(picked));
        picking = null;
        break;
      }
      case "agent": { // the help chat's agent, on the chat started last: "agent join NAME", "agent typing", "agent stopped", "agent reply TEXT"
        String what = w.length > 1 ? w[1] : "", rest = w.length > 2 ? w[2] : "";
        com.veltavik.stubserver.HelpChat chat = com.veltavik.stubserver.HelpChat.INSTANCE;
        try {
          switch (what) {
            case "join": chat.agentJoins(rest); break;
            case "typing": case "stopped": chat.agentTyping(what.equals("typing")); break;
            case "reply": chat.agentReplies(rest); break;
            default: out("agent join NAME|typing|stopped|reply TEXT"); return;
          }
        } catch (IllegalStateException e) { out(e.getMessage()); return; }
        for (int i = 0; i < 10; i++) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); } // the realtime message reaches the app
        break;
      }
      case "tree": idle(); printTree(true); return;
      case "shot": idle(); shot(); return;
      default: out("unknown command (click ID [TEXT], tap TEXT, tap ID X Y, hold TEXT, type ID TEXT, speak WORDS, server off|on, geo LAT LNG, location off|on, open URI, drawer [close], scroll ID [top], drag ID X Y, push JSON|token, pick PATH, agent join NAME|typing|stopped|reply TEXT|end, swipe left|right TEXT, swipe ID X1 Y1 X2 Y2, restart, back, allow, deny, wait MS, doc PATH, record JSON, tree, shot, quit): " + line); return;
    }
    after(w[0], false);
  }

  /** Idles, follows started and finished activities, prints the tree, saves a PNG. */
  void after(String what, boolean full) throws Exception {
    idle();
    Intent next;
    while ((next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStartedService()) != null) {
      out("service started: " + next + (next.getExtras() != null ? " " + next.getExtras() : ""));
      startService(next);
      idle();
    }
    while ((next = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getNextStoppedService()) != null) stopService(next.getComponent().getClassName());
    for (String cls : new java.util.ArrayList<>(services.keySet())) if (shadowOf(services.get(cls).get()).isStoppedBySelf()) stopService(cls);
    while (!stack.isEmpty() && (next = shadowOf(top()).getNextStartedActivity()) != null) {
      android.content.pm.ResolveInfo info = next.getComponent() != null ? null
          : ApplicationProvider.getApplicationContext().getPackageManager().resolveActivity(next, 0);
      if (Intent.ACTION_OPEN_DOCUMENT.equals(next.getAction()) || Intent.ACTION_GET_CONTENT.equals(next.getAction())) {
        picking = next;
        out("file picker: open a document of " + next.getType() + " " + java.util.Arrays.toString(next.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)) + " (pick PATH)");
        continue;
      }
      if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction())) {
        out("camera: a photo written to " + takePhoto(top(), next));
        idle();
        continue;
      }
      if (next.getComponent() == null && info == null) { out("no activity here for " + describe(next)); continue; }
      String cls = info == null ? next.getComponent().getClassName() : info.activityInfo.name;
      if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && clearTop(cls, next)) { idle(); continue; }
      ActivityController<? extends Activity> prev = stack.peek();
      if (prev != null) prev.pause();
      String problem = launch(cls, next);
      if (problem != null) { out(problem); if (prev != null) prev.resume(); break; }
      startIntents.put(top(), next);
      if (prev != null) prev.stop();
      idle();
    }
    while (!stack.isEmpty() && top().isFinishing()) {
      out("finished: " + top().getClass().getName());
      Activity done = stack.pop().pause().stop().destroy().get();
      if (overHome.remove(done)) atHome = true; // its own task ends: the home screen again
      else if (!stack.isEmpty()) {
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
    printNotifications();
    printTree(full);
    shot();
  }

  /**
   * FLAG_ACTIVITY_CLEAR_TOP: the activities above an instance of [cls] finish. A singleTop (or
   * singleTask) one then takes the intent itself (returns true); a standard one finishes too.
   */
  boolean clearTop(String cls, Intent intent) throws Exception {
    if (stack.stream().noneMatch(c -> c.get().getClass().getName().equals(cls))) return false;
    int mode = top().getPackageManager().getActivityInfo(new android.content.ComponentName(PKG, cls), 0).launchMode;
    boolean keep = mode != android.content.pm.ActivityInfo.LAUNCH_MULTIPLE || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
    for (boolean top = true; ; top = false) {
      ActivityController<? extends Activity> c = stack.peek();
      boolean match = c.get().getClass().getName().equals(cls);
      if (match && keep) {
        if (!top) c.restart();
        c.newIntent(intent);
        if (!top) c.resume();
        out("new intent: " + cls);
        return true;
      }
      close(stack.pop(), top);
      out("cleared: " + c.get().getClass().getName());
      if (match) return false;
    }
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
    boolean fromHome = atHome;
    atHome = false;
    stack.push(Robolectric.buildActivity(c, intent).setup());
    if (fromHome) overHome.add(top());
    return null;
  }

  Activity top() { return stack.peek().get(); }

  /** Starts the activity over the top one, which pauses, then stops; false (said why) if it can't be loaded. */
  boolean launchOver(String cls, Intent intent) {
    ActivityController<? extends Activity> prev = stack.peek().pause();
    String problem = launch(cls, intent);
    if (problem != null) { out(problem); prev.resume(); return false; }
    prev.stop();
    return true;
  }

  /** Set by `home` until an activity of the app starts again. */
  boolean atHome;
  /** Activities started while at home (a notification's, in a task of their own): when they finish, the home screen shows again. */
  final java.util.Set<Activity> overHome = new java.util.HashSet<>();

  /** An intent with its data and extras, a chooser's intent within. */
  static String describe(Intent intent) {
    String s = intent + (intent.getData() != null ? " " + intent.getDataString() : "");
    if (intent.getExtras() == null) return s;
    Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
    return s + " " + intent.getExtras() + (inner != null ? " holding " + describe(inner) : "");
  }

  final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new java.util.HashMap<>();

  /** As Android does: the app's service is created once, then each start hands it the intent. */
  void startService(Intent intent) {
    if (intent.getComponent() == null || !PKG.equals(intent.getComponent().getPackageName())) return; // another app's service
    String cls = intent.getComponent().getClassName();
    try {
      running(cls, intent).withIntent(intent).startCommand(0, services.size());
    } catch (ClassNotFoundException | LinkageError e) {
      out("cannot load service " + cls + " (" + e + ")");
    }
  }

  /** The app's running service of this class, created (with this intent) if it isn't running. */
  org.robolectric.android.controller.ServiceController<? extends android.app.Service> running(String cls, Intent intent) throws ClassNotFoundException {
    org.robolectric.android.controller.ServiceController<? extends android.app.Service> c = services.get(cls);
    if (c == null) services.put(cls, c = Robolectric.buildService(Class.forName(cls).asSubclass(android.app.Service.class), intent).create());
    return c;
  }

  /** As Android does once the service or the app stops it: it is destroyed, and a later start creates it again. */
  void stopService(String cls) {
    org.robolectric.android.controller.ServiceController<? extends android.app.Service> c = services.remove(cls);
    if (c == null) return;
    out("service stopped: " + cls);
    c.destroy();
    idle();
  }

  /** The stand-in Firestore's document at this path. */
  static com.google.firebase.firestore.DocumentReference document(String path) {
    return com.google.firebase.firestore.FirebaseFirestore.Companion.getInstance()
        .collection(path.substring(0, path.lastIndexOf('/'))).document(path.substring(path.lastIndexOf('/') + 1));
  }

  /** A JSON object as the maps and values that Firestore stores. */
  @SuppressWarnings("unchecked")
  static <T> T fromJson(Object value) throws org.json.JSONException {
    if (!(value instanceof org.json.JSONObject)) return (T) value;
    java.util.Map<String, Object> map = new java.util.HashMap<>();
    for (java.util.Iterator<String> keys = ((org.json.JSONObject) value).keys(); keys.hasNext(); ) {
      String key = keys.next();
      map.put(key, fromJson(((org.json.JSONObject) value).get(key)));
    }
    return (T) map;
  }

  /** A GPS fix at this point, as an emulator's geo fix gives the device. */
  void geo(double latitude, double longitude) {
    gpsFix(latitude, longitude);
    out(String.format(java.util.Locale.ROOT, "GPS fix: %.5f, %.5f", latitude, longitude));
  }

  /** The device's GPS reports this point now. */
  public static void gpsFix(double latitude, double longitude) {
    android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
    fix.setLatitude(latitude); fix.setLongitude(longitude); fix.setAccuracy(5); fix.setTime(System.currentTimeMillis());
    shadowOf((android.location.LocationManager) ApplicationProvider.getApplicationContext().getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
  }

  /** A path relative to the project's folder (an absolute one as it is). */
  static File projectFile(String path) {
    return new File(path).isAbsolute() ? new File(path) : new File(baseDir(), path);
  }

  /** A finger's tap at (x, y) pixels from the view's top left corner: a down and an up event. */
  public static void tapAt(View v, float x, float y) {
    long now = android.os.SystemClock.uptimeMillis();
    android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
    android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
    v.dispatchTouchEvent(down);
    v.dispatchTouchEvent(up);
    down.recycle();
    up.recycle();
  }

  /**
   * The device's camera answers the activity's request: a photo written into the file the request
   * names, then RESULT_OK. Returns that file.
   */
  public static android.net.Uri takePhoto(Activity activity, Intent request) throws java.io.IOException {
    android.net.Uri target = request.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
    android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(640, 480, android.graphics.Bitmap.Config.ARGB_8888);
    photo.eraseColor(0xFF5D8AA8);
    try (java.io.OutputStream os = activity.getContentResolver().openOutputStream(target)) {
      photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, os);
    }
    shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null);
    return target;
  }

  /** A finger drawn across the view from (x1, y1) to (x2, y2), in ten moves, then lifted. */
  public static void stroke(View v, float x1, float y1, float x2, float y2) {
    long down = android.os.SystemClock.uptimeMillis();
    for (int i = 0; i <= 10; i++) {
      int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 10 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
      android.view.MotionEvent e = android.view.MotionEvent.obtain(down, down + i * 16L, action, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0);
      v.dispatchTouchEvent(e);
      e.recycle();
    }
  }

  /** A finger's slow drag across the view by dx pixels from its middle (no fling), then let go. */
  public static void drag(View v, float dx) {
    long down = android.os.SystemClock.uptimeMillis();
    float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
    for (int i = 0; i <= 5; i++) {
      int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 5 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
      if (i > 0 && i < 5) x += dx / 4;
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      android.view.MotionEvent e = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
      v.dispatchTouchEvent(e);
      e.recycle();
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    v.computeScroll();
  }

  /** The content of the showing popup window (an open menu), or null. */
  View popup() {
    android.widget.PopupWindow p = shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).getLatestPopupWindow();
    return p != null && p.isShowing() ? p.getContentView() : null;
  }

  /** The shown view whose text is [text]: an open menu's first, then the showing dialogs', the latest first. */
  View withText(String text) {
    java.util.ArrayList<View> roots = new java.util.ArrayList<>();
    if (popup() != null) roots.add(popup());
    for (Dialog d : dialogs()) roots.add(d.getWindow().getDecorView());
    roots.add(top().getWindow().getDecorView());
    for (View root : roots) {
      java.util.ArrayList<View> found = new java.util.ArrayList<>();
      root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
      java.util.Collections.reverse(found); // the last drawn is on top (an open side menu over the screen)
      for (View v : found) if (v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
    }
    return null;
  }

  /** The view [id] in the row (the nearest ancestor holding one) of the view that shows [text]. */
  View inRowOf(String text, String id) {
    int res = top().getResources().getIdentifier(id, "id", PKG);
    View v = withText(text);
    if (v == null) { out("no view shows \"" + text + "\""); return null; }
    for (; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
      View found = v.findViewById(res);
      if (found != null) return found;
    }
    out("no view @id/" + id + " beside \"" + text + "\"");
    return null;
  }

  Dialog dialog() { // the latest that still shows
    List<Dialog> shown = dialogs();
    return shown.isEmpty() ? null : shown.get(0);
  }

  /** The showing dialogs, the latest first (one may stand over another; a dialog shown twice counts once). */
  List<Dialog> dialogs() {
    java.util.ArrayList<Dialog> shown = new java.util.ArrayList<>(ShadowDialog.getShownDialogs());
    java.util.Collections.reverse(shown);
    shown.removeIf(d -> !d.isShowing());
    return new java.util.ArrayList<>(new java.util.LinkedHashSet<>(shown));
  }

  View find(String[] w) {
    if (w.length < 2) { out("which id?"); return null; }
    int id = top().getResources().getIdentifier(w[1], "id", PKG);
    if (id == 0) id = top().getResources().getIdentifier(w[1], "id", "android");
    if (id == 0) { out("no such id: " + w[1]); return null; }
    View v = null;
    for (Dialog d : dialogs()) { // the first dialog that shows such a view
      View found = d.getWindow().getDecorView().findViewById(id);
      if (v == null && found != null && found.isShown()) v = found;
    }
    for (View o : overlays()) { // then the app's windows over other apps
      View found = o.findViewById(id);
      if (v == null && found != null && found.isShown()) v = found;
    }
    if (v == null) v = top().getWindow().getDecorView().findViewById(id);
    if (v == null) out("no view @id/" + w[1] + " on screen");
    return v;
  }

  void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }

  void printTree(boolean full) {
    out("--- " + top().getClass().getSimpleName() + " window");
    print(top().getWindow().getDecorView(), 0, full);
    for (Dialog d : dialogs()) { out("--- dialog " + d.getClass().getSimpleName()); print(d.getWindow().getDecorView(), 0, full); }
    if (popup() != null) { out("--- popup"); print(popup(), 0, full); }
    for (View o : overlays()) { out("--- overlay window (over other apps)"); print(o, 0, full); }
  }

  /** The windows the app shows over other apps (a service's TYPE_APPLICATION_OVERLAY views). */
  List<View> overlays() {
    android.view.WindowManager wm = ApplicationProvider.getApplicationContext().getSystemService(android.view.WindowManager.class);
    List<View> views = new java.util.ArrayList<>(((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(wm)).getViews());
    views.removeIf(v -> !(v.getLayoutParams() instanceof android.view.WindowManager.LayoutParams)
        || ((android.view.WindowManager.LayoutParams) v.getLayoutParams()).type != android.view.WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
    return views;
  }

  final java.util.Map<Integer, String> notified = new java.util.HashMap<>();

  /** The latest notification posted, or null. */
  android.app.Notification latestNotification() {
    List<android.app.Notification> all = shadowOf(ApplicationProvider.getApplicationContext().getSystemService(android.app.NotificationManager.class)).getAllNotifications();
    return all.isEmpty() ? null : all.get(all.size() - 1);
  }

  /** The latest notification's expanded view (its custom one, else none), as the shade shows it. */
  View notificationViews() {
    android.app.Notification latest = latestNotification();
    if (latest == null || latest.bigContentView == null) return null;
    return latest.bigContentView.apply(top(), new android.widget.FrameLayout(top()));
  }

  /** Prints each notification that is new or changed since the last command (Robolectric's notification manager). */
  void printNotifications() {
    android.app.NotificationManager nm = ApplicationProvider.getApplicationContext().getSystemService(android.app.NotificationManager.class);
    java.util.Set<Integer> shown = new java.util.HashSet<>();
    for (android.service.notification.StatusBarNotification s : nm.getActiveNotifications()) {
      android.app.Notification n = s.getNotification();
      shown.add(s.getId());
      StringBuilder b = new StringBuilder("notification " + s.getId() + " (" + n.getChannelId() + "): \""
          + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + "\" \"" + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT) + "\"");
      android.graphics.Bitmap picture = n.extras.getParcelable(android.app.Notification.EXTRA_PICTURE);
      if (picture != null) b.append(" picture ").append(picture.getWidth()).append('x').append(picture.getHeight());
      if (n.bigContentView != null) {
        View expanded = n.bigContentView.apply(top(), new android.widget.FrameLayout(top()));
        List<String> texts = new java.util.ArrayList<>();
        collectTexts(expanded, texts);
        b.append(" expanded: ").append(texts);
      }
      if (!b.toString().equals(notified.get(s.getId()))) { notified.put(s.getId(), b.toString()); out(b.toString()); }
    }
    for (Integer id : new java.util.ArrayList<>(notified.keySet())) if (!shown.contains(id)) { notified.remove(id); out("notification " + id + " removed"); }
  }

  void collectTexts(View v, List<String> texts) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      String id = v.getId() == View.NO_ID ? "" : "@id/" + v.getResources().getResourceEntryName(v.getId()) + " ";
      texts.add(id + "\"" + ((TextView) v).getText() + "\"");
    }
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), texts);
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
    if (atHome) canvas.drawColor(0xFF37474F); // the device's home screen (another app): the app's overlays alone
    else decor.draw(canvas);
    List<Dialog> shown = dialogs();
    if (!shown.isEmpty()) canvas.drawColor(0x99000000); // dim, then each dialog's window centred, the latest on top
    for (int i = shown.size() - 1; i >= 0; i--) {
      View dv = shown.get(i).getWindow().getDecorView();
      canvas.save();
      canvas.translate((w - dv.getWidth()) / 2f, (h - dv.getHeight()) / 2f);
      dv.draw(canvas);
      canvas.restore();
    }
    for (View o : overlays()) {
      android.view.WindowManager.LayoutParams lp = (android.view.WindowManager.LayoutParams) o.getLayoutParams();
      canvas.save();
      canvas.translate(lp.x, lp.y);
      o.draw(canvas);
      canvas.restore();
    }
    File png = new File(screens, String.format("step-%02d.png", step++));
    try (FileOutputStream o = new FileOutputStream(png)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, o); }
    out("screen: " + png.getAbsolutePath());
  }

  void finishAll() {
    for (boolean top = true; !stack.isEmpty(); top = false) close(stack.pop(), top);
  }

  /** Destroys the activity; only the top one is still resumed, those below it are stopped. */
  ActivityController<? extends Activity> close(ActivityController<? extends Activity> c, boolean top) {
    return top ? c.pause().stop().destroy() : c.destroy();
  }

  public static File baseDir() {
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
