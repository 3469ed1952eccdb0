/*
 * Carries a mutable list of Unit records as one event payload.
 */
package com.valnoza

import com.valnoza.data.protocol.Unit

import java.util.ArrayList

class UnitListEvent(var list: ArrayList<Unit>)
