package unnamed

import com.google.gson.JsonObject

/** A stored analytics event ready for the upload body: its id, name, time and parsed properties. */
data class EventPayload(val id: String, val name: String, val timestamp: Long, val properties: JsonObject)
