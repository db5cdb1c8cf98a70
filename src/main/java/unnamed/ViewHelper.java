/*
 * Static helpers for building Android layouts in code and for small string, map and intent chores.
 * The view factories create a view for a context and give it an id, and the layout-param factories
 * build RelativeLayout or LinearLayout params, adding one or two rules to RelativeLayout params.
 * The remaining helpers fill a map or a SparseArray with two entries, join strings, set an
 * explicit component on an Intent and pass values on to other static methods.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;

public abstract class ViewHelper {
   // Pangle's own outlined helpers (drawable colour, its log calls, ad type check): no caller, left out.

   public static ImageView createImageView(final int id, final Context context) {
      final ImageView view = new ImageView(context);
      view.setId(id);
      return view;
   }

   /**
    * Only textView receives the id; the returned params are new and are not set on it.
    */
   public static LinearLayout.LayoutParams createLinearParams(final TextView textView, final int id, final int width, final int height) {
      textView.setId(id);
      return new LinearLayout.LayoutParams(width, height);
   }

   public static LinearLayout createLinearLayout(final int id, final Context context) {
      final LinearLayout layout = new LinearLayout(context);
      layout.setId(id);
      return layout;
   }

   /**
    * addRule with one argument sets the verb to true, for rules such as
    * RelativeLayout.CENTER_IN_PARENT that take no anchor.
    */
   public static RelativeLayout.LayoutParams createRelativeParams(final int width, final int height, final int verb) {
      final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
      params.addRule(verb);
      return params;
   }

   public static RelativeLayout.LayoutParams createRelativeParamsWithAnchor(
      final int width,
      final int height,
      final int verb,
      final int anchor
   ) {
      final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
      // anchor is the id of the view the verb refers to, e.g. RelativeLayout.BELOW with a
      // sibling's id.
      params.addRule(verb, anchor);
      return params;
   }

   public static RelativeLayout createRelativeLayout(final int id, final Context context) {
      final RelativeLayout layout = new RelativeLayout(context);
      layout.setId(id);
      return layout;
   }

   public static TextView createTextView(final int id, final Context context) {
      final TextView view = new TextView(context);
      view.setId(id);
      return view;
   }

   public static com.byazt.of.qg buildRouteRequest(final int value, final Class type) {
      return com.byazt.of.qg.n().n(value).n(type);
   }

   /**
    * The int comes last in the result though it comes first in the signature: ("a", "b", "c", 7)
    * gives "abc7".
    */
   public static String concatStrings(final int appendInt, final String first, final String second, final String third) {
      return new StringBuilder(first).append(second).append(third).append(appendInt).toString();
   }

   /**
    * Appends to the caller's builder and returns all of its contents: sb "x", text "=" and value 5
    * give "x=5", and sb keeps it.
    */
   public static String appendAndReturn(final long value, final String text, final StringBuilder sb) {
      sb.append(text);
      sb.append(value);
      return sb.toString();
   }

   public static HashMap createSingletonMap(final String key, final String value) {
      // Returns a mutable HashMap holding one entry.
      final HashMap<String, String> hashMap = (HashMap<String, String>)new HashMap();
      hashMap.put(key, value);
      return hashMap;
   }

   /**
    * Keys and values are interleaved in the signature; equal keys leave only secondValue.
    */
   public static void putTwoSparseEntries(final int firstValue, final SparseArray sparseArray, final int firstKey, final int secondValue, final int secondKey) {
      sparseArray.put(firstKey, firstValue);
      sparseArray.put(secondKey, secondValue);
   }

   public static void putTwoMapEntries(final int firstValue, final HashMap hashMap, final String firstKey, final int secondValue, final String secondKey) {
      // The ints are boxed to Integer; equal keys keep only secondValue.
      hashMap.put(firstKey, firstValue);
      hashMap.put(secondKey, secondValue);
   }

   public static void setComponentName(final Intent intent, final String packageName, final String className) {
      // Sets an explicit component, so the intent names exactly that package and class.
      intent.setComponent(new ComponentName(packageName, className));
   }

   public static void logIfNotNull(final Object o) {
      // Null returns at once; any other value goes to ProviderDispatcher.throwClassCast.
      if (o == null) {
         return;
      }
      ProviderDispatcher.throwClassCast();
   }

   public static void logError(final String prefix, final String tag, final Throwable t) {
      // The message is prefix followed by the throwable's toString, or "null" when t is null, and
      // is passed with tag to q.h.
      cn.jiguang.verifysdk.i.q.h(tag, new StringBuilder(prefix).append(t).toString());
   }

   public static RelativeLayout.LayoutParams createRelativeParamsWithTwoRules(
      final int width,
      final int height,
      final int verb,
      final int verb2
   ) {
      final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
      // Both verbs are set to true without an anchor.
      params.addRule(verb);
      params.addRule(verb2);
      return params;
   }
}
