package unnamed

/**
 * The screen that hosts the main tabs (MainActivity).
 */
interface MainHost
