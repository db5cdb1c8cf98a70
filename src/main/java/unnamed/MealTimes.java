package unnamed;

/** Meal periods against the minute of the day. */
public final class MealTimes {
    private MealTimes() {
    }

    /** Whether the meal's period has ended before minuteOfDay; a missing or bad end time never counts as missed. */
    public static boolean isMissed(MealPeriodResp meal, int minuteOfDay) {
        Integer end = toMinute(meal.getEndTime());
        return end != null && minuteOfDay > end;
    }

    /** "HH:mm" to minutes after midnight, or null. */
    static Integer toMinute(String time) {
        if (time == null) {
            return null;
        }
        String[] parts = time.trim().split(":");
        if (parts.length < 2) {
            return null;
        }
        try {
            return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
