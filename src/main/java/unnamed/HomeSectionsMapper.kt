package unnamed

/** The default sections mapper of HomeViewModel: sections pass through as the repository gives them. */
object HomeSectionsMapper : (Any?) -> Any? {
    override fun invoke(sections: Any?): Any? = sections
}
