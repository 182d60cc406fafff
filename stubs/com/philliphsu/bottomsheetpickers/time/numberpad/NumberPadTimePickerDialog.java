// Stand-in for com.philliphsu:bottomsheetpickers (not served): the number-pad time picker dialog.
// A header showing the typed time, a 4x3 pad and an OK button; OK reports the time through
// onTimeSet. The views carry the library's ids (bsp_*), looked up in the app's resources.
package com.philliphsu.bottomsheetpickers.time.numberpad;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public class NumberPadTimePickerDialog extends DialogFragment
    implements TimePickerDialog.OnTimeSetListener {
  // Labels of the pad, in the order of the ids bsp_text0 .. bsp_text11. Keys 9 and 11 are the
  // small keys that add ":00" and ":30".
  private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", ":00", "0", ":30"};

  private String hint = "";
  private int backgroundColor = Color.WHITE;
  private int headerColor = Color.DKGRAY;
  private int accentColor = Color.BLUE;
  private boolean themeDark;
  private final StringBuilder digits = new StringBuilder();

  public NumberPadTimePickerDialog() {
  }

  public void setHint(String hint) {
    this.hint = hint;
  }

  public void setBackgroundColor(int color) {
    this.backgroundColor = color;
  }

  public void setHeaderColor(int color) {
    this.headerColor = color;
  }

  public void setAccentColor(int color) {
    this.accentColor = color;
  }

  public void setThemeDark(boolean dark) {
    this.themeDark = dark;
  }

  @Override
  public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
  }

  private int id(Context context, String name) {
    return context.getResources().getIdentifier(name, "id", context.getPackageName());
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Context context = requireContext();
    Dialog dialog = new Dialog(context);
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setBackgroundColor(backgroundColor);
    root.setId(id(context, "bsp_time_picker"));

    final TextView input = new TextView(context);
    input.setId(id(context, "bsp_input_time"));
    input.setHint(hint);
    input.setTextSize(32f);
    input.setGravity(Gravity.CENTER);
    input.setBackgroundColor(headerColor);
    input.setTextColor(themeDark ? Color.LTGRAY : Color.WHITE);
    root.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    GridLayout pad = new GridLayout(context);
    pad.setColumnCount(3);
    for (int i = 0; i < KEYS.length; i++) {
      final String key = KEYS[i];
      Button button = new Button(context);
      button.setId(id(context, "bsp_text" + i));
      button.setText(key);
      button.setOnClickListener(v -> {
        String add = key.startsWith(":") ? key.substring(1) : key;
        if (digits.length() + add.length() <= 4) {
          digits.append(add);
          input.setText(format());
        }
      });
      pad.addView(button);
    }
    root.addView(pad);

    Button ok = new Button(context);
    ok.setText(android.R.string.ok);
    ok.setTextColor(accentColor);
    ok.setOnClickListener(v -> {
      int value = digits.length() == 0 ? -1 : Integer.parseInt(digits.toString());
      int hour = value / 100;
      int minute = value % 100;
      if (digits.length() <= 2) {
        hour = value;
        minute = 0;
      }
      if (value >= 0 && hour < 24 && minute < 60) {
        onTimeSet(null, hour, minute);
        dismiss();
      }
    });
    root.addView(ok);
    dialog.setContentView(root);
    return dialog;
  }

  private String format() {
    String d = digits.toString();
    if (d.length() <= 2) {
      return d;
    }
    return d.substring(0, d.length() - 2) + ":" + d.substring(d.length() - 2);
  }
}
