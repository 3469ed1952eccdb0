/*
 * Mutable holder for ranking results: personal, system, branch and party-organization ranks with
 * their names, plus nested RankListBean lists and user info; header nests another AccRankingBean
 * of the same shape.
 */
package com.veldatia.data.protocol

/**
 * All seventeen properties have defaults, so a no-argument constructor exists; the generated
 * equals, hashCode and toString recurse into header.
 */
data class AccRankingBean(
    var qryStatus: Int = 0,
    var header: AccRankingBean? = null,
    var id: String? = null,
    var account: String? = null,
    var staff_name: String? = null,

    var rank: Int = 0,
    var systemRank: Int = 0,
    var list: List<RankListBean>? = null,

    var name: String? = null,
    var partyBranchName: String? = null,  //支部名称
    var partyBranchRank: Int = 0,  //支部排名

    var partyOrganizationName: String? = null,  //党组织名字
    var partyOrganizationRank: Int = 0,  //当前党组织排名

    var score: Int = 0,
    var userInfo: UserInfoBean? = null,
    var partyBranchList: List<RankListBean>? = null,
    var partyOrganizationList: List<RankListBean>? = null
)
