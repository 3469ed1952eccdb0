/*
 * Implements the service by forwarding each call one-to-one to the injected repository and
 * applying convert to the returned observable before handing it back. No method adds arguments,
 * checks or logic of its own, so any change in behaviour belongs in the repository or in convert.
 */
package com.calnotra.fxcadrecenter.service.impl

import com.base.ext.convert
import com.calnotra.fxcadrecenter.data.protocol.AssessAllList
import com.calnotra.fxcadrecenter.data.protocol.AssessNotice
import com.calnotra.fxcadrecenter.data.protocol.AssessProjects
import com.calnotra.fxcadrecenter.data.protocol.AssessSpecial
import com.calnotra.fxcadrecenter.data.protocol.AssessSubmitRequest
import com.calnotra.fxcadrecenter.data.repository.FxCadreRepository
import com.calnotra.fxcadrecenter.service.FxCadreService

import java.util.ArrayList

import javax.inject.Inject

import rx.Observable

class FxCadreServiceImpl @Inject constructor() : FxCadreService {

    /**
     * Field-injected, so it must be set before any service method runs, or the lateinit access
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: FxCadreRepository


    override fun getAssessNotice(): Observable<AssessNotice> {
        return repository.getAssessNotice().convert()
    }

    override fun getSpecialAssessUrl(assessId: String): Observable<AssessSpecial> {
        return repository.getSpecialAssessUrl(assessId).convert()
    }

    /**
     * The repository method called here is getAssessProject, in the singular, and the page number
     * is passed through unchanged.
     */
    override fun getAssessProjects(page: Int): Observable<AssessProjects> {
        return repository.getAssessProject(page).convert()
    }

    override fun getAssessList(assessId: String): Observable<AssessAllList> {
        return repository.getAssessList(assessId).convert()
    }

    override fun putAssessAnswer(request: ArrayList<AssessSubmitRequest>): Observable<String> {
        return repository.putAssessAnswer(request).convert()
    }
}
