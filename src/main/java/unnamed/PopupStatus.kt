package unnamed

/** Why a popup request ended without showing one: the show failure reasons. */
typealias PopupStatus = ShowFailureReason
