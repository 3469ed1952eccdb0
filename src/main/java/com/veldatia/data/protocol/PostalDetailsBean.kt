/*
 * Holds a staff member's position, party, department and personal details.
 */
package com.veldatia.data.protocol

/**
 * Every field is a nullable String defaulting to null, so dates stay unparsed text.
 */
data class PostalDetailsBean(
    var staffPosition: String? = null,
    var staffPositionName: String? = null,
    var partyName: String? = null,
    var education: String? = null,
    var joinPartyTimeStr: String? = null,
    var nation: String? = null,
    var birthday: String? = null,
    var deptName: String? = null,
    var staffName: String? = null,
    var partyState: String? = null


)
