package unnamed

/** The measure report page's helper field; the page calls none of its members. */
class ScaleReportHelper
