/*
 * Repository with no members, which Dagger builds through its empty @Inject constructor.
 */
package com.welratec.data.repository

import javax.inject.Inject

class SuggestionsRepository @Inject constructor() {
}
