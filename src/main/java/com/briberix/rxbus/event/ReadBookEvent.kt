/*
 * Plain mutable holder of four strings, meant to be posted through Bus.
 */
package com.briberix.rxbus.event

class ReadBookEvent(var bookId: String, var chaterId: String, var hashSet: String, var mChapterName: String)
