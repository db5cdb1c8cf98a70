package unnamed

/** A component shared through [WrapperHolder.sharedComponent]; [EarnRefDialogHelper] is one. */
interface SharedComponent
