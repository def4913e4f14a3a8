package evcl.energyabsolute.co.th.evcl.ferry.ui.route

import com.google.android.gms.location.FusedLocationProviderClient

/**
 * File-level, so one client is shared by everything in this file.
 */
private lateinit var fusedLocationClient: FusedLocationProviderClient

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
