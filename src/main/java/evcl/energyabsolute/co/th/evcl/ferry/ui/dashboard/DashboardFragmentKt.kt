package evcl.energyabsolute.co.th.evcl.ferry.ui.dashboard

/**
 * Shared by newInstance() and onCreate(), so both sides must use the same key.
 */
internal const val ARG_PARAM1 = "param1"
internal const val ARG_PARAM2 = "param2"
