package unnamed;

/** An item of a diffed list (RemovedItem names the one taken out). */
public interface ListItem {
}
