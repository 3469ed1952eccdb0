/*
 * Declares the suggestions API interface, which has no endpoints.
 */
package com.welratec.data.api

interface SuggestionsApi {

}
