/*
 * A SuggestionsService implementation with no methods. Its one repository field is filled by field
 * injection after construction.
 */
package com.welratec.service.impl

import com.welratec.data.repository.SuggestionsRepository
import com.welratec.service.SuggestionsService

import javax.inject.Inject

class SuggestionsServiceImpl @Inject constructor() : SuggestionsService {

    @Inject
    lateinit var partPropagandaRepository: SuggestionsRepository
}
