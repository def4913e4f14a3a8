package evcl.energyabsolute.co.th.evcl.ferry.ui.nearMe

/**
 * Bundle key names, private to this file.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
