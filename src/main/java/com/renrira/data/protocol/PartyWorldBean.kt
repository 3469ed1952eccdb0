/*
 * Holds one page of entries; paging info may be null, the list not.
 */
package com.renrira.data.protocol

import java.util.ArrayList

data class PartyWorldBean(var pageObject: PageObject? = null, var list: ArrayList<PartyWorld>)
