/*
 * Marker event with no fields; subscribers react to its type alone.
 */
package com.evsarix.event

class ChangeFragmentEvent
