package com.welratec.service

/**
 * 建言献策 service. The suggestion pages are web pages, so no request goes through here yet.
 */
interface SuggestionsService
