/*
 * Mutable user profile: its names default to null, its ranks to 0 and its score to 0F.
 */
package com.veldatia.data.protocol

data class UserInfoBean(
    var name: String? = null,
    var partyBranchName: String? = null,
    var partyBranchRank: Int = 0,
    var partyOrganizationName: String? = null,
    var partyOrganizationRank: Int = 0,
    var score:Float= 0F
)
