package unnamed

/**
 * A device field copied from the log header JSON ([jsonKey]) into a request query parameter
 * ([queryKey]), read as [valueType].
 */
class ParamSpec(val jsonKey: String, val queryKey: String, val valueType: Class<*>, val required: Boolean)
