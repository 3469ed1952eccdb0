/*
 * Judge record whose id and name each come from either the candidate fields or the user fields;
 * initData fills blanks from the other side.
 */
package com.calnotra.fxcadrecenter.data.protocol

data class JudgeDO(var candidateId: String = "",
                   var candidateName: String = "",
                   var userId: String = "",
                   var userName: String = "",
                   var userHead: String = "") {

    /**
     * 初始化时的数据处理
     */
    fun initData() {
        // Order matters: with only userId "u1" set, candidateId and userName become "u1", but
        // candidateName stays empty because userName is filled after it.
        if (candidateId.isEmpty()) {
            candidateId = userId
        }
        if (candidateName.isEmpty()) {
            candidateName = userName
        }
        if (userId.isEmpty()) {
            userId = candidateId
        }
        if (userName.isEmpty()) {
            userName = userId
        }

    }

    val name: String
        get() = if (candidateName.isEmpty()) userName else candidateName

    val id: String
        get() = if (candidateId.isEmpty()) userId else candidateId

    override fun toString(): String {
        return "candidateId=$candidateId  candidateName=$candidateName"
    }


}
