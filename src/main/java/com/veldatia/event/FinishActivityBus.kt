package com.veldatia.event

/**
 * Used when you need to finish a activity
 */
class FinishActivityBus(var hasFinish: Boolean = false)
