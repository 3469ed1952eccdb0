/*
 * Service contract that the presenters call. Each method returns an rx.Observable, which the
 * presenters subscribe to through excute with a BaseSubscriber.
 */
package com.calnotra.fxcadrecenter.service

import com.calnotra.fxcadrecenter.data.protocol.AssessAllList
import com.calnotra.fxcadrecenter.data.protocol.AssessNotice
import com.calnotra.fxcadrecenter.data.protocol.AssessProjects
import com.calnotra.fxcadrecenter.data.protocol.AssessSpecial
import com.calnotra.fxcadrecenter.data.protocol.AssessSubmitRequest

import java.util.ArrayList

import rx.Observable

interface FxCadreService {

    fun getAssessNotice():Observable<AssessNotice>

    fun getSpecialAssessUrl(assessId:String):Observable<AssessSpecial>

    fun getAssessProjects(page: Int) :Observable<AssessProjects>

    fun getAssessList( assessId: String) :Observable<AssessAllList>

    /**
     * Sends the whole answer batch in one request. TestDetailPresenter ignores the String result
     * and treats any onNext as success.
     */
    fun putAssessAnswer(request :ArrayList<AssessSubmitRequest>):Observable<String>

}
