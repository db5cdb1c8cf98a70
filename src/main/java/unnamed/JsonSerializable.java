/*
 * Contract for an element read from and written to org.json objects, exposing its name, title,
 * style, raw value, child list and item list.
 */
package unnamed;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonSerializable {

   List getChildren();

   String getName();

   Object getRaw();

   String getTitle();

   List getItems();

   int getStyle();

   void fromJson(JSONObject json) throws JSONException;

   JSONObject toJson();
}
