/*
 * Immutable snapshot of a scale-weighing screen's state: a report phase, a title stage and a hint
 * stage, a weight display with its tone, and a hero phase. Equality compares weightDisplay with
 * equals and every other field by identity. hashCode folds all six fields in one fixed order.
 */
package unnamed;

public final class ScaleWeighingUiState {
    public final WeightDisplay weightDisplay;
    public final WeightTone weightTone;
    public final ReportPhase hero;
    public final ScaleReportState phase;
    public final CountdownStage title;
    public final CountdownStage hint;

    public ScaleWeighingUiState(ScaleReportState phase, CountdownStage title, CountdownStage hint, WeightDisplay weightDisplay, WeightTone weightTone, ReportPhase hero) {
        this.phase = phase;
        this.title = title;
        this.hint = hint;
        this.weightDisplay = weightDisplay;
        this.weightTone = weightTone;
        this.hero = hero;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ScaleWeighingUiState)) {
                return false;
            }
            ScaleWeighingUiState scaleWeighingUiState = (ScaleWeighingUiState) obj;
            // Only weightDisplay goes through equals. The other five fields must be single shared
            // instances, such as enum constants, for two equal states to compare equal.
            if (!(this.phase == scaleWeighingUiState.phase && this.title == scaleWeighingUiState.title && this.hint == scaleWeighingUiState.hint && this.weightDisplay.equals(scaleWeighingUiState.weightDisplay) && this.weightTone == scaleWeighingUiState.weightTone && this.hero == scaleWeighingUiState.hero)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over phase, title, hint, weightDisplay, weightTone and hero, in
        // that order. Each field is dereferenced, so none may be null.
        return (((((((((this.phase.hashCode() * 31) + this.title.hashCode()) * 31) + this.hint.hashCode()) * 31) + this.weightDisplay.hashCode()) * 31) + this.weightTone.hashCode()) * 31) + this.hero.hashCode();
    }

    @Override
    public String toString() {
        return "ScaleWeighingUiState(phase=" + this.phase + ", title=" + this.title + ", hint=" + this.hint + ", weightDisplay=" + this.weightDisplay + ", weightTone=" + this.weightTone + ", hero=" + this.hero + ')';
    }
}
