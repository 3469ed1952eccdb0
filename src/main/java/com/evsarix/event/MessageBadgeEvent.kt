/*
 * Event holding one mutable visibility flag for subscribers to read.
 */
package com.evsarix.event

class MessageBadgeEvent(var isVisible:Boolean)
