package unnamed;

/**
 * The value a closed detail sheet hands its callback (DetailDialogAction's non-zero types, LambdaDispatcher 13): the
 * callers only dismiss on it and read nothing from it.
 */
public final class ResultData {
}
