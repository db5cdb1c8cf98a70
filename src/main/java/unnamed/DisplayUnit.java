package unnamed;

/** The weight unit the scale shows (frame codes 0 to 3 in this order): kilogram, jin, pound, stone and pound. */
public enum DisplayUnit {
    KG,
    CATTY,
    LB,
    ST_LB
}
