package unnamed

import android.app.Activity

/** The settings of a message dialog for an activity, as EarnEntranceRepository kind 5 fills them. */
class DialogBuilder(@JvmField val activity: Activity) {
    @JvmField var height: Int = 0
    @JvmField var screenOrientation: CharSequence? = null
    @JvmField var status: CharSequence? = null
    @JvmField var section: StatusLevel? = null
    @JvmField var pattern: DialogClickHandler? = null
}

/** The button handler a message dialog is built with; kind names the dialog. */
class DialogClickHandler(@JvmField val kind: Int)
