package unnamed;

/**
 * How the body-composition score was made up: the part scores, their raw total, whether the
 * elderly criteria applied and which domain scored lowest.
 */
public final class ScoreDetail {
    public final double bodyFatScore;
    public final double muscleScore;
    public final double bmiScore;
    public final double visceralScore;
    public final double rawTotal;
    public final boolean elderlyCriteria;
    public final String weakestDomain;

    public ScoreDetail(double bodyFatScore, double muscleScore, double bmiScore, double visceralScore, double rawTotal,
            boolean elderlyCriteria, String weakestDomain) {
        this.bodyFatScore = bodyFatScore;
        this.muscleScore = muscleScore;
        this.bmiScore = bmiScore;
        this.visceralScore = visceralScore;
        this.rawTotal = rawTotal;
        this.elderlyCriteria = elderlyCriteria;
        this.weakestDomain = weakestDomain;
    }
}
