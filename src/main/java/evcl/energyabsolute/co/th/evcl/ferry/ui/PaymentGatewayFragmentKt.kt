package evcl.energyabsolute.co.th.evcl.ferry.ui
