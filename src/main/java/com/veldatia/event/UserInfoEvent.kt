/*
 * Declares an empty class, so its instances carry no data or state.
 */
package com.veldatia.event

class UserInfoEvent
