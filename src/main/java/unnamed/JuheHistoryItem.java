/*
 * Holds one history entry mapped from JSON by property name (date, day, e_id, title), with value
 * equality, hashing and text over all four strings.
 */
package unnamed;

public final class JuheHistoryItem {
    @JsonProperty("date")
    private final String date = null;
    @JsonProperty("day")
    private final String day = null;
    @JsonProperty("e_id")
    private final String eId = null;
    @JsonProperty("title")
    private final String title = null;

    public final String getDate() {
        return this.date;
    }

    public final String getDay() {
        return this.day;
    }

    public final String getEId() {
        return this.eId;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JuheHistoryItem)) {
            return false;
        }

        final JuheHistoryItem that = (JuheHistoryItem) other;
        // All four comparisons are null-safe, so two items with null in the same fields count as
        // equal.
        if (ObjectUtils.equalsNullSafe(this.eId, that.eId) && ObjectUtils.equalsNullSafe(this.day, that.day) && ObjectUtils.equalsNullSafe(this.date, that.date) && ObjectUtils.equalsNullSafe(this.title, that.title)) {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Folds eId, day, date and title in that order as eId*31^3 + day*31^2 + date*31 + title,
        // with a null field counting as 0; for example, an item with all four fields null hashes
        // to 0.
        String eId = this.eId;
        int result = (eId == null ? 0 : eId.hashCode()) * 31;
        String day = this.day;
        result = (result + (day == null ? 0 : day.hashCode())) * 31;
        String date = this.date;
        result = (result + (date == null ? 0 : date.hashCode())) * 31;
        String title = this.title;
        return result + (title == null ? 0 : title.hashCode());
    }

    @Override
    public final String toString() {
        // The eId field is labelled id in this text.
        return "JuheHistoryItem(id=" + this.eId + ", day=" + this.day + ", date=" + this.date + ", title=" + this.title + ")";
    }
}
