package unnamed

/** The parent of the home tab feeds: which tab is current, and the back-to-top button. */
interface HomeTabHost {
    fun getCurrentTab(): HomeTabKey?

    fun showBackToTop(show: Boolean)
}
