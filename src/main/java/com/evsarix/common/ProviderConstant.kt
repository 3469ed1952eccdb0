/*
 * Shared string constants: document-type codes plus keys for question-id and app-version values.
 */
package com.evsarix.common

class ProviderConstant {
    companion object {
        const val READ_DOCUMENT_TYPE_GWCY = "0"
        const val READ_DOCUMENT_THEMEEDUCATION = "1"
        const val READ_DOCUMENT_TYPE_OIPA = "2"
        const val QUESTIONID = "question_id_title"
        const val APP_VERSION = "app_version_info"
    }
}
