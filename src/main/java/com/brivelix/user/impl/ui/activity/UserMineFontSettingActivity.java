/*
 * Lets the user pick one of four font scales from rows that each preview their size, with a back
 * button and a save view. attachBaseContext routes the base context through FontScale.wrapContext.
 * onCreate builds a map from FontScale to row and reads the stored scale name from the
 * common_font_scale preferences. It then selects the matching scale, or NORMAL if none matches.
 * Each row and both buttons get a FontScaleClickListener with its own index. updateSelection
 * redraws the check marks from selectedScale and rows, so rows must be built before it runs.
 */
package com.brivelix.user.impl.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.wh.yuyabo.R;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import unnamed.ActivityInitializer;
import unnamed.ApkInstaller;
import unnamed.DeviceParamsProvider;
import unnamed.FontRow;
import unnamed.FontScale;
import unnamed.FontScaleClickListener;
import unnamed.ObjectUtils;
import unnamed.Pair2;
import unnamed.Preconditions2;
import unnamed.TitleValueBinding;

public final class UserMineFontSettingActivity extends AppCompatActivity {
  public static final int DEFAULT_ROW;

  public DeviceParamsProvider binding;

  /**
   * Maps each FontScale to its row. It stays null until onCreate fills it, and every read checks
   * for that first.
   */
  public Map rows;

  /**
   * Stays NORMAL until onCreate replaces it with the stored scale. updateSelection marks the row
   * whose key equals it.
   */
  public FontScale selectedScale = FontScale.NORMAL;

  @Override
  public final void attachBaseContext(Context newBase) {
    // Every non-null base context is wrapped through FontScale.wrapContext before being attached.
    // A null base is handed on unchanged.
    super.attachBaseContext(newBase != null ? FontScale.wrapContext(newBase) : null);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ActivityInitializer.initialize(this);
    View root = getLayoutInflater().inflate(R.layout.activity_user_mine_font_setting, null, false);
    // missingId follows each lookup in turn, so the failure message at the end names the first
    // view that was not found.
    int missingId = R.id.user_font_back;
    ImageButton back = (ImageButton) ViewBindings.findChildViewById(root, R.id.user_font_back);
    if (back != null) {
      missingId = R.id.user_font_extra_large;
      View extraLargeView = ViewBindings.findChildViewById(root, R.id.user_font_extra_large);
      if (extraLargeView != null) {
        TitleValueBinding extraLarge = TitleValueBinding.bindTitleValue(extraLargeView);
        missingId = R.id.user_font_large;
        View largeView = ViewBindings.findChildViewById(root, R.id.user_font_large);
        if (largeView != null) {
          TitleValueBinding large = TitleValueBinding.bindTitleValue(largeView);
          missingId = R.id.user_font_normal;
          View normalView = ViewBindings.findChildViewById(root, R.id.user_font_normal);
          if (normalView != null) {
            TitleValueBinding normal = TitleValueBinding.bindTitleValue(normalView);
            missingId = R.id.user_font_save;
            TextView save = (TextView) ViewBindings.findChildViewById(root, R.id.user_font_save);
            if (save != null) {
              missingId = R.id.user_font_small;
              View smallView = ViewBindings.findChildViewById(root, R.id.user_font_small);
              if (smallView != null) {
                TitleValueBinding small = TitleValueBinding.bindTitleValue(smallView);
                LinearLayout rootLayout;
                // binding is built only after all six views have been found.
                binding = new DeviceParamsProvider(rootLayout = (LinearLayout) root, back, extraLarge, large, normal,
                    save, small);
                setContentView(rootLayout);
                DeviceParamsProvider b = binding;
                if (b == null) {
                  ObjectUtils.throwNotInitialized("binding");
                  throw null;
                }
                // Sizes are in sp, since setTextSize(float) uses sp. Labels step 14, 16, 18, 20
                // while previews step 12, 16, 20, 24, so the previews spread twice as fast: the
                // small preview is 2 sp below its label and the extra large one is 4 sp above its
                // label.
                FontRow smallRow = bindRow(R.string.user_mine_settings_font_small,
                    ((TitleValueBinding) b.extras).rootView, 14.0F, 12.0F);
                FontScale smallScale;
                Pair2 smallPair = new Pair2(smallScale = FontScale.SMALL, smallRow);
                b = binding;
                if (b == null) {
                  ObjectUtils.throwNotInitialized("binding");
                  throw null;
                }
                FontRow normalRow = bindRow(R.string.user_mine_settings_font_normal,
                    ((TitleValueBinding) b.handler).rootView, 16.0F, 16.0F);
                FontScale normalScale;
                Pair2 normalPair = new Pair2(normalScale = FontScale.NORMAL, normalRow);
                b = binding;
                if (b == null) {
                  ObjectUtils.throwNotInitialized("binding");
                  throw null;
                }
                FontRow largeRow = bindRow(R.string.user_mine_settings_font_large,
                    ((TitleValueBinding) b.builder).rootView, 18.0F, 20.0F);
                FontScale largeScale;
                Pair2 largePair = new Pair2(largeScale = FontScale.LARGE, largeRow);
                b = binding;
                if (b == null) {
                  ObjectUtils.throwNotInitialized("binding");
                  throw null;
                }
                // The pairs are collected in SMALL, NORMAL, LARGE, EXTRA_LARGE order before they
                // become the rows map.
                Pair2[] pairs = new Pair2[4];
                pairs[0] = smallPair;
                pairs[1] = normalPair;
                pairs[2] = largePair;
                FontRow extraLargeRow = bindRow(R.string.user_mine_settings_font_extra_large,
                    ((TitleValueBinding) b.source).rootView, 20.0F, 24.0F);
                FontScale extraLargeScale;
                pairs[3] = new Pair2(extraLargeScale = FontScale.EXTRA_LARGE, extraLargeRow);
                rows = ApkInstaller.toMapOrEmpty(pairs);
                // The stored value is an enum name read from the private (mode 0)
                // common_font_scale preferences under font_scale. It is null when nothing has been
                // stored.
                String savedName = getApplicationContext().getSharedPreferences("common_font_scale", 0)
                    .getString("font_scale", null);
                // Find the stored scale by name; fall back to normal when none matches.
                Iterator iterator = FontScale.ENTRIES.iterator();
                Object found;
                // Stops at the first entry in FontScale.ENTRIES whose name() equals the stored
                // string, so a stored LARGE yields FontScale.LARGE. Running out of entries leaves
                // found null.
                do {
                  if (!iterator.hasNext()) {
                    found = null;
                    break;
                  }
                  found = iterator.next();
                } while (!ObjectUtils.areEqual(((FontScale) found).name(), savedName));
                FontScale savedScale = (FontScale) found;
                selectedScale = savedScale == null ? normalScale : savedScale;
                // The back and save views get FontScaleClickListener indices 0 and 1. The four
                // rows get indices 2 to 5 in small to extra large order.
                b = binding;
                if (b == null) {
                  ObjectUtils.throwNotInitialized("binding");
                  throw null;
                }
                ((ImageButton) b.store)
                    .setOnClickListener(new FontScaleClickListener(this, 0));
                b = binding;
                if (b == null) {
                  ObjectUtils.throwNotInitialized("binding");
                  throw null;
                }
                ((TextView) b.settings)
                    .setOnClickListener(new FontScaleClickListener(this, 1));
                // getRequiredValue looks up each scale's row. All four keys were put into the map
                // above.
                Map map = rows;
                if (map == null) {
                  ObjectUtils.throwNotInitialized("rows");
                  throw null;
                }
                ((FontRow) ApkInstaller.getRequiredValue(map, smallScale)).root
                    .setOnClickListener(new FontScaleClickListener(this, 2));
                map = rows;
                if (map == null) {
                  ObjectUtils.throwNotInitialized("rows");
                  throw null;
                }
                ((FontRow) ApkInstaller.getRequiredValue(map, normalScale)).root
                    .setOnClickListener(new FontScaleClickListener(this, 3));
                map = rows;
                if (map == null) {
                  ObjectUtils.throwNotInitialized("rows");
                  throw null;
                }
                ((FontRow) ApkInstaller.getRequiredValue(map, largeScale)).root
                    .setOnClickListener(new FontScaleClickListener(this, 4));
                map = rows;
                if (map == null) {
                  ObjectUtils.throwNotInitialized("rows");
                  throw null;
                }
                ((FontRow) ApkInstaller.getRequiredValue(map, extraLargeScale)).root
                    .setOnClickListener(new FontScaleClickListener(this, 5));
                // Draws the first check mark on the row for the stored or default scale.
                this.updateSelection();
                return;
              }
            }
          }
        }
      }
    }
    Preconditions2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
  }

  /**
   * Shows the selected row's check view (VISIBLE, 0) and hides the others with INVISIBLE (4),
   * which keeps their space so the rows do not shift. Call it again after selectedScale changes.
   */
  public final void updateSelection() {
    Map map = this.rows;
    if (map == null) {
      ObjectUtils.throwNotInitialized("rows");
      throw null;
    }

    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
      FontScale key = (FontScale) entry.getKey();
      ((FontRow) entry.getValue()).checkView.setVisibility(this.selectedScale == key ? 0 : 4);
    }
  }

  /**
   * Finds the label, preview and check views by id inside one row's view, sets the label text and
   * both sizes, and returns the check view with the row root as a FontRow. A row view without the
   * label or preview id makes this throw a NullPointerException.
   */
  public static FontRow bindRow(int labelRes, View root, float labelSizeSp, float previewSizeSp) {
    TextView label = (TextView) root.findViewById(R.id.user_font_label);
    TextView preview = (TextView) root.findViewById(R.id.user_font_preview);
    TextView checkView = (TextView) root.findViewById(R.id.user_font_check);
    label.setText(labelRes);
    label.setTextSize(labelSizeSp);
    preview.setTextSize(previewSizeSp);
    return new FontRow(checkView, root);
  }

  static {
    DEFAULT_ROW = 0;
  }
}
