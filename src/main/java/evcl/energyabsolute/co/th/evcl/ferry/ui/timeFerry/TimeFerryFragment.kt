package evcl.energyabsolute.co.th.evcl.ferry.ui.timeFerry

/**
 * Argument keys; whoever writes and reads these arguments must use the same strings.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
