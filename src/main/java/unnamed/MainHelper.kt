package unnamed

/**
 * Helper slot of the main screen.
 */
class MainHelper
