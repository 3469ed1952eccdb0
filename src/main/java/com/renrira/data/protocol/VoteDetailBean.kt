package com.renrira.data.protocol

/**
 * One option (candidate) of a vote, as qryVotingInfoById.do lists them. isVote tells whether the
 * user has already voted in this ballot; isCheck is the screen's own selection mark.
 */
data class VoteDetailBean(
    var id: Int = 0,
    var votingName: String? = null,
    var votingFileUrl: String? = null,
    var votingFileThum: String? = null,
    var introduce: String? = null,
    var totalVoting: Int = 0,
    var isVote: Boolean = false,
    var isCheck: Boolean = false
)
